package agent.access.ui;

import com.wysebee.agent.android.AgentApp;

import java.util.Set;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts showAllowedApps with the same arguments. */
public final class ContentLambda implements Function2 {
    public final AgentApp app;
    public final Set<String> selected;
    public final Function1 onToggle;
    public final Function0 onDismiss;
    public final int changed;

    public ContentLambda(AgentApp app, Set<String> selected, Function1 onToggle, Function0 onDismiss, int changed) {
        this.app = app;
        this.selected = selected;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        AgentSetupScreensKt.showAllowedApps(app, selected, onToggle, onDismiss, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
