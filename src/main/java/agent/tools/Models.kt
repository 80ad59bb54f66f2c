package agent.tools

import app.util.UrlUtils
import org.json.JSONObject

/** The answer to a start: the link's id, the code the agent's owner confirms, its expiry and the agent (name, label). */
data class StartedLink(val linkId: String, val code: String, val expiresIn: Int, val agent: Pair<String, String>?)

/** What one poll of a link says. */
sealed interface PollResult

/** The token is not (or no longer) accepted. */
object PollUnauthorized : PollResult

/** The pairing or link has expired. */
object PollExpired : PollResult

data class PollRefused(val reason: String, val message: String) : PollResult

data class PollPending(val expiresIn: Int) : PollResult

data class PollPaired(val name: String, val label: String, val calls: List<ToolCall>, val cancelled: List<String>) : PollResult

/** A tool call from the cloud: carry out [op] with [args] and post the outcome under [id]. */
data class ToolCall(val id: String, val op: String, val args: JSONObject)

sealed class CallOutcome {
    data class Ok(val result: Any?) : CallOutcome()
    data class Error(val error: String) : CallOutcome()
}

/** The cloud answered [statusCode] outside 2xx; [detail] is its explanation. */
class ApiException(val statusCode: Int, val code: String?, val detail: String, val body: JSONObject) : Exception(detail)

/** An app the agent may operate. */
data class AllowedApp(@JvmField val pkg: String, @JvmField val label: String)

/** A launchable app of this phone. */
data class AppEntry(@JvmField val pkg: String, @JvmField val label: String)

/** A scanned pairing link: the cloud's [offer] and, when the link names one, the cloud's URL [from]. */
data class PairingCode(@JvmField val offer: String, @JvmField val from: String?) {
    companion object {
        @JvmField
        val OFFER_PATTERN = Regex("[A-Za-z0-9_-]{16,128}")
    }
}

/** The agent to pair with again, by name and, when it was paired by a QR code, that code. */
data class ReconnectRequest(@JvmField val agentName: String, @JvmField val qr: PairingCode?)

/** A pairing that waits for the cloud: [code] is what the agent's owner confirms. */
data class PendingPairing(
    @JvmField val cloudUrl: String,
    @JvmField val pairingId: String,
    @JvmField val code: String,
    @JvmField val agentName: String,
    @JvmField val token: String,
    @JvmField val qr: PairingCode?,
    @JvmField val expiresIn: Int,
)

typealias PairingOffer = PendingPairing

/** A paired link: the agent's [handle] and [label], and the secret [token] it is polled with. */
data class LinkInfo(
    @JvmField val baseUrl: String,
    @JvmField val linkId: String,
    @JvmField val token: String,
    @JvmField val handle: String,
    @JvmField val label: String,
) {
    @JvmField
    val host: String? = UrlUtils.extractHost(baseUrl)
}

/** What the agent may reach: the allowed apps, System UI, and the link or the pending pairing. */
open class AccessState(
    @JvmField val allowed: List<AllowedApp>,
    @JvmField val systemUi: Boolean,
    @JvmField val link: LinkInfo?,
    @JvmField val pending: PendingPairing?,
)

class PairingState(allowed: List<AllowedApp>, systemUi: Boolean, link: LinkInfo?, pending: PendingPairing?) :
    AccessState(allowed, systemUi, link, pending) {
    fun copy(allowed: List<AllowedApp> = this.allowed, systemUi: Boolean = this.systemUi, link: LinkInfo? = this.link, pending: PendingPairing? = this.pending) =
        PairingState(allowed, systemUi, link, pending)
}

/** The screen's view of the controller: its [state], a transient [message], and whether a start is in flight. */
data class ConnectionStatus(
    @JvmField val state: PairingState,
    @JvmField val message: String?,
    @JvmField val connected: Boolean,
    @JvmField val busy: Boolean,
    @JvmField val reconnect: ReconnectRequest?,
)

/** How long a poll may wait at the cloud, and how long to wait before retrying after a network failure. */
class RetryPolicy(@JvmField val waitSeconds: Int = 25, private val firstDelayMillis: Long = 1000, private val maxDelayMillis: Long = 30_000) {
    fun delayMillis(failures: Int): Long = (firstDelayMillis shl failures.coerceAtMost(16)).coerceAtMost(maxDelayMillis)
}
