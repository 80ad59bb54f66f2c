package agent.access.ui;

/**
 * The shared composable lambdas: each wraps one label singleton, so every screen draws the same
 * label object.
 */
public final class TypographyStyles {
    public static final N.a_2 tabStyle = new N.a_2(-1101342651, PairingButtonLabel.removeTextButton);
    public static final N.a_2 chipStyle = new N.a_2(-1101342652, PairingButtonLabel.addAppsButton);
    public static final N.a_2 errorStyle = new N.a_2(-1101342653, PairingButtonLabel.unpairTextButton);
    public static final N.a_2 subtitleStyle = new N.a_2(-1101342654, PairingButtonLabel.openAccessibilitySettingsButton);
    public static final N.a_2 badgeStyle = new N.a_2(-1101342655, PairingButtonLabel.cancelTextButton);
    public static final N.a_2 hintStyle = new N.a_2(-1101342656, PairingButtonLabel.cancelFallbackButton);
    public static final N.a_2 overlineStyle = new N.a_2(-1101342657, PairingDialogLabel.allowAppsText);
    public static final N.a_2 buttonStyle = new N.a_2(-1101342658, PairingDialogLabel.unpairConfirmText);
    public static final N.a_2 footnoteStyle = new N.a_2(-1101342659, PairingDialogLabel.searchText);
    public static final N.a_2 okStyle = new N.a_2(-1101342660, PairingButtonLabel.okTextButton);
    public static final N.a_2 cancelPairingStyle = new N.a_2(-1101342661, PairingButtonLabel.cancelOutlinedButton);
    public static final N.a_2 anotherNameStyle = new N.a_2(-1101342662, PairingButtonLabel.useAnotherNameButton);
    public static final N.a_2 pairCodeStyle = new N.a_2(-1101342663, PairingButtonLabel.pairWithCodeButton);
    public static final N.a_2 unpairStyle = new N.a_2(-1101342664, PairingButtonLabel.unpairOutlinedButton);
    public static final N.a_2 agentNameStyle = new N.a_2(-1101342665, PairingDialogLabel.agentNameText);
}
