package agent.access.ui;

import agent.tools.AllowedApp;
import agent.tools.PairingController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Removes one allowed app. */
public final class RemoveAppSlot implements Function0 {
    public final PairingController controller;
    public final AllowedApp app;

    public RemoveAppSlot(PairingController controller, AllowedApp app) {
        this.controller = controller;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        controller.removeApp(app.pkg);
        return Unit.INSTANCE;
    }
}
