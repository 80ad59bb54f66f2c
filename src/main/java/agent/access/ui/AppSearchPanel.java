/*
 * Draws a column holding a search field and a list of apps filtered by the query. Typing goes
 * through a SearchQueryUpdater in variant 0, which stores the full text into the query state. Each
 * pass reads that state, filters the app list from the apps state by label or package, and passes
 * the result, the allowed set and the selected state to a ListItemsLambda that supplies the list
 * content.
 */
package agent.access.ui;

import C.g0_2;

import F.U0_2;
import F.X_2;
import F.d0_2;
import F.o0;

import K1.T4;

import agent.tools.AppEntry;
import agent.tools.ListItemsLambda;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppSearchPanel implements Function2 {
    public final Set allowed;
    public final d0_2 query;
    public final d0_2 apps;
    public final d0_2 selected;

    /**
     * All four values come from the caller; selected is only passed on to the list content and is
     * never read here.
     */
    public AppSearchPanel(Set allowed, d0_2 query, d0_2 apps, d0_2 selected) {
        this.allowed = allowed;
        this.query = query;
        this.apps = apps;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        F.p_2 composer = (F.p_2) composerArg;
        // Draws nothing and calls composer.L() when the low two flag bits equal 2 and composer.x()
        // returns true.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            R.l_2 companion = R.l_2.a;
            q.s_2 measurePolicy = q.q_2.a(q.j_2.c, composer, 0);
            int compoundKeyHash = composer.P_3;
            o0 compositionLocals = composer.m();
            R.o_2 columnModifier = R.a_2.c(composer, companion);
            m0.n_2 constructor = m0.i_2.b;
            composer.T();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.c0();
            }
            F.d_2.M(m0.i_2.e, composer, measurePolicy);
            F.d_2.M(m0.i_2.d, composer, compositionLocals);
            m0.h_2 setCompoundHash = m0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.G(), compoundKeyHash)) {
                A.m_2.o(compoundKeyHash, composer, compoundKeyHash, setCompoundHash);
            }
            F.d_2.M(m0.i_2.c, composer, columnModifier);
            d0_2 queryState = this.query;
            String value = (String) queryState.getValue();
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            composer.Q(-238599914);
            Object rememberedValue = composer.G();
            X_2 empty = F.l_2.a;
            // Built only on the sentinel; the updater captures queryState, a final field that does
            // not change for this instance.
            if (rememberedValue == empty) {
                rememberedValue = new SearchQueryUpdater(queryState, 0);
                composer.Z(rememberedValue);
            }
            Function1 onQueryChange = (Function1) rememberedValue;
            composer.p(false);
            N.a_2 placeholder = TypographyStyles.searchLabel;
            // The same object as queryState under a wider type; the filter below reads it afresh
            // for each app rather than using value.
            U0_2 currentQuery = queryState;
            g0_2.a(value, onQueryChange, fillElement, false, null, placeholder, null, null, null, true, 0, 0, null,
                    null, composer, 1573296);
            q.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(8));
            Iterable appList = (List) this.apps.getValue();
            // A null app list falls back to an empty list, so the loop never iterates null.
            Iterable source = appList == null ? CollectionsKt.emptyList() : appList;
            // Apps whose label or package contains the query; a blank query keeps them all.
            ArrayList filtered = new ArrayList<>();
            for (Object item : source) {
                AppEntry entry = (AppEntry) item;
                // Example: query "bank" keeps label "My Bank" through the case-insensitive label
                // match, keeps label "Notes" with package "com.bank.notes" through the package
                // check, and skips an entry that matches neither.
                if (!StringsKt.isBlank((String) currentQuery.getValue())
                        && !StringsKt.contains(entry.label, (String) currentQuery.getValue(), true)) {
                    String text = (String) currentQuery.getValue();
                    if (!StringsKt.contains(entry.pkg, text, true)) {
                        continue;
                    }
                }
                filtered.add(item);
            }
            R.o_2 listModifier = androidx.compose.foundation.layout.c_2.d(companion, 0.0F, 380, 1);
            composer.Q(-238588116);
            // filtered is a new list on every pass. Both composer.h calls always run because of |,
            // and a new ListItemsLambda is built when either returns true or nothing is stored.
            boolean listChanged = composer.h(filtered);
            Set allowedSet = this.allowed;
            boolean changed = listChanged | composer.h(allowedSet);
            Object rememberedItems = composer.G();
            if (changed || rememberedItems == empty) {
                rememberedItems = new ListItemsLambda(filtered, allowedSet, selected, 1);
                composer.Z(rememberedItems);
            }
            Function1 content = (Function1) rememberedItems;
            composer.p(false);
            T4.a(listModifier, null, null, null, null, null, false, content, composer, 6);
            // Closes the column node opened by T() above.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
