package agent.access.ui;

import F.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets a Boolean state: variant 2 opens (true); 0, 1, 4 and any other close (false). */
public final class StateSetter implements Function0 {
    public final d0_2 state;
    public final int variant;

    public StateSetter(d0_2 state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        state.setValue(variant == 2);
        return Unit.INSTANCE;
    }
}
