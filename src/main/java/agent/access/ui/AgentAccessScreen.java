/*
 * Draws four blocks of the agent access screen through Function2.invoke, each returning Unit.
 * Variant 0 draws a button whose third argument is whether the selection set is non-empty, with a
 * ButtonAction as click handler. Variant 1 draws a toggle bound to accessState.systemUi, the list
 * of allowed apps with remove buttons and sensitive-app warnings, and an add-apps button. Variant
 * 2 draws an unpair confirmation button, and any other variant shows an on or off status line.
 * Handlers are read back with composer.G() and built anew only when a composer check on their
 * inputs returns true or the F.l_2.a sentinel comes back.
 */
package agent.access.ui;

import C.C0_2;
import C.l0_2;

import F.X_2;
import F.d0_2;
import F.o0;

import agent.tools.AccessState;
import agent.tools.ActionButtonLambda;
import agent.tools.AllowedApp;
import agent.tools.ConnectionStatus;
import agent.tools.PairingController;
import agent.tools.SensitiveAppDetector;
import agent.ui.continuation.TapAtContinuation;

import java.util.List;
import java.util.Set;

import q.J_2;
import q.K_2;
import q.L_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Composable blocks of the agent access screen; the variant picks which block is drawn.
public final class AgentAccessScreen implements Function2 {
    /**
     * Each variant reads target, extra and state as different types, so a mismatched combination
     * throws ClassCastException when drawn. Variant 0 needs a Set state, an Function1 target and a
     * d0_2 extra. Variant 1 needs a ConnectionStatus state, a PairingController target and a d0_2
     * extra. Variant 2 needs a P2.c_2 target and a PairingController extra. Any other variant
     * needs a Boolean state, a String target and an Function0 extra.
     */
    public final int variant;
    public final Object target;
    public final Object extra;
    public final d0_2 state;

