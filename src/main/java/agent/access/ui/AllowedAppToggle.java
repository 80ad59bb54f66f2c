/*
 * Updates a set-valued state when an app's checkbox changes: a true argument stores a copy of the
 * set with the app's package added, and false stores a copy without it.
 */
package agent.access.ui;

import F.d0_2;

import agent.tools.AppEntry;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AllowedAppToggle implements Function1 {
    public final AppEntry app;
    public final d0_2 selected;

    public AllowedAppToggle(AppEntry app, d0_2 selected) {
        this.app = app;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object isChecked) {
        // A null argument throws NullPointerException on unboxing.
        boolean checked = (Boolean) isChecked;
        String pkg = app.pkg;
        d0_2 mutableState = this.selected;
        LinkedHashSet set;
        if (checked) {
            Set value = (Set) mutableState.getValue();
            Intrinsics.checkNotNullParameter(value, "<this>");
            // Sized for one more entry. Adding a package that is already present leaves both the
            // contents and the order unchanged, e.g. {a, b} plus a stays {a, b}.
            set = new LinkedHashSet<>(MapsKt.mapCapacity(value.size() + 1));
            set.addAll((Collection) value);
            set.add(pkg);
        } else {
            Set value = (Set) mutableState.getValue();
            Intrinsics.checkNotNullParameter(value, "<this>");
            set = new LinkedHashSet<>(MapsKt.mapCapacity(value.size()));
            // Drops only the first element equal to the package.
            boolean removed = false;
            for (Object item : value) {
                if (!removed && Intrinsics.areEqual(item, pkg)) {
                    removed = true;
                } else {
                    set.add(item);
                }
            }
        }
        // A new set is stored on every call, even when nothing was added or removed.
        mutableState.setValue(set);
        return Unit.INSTANCE;
    }
}
