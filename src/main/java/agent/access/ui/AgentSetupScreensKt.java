/*
 * Composable screens for setting up an agent that pairs with a cloud service and operates apps the
 * user allows. showAgentSettings builds the main column and picks one pairing block from the
 * collected pairing state, delegating to showPairedStatus, showPairWithCloud and showPairedAgent,
 * which in turn can open showAllowedApps; the sections are framed by showSection. Each function
 * opens a restart group and skips its body when its change flags show all inputs unchanged and the
 * composer allows skipping. UI state such as dialog flags, search text and coroutine scopes lives
 * in remembered slots that are created only on first composition. When the composer returns a
 * restart scope, each function registers a lambda that reruns it with the same arguments.
 */
package agent.access.ui;

import actions.PairingToggle;

import agent.tools.AllowedApp;
import agent.tools.ConnectionStatus;
import agent.tools.LinkInfo;
import agent.tools.PairingController;
import agent.tools.PairingState;
import agent.tools.PendingPairing;
import agent.tools.ReconnectRequest;

import android.content.Context;

import app.util.Dimens;
import app.util.StateCollector;
import app.util.WindowInsets;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.wysebee.agent.android.AgentApp;
import com.wysebee.agent.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import graphics.ColorUtils;
import graphics.Colors;

import helpers.KeyHashUpdater;

import java.util.ArrayList;
import java.util.Set;

import lambdas.ComposableBlock;
import lambdas.ComposableLambdas;

import layout.ColumnArrangement;
import layout.ColumnDefaults;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.Insets;
import layout.Spacing;

import nodes.KeyHashSetter;
import nodes.NodeFactory;
import nodes.Updater;

import platform.LocalContext;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.MutationPolicy;
import runtime.RememberedValue;
import runtime.ScopeUpdate;
import runtime.StateHelpers;
import runtime.StateValue;

import shapes.DpUnits;

import kotlin.jvm.internal.Intrinsics;

import text.TextStyle;

import ui.Modifier;
import ui.ModifierFactory;

import widgets.ButtonKt;
import widgets.TextComposer;
import widgets.ThemeColors;
import widgets.ThemeLocals;

public abstract class AgentSetupScreensKt {
    public static final int defaultFlags = 0;
    public static final long accentColor = ColorUtils.toColor(4286274774L);

    /**
     * Shows the allow-apps dialog over a remembered app list, search query and working selection.
     * selected is the caller's set of already allowed package names, and onToggle and onDismiss
     * are the caller's remembered lambdas.
     */
    public static final void showAllowedApps(AgentApp app, Set<String> selected, Function1 onToggle, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1736549169);
        // The app, selected and onToggle checks add 2, 16 and 128 when a value is unchanged, or 4,
        // 32 and 256 when it changed. onDismiss is not checked here, so its 1024 bit must come in
        // through changed. Mask 0x493 keeps bits 0, 2, 16, 128 and 1024, so only 1170 (all four
        // "same" bits set, bit 0 clear) lets the body skip.
        if (((changed | (composer.changed(app) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(onToggle) ? 256 : 128)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-619257257);
            Object remembered = composer.rememberedValue();
            MutationPolicy empty = ComposerDefaults.empty;
            MutationPolicy policy = MutationPolicy.structuralEquality;
            // The sentinel marks a new slot, so the state is built once and later recompositions
            // get the stored state back. apps starts null.
            if (remembered == empty) {
                remembered = StateHelpers.mutableStateOf(null, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableState apps = (MutableState) remembered;
            composer.end(false);
            composer.startReplaceableGroup(-619255255);
            Object rememberedQuery = composer.rememberedValue();
            if (rememberedQuery == empty) {
                // The search text starts empty and is kept across recompositions.
                rememberedQuery = StateHelpers.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedQuery);
            }
            MutableState query = (MutableState) rememberedQuery;
            composer.end(false);
            composer.startReplaceableGroup(-619253639);
            Object rememberedCurrent = composer.rememberedValue();
            if (rememberedCurrent == empty) {
                // The working selection starts as an empty set, not as a copy of selected.
                rememberedCurrent = StateHelpers.mutableStateOf(SetsKt.emptySet(), policy);
                composer.updateRememberedValue(rememberedCurrent);
            }
            MutableState current = (MutableState) rememberedCurrent;
            composer.end(false);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(-619251202);
            boolean appChanged = composer.changed(app);
            Object loader = composer.rememberedValue();
            // The loader is rebuilt whenever app changes, so it never holds an old app. It is
            // handed the shared apps state.
            if (appChanged || loader == empty) {
                loader = new LoadDeviceList(app, apps, null);
                composer.updateRememberedValue(loader);
            }
            Function2 loadApps = (Function2) loader;
            composer.end(false);
            StateHelpers.launchedEffect(loadApps, composer, unit);
            // The first lambda gets onToggle with the working selection and the app list. The body
            // panel gets selected, query, apps and current, so both act on the same remembered
            // states.
            ButtonKt.alertDialog(onDismiss, ComposableLambdas.composableLambda(1198252423, new AgentAccessScreen(onToggle, current, apps, 0), composer), null,
                    ComposableLambdas.composableLambda(2145290309, new AccessHintContent(0, onDismiss), composer), TypographyStyles.allowAppsTitle,
                    ComposableLambdas.composableLambda(-729120158, new AppSearchPanel(selected, query, apps, current), composer), null, 0L, 0L, 0L, 0L,
                    0.0F, null, composer, 1772598);
        }
        // endRestartGroup returns null when nothing needs restarting. Otherwise the block reruns
        // this function with the same arguments, including the original changed flags.
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ContentLambda(app, selected, onToggle, onDismiss, changed);
        }
    }

