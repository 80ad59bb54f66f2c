package com.wysebee.agent.android

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

/** The accessibility service the user turns on: while it is connected, the agent's tool calls read and operate the screen through it. */
class AgentAccessibilityService : AccessibilityService() {
    private val app get() = application as AgentApp

    override fun onServiceConnected() {
        app.service = this
    }

    override fun onUnbind(intent: Intent?): Boolean {
        if (app.service === this) app.service = null
        return super.onUnbind(intent)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
