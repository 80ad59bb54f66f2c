package agent.tools

import android.os.Looper
import cloud.CloudServer
import com.wysebee.agent.android.AgentApp
import java.io.IOException
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingControllerTest {
    private val app = RuntimeEnvironment.getApplication() as AgentApp
    private val log = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val cloud = CloudServer(pairingSeconds = 2, log = { log += it }).start()
    private var offline = 0
    private val client = AgentLinkClient(OkHttpClient.Builder().addInterceptor { if (offline-- > 0) throw IOException("offline") else it.proceed(it.request()) }.build())
    private fun controller(url: String = cloud.url) = PairingController(app, url, client, RetryPolicy(1, 20))
    private var agent = controller()
    private val status get() = agent.readOnlyState.value

    @After
    fun stop() = cloud.stop()

    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out; $status" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5))
            Thread.sleep(5)
        }
    }

    private fun run(block: suspend () -> Unit) {
        var done = false
        CoroutineScope(Dispatchers.Main).launch { block(); done = true }
        await { done }
    }

    private fun scan(agentName: String) = cloud.execute("offer $agentName").let {
        PairingCode(it.substringAfter("offer=").substringBefore('&'), URLDecoder.decode(it.substringAfter("from="), "UTF-8"))
    }

    private fun pairByName(name: String): String {
        run { agent.pair(name, null, false) }
        return status.state.pending!!.code
    }

    @Test
    fun pairsWithAScannedCodeAtTheCloudItNames() {
        agent = controller("http://127.0.0.1:9")
        val qr = scan("corvia")
        run { agent.pair("", qr, false) }
        await { status.state.link != null }
        val link = status.state.link!!
        assertEquals(listOf("corvia", "corvia", "127.0.0.1", cloud.url), listOf(link.handle, link.label, link.host, link.baseUrl))
        assertTrue(status.connected)
        assertEquals(link, controller().getSnapshot().link)
    }

    @Test
    fun pairsByNameOnceTheCloudAcceptsItsCode() {
        agent = PairingController(app, cloud.url, client)
        val code = pairByName(" corvia ")
        assertTrue(code.matches(Regex("\\d{6}")) && !status.busy)
        assertEquals("${cloud.url}/corvia", status.state.pending!!.cloudUrl + "/" + status.state.pending!!.agentName)
        cloud.execute("accept $code")
        await { status.state.link != null && status.state.pending == null }
        assertEquals(ReconnectRequest("corvia", null), status.reconnect)
    }

    @Test
    fun refusedExpiredAndRevokedPairingsEndWithAMessageAndReconnectAsksAgain() {
        cloud.execute("refuse ${pairByName("bob")} Not you.")
        await { status.state.pending == null }
        assertEquals("Not you.", status.message)
        pairByName("bob")
        await { status.state.pending == null }
        assertEquals("The pairing code expired before it was confirmed.", status.message)
        assertNull(status.reconnect)

        val qr = scan("corvia")
        run { agent.pair("", qr, false) }
        await { status.connected }
        cloud.execute("revoke @corvia")
        await { status.state.link == null }
        assertEquals("@corvia no longer accepts this phone.", status.message)
        assertEquals(ReconnectRequest("corvia", qr), status.reconnect)
        assertNull(controller().getSnapshot().link)

        run { agent.pair(status.reconnect!!.agentName, status.reconnect!!.qr, true) }
        cloud.execute("accept ${status.state.pending!!.code}")
        await { status.state.link?.handle == "corvia" }
    }

    @Test
    fun cancelUnpairAndDisconnectEndTheirPairing() {
        pairByName("bob")
        run { agent.cancelPending() }
        assertNull(status.state.pending)
        await { cloud.execute("links").contains("link-1 deleted @bob") }

        run { agent.pair("", scan("corvia"), false) }
        await { status.connected }
        agent.allowApps(listOf(AppEntry("com.example.mail", "Mail")))
        run { agent.unpair() }
        assertEquals(listOf(null, emptyList<AllowedApp>(), null), listOf(status.state.link, status.state.allowed, status.reconnect))
        assertTrue(cloud.execute("links").contains("link-2 deleted @corvia"))

        run { agent.pair("", scan("corvia"), false) }
        await { status.connected }
        agent.disconnect()
        assertEquals(listOf(null, null, false), listOf(status.state.link, status.reconnect, status.connected))
        assertEquals(null to null, controller().run { getSnapshot().link to readOnlyState.value.reconnect })
    }

    @Test
    fun settingsPersistAndEachPollTellsThemToTheCloud() {
        agent.setSystemUi(true)
        agent.allowApps(listOf(AppEntry("a.mail", "Mail"), AppEntry("b.maps", "Maps"), AppEntry("a.mail", "Mail")))
        agent.allowApps(listOf(AppEntry("b.maps", "Maps"), AppEntry("c.chat", "Chat")))
        agent.removeApp("b.maps")
        agent.setMessage("hello")
        assertEquals("hello", status.message)
        agent.setMessage(null)
        assertNull(status.message)
        val again = controller().getSnapshot()
        assertEquals(listOf(AllowedApp("a.mail", "Mail"), AllowedApp("c.chat", "Chat")), again.allowed)
        assertTrue(again.systemUi)
        run { agent.pair("", scan("corvia"), false) }
        await { log.any { it.contains("\"allowed\":[\"a.mail\",\"c.chat\"]") && it.contains("\"system_ui\":true") && it.contains("\"accessibility\":false") } }
    }

    @Test
    fun toolCallsRunAndTheirOutcomeIsPosted() {
        run { agent.pair("", scan("corvia"), false) }
        await { status.connected }
        val id = cloud.execute("call @corvia frobnicate {}").split(' ')[1]
        await { cloud.execute("result $id") == "error Unknown op: frobnicate" }
        assertTrue(synchronized(agent.jobs) { agent.jobs.isEmpty() })
    }

    @Test
    fun networkFailuresAreRetriedWhileDisconnectedAndFailedStartsSaySo() {
        offline = 1
        run { agent.pair("bob", null, false) }
        assertEquals("Could not reach ${cloud.url}: offline", status.message)
        assertFalse(status.busy)
        run { agent.pair("", scan("corvia"), false) }
        await { status.connected }
        offline = 3
        await { !status.connected }
        await { status.connected }
    }
}
