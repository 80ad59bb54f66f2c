package agent.tools;

import F.d0_2;

import java.util.Set;

import runtime.Composer;

import widgets.TextComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button labels made at draw time: variant 1 is the Allow button's label from the selected set
 * (state), any other variant draws state as text.
 */
public final class ActionButtonLambda implements Function3 {
    public final int variant;
    public final Object state;

    public ActionButtonLambda(int variant, Object state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        String label;
        if (variant == 1) {
            int count = ((Set) ((d0_2) state).getValue()).size();
            label = count == 0 ? "Allow" : count == 1 ? "Allow 1 app" : "Allow " + count + " apps";
        } else {
            label = (String) state;
        }
        TextComposer.text(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composerArg, 0, 131070);
        return Unit.INSTANCE;
    }
}
