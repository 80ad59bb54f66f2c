package com.wysebee.agent.android.host

import android.os.Looper
import com.wysebee.agent.android.MainActivity
import android.widget.ScrollView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.RuntimeEnvironment
import com.wysebee.agent.android.AgentAccessibilityService

/**
 * Starts the app under Robolectric as Android would: the Application and the launcher Activity, with the accessibility
 * service off as on a fresh install, and the launchable apps of agent.apps (package=label pairs) besides this one.
 * Prints the screen whenever it changes, and each activity that the app starts, and writes the screen as a PNG
 * (system property agent.png, default screen.png), for agent.runSeconds seconds (default 300).
 * Takes lines on stdin: `tap <text>`, `type <field hint>: <text>`, `back`, and `accessibility on|off` for the user
 * switching the service in the system's settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [LiveWindowShadow::class])
class AppRun {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        AndroidHost.installApps(app, System.getProperty("agent.apps", ""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.View>(android.R.id.content)!!
        AndroidHost.nodeOf(activity, content) // makes the resumed activity's window visible to accessibility
        var service: ServiceController<AgentAccessibilityService>? = null
        val input = System.`in`.bufferedReader()
        val png = File(System.getProperty("agent.png", "screen.png"))
        val end = System.currentTimeMillis() + 1000L * System.getProperty("agent.runSeconds", "300").toLong()
        var shown = ""
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Each pass stands for a display frame, which moves a scroll in progress on (a view does so as it is drawn).
            AndroidHost.views(content).forEach { it.computeScroll() }
            Thread.sleep(20)
            while (input.ready()) {
                val line = input.readLine()?.trim() ?: break
                val done = when {
                    line.startsWith("tap ") -> AndroidHost.tap(content, line.removePrefix("tap "))
                    line.startsWith("type ") && ':' in line -> AndroidHost.type(content, line.substring(5, line.indexOf(':')).trim(), line.substringAfter(':').trim())
                    line == "back" -> { activity.onBackPressed(); true }
                    line == "accessibility on" -> {
                        // The system binds and connects the service, and hands it the active window.
                        service = service ?: AndroidHost.connectService(AndroidHost.nodeOf(activity, content))
                            .also { Shadow.extract<LiveWindowShadow>(it.get()).window = content }
                        true
                    }
                    line == "accessibility off" -> { service?.unbind()?.destroy(); service = null; true }
                    else -> false
                }
                if (!done) println("? $line (tap <text> | type <field hint>: <text> | back | accessibility on|off)")
            }
            while (true) {
                val started = shadowOf(app).nextStartedActivity ?: break
                println("---- started ${started.component?.packageName ?: started.`package` ?: started.action}")
            }
            val now = AndroidHost.screenText(content)
            if (now != shown) {
                shown = now
                println("---- screen\n$now")
                AndroidHost.png((AndroidHost.views(content).first { it is ScrollView } as ScrollView).getChildAt(0), png)
            }
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(AppRun::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
