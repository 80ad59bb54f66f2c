package agent.access.ui;

import agent.tools.PairingController;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts showPairedStatus with the same arguments; variants 0 and 1 are its two return paths. */
public final class ActionLambda implements Function2 {
    public final PairingController agent;
    public final boolean connected;
    public final int changed;
    public final int variant;

    public ActionLambda(PairingController agent, boolean connected, int changed, int variant) {
        this.agent = agent;
        this.connected = connected;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        AgentSetupScreensKt.showPairedStatus(agent, connected, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
