package agent.access.ui;

import F.d0_2;

import agent.tools.AppEntry;
import agent.tools.PairingController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click actions picked by variant. Variant 0 closes the unpair dialog (state) and unpairs the
 * controller (extra) in the scope (target); 1 cancels the controller's (target) pending pairing;
 * 2 hands the apps (state) whose packages are selected (extra) to the listener (target); any other
 * variant clears the controller's (target) message.
 */
public final class ButtonAction implements Function0 {
    public final int variant;
    public final d0_2 state;
    public final Object target;
    public final Object extra;

    public ButtonAction(int variant, d0_2 state, Object target, Object extra) {
        this.variant = variant;
        this.state = state;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                state.setValue(Boolean.FALSE);
                PairingController controller = (PairingController) extra;
                BuildersKt.launch((CoroutineScope) target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> controller.unpair(continuation));
                return Unit.INSTANCE;
            }
            case 1: {
                ((PairingController) target).cancelPending();
                return Unit.INSTANCE;
            }
            case 2: {
                Set selected = (Set) ((d0_2) extra).getValue();
                List<AppEntry> chosen = new ArrayList<>();
                for (AppEntry app : (List<AppEntry>) state.getValue()) {
                    if (selected.contains(app.pkg)) {
                        chosen.add(app);
                    }
                }
                ((Function1) target).invoke(chosen);
                return Unit.INSTANCE;
            }
            default: {
                ((PairingController) target).setMessage(null);
                return Unit.INSTANCE;
            }
        }
    }
}