    /**
     * Shows the allowed-apps section for a linked agent. While the expanded flag is true, it also
     * opens showAllowedApps, fed with the package names that are currently allowed.
     */
    public static final void showPairedAgent(AgentApp app, PairingController agent, Composer composer, int changed) {
        composer.startRestartGroup(-1454370748);
        int dirty = (composer.changed(app) ? 4 : 2) | changed | (composer.changed(agent) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the "same" bits of app (2) and agent (16), so 18 means both
        // are unchanged. With app unchanged and agent changed, dirty holds 2|32, which masks to 2,
        // and the body recomposes.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState status = StateCollector.collectAsState(agent.readOnlyState, composer);
            composer.startReplaceableGroup(1817773113);
            Object remembered = composer.rememberedValue();
            MutationPolicy empty = ComposerDefaults.empty;
            if (remembered == empty) {
                // expanded starts false. The section lambda and the dialog's toggle and dismiss
                // lambdas all hold this one state.
                remembered = StateHelpers.mutableStateOf(Boolean.FALSE, MutationPolicy.structuralEquality);
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            composer.end(false);
            showSection("Apps the agent may operate", ComposableLambdas.composableLambda(-906159541, new AgentAccessScreen(agent, status, expanded, 1), composer), composer, 54);
            if ((Boolean) expanded.getValue()) {
                PairingState state = ((ConnectionStatus) status.getValue()).state;
                Iterable allowed = state.allowed;
                // The list is sized from allowed when its size is known, otherwise 10. The loop
                // copies each entry's pkg.
                ArrayList<String> packages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allowed, 10));
                for (AllowedApp allowedApp : (Iterable<AllowedApp>) allowed) {
                    packages.add(allowedApp.pkg);
                }
                // toSet drops duplicate package names before they reach the dialog.
                Set<String> set = CollectionsKt.toSet(packages);
                composer.startReplaceableGroup(1817824059);
                boolean agentChanged = composer.changed(agent);
                Object toggle = composer.rememberedValue();
                // The toggle is rebuilt when agent changes, so it never acts on an old controller.
                if (agentChanged || toggle == empty) {
                    toggle = new PairingToggle(agent, 4, expanded);
                    composer.updateRememberedValue(toggle);
                }
                Function1 onTogglePkg = (Function1) toggle;
                composer.end(false);
                composer.startReplaceableGroup(1817825834);
                Object dismiss = composer.rememberedValue();
                // Created only once, because it captures only expanded, which is itself remembered
                // and so never goes stale.
                if (dismiss == empty) {
                    dismiss = new StateSetter(expanded, 1);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                composer.end(false);
                // dirty & 0xe forwards app's change bits into slot 0. 0xc00 sets onDismiss's bits,
                // and its 1024 bit is the one showAllowedApps needs in order to skip.
                showAllowedApps(app, set, onTogglePkg, onDismiss, composer, dirty & 0xe | 0xc00);
            }
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DialogLambda(changed, 2, app, agent);
        }
    }

