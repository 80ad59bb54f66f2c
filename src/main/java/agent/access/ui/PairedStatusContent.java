package agent.access.ui;

import C.C0_2;
import C.l0_2;

import agent.tools.ConnectionStatus;
import agent.tools.LinkInfo;
import agent.tools.PairingController;

import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The Paired section's content: the agent, the connection, how many apps it may operate, and Unpair. */
public final class PairedStatusContent implements Function2 {
    public final LinkInfo snap;
    public final boolean connected;
    public final PairingController agent;
    public final MutableState status;
    public final MutableState confirmUnpair;

    public PairedStatusContent(LinkInfo snap, boolean connected, PairingController agent, MutableState status, MutableState confirmUnpair) {
        this.snap = snap;
        this.connected = connected;
        this.agent = agent;
        this.status = status;
        this.confirmUnpair = confirmUnpair;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        F.p_2 composer = (F.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return Unit.INSTANCE;
        }
        C0_2.b(snap.label + " (@" + snap.handle + ")", null, 0L, K1.L_2.b(16), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072,
                131062);
        int apps = ((ConnectionStatus) status.getValue()).state.allowed.size();
        C0_2.b((connected ? "Connected" : "Not connected: retrying\u2026") + " \u00b7 " + apps + (apps == 1 ? " app" : " apps")
                + " allowed", null, Y.r_2.d, K1.L_2.b(14), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 131058);
        l0_2.b(new StateSetter(confirmUnpair, 2), null, false, null, null, null, null, null, TypographyStyles.unpairLabel, composer,
                805306368, 510);
        return Unit.INSTANCE;
    }
}
