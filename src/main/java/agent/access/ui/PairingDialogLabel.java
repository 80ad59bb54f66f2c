/*
 * Dialog title and field label composables shared as four singletons. Each is a two-argument
 * function of a composer and change flags; its variant selects one fixed text, and it returns
 * Unit.
 */
package agent.access.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import widgets.TextComposer;

public final class PairingDialogLabel implements Function2 {
    public static final PairingDialogLabel unpairConfirmText = new PairingDialogLabel(0);
    public static final PairingDialogLabel allowAppsText = new PairingDialogLabel(1);
    public static final PairingDialogLabel searchText = new PairingDialogLabel(2);
    public static final PairingDialogLabel agentNameText = new PairingDialogLabel(3);
    /**
     * Values 0 to 2 have their own cases. 3 and any other value use the default, "Agent name".
     */
    public final int variant;

    public PairingDialogLabel(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComposer.text("Unpair this phone?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComposer.text("Allow apps", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComposer.text("Search", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by variant 3 and by any unlisted value, so an unknown variant draws "Agent
            // name" rather than nothing.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComposer.text("Agent name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