    /**
     * Shows the Paired section for a linked agent and, while confirmUnpair is true, an unpair
     * confirmation dialog. It draws nothing while the state has no link.
     */
    public static final void showPairedStatus(PairingController agent, boolean connected, Composer composer, int changed) {
        composer.startRestartGroup(-591734111);
        // Skips only when agent (2) and connected (16) are both unchanged. showAgentSettings
        // passes changed 0, so these bits come only from the composer.changed checks.
        if ((((composer.changed(agent) ? 4 : 2) | changed | (composer.changed(connected) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            MutationPolicy empty = ComposerDefaults.empty;
            // The coroutine scope is created once and wrapped in a RememberedValue, so the same
            // scope survives recompositions. It is later handed to the dialog's confirm lambda.
            if (remembered == empty) {
                CoroutineScope created = StateHelpers.createCompositionCoroutineScope(composer);
                RememberedValue holder = new RememberedValue(created);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            CoroutineScope scope = ((RememberedValue) remembered).scope;
            MutableState status = StateCollector.collectAsState(agent.readOnlyState, composer);
            LinkInfo snap = ((ConnectionStatus) status.getValue()).state.link;
            // With no link, the restart group is closed here and the function returns before any
            // other group opens, which keeps groups balanced. The restart block is still
            // registered, so a later change in the collected status reruns the function.
            if (snap == null) {
                ScopeUpdate restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new ActionLambda(agent, connected, changed, 0);
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(-1803764384);
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == empty) {
                // The unpair confirmation starts hidden. The section lambda receives this state
                // along with snap, connected, agent and status.
                rememberedConfirm = StateHelpers.mutableStateOf(Boolean.FALSE, MutationPolicy.structuralEquality);
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableState confirmUnpair = (MutableState) rememberedConfirm;
            composer.end(false);
            showSection("Paired", ComposableLambdas.composableLambda(-777055878, new PairedStatusContent(snap, connected, agent, status, confirmUnpair), composer), composer, 54);
            if ((Boolean) confirmUnpair.getValue()) {
                composer.startReplaceableGroup(-1803742287);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // The dismiss lambda is remembered once; it holds only confirmUnpair.
                    dismiss = new StateSetter(confirmUnpair, 0);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                composer.end(false);
                // The confirm lambda gets confirmUnpair, the remembered scope and agent. The body
                // lambda gets snap.
                ButtonKt.alertDialog(onDismiss, ComposableLambdas.composableLambda(1835653748, new AgentAccessScreen(2, confirmUnpair, scope, agent), composer), null,
                        ComposableLambdas.composableLambda(-1987957198, new AccessHintContent(1, confirmUnpair), composer), TypographyStyles.unpairTitle,
                        ComposableLambdas.composableLambda(-1280922673, new AccessHintContent(2, snap), composer), null,
                        0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598);
            }
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ActionLambda(agent, connected, changed, 1);
        }
    }

    /**
     * Builds the settings column: a header, an optional message card, the accessibility section,
     * one pairing block, the allowed-apps section when linked, and a footer with the cloud
     * address.
     */
    public static final void showAgentSettings(AgentApp app, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-2005029621);
        int dirty = changed | (composer.changed(app) ? 4 : 2) | (composer.changed(onDismiss) ? 32 : 16);
        // Skips only when app (2) and onDismiss (16) are unchanged and bit 0 is clear.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // status and screenshots are collected states, so a new value from readOnlyState or
            // screenshotsEnabled recomposes this function.
            PairingController agent = app.agent;
            StateValue status = StateCollector.collectAsState(agent.readOnlyState, composer);
            MutableState screenshots = StateCollector.collectAsState(app.screenshotsEnabled, composer);
            // state is read once per composition and drives the branches below, while connected,
            // busy and reconnect are read from status again at each use.
            PairingState state = ((ConnectionStatus) status.getValue()).state;
            Modifier modifier = androidx.compose.foundation.layout.b_2.e(WindowInsets.padding(ModifierFactory.wrap(androidx.compose.foundation.layout.c_2.b,
                    new Insets(3)), WindowInsets.current(composer)), 16);
            ColumnArrangement arrangement = ColumnDefaults.defaultArrangement;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new Spacing(14), composer, 6);
            // The key hash and locals are captured before the node starts, then written onto the
            // node below.
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierFactory.materialize(composer, modifier);
            NodeFactory factory = Updater.Constructor;
            // Emits the column node, then applies its measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeValue(Updater.SetMeasurePolicy, composer, measurePolicy);
            StateHelpers.setNodeValue(Updater.SetCompositionLocals, composer, localMap);
            KeyHashSetter setKeyHash = Updater.SetCompositeKeyHash;
            // The key hash is written only on insert or when the remembered hash differs, which
            // avoids a write on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashUpdater.rememberAndSet(keyHash, composer, keyHash, setKeyHash);
            }
            StateHelpers.setNodeValue(Updater.SetModifier, composer, materialized);
            composer.consume(LocalContext.configuration);
            String appName = ((Context) composer.consume(LocalContext.context)).getResources().getString(R.string.app_name);
            TextComposer.text(appName, null, 0L, Dimens.sp(24), TextStyle.Default, null, 0L, 0L, 0, false, 0, 0, null, composer, 199680, 131030);
            TextComposer.text("Lets one Corvia agent see this phone's screen and tap, type, swipe and open apps, in the apps you allow here.",
                    null, Colors.Secondary, Dimens.sp(14), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 131058);
            // A non-null message adds a card holding the text and agent. The replaceable group is
            // opened and closed even when there is no message, so slot positions stay stable.
            String transientMessage = ((ConnectionStatus) status.getValue()).message;
            composer.startReplaceableGroup(629843173);
            if (transientMessage != null) {
                ButtonKt.card(androidx.compose.foundation.layout.c_2.a, null, null, null,
                        ComposableLambdas.composableLambda(-358007803, new MessageContent(transientMessage, agent), composer), composer, 196614);
            }
            composer.end(false);
            // The accessibility section gets the screenshots state, the app name and onDismiss.
            showSection("Accessibility service", ComposableLambdas.composableLambda(-217890788, new AgentAccessScreen(3, screenshots, appName, onDismiss), composer), composer, 54);
            LinkInfo link = state.link;
            // Exactly one pairing block is shown: the linked status, the pending-pairing section,
            // or the pair form with busy and reconnect. Each branch has its own group key, so
            // switching branches replaces the slots instead of reusing them.
            if (link != null) {
                composer.startReplaceableGroup(629869935);
                showPairedStatus(agent, ((ConnectionStatus) status.getValue()).connected, composer, 0);
                composer.end(false);
            } else if (state.pending != null) {
                composer.startReplaceableGroup(629872477);
                showSection("Pairing", ComposableLambdas.composableLambda(-1626707772, new PairingScreenLambda(state, 3, agent), composer), composer, 54);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(629888478);
                showPairWithCloud(agent, ((ConnectionStatus) status.getValue()).busy, ((ConnectionStatus) status.getValue()).reconnect, composer, 0);
                composer.end(false);
            }
            composer.startReplaceableGroup(629890580);
            if (link != null) {
                // Only a linked agent gets the allowed-apps section. dirty & 0xe forwards app's
                // bits and leaves agent's bits for showPairedAgent to compute.
                showPairedAgent(app, agent, composer, dirty & 0xe);
            }
            composer.end(false);
            // Shows the linked host, else the pending pairing's cloud URL, else the agent's default.
            LinkInfo currentLink = agent.getSnapshot().link;
            String cloudHost;
            // This reads getSnapshot directly rather than the collected status. A link whose host
            // is null falls through as if there were no link.
            if (currentLink == null || (cloudHost = currentLink.host) == null) {
                PendingPairing pending = agent.getSnapshot().pending;
                if (pending != null) {
                    cloudHost = pending.cloudUrl;
                } else {
                    cloudHost = agent.defaultCloudUrl;
                }
            }
            TextComposer.text("Corvia Cloud: " + cloudHost, null, Colors.Muted, Dimens.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456,
                    131058);
            // end(true) closes the column node opened by startReusableNode.
            composer.end(true);
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DialogLambda(changed, 0, app, onDismiss);
        }
    }

    /**
     * Draws a column on the theme's background color with spacing 10, holding the title and then
     * content. Skipping uses only the caller's flags: every caller here passes 54, which masked
     * with 0x13 gives 18, so the section skips whenever the composer allows it.
     */
    public static final void showSection(String title, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(766022144);
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
                    ((ThemeColors) composer.consume(ThemeLocals.Colors)).background, DpUnits.dp(12)), 14);
            ColumnArrangement arrangement = ColumnDefaults.defaultArrangement;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new Spacing(10), composer, 6);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalScope();
            Modifier materialized = ModifierFactory.materialize(composer, modifier);
            NodeFactory factory = Updater.Constructor;
            // Emits the column node, then applies its measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeValue(Updater.SetMeasurePolicy, composer, measurePolicy);
            StateHelpers.setNodeValue(Updater.SetCompositionLocals, composer, localMap);
            KeyHashSetter setKeyHash = Updater.SetCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the remembered one.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashUpdater.rememberAndSet(keyHash, composer, keyHash, setKeyHash);
            }
            StateHelpers.setNodeValue(Updater.SetModifier, composer, materialized);
            TextStyle titleStyle = TextStyle.Default;
            TextComposer.text(title, null, 0L, Dimens.sp(16), titleStyle, null, 0L, 0L, 0, false, 0, 0, null, composer, 199686, 131030);
            // content runs inside the column, so it lays out below the title; it is passed flags
            // 6.
            content.invoke(composer, 6);
            composer.end(true);
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DialogLambda(changed, 1, title, content);
        }
    }

    /**
     * Shows the pair form section, with a remembered agent-name field and a coroutine scope kept
     * across recompositions.
     */
    public static final void showPairWithCloud(PairingController agent, boolean busy, ReconnectRequest requestReconnect, Composer composer, int changed) {
        composer.startRestartGroup(-1669544387);
        // Skips only when agent, busy and requestReconnect are all unchanged. Mask 0x93 keeps
        // bit 0 and the "same" bits 2, 16 and 128, expected 146. requestReconnect is compared by
        // instance.
        if ((((composer.changed(agent) ? 4 : 2) | changed | (composer.changed(busy) ? 32 : 16) | (composer.changedInstance(requestReconnect) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object remembered = composer.rememberedValue();
            MutationPolicy empty = ComposerDefaults.empty;
            // The scope is created on first composition only and kept in a RememberedValue holder.
            if (remembered == empty) {
                CoroutineScope created = StateHelpers.createCompositionCoroutineScope(composer);
                RememberedValue holder = new RememberedValue(created);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            CoroutineScope scope = ((RememberedValue) remembered).scope;
            // The Context comes from the composition local. It goes to the section lambda together
            // with the name state, busy, scope, agent and requestReconnect.
            Context ctx = (Context) composer.consume(LocalContext.context);
            composer.startReplaceableGroup(-58442058);
            Object rememberedAgentName = composer.rememberedValue();
            if (rememberedAgentName == empty) {
                // The agent name field starts empty and survives recomposition.
                rememberedAgentName = StateHelpers.mutableStateOf("", MutationPolicy.structuralEquality);
                composer.updateRememberedValue(rememberedAgentName);
            }
            MutableState agentName = (MutableState) rememberedAgentName;
            composer.end(false);
            showSection("Pair with Corvia", ComposableLambdas.composableLambda(-1814003818, new PairingSectionContent(requestReconnect, agentName, busy, scope, agent, ctx), composer), composer, 54);
        }
        ScopeUpdate restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps busy and requestReconnect as they were at this call.
            restartScope.block = new ToggleLambda(agent, busy, requestReconnect, changed);
        }
    }
}
