package agent.access.ui;

import agent.tools.PairingController;
import agent.tools.ReconnectRequest;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts showPairWithCloud with the same arguments. */
public final class ToggleLambda implements Function2 {
    public final PairingController agent;
    public final boolean busy;
    public final ReconnectRequest requestReconnect;
    public final int changed;

    public ToggleLambda(PairingController agent, boolean busy, ReconnectRequest requestReconnect, int changed) {
        this.agent = agent;
        this.busy = busy;
        this.requestReconnect = requestReconnect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        AgentSetupScreensKt.showPairWithCloud(agent, busy, requestReconnect, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
