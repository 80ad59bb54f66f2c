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
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app under Robolectric as Android would: the Application, the launcher Activity and the
 * accessibility service. Prints the screen and writes it as a PNG (system property agent.png,
 * default screen.png) whenever it changes, for agent.runSeconds seconds (default 300), and takes
 * lines on stdin: `tap <text>`, `type <field hint>: <text>`, `back`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<android.view.View>(android.R.id.content)!!
        val service = AndroidHost.connectService(AndroidHost.nodeOf(activity, content)).get()
        val input = System.`in`.bufferedReader()
        val png = File(System.getProperty("agent.png", "screen.png"))
        val end = System.currentTimeMillis() + 1000L * System.getProperty("agent.runSeconds", "300").toLong()
        var shown = ""
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            while (input.ready()) {
                val line = input.readLine()?.trim() ?: break
                val done = when {
                    line.startsWith("tap ") -> AndroidHost.tap(content, line.removePrefix("tap "))
                    line.startsWith("type ") && ':' in line -> AndroidHost.type(content, line.substring(5, line.indexOf(':')).trim(), line.substringAfter(':').trim())
                    line == "back" -> { activity.onBackPressed(); true }
                    else -> false
                }
                if (!done) println("? $line (tap <text> | type <field hint>: <text> | back)")
            }
            val now = AndroidHost.screenText(content)
            if (now != shown) {
                shown = now
                println("---- screen\n$now")
                AndroidHost.png((AndroidHost.views(content).first { it is ScrollView } as ScrollView).getChildAt(0), png)
                // The system hands the service the changed window.
                shadowOf(service).setRootInActiveWindow(AndroidHost.nodeOf(activity, content))
            }
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(AppRun::class.java)
    result.failures.forEach { println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}
