package agent.access.ui;

/**
 * The shared composable lambdas: each wraps one label singleton, so every screen draws the same
 * label object.
 */
public final class TypographyStyles {
    public static final N.a_2 removeLabel = new N.a_2(-1101342651, PairingButtonLabel.removeTextButton);
    public static final N.a_2 addAppsLabel = new N.a_2(-1101342652, PairingButtonLabel.addAppsButton);
    public static final N.a_2 unpairConfirmLabel = new N.a_2(-1101342653, PairingButtonLabel.unpairTextButton);
    public static final N.a_2 openAccessibilitySettingsLabel = new N.a_2(-1101342654, PairingButtonLabel.openAccessibilitySettingsButton);
    public static final N.a_2 cancelLabel = new N.a_2(-1101342655, PairingButtonLabel.cancelTextButton);
    public static final N.a_2 cancelUnpairLabel = new N.a_2(-1101342656, PairingButtonLabel.cancelFallbackButton);
    public static final N.a_2 allowAppsTitle = new N.a_2(-1101342657, PairingDialogLabel.allowAppsText);
    public static final N.a_2 unpairTitle = new N.a_2(-1101342658, PairingDialogLabel.unpairConfirmText);
    public static final N.a_2 searchLabel = new N.a_2(-1101342659, PairingDialogLabel.searchText);
    public static final N.a_2 okLabel = new N.a_2(-1101342660, PairingButtonLabel.okTextButton);
    public static final N.a_2 cancelPairingLabel = new N.a_2(-1101342661, PairingButtonLabel.cancelOutlinedButton);
    public static final N.a_2 anotherNameLabel = new N.a_2(-1101342662, PairingButtonLabel.useAnotherNameButton);
    public static final N.a_2 pairCodeLabel = new N.a_2(-1101342663, PairingButtonLabel.pairWithCodeButton);
    public static final N.a_2 unpairLabel = new N.a_2(-1101342664, PairingButtonLabel.unpairOutlinedButton);
    public static final N.a_2 agentNameLabel = new N.a_2(-1101342665, PairingDialogLabel.agentNameText);
}
