/*
 * Writes text from a field into a state: variant 0 stores it unchanged, and any other variant
 * stores at most its first 60 characters. The constructor takes the state first and the variant
 * second.
 */
package agent.access.ui;

import F.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchQueryUpdater implements Function1 {
    public final int variant;
    public final d0_2 state;

    public SearchQueryUpdater(d0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        d0_2 mutableState = this.state;
        int variant = this.variant;
        // A non-String value throws ClassCastException; null passes the cast and is then rejected
        // with an exception by checkNotNullParameter.
        String text = (String) value;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(text, "it");
                int n = AgentSetupScreensKt.defaultFlags;
                mutableState.setValue(text);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(text, "it");
                // Keeps at most the first 60 characters.
                String truncated = StringsKt.take(text, 60);
                int n = AgentSetupScreensKt.defaultFlags;
                mutableState.setValue(truncated);
                return Unit.INSTANCE;
            }
        }
    }
}
