package agent.access.ui;

import agent.tools.AllowedApp;
import agent.tools.PairingController;

import kotlin.Unit;

/** Removes one allowed app. */
public final class RemoveAppSlot implements A2.a_2 {
    public final PairingController controller;
    public final AllowedApp app;

    public RemoveAppSlot(PairingController controller, AllowedApp app) {
        this.controller = controller;
        this.app = app;
    }

    @Override
    public final Object a() {
        controller.removeApp(app.pkg);
        return Unit.INSTANCE;
    }
}
