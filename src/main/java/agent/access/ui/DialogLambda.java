package agent.access.ui;

import agent.tools.PairingController;

import com.wysebee.agent.android.AgentApp;

import lambdas.ComposableBlock;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts showAgentSettings (variant 0), showSection (1) or showPairedAgent (2) with the same arguments. */
public final class DialogLambda implements Function2 {
    public final int changed;
    public final int variant;
    public final Object first;
    public final Object second;

    public DialogLambda(int changed, int variant, Object first, Object second) {
        this.changed = changed;
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        switch (variant) {
            case 0:
                AgentSetupScreensKt.showAgentSettings((AgentApp) first, (Function0) second, (Composer) composer, changed | 1);
                break;
            case 1:
                AgentSetupScreensKt.showSection((String) first, (ComposableBlock) second, (Composer) composer, changed | 1);
                break;
            default:
                AgentSetupScreensKt.showPairedAgent((AgentApp) first, (PairingController) second, (Composer) composer, changed | 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
