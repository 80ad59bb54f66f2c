package com.wysebee.agent.android.host

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.wysebee.agent.android.AgentAccessibilityService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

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

    private fun build(view: View): AccessibilityNodeInfo {
        val info = view.createAccessibilityNodeInfo()
        // A node's actions reach its view, as Android's accessibility interaction does.
        shadowOf(info).setOnPerformActionListener { action, args -> view.performAccessibilityAction(action, args) }
        val children = ArrayList<View>()
        view.addChildrenForAccessibility(children)
        children.forEach { shadowOf(info).addChild(build(it)) }
        return info
    }
}
