package agent.access.ui;

import C.C0_2;
import C.l0_2;

import agent.tools.PairingController;
import agent.tools.PairingState;
import agent.tools.PendingPairing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The pending pairing's content (variant 3): the code to confirm, or that the cloud is asked, and
 * Cancel.
 */
public final class PairingScreenLambda implements Function2 {
    public final PairingState state;
    public final int variant;
    public final PairingController agent;

    public PairingScreenLambda(PairingState state, int variant, PairingController agent) {
        this.state = state;
        this.variant = variant;
        this.agent = agent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        F.p_2 composer = (F.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return Unit.INSTANCE;
        }
        PendingPairing pending = state.pending;
        if (!pending.code.isEmpty()) {
            C0_2.b(pending.code, null, 0L, K1.L_2.b(28), text.TextStyle.Default, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 131030);
            C0_2.b("Confirm this code for @" + pending.agentName + " in Corvia. It is valid for " + (pending.expiresIn + 59) / 60
                    + " min.", null, Y.r_2.d, K1.L_2.b(14), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 131058);
        } else {
            C0_2.b("Waiting for @" + pending.agentName + " to accept this phone\u2026", null, Y.r_2.d, K1.L_2.b(14), null, null, 0L,
                    0L, 0, false, 0, 0, null, composer, 3462, 131058);
        }
        l0_2.b(new ButtonAction(1, null, agent, null), null, false, null, null, null, null, null, TypographyStyles.cancelPairingLabel,
                composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