    /**
     * Takes the fields in the order variant, state, target, extra, with extra untyped.
     */
    public AgentAccessScreen(int variant, d0_2 state, Object target, Object extra) {
        this.variant = variant;
        this.target = target;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Same fields in another order: target first, then state, extra typed as d0_2, and variant
     * last.
     */
    public AgentAccessScreen(Object target, d0_2 state, d0_2 extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The sentinel that composer.G() returns when nothing is stored; each handler below is
        // built only when this comes back or a change check returns true.
        X_2 empty = F.l_2.a;
        Object extra = this.extra;
        Object target = this.target;
        d0_2 state = this.state;
        switch (variant) {
            case 0: {
                F.p_2 composer = (F.p_2) composerArg;
                // As in every case, low flag bits equal to 2 together with composer.x() returning
                // true skip drawing and call composer.L().
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // An empty selection set gives false here, which goes as the third argument of
                    // l0_2.e.
                    boolean hasSelection = !((Set) state.getValue()).isEmpty();
                    composer.Q(1925433598);
                    Function1 listener = (Function1) target;
                    // A new ButtonAction capturing the extra state, the listener and the selection
                    // state is built when composer.f(listener) returns true or the sentinel comes
                    // back.
                    boolean changed = composer.f(listener);
                    Object rememberedValue = composer.G();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ButtonAction(2, (d0_2) extra, listener, state);
                        composer.Z(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.p(false);
                    l0_2.e(onClick, null, hasSelection, null, null, null,
                            N.f.b(513876970, new ActionButtonLambda(1, state), composer), composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                F.p_2 composer = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Lays out a row holding a text column and the System UI toggle; the node
                    // constructor and the four setters fetched here are reused for the column and
                    // for every app row below.
                    R.f centerVertically = R.b_2.n;
                    R.l_2 modifier = R.l_2.a;
                    K_2 rowPolicy = J_2.a(q.j_2.a, centerVertically, composer, 48);
                    int rowHash = composer.P_3;
                    o0 rowLocals = composer.m();
                    R.o_2 rowModifier = R.a_2.c(composer, modifier);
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
                    // The compound hash is written when composer.O is true or the stored value
                    // differs from rowHash; the same guard repeats for every node below.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), rowHash)) {
                        A.m_2.o(rowHash, composer, rowHash, setCompoundHash);
                    }
                    m0.h_2 setModifier = m0.i_2.c;
                    F.d_2.M(setModifier, composer, rowModifier);
                    R.o_2 textModifier = L_2.a();
                    q.s_2 columnPolicy = q.q_2.a(q.j_2.c, composer, 0);
                    int columnHash = composer.P_3;
                    o0 columnLocals = composer.m();
                    R.o_2 columnModifier = R.a_2.c(composer, textModifier);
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
                    F.d_2.M(setModifier, composer, columnModifier);
                    C0_2.b("System UI", null, 0L, K1.L_2.b(14), null, null, 0L, 0L, 0, false, 0, 0, null, composer,
                            3078, 131062);
                    long l = Y.r_2.d;
                    C0_2.b(
                        "The notification shade and quick settings. The agent can then read every app\'s notifications" + 
                        " — codes your bank texts you too — and switch Wi-Fi, Bluetooth or airplane mode. Never the lock screen.",
                        null, l, K1.L_2.b(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 131058);
                    // This p(true) follows the column's T() and comes before the toggle, so the
                    // toggle is emitted in the row after the text column.
                    composer.p(true);
                    // Reads the current status for the toggle's value; the empty check and the
                    // loop below read the state again on their own.
                    AccessState accessState = ((ConnectionStatus) state.getValue()).state;
                    composer.Q(-650748889);
                    PairingController controller = (PairingController) target;
                    boolean controllerChanged = composer.h(controller);
                    Object rememberedToggle = composer.G();
                    if (controllerChanged || rememberedToggle == empty) {
                        // The handler refers to PairingController.setSystemUi, whose descriptor
                        // (Z)V means one boolean parameter and no return value; it is rebuilt when
                        // composer.h(controller) returns true or the sentinel comes back.
                        rememberedToggle = new TapAtContinuation(1, controller, PairingController.class, "setSystemUi",
                                "setSystemUi(Z)V", 0, 1);
                        composer.Z(rememberedToggle);
                    }
                    Function1 onSystemUiChange = (Function1) rememberedToggle;
                    composer.p(false);
                    R.o_2 switchModifier = androidx.compose.foundation.layout.b_2.h(modifier, 12, 0.0F, 0.0F, 14);
                    // The toggle shows accessState.systemUi as read from the status at the start
                    // of this block.
                    androidx.compose.material3.a_2.a(accessState.systemUi, onSystemUiChange, switchModifier, false, null,
                            composer, 384, 120);
                    composer.p(true);
                    composer.Q(736691695);
                    // The hint appears only when the allowed list is empty, but its Q and p(false)
                    // pair is emitted either way.
                    if (((ConnectionStatus) state.getValue()).state.allowed.isEmpty()) {
                        C0_2.b("None yet. The agent can open, read and touch only the apps listed here.", null, l,
                                K1.L_2.b(14), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 131058);
                    }
                    composer.p(false);
                    composer.Q(736697745);
                    // Each allowed app gets its own row, holding a label and package column, an
                    // optional warning and a remove button, built with the same node sequence as
                    // the outer row.
                    for (AllowedApp allowedApp : (List<AllowedApp>) ((ConnectionStatus) state.getValue()).state.allowed) {
                        K_2 itemRowPolicy = J_2.a(q.j_2.a, centerVertically, composer, 48);
                        int itemRowHash = composer.P_3;
                        o0 itemRowLocals = composer.m();
                        R.o_2 itemRowModifier = R.a_2.c(composer, modifier);
                        composer.T();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        F.d_2.M(setMeasurePolicy, composer, itemRowPolicy);
                        F.d_2.M(setLocals, composer, itemRowLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), itemRowHash)) {
                            A.m_2.o(itemRowHash, composer, itemRowHash, setCompoundHash);
                        }
                        F.d_2.M(setModifier, composer, itemRowModifier);
                        R.o_2 itemTextModifier = L_2.a();
                        q.s_2 itemColumnPolicy = q.q_2.a(q.j_2.c, composer, 0);
                        int itemColumnHash = composer.P_3;
                        o0 itemColumnLocals = composer.m();
                        R.o_2 itemColumnModifier = R.a_2.c(composer, itemTextModifier);
                        composer.T();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        F.d_2.M(setMeasurePolicy, composer, itemColumnPolicy);
                        F.d_2.M(setLocals, composer, itemColumnLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.G(), itemColumnHash)) {
                            A.m_2.o(itemColumnHash, composer, itemColumnHash, setCompoundHash);
                        }
                        F.d_2.M(setModifier, composer, itemColumnModifier);
                        C0_2.b(allowedApp.label, null, 0L, K1.L_2.b(14), null, null, 0L, 0L, 0, false, 0, 0, null,
                                composer, 3072, 131062);
                        long pkgSize = K1.L_2.b(12);
                        long pkgColor = Y.r_2.d;
                        String pkg = allowedApp.pkg;
                        C0_2.b(pkg, null, pkgColor, pkgSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456,
                                131058);
                        composer.Q(1363250623);
                        // The warning depends on both the package name and the label, since
                        // SensitiveAppDetector.isSensitiveApp receives both.
                        if (SensitiveAppDetector.isSensitiveApp(pkg, allowedApp.label)) {
                            long warningSize = K1.L_2.b(12);
                            C0_2.b("Banking, payment or password app: never screenshotted", null,
                                    Y.G_2.c(4292911184L), warningSize, null, null, 0L, 0L, 0, false, 0, 0, null,
                                    composer, 3462, 131058);
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.Q(-1309176339);
                        // The non-short-circuit | makes both composer.h(controller) and
                        // composer.f(allowedApp) run on every pass; with || the second call would
                        // be skipped whenever the first returned true.
                        boolean removeChanged = composer.h(controller) | composer.f(allowedApp);
                        Object rememberedRemove = composer.G();
                        if (removeChanged || rememberedRemove == empty) {
                            rememberedRemove = new RemoveAppSlot(controller, allowedApp);
                            composer.Z(rememberedRemove);
                        }
                        Function0 onRemove = (Function0) rememberedRemove;
                        composer.p(false);
                        // TypographyStyles.removeLabel is shared by all rows; only the handler
                        // differs per app.
                        l0_2.e(onRemove, null, false, null, null, null, TypographyStyles.removeLabel, composer, 805306368,
                                510);
                        composer.p(true);
                    }
                    // Closes the Q group opened before the loop, after every app row has been
                    // emitted.
                    composer.p(false);
                    composer.Q(736714312);
                    Object rememberedAdd = composer.G();
                    // Built only on the sentinel, with no change check on extra, unlike the remove
                    // handlers above.
                    if (rememberedAdd == empty) {
                        rememberedAdd = new StateSetter((d0_2) extra, 2);
                        composer.Z(rememberedAdd);
                    }
                    Function0 onAdd = (Function0) rememberedAdd;
                    composer.p(false);
                    l0_2.b(onAdd, null, false, null, null, null, null, null, TypographyStyles.addAppsLabel, composer,
                            805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                F.p_2 composer = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Both composer.h calls run because of the | operator; a new ButtonAction
                    // holding state, scope and controller is built when either returns true or the
                    // sentinel comes back.
                    composer.Q(-2143238639);
                    P2.c_2 scope = (P2.c_2) target;
                    boolean scopeChanged = composer.h(scope);
                    PairingController controller = (PairingController) extra;
                    boolean changed = scopeChanged | composer.h(controller);
                    Object rememberedValue = composer.G();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ButtonAction(0, state, scope, controller);
                        composer.Z(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.p(false);
                    l0_2.e(onClick, null, false, null, null, null, TypographyStyles.unpairConfirmLabel, composer, 805306368,
                            510);
                }
                return Unit.INSTANCE;
            }
            default: {
                F.p_2 composer = (F.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else if ((Boolean) state.getValue()) {
                    composer.Q(-359726153);
                    C0_2.b("On: the agent can see and touch the screen (in allowed apps only).", null, 0L,
                            K1.L_2.b(14), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 131062);
                    composer.p(false);
                } else {
                    composer.Q(-359593411);
                    // The string is placed between fixed words, so a null target would print as
                    // "null".
                    String string = (String) target;
                    C0_2.b("Off: the agent can do nothing on this phone until you turn on " + string
                            + " in Settings \u203a Accessibility.", null, 0L, K1.L_2.b(14), null, null, 0L, 0L, 0,
                            false, 0, 0, null, composer, 3072, 131062);
                    N.a_2 buttonContent = TypographyStyles.openAccessibilitySettingsLabel;
                    // The extra action goes straight to l0_2.b without being stored in the
                    // composer, unlike the handlers of the other variants.
                    l0_2.b((Function0) extra, null, false, null, null, null, null, null, buttonContent, composer,
                            805306368, 510);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
