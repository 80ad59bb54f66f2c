package agent.access.ui;

import com.wysebee.agent.android.AgentApp;

import functions.AppsSelectListener;
import functions.ComposableLambda2;
import functions.ContentSlot;

import java.util.Set;

import runtime.Composer;

import kotlin.Unit;

/** Restarts showAllowedApps with the same arguments. */
public final class ContentLambda implements ComposableLambda2 {
    public final AgentApp app;
    public final Set<String> selected;
    public final AppsSelectListener onToggle;
    public final ContentSlot onDismiss;
    public final int changed;

    public ContentLambda(AgentApp app, Set<String> selected, AppsSelectListener onToggle, ContentSlot onDismiss, int changed) {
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
