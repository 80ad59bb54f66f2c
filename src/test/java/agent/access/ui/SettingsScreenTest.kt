package agent.access.ui

import agent.tools.AgentLinkClient
import agent.tools.PairingController
import agent.tools.RetryPolicy
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Switch
import cloud.CloudServer
import com.wysebee.agent.android.AgentApp
import com.wysebee.agent.android.MainActivity
import com.wysebee.agent.android.host.AndroidHost
import okhttp3.OkHttpClient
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
class SettingsScreenTest {
    private val app = RuntimeEnvironment.getApplication() as AgentApp
    private val cloud = CloudServer(log = {}).start()
    private val agent = PairingController(app, cloud.url, AgentLinkClient(OkHttpClient()), RetryPolicy(1, 20)).also { app.agent = it }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val content = activity.findViewById<View>(android.R.id.content)!!
    private val screen get() = AndroidHost.screenText(content)

    @After
    fun stop() {
        cloud.stop()
        System.clearProperty("agent.qr")
        System.clearProperty("agent.qrFile")
    }

    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out on:\n$screen" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
            Thread.sleep(5)
        }
    }

    private fun shows(line: String) = await { screen.lines().any { it == line } }

    private fun tap(text: String) {
        assertTrue("no $text in:\n$screen", AndroidHost.tap(content, text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(hint: String, text: String) {
        AndroidHost.type(content, hint, text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pairByCode() {
        System.setProperty("agent.qr", cloud.execute("offer corvia"))
        tap("Pair with a code")
        shows("Connected · 0 apps allowed")
    }

    @Test
    fun accessibilitySectionSaysOffThenOnAndOpensTheSettings() {
        shows("Off: the agent can do nothing on this phone until you turn on Corvia Agent in Settings \u203a Accessibility.")
        tap("Open accessibility settings")
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        AndroidHost.connectService(AndroidHost.nodeOf(activity, content))
        shows("On: the agent can see and touch the screen (in allowed apps only).")
        assertFalse(screen.contains("Open accessibility settings"))
    }

    @Test
    fun pairingByNameShowsTheCodeUntilAcceptedOrCancelled() {
        shows("Corvia Cloud: ${cloud.url}")
        shows("[Pair] (disabled)")
        type("Agent name", "x".repeat(70))
        shows("<Agent name: ${"x".repeat(60)}>")
        type("Agent name", "corvia")
        tap("Pair with @corvia")
        val code = agent.getSnapshot().pending!!.code
        shows(code)
        tap("Cancel")
        shows("<Agent name: >")
        type("Agent name", "corvia")
        tap("Pair with @corvia")
        await { agent.getSnapshot().pending != null }
        cloud.execute("accept ${agent.getSnapshot().pending!!.code}")
        shows("corvia (@corvia)")
        shows("Corvia Cloud: 127.0.0.1")
    }

    @Test
    fun scanningPairsOrSaysWhyNotInTheMessageCard() {
        tap("Pair with a code")
        assertFalse(screen.contains("[OK]"))
        System.setProperty("agent.qrFile", "/nonexistent/qr.txt")
        tap("Pair with a code")
        await { screen.startsWith("Corvia Agent\n") && screen.contains("Could not read the QR code from /nonexistent/qr.txt") }
        tap("OK")
        await { !screen.contains("[OK]") }
        System.clearProperty("agent.qrFile")
        System.setProperty("agent.qr", "hello")
        tap("Pair with a code")
        await { screen.contains("That is not a Lumora pairing QR code.") }
        tap("OK")
        pairByCode()
    }

    @Test
    fun aRevokedAgentCanBeReconnectedOrSetAside() {
        pairByCode()
        cloud.execute("revoke @corvia")
        shows("@corvia no longer accepts this phone.")
        shows("Last paired with @corvia.")
        tap("Reconnect to @corvia")
        await { agent.getSnapshot().pending != null }
        shows(agent.getSnapshot().pending!!.code)
        tap("Cancel")
        tap("Use another name")
        shows("<Agent name: >")
    }

    @Test
    fun unpairAsksFirst() {
        pairByCode()
        tap("Unpair")
        shows("Unpair this phone?")
        shows("@corvia stays in Brightnook, without a phone. The apps you allowed are forgotten.")
        tap("Cancel")
        await { !screen.contains("Unpair this phone?") }
        tap("Unpair")
        tap("Unpair")
        shows("Pair with Corvia")
        assertTrue(cloud.execute("links").contains("deleted @corvia"))
    }

    @Test
    fun appsSectionSwitchesSystemUiAndAllowsAndRemovesApps() {
        for ((pkg, label) in listOf("com.example.mail" to "Mail", "com.example.maps" to "Maps", "com.example.bank" to "Bank")) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }; nonLocalizedLabel = label })
        }
        pairByCode()
        shows("None yet. The agent can open, read and touch only the apps listed here.")
        AndroidHost.views(content).filterIsInstance<Switch>().single().performClick()
        await { agent.getSnapshot().systemUi }
        tap("Add apps\u2026")
        shows("Allow apps")
        shows("com.example.maps")
        assertTrue(screen.contains("Bank\ncom.example.bank\nBanking, payment or password app: never screenshotted"))
        shows("[Allow] (disabled)")
        type("Search", "MAP")
        await { !screen.contains("com.example.mail") && screen.contains("com.example.maps") }
        type("Search", "")
        tap("Mail")
        shows("[x] ")
        tap("Allow 1 app")
        shows("com.example.mail")
        assertFalse(screen.contains("Allow apps"))
        tap("Add apps\u2026")
        shows("Already allowed")
        tap("Cancel")
        await { !screen.contains("Allow apps") }
        tap("Remove")
        shows("None yet. The agent can open, read and touch only the apps listed here.")
    }
}
