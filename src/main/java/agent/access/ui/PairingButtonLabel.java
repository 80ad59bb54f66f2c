/*
 * Button label composables shared as singletons. Each instance is a three-argument function of a
 * scope, a composer and change flags, and its variant number selects one fixed text to draw.
 * Callers use the static instances rather than building new ones. The scope argument is never
 * read, and every call returns Unit.
 */
package agent.access.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import runtime.Composer;

import widgets.TextComposer;

/**
 * Variants 3, 5 and 10 all draw "Cancel", and 8 and 9 both draw "Unpair", so the instance names
 * rather than the text tell them apart at call sites.
 */
public final class PairingButtonLabel implements Function3 {
    public static final PairingButtonLabel okTextButton = new PairingButtonLabel(0);
    public static final PairingButtonLabel removeTextButton = new PairingButtonLabel(1);
    public static final PairingButtonLabel addAppsButton = new PairingButtonLabel(2);
    public static final PairingButtonLabel cancelTextButton = new PairingButtonLabel(3);
    public static final PairingButtonLabel openAccessibilitySettingsButton = new PairingButtonLabel(4);
    public static final PairingButtonLabel cancelOutlinedButton = new PairingButtonLabel(5);
    public static final PairingButtonLabel useAnotherNameButton = new PairingButtonLabel(6);
    public static final PairingButtonLabel pairWithCodeButton = new PairingButtonLabel(7);
    public static final PairingButtonLabel unpairOutlinedButton = new PairingButtonLabel(8);
    public static final PairingButtonLabel unpairTextButton = new PairingButtonLabel(9);
    public static final PairingButtonLabel cancelFallbackButton = new PairingButtonLabel(10);
    /**
     * Chooses the branch in invoke. Values 0 to 9 each have their own case; anything else,
     * including 10, falls to the default "Cancel".
     */
    public final int variant;

    public PairingButtonLabel(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The ternary is inverted: it yields true, and the text is drawn, when the skip
                // test fails.
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    TextComposer.text("OK", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    TextComposer.text("Remove", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    // The label ends in a single ellipsis character, not three dots.
                    TextComposer.text("Add apps…", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    TextComposer.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    // This case and case 7 are the longest labels; every case passes the same
                    // fixed flags to text.
                    TextComposer.text("Open accessibility settings", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    // This has the same text as cases 3 and 10, but it is a separate instance used
                    // for the outlined cancel button.
                    TextComposer.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    TextComposer.text("Use another name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    TextComposer.text("Pair with a code", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    TextComposer.text("Unpair", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    // This has the same text as case 8, but it is a separate instance for the
                    // text-style button.
                    TextComposer.text("Unpair", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by variant 10 and by any value outside 0 to 9, so an unknown variant still
            // draws "Cancel" instead of failing.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((((changed & 17) ^ 16) == 0 && composer.getSkipping()) ? false : true)) {
                    TextComposer.text("Cancel", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
