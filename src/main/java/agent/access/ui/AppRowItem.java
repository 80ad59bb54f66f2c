/*
 * Draws one row of the app picker list per index: a checkbox, the app's label, a subtitle and an
 * optional warning for sensitive apps. Apps in the allowed set show checked and get enabled false,
 * while others take their checked value from the selected state. The row modifier is built with an
 * AllowedAppToggle over that same selected state, which writes the updated selection back to it.
 */
package agent.access.ui;

import C.C0_2;
import C.H_2;

import F.d0_2;
import F.o0;

import K1.L_2;

import agent.tools.AppEntry;
import agent.tools.SensitiveAppDetector;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Set;

import q.J_2;
import q.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppRowItem extends Lambda implements Function4 {
    /**
     * Read by row index; an index outside its bounds throws IndexOutOfBoundsException from get.
     */
    public final ArrayList apps;
    /**
     * Packages already allowed; membership alone makes a row checked and disabled.
     */
    public final Set allowed;
    public final d0_2 selected;

    public AppRowItem(ArrayList apps, Set allowed, d0_2 selected) {
        super(4);
        this.apps = apps;
        this.allowed = allowed;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        r.c_2 lazyItemScope = (r.c_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        F.p_2 composer = (F.p_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        int dirty;
        // Change bits for the scope sit under mask 6; when the caller left them zero,
        // composer.f(scope) picks 4 or 2.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Skipping needs dirty & 0x93 to equal 0x92. For example, flags 0x80 with composer.f and
        // composer.d both false give 0x80|2|16 = 0x92 and can skip, while flags 0 give 0x12, so
        // that row is always drawn.
        if ((((changedFlags & 0x30) == 0 ? dirty | (composer.d(intValue) ? 32 : 16) : dirty) & 0x93) == 146
                && composer.x()) {
            composer.L();
        } else {
            AppEntry l = (AppEntry) this.apps.get(intValue);
            composer.Q(1920351734);
            String pkg = l.pkg;
            // An allowed package is checked whatever the selection set holds; the set is read only
            // for packages that are not allowed.
            boolean alreadyAllowed = allowed.contains(pkg);
            d0_2 mutableState = this.selected;
            boolean checked;
            if (!alreadyAllowed) {
                checked = ((Set) mutableState.getValue()).contains(pkg);
            } else {
                checked = true;
            }
            R.l_2 companion = R.l_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            boolean enabled = !alreadyAllowed;
            t0.f role = new t0.f(1);
            composer.Q(-1046425256);
            // A new AllowedAppToggle is built when composer.f(l) returns true or the F.l_2.a
            // sentinel comes back.
            boolean changed = composer.f(l);
            Object rememberedValue = composer.G();
            if (changed || rememberedValue == F.l_2.a) {
                rememberedValue = new AllowedAppToggle(l, mutableState);
                composer.Z(rememberedValue);
            }
            Function1 onToggle = (Function1) rememberedValue;
            composer.p(false);
            R.o_2 rowModifier = androidx.compose.foundation.layout.b_2.g(
                    R.a_2.a(fillElement, new u.a_2(checked, enabled, role, onToggle)), 0.0F, 4, 1);
            R.f centerVertically = R.b_2.n;
            K_2 rowPolicy = J_2.a(q.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P_3;
            o0 rowLocals = composer.m();
            R.o_2 materializedRow = R.a_2.c(composer, rowModifier);
            m0.n_2 constructor = m0.i_2.b;
            composer.T();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.c0();
            }
            m0.h_2 setMeasurePolicy = m0.i_2.e;
            F.d_2.M(setMeasurePolicy, composer, rowPolicy);
            m0.h_2 setLocals = m0.i_2.d;
            F.d_2.M(setLocals, composer, rowLocals);
            m0.h_2 setCompoundHash = m0.i_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.G(), rowHash)) {
                A.m_2.o(rowHash, composer, rowHash, setCompoundHash);
            }
            m0.h_2 setModifier = m0.i_2.c;
            F.d_2.M(setModifier, composer, materializedRow);
            // The checkbox receives the same checked and enabled values as the row modifier.
            H_2.a(checked, androidx.compose.foundation.layout.b_2.h(companion, 0.0F, 0.0F, 12, 11), enabled, null,
                    composer, 432);
            q.s_2 columnPolicy = q.q_2.a(q.j_2.c, composer, 0);
            int columnHash = composer.P_3;
            o0 columnLocals = composer.m();
            R.o_2 materializedColumn = R.a_2.c(composer, companion);
            composer.T();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.c0();
            }
            F.d_2.M(setMeasurePolicy, composer, columnPolicy);
            F.d_2.M(setLocals, composer, columnLocals);
            if (composer.O || !Intrinsics.areEqual(composer.G(), columnHash)) {
                A.m_2.o(columnHash, composer, columnHash, setCompoundHash);
            }
            F.d_2.M(setModifier, composer, materializedColumn);
            long labelSize = L_2.b(15);
            C0_2.b(l.label, null, 0L, labelSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 131062);
            // Allowed apps show a fixed subtitle instead of their package name.
            String subtitle = alreadyAllowed ? "Already allowed" : pkg;
            long textSize = L_2.b(12);
            C0_2.b(subtitle, null, Y.r_2.d, textSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456,
                    131058);
            composer.Q(883280559);
            if (SensitiveAppDetector.isSensitiveApp(pkg, l.label)) {
                long warningSize = L_2.b(12);
                C0_2.b("Banking, payment or password app: never screenshotted", null, Y.G_2.c(4292911184L),
                        warningSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 131058);
            }
            // The closing calls mirror the openings in reverse: p(false) for the warning's Q,
            // p(true) for the column node and then the row node, and p(false) for the Q opened at
            // the start.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
