package agent.tools;

import F.d0_2;

import agent.access.ui.AppRowItem;

import java.util.ArrayList;
import java.util.Set;

import widgets.LazyListScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app picker's LazyColumn content: one AppRowItem per entry of filtered (variant 1). */
public final class ListItemsLambda implements Function1 {
    public final ArrayList filtered;
    public final Set allowed;
    public final d0_2 selected;
    public final int variant;

    public ListItemsLambda(ArrayList filtered, Set allowed, d0_2 selected, int variant) {
        this.filtered = filtered;
        this.allowed = allowed;
        this.selected = selected;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope) {
        ((LazyListScope) scope).items(filtered.size(), new AppRowItem(filtered, allowed, selected));
        return Unit.INSTANCE;
    }
}
