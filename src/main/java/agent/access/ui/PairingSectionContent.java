package agent.access.ui;

import C.C0_2;
import C.g0_2;
import C.l0_2;

import F.d0_2;

import agent.tools.ActionButtonLambda;
import agent.tools.PairingController;
import agent.tools.ReconnectRequest;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import runtime.MutableState;

/**
 * The "Pair with Corvia" section's content. With a saved agent it offers to reconnect to it or to
 * use another name; otherwise the agent name field (cut at 60 characters), pairing by that name,
 * and pairing with a scanned code. Nothing can be started while a start is in flight (busy).
 */
public final class PairingSectionContent implements Function2 {
    public final ReconnectRequest requestReconnect;
    public final MutableState agentName;
    public final boolean busy;
    public final CoroutineScope scope;
    public final PairingController agent;
    public final Context ctx;

    public PairingSectionContent(ReconnectRequest requestReconnect, MutableState agentName, boolean busy, CoroutineScope scope, PairingController agent, Context ctx) {
        this.requestReconnect = requestReconnect;
        this.agentName = agentName;
        this.busy = busy;
        this.scope = scope;
        this.agent = agent;
        this.ctx = ctx;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        F.p_2 composer = (F.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return Unit.INSTANCE;
        }
        if (requestReconnect != null) {
            C0_2.b("Last paired with @" + requestReconnect.agentName + ".", null, Y.r_2.d, K1.L_2.b(14), null, null, 0L, 0L, 0,
                    false, 0, 0, null, composer, 3462, 131058);
            l0_2.b(new ReconnectAgent(scope, agent), null, !busy, null, null, null, null, null,
                    N.f.b(-1814003819, new ActionButtonLambda(0, "Reconnect to @" + requestReconnect.agentName), composer),
                    composer, 805306368, 506);
            l0_2.e(new RefreshConnection(scope, agent), null, !busy, null, null, null, TypographyStyles.anotherNameLabel, composer,
                    805306368, 506);
            return Unit.INSTANCE;
        }
        String name = ((String) agentName.getValue()).trim();
        g0_2.a((String) agentName.getValue(), new SearchQueryUpdater((d0_2) agentName, 1), androidx.compose.foundation.layout.c_2.a, false, null,
                TypographyStyles.agentNameLabel, null, null, null, true, 0, 0, null, null, composer, 1573296);
        l0_2.b(new ConnectSavedAgent(scope, agent, agentName), null, !busy && !name.isEmpty(), null, null, null, null, null,
                N.f.b(-1814003820, new ActionButtonLambda(0, name.isEmpty() ? "Pair" : "Pair with @" + name), composer), composer,
                805306368, 506);
        l0_2.e(new ScanPairingCode(scope, ctx, agent, agentName), null, !busy, null, null, null, TypographyStyles.pairCodeLabel, composer,
                805306368, 506);
        return Unit.INSTANCE;
    }
}
