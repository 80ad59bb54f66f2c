package com.wysebee.agent.android.host

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import org.robolectric.Shadows.shadowOf

/** What Android's system does for the app under Robolectric: shows windows and gives their accessibility nodes. */
object AndroidHost {
    /** The accessibility node tree of [view], as the system hands it to an accessibility service. */
    fun nodeOf(activity: Activity, view: View): AccessibilityNodeInfo {
        // Robolectric leaves a window's app visibility off; the system turns it on for a resumed activity.
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return build(view)
    }

    private fun build(view: View): AccessibilityNodeInfo {
        val info = view.createAccessibilityNodeInfo()
        val children = ArrayList<View>()
        view.addChildrenForAccessibility(children)
        children.forEach { shadowOf(info).addChild(build(it)) }
        return info
    }
}
