package com.wysebee.agent.android.host

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import java.io.File
import android.view.accessibility.AccessibilityNodeInfo
import com.wysebee.agent.android.AgentAccessibilityService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccessibilityService

/** What Android's system does for the app under Robolectric: shows windows and gives their accessibility nodes. */
object AndroidHost {
    /** The accessibility node tree of [view], as the system hands it to an accessibility service. */
    fun nodeOf(activity: Activity, view: View): AccessibilityNodeInfo {
        // Robolectric leaves a window's app visibility off; the system turns it on for a resumed activity.
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return build(view)
    }

    /**
     * Binds and connects the app's accessibility service as the system does when the user turns it on, with [root] as
     * the active window's nodes; unbinding the controller turns it off. Its gestures and global actions are recorded.
     */
    fun connectService(root: AccessibilityNodeInfo): ServiceController<AgentAccessibilityService> {
        val controller = Robolectric.buildService(AgentAccessibilityService::class.java).create().bind()
        shadowOf(controller.get()).setRootInActiveWindow(root)
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(controller.get())
        return controller
    }

    /** Installs a launchable app for each package=label pair of [apps] (comma-separated), as if the phone had them. */
    fun installApps(context: Context, apps: String) = apps.split(',').filter { '=' in it }.forEach { pair ->
        val (pkg, label) = pair.split('=', limit = 2).map { it.trim() }
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.MainActivity")
        packageManager.addActivityIfNotPresent(main)
        packageManager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    internal fun build(view: View): AccessibilityNodeInfo {
        val info = view.createAccessibilityNodeInfo()
        // A node's actions reach its view, as Android's accessibility interaction does.
        shadowOf(info).setOnPerformActionListener { action, args -> view.performAccessibilityAction(action, args) }
        val children = ArrayList<View>()
        view.addChildrenForAccessibility(children)
        children.forEach { shadowOf(info).addChild(build(it)) }
        return info
    }

    /** The shown views of [root], depth first. */
    fun views(root: View): List<View> = if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The screen as text, a line a control: [button], <field: text>, [x] checkbox, (on) switch, plain text. */
    fun screenText(root: View): String = views(root).filterIsInstance<TextView>().joinToString("\n") { v ->
        val off = if (v.isEnabled) "" else " (disabled)"
        when (v) {
            is EditText -> "<${v.hint}: ${v.text}>$off"
            is CompoundButton -> (if (v.isChecked) "[x] " else "[ ] ") + v.text + off
            is Button -> "[${v.text}]$off"
            else -> v.text.toString()
        }
    }

    /**
     * Taps the control that shows [text] as a finger would (the last one shown, so an open dialog's): the view itself,
     * the clickable row around it, or else the one control beside the label, when that control has no text of its own
     * (a switch beside its label). A disabled control takes no tap.
     */
    fun tap(root: View, text: String): Boolean {
        val label = views(root).filterIsInstance<TextView>().lastOrNull { it.text.toString() == text } ?: return false
        val groups = generateSequence<View>(label) { it.parent as? View }
        val view = groups.firstOrNull { it.isClickable }
            ?: groups.map { group -> views(group).filter { it.isClickable } }.firstOrNull { it.isNotEmpty() }
                ?.singleOrNull()?.takeIf { (it as? TextView)?.text.isNullOrEmpty() }
        if (view == null || !view.isEnabled) return false
        view.performClick() // false for a control without a click listener, such as a switch, which it still toggles
        return true
    }

    /** Types [text] into the field whose hint is [hint], replacing what it holds. */
    fun type(root: View, hint: String, text: String): Boolean {
        val field = views(root).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint } ?: return false
        field.setText(text)
        return true
    }

    /** Writes a PNG of [view] to [file] once it has settled: a checkbox's or switch's change shows at its end. */
    fun png(view: View, file: File) {
        view.jumpDrawablesToCurrentState()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The system's side of an accessibility service under Robolectric: each read of the active window's root builds the nodes of what [window] shows then. */
@Implements(AccessibilityService::class)
class LiveWindowShadow : ShadowAccessibilityService() {
    var window: View? = null

    @Implementation
    override fun getRootInActiveWindow(): AccessibilityNodeInfo? = window?.let { AndroidHost.build(it) } ?: super.getRootInActiveWindow()
}
