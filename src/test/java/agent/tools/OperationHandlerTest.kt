package agent.tools

import android.app.Activity
import android.graphics.RectF
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import cloud.CloudServer
import com.wysebee.agent.android.AgentApp
import com.wysebee.agent.android.host.AndroidHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperationHandlerTest {
    private val app = RuntimeEnvironment.getApplication() as AgentApp
    private val cloud = CloudServer().start()
    private val agent = PairingController(app, cloud.url, AgentLinkClient(OkHttpClient()), RetryPolicy(1, 20)).also { app.agent = it }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val done = ArrayList<String>()
    private val button = Button(activity).apply { text = "OK"; setOnClickListener { done += "tap" }; setOnLongClickListener { done += "long"; true } }
    private val field = EditText(activity).apply { hint = "Name" }
    private val list = ScrollView(activity).apply { addView(TextView(activity).apply { height = 5000 }) }
    private val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; listOf(button, field, list).forEach(::addView) }

    @After
    fun stop() = cloud.stop()

    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
            Thread.sleep(5)
        }
    }

    /** Pairs with the cloud stand-in, shows the screen and turns the service on; [allow] allows the screen's app. */
    private fun start(allow: Boolean = true) = run {
        val offer = cloud.execute("offer corvia").substringAfter("offer=").substringBefore('&')
        CoroutineScope(Dispatchers.Main).launch { agent.pair("", PairingCode(offer, null), false) }
        await { agent.readOnlyState.value.connected }
        if (allow) agent.allowApps(listOf(AppEntry(app.packageName, "Agent")))
        activity.setContentView(screen)
        AndroidHost.connectService(AndroidHost.nodeOf(activity, screen))
    }

    private fun call(op: String, args: String = "{}"): String {
        val id = cloud.execute("call @corvia $op $args").split(' ')[1]
        var result = ""
        await { cloud.execute("result $id").also { result = it } != "no result yet" }
        return result
    }

    @Test
    fun readsTheActiveWindowAsANumberedListing() {
        start()
        assertTrue(app.screenshotsEnabled.value)
        val read = JSONObject(call("read_screen").removePrefix("ok "))
        assertEquals(listOf(app.packageName, false), listOf(read["package"], read["truncated"]))
        val at = button.run { IntArray(2).also(::getLocationOnScreen).let { "@${it[0] + width / 2},${it[1] + height / 2}" } }
        assertTrue(read.getString("screen"), read.getString("screen").startsWith("[1] Button \"OK\" tap long-tap $at\n[2] EditText hint \"Name\""))
    }

    @Test
    fun actsOnListedElementsByNumber() {
        start()
        call("read_screen")
        assertEquals("ok tap on element 1 done", call("tap", """{"element":1}"""))
        call("long_tap", """{"element":1}""")
        call("type", """{"element":2,"text":"Ada"}""")
        call("scroll", """{"element":3,"direction":"forward"}""")
        assertEquals(listOf("tap", "long"), done)
        assertEquals("Ada", field.text.toString())
        await { list.scrollY > 0 }
    }

    @Test
    fun swipesBetweenTwoPoints() {
        val service = start().get()
        assertEquals("ok swiped from 10,400 to 10,100", call("swipe", """{"x1":10,"y1":400,"x2":10,"y2":100,"duration_ms":500}"""))
        val stroke = shadowOf(service).gesturesDispatched.single().description().getStroke(0)
        assertEquals(RectF(10f, 100f, 10f, 400f) to 500L, RectF().also { stroke.path.computeBounds(it, true) } to stroke.duration)
    }

    @Test
    fun opensAnAllowedApp() {
        start()
        assertEquals("ok opened ${app.packageName}", call("open_app", """{"package":"${app.packageName}"}"""))
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun opensTheShadeAndQuickSettingsWhileSystemUiIsOn() {
        val service = start().get()
        agent.setSystemUi(true)
        call("open_notifications")
        assertEquals("ok opened quick settings", call("open_quick_settings"))
        assertEquals(listOf(4, 5), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun refusesWhatTheAgentMayNotDo() {
        val service = start(allow = false)
        service.unbind()
        assertFalse(app.screenshotsEnabled.value)
        assertEquals("error The accessibility service is off.", call("read_screen"))
        val root = AndroidHost.nodeOf(activity, screen)
        AndroidHost.connectService(root)
        assertEquals("error The active window belongs to ${app.packageName}, which is not allowed.", call("swipe", """{"x1":1,"y1":1,"x2":1,"y2":9}"""))
        root.packageName = "com.android.systemui"
        assertEquals("error The active window belongs to com.android.systemui, which is not allowed.", call("read_screen"))
        assertEquals("error System UI is off: allow it in the app first.", call("open_notifications"))
        assertEquals("error com.example.mail is not an allowed app.", call("open_app", """{"package":"com.example.mail"}"""))
        agent.setSystemUi(true)
        assertTrue(call("read_screen").startsWith("ok "))
        assertEquals("error Element 9 is not in the last listing.", call("tap", """{"element":9}"""))
        assertEquals("error Element 1 does not offer scroll.", call("scroll", """{"element":1}"""))
    }
}
