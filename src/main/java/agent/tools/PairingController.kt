package agent.tools

import android.content.Context
import android.os.Build
import app.util.Sha256Hex
import com.wysebee.agent.android.AgentApp
import java.io.IOException
import java.security.SecureRandom
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Pairs this phone with a cloud agent, keeps the link polled, and carries out the tool calls that
 * arrive on it through [poller]. Its state is [readOnlyState]; the link, the allowed apps, System UI
 * and the reconnect target are kept in the app's preferences.
 */
class PairingController(
    private val app: AgentApp,
    @JvmField val defaultCloudUrl: String,
    val cloudClient: AgentLinkClient,
    val retryPolicy: RetryPolicy = RetryPolicy(),
) {
    private val prefs = app.getSharedPreferences("pairing", Context.MODE_PRIVATE)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val status = MutableStateFlow(load())
    private var loop: Job? = null

    @JvmField
    val readOnlyState: StateFlow<ConnectionStatus> = status

    /** The op handler that carries out the cloud's tool calls. */
    val poller = OperationHandler(app)

    /** The running tool calls by call id; lock on the map itself. */
    val jobs = HashMap<String, Job>()

    init {
        if (status.value.state.link != null) restartPolling()
    }

    fun getSnapshot(): PairingState = status.value.state

    fun setMessage(message: String?) = status.update { it.copy(message = message) }

    fun setSystemUi(on: Boolean) = changeState { it.copy(systemUi = on) }

    /** Allows [apps] besides those already allowed. */
    fun allowApps(apps: List<AppEntry>) = changeState { state ->
        val known = state.allowed.map { it.pkg }.toSet()
        state.copy(allowed = state.allowed + apps.filter { it.pkg !in known }.distinctBy { it.pkg }.map { AllowedApp(it.pkg, it.label) })
    }

    fun removeApp(pkg: String) = changeState { state -> state.copy(allowed = state.allowed.filter { it.pkg != pkg }) }

    /**
     * Starts pairing with the agent [name] at the cloud that [qr] names, or at [defaultCloudUrl];
     * the pairing then waits for the cloud in [PairingState.pending].
     */
    suspend fun pair(name: String, qr: PairingCode?, reconnect: Boolean) {
        val agentName = name.trim()
        stopPolling()
        val cloudUrl = (qr?.from ?: defaultCloudUrl).trimEnd('/')
        val token = ByteArray(32).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        status.update { it.copy(busy = true, message = null, state = it.state.copy(pending = null)) }
        try {
            val started = cloudClient.startLink(cloudUrl, "android", agentName, Sha256Hex.sha256Hex(token),
                "Android ${Build.VERSION.RELEASE} (${Build.MODEL})", app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "",
                qr?.offer, reconnect)
            val pending = PendingPairing(cloudUrl, started.linkId, started.code, started.agent?.first ?: agentName, token, qr, started.expiresIn)
            status.update { it.copy(busy = false, state = it.state.copy(pending = pending)) }
            restartPolling()
        } catch (e: CancellationException) {
            status.update { it.copy(busy = false) }
            throw e
        } catch (e: Exception) {
            status.update { it.copy(busy = false, message = failureMessage(cloudUrl, e)) }
        }
    }

    /** Gives up the pending pairing, and tells the cloud so. */
    fun cancelPending() {
        val pending = status.value.state.pending ?: return
        stopPolling()
        changeState { it.copy(pending = null) }
        scope.launch {
            try {
                cloudClient.deleteLink(pending.cloudUrl, pending.pairingId, pending.token)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // The pairing expires at the cloud anyway.
            }
        }
    }

    /** Drops the connection and the pending pairing here, and forgets the agent to reconnect to. */
    fun disconnect() {
        stopPolling()
        status.update { it.copy(connected = false, reconnect = null, state = it.state.copy(link = null, pending = null)) }
        save()
    }

    /** Ends the link here and at the cloud; the allowed apps are forgotten. The cloud is told even if the caller goes away. */
    suspend fun unpair() {
        val link = status.value.state.link ?: return
        stopPolling()
        status.update { it.copy(connected = false, reconnect = null, state = it.state.copy(link = null, allowed = emptyList())) }
        save()
        scope.launch {
            try {
                cloudClient.deleteLink(link.baseUrl, link.linkId, link.token)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setMessage("Unpaired here, but ${link.host ?: link.baseUrl} could not be told: ${e.message}")
            }
        }.join()
    }

    private fun changeState(change: (PairingState) -> PairingState) {
        status.update { it.copy(state = change(it.state)) }
        save()
    }

    private fun stopPolling() {
        loop?.cancel()
        loop = null
        val running = synchronized(jobs) { jobs.values.toList().also { jobs.clear() } }
        running.forEach { it.cancel() }
    }

    private fun restartPolling() {
        stopPolling()
        loop = scope.launch { LoopContinuation(this@PairingController).run() }
    }

    private fun failureMessage(cloudUrl: String, e: Exception) = when (e) {
        is ApiException -> e.detail
        is IOException -> "Could not reach $cloudUrl: ${e.message ?: e.javaClass.simpleName}"
        else -> e.message ?: e.toString()
    }

    /** Applies one poll's answer for the link or pending pairing that was polled. */
    private fun onPoll(link: LinkInfo?, pending: PendingPairing?, result: PollResult) {
        val state = status.value.state
        if (state.link != link || state.pending != pending) return
        when (result) {
            is PollPending -> status.update {
                it.copy(connected = link != null, state = if (pending == null) it.state else it.state.copy(pending = pending.copy(expiresIn = result.expiresIn)))
            }
            is PollPaired -> {
                val current = link ?: LinkInfo(pending!!.cloudUrl, pending.pairingId, pending.token, result.name, result.label)
                status.update {
                    it.copy(connected = true, reconnect = ReconnectRequest(result.name, pending?.qr ?: it.reconnect?.qr),
                        state = it.state.copy(link = current, pending = null))
                }
                save()
                dispatch(current, result.calls, result.cancelled)
            }
            is PollRefused -> drop(result.message)
            PollExpired -> drop(if (link != null) "The link to @${link.handle} has expired." else "The pairing code expired before it was confirmed.")
            PollUnauthorized -> drop(if (link != null) "@${link.handle} no longer accepts this phone." else "The cloud no longer knows this pairing.")
        }
    }

    /** Drops the polled link or pending pairing with [message]; the reconnect target stays. */
    private fun drop(message: String) {
        stopPolling()
        status.update { it.copy(connected = false, message = message, state = it.state.copy(link = null, pending = null)) }
        save()
    }

    private fun dispatch(link: LinkInfo, calls: List<ToolCall>, cancelled: List<String>) {
        cancelled.forEach { id -> synchronized(jobs) { jobs.remove(id) }?.cancel() }
        for (call in calls) {
            val job = synchronized(jobs) {
                if (call.id in jobs) null
                else scope.launch(start = CoroutineStart.LAZY) { CallDispatchContinuation(this@PairingController, call, link).run() }
                    .also { jobs[call.id] = it }
            }
            job?.start()
        }
    }

    private fun load(): ConnectionStatus {
        fun json(key: String) = prefs.getString(key, null)?.let(::JSONObject)
        val link = json("link")?.let { LinkInfo(it.getString("baseUrl"), it.getString("linkId"), it.getString("token"), it.getString("handle"), it.getString("label")) }
        val allowed = JSONArray(prefs.getString("allowed", "[]")).let { a -> (0 until a.length()).map { AllowedApp(a.getJSONObject(it).getString("pkg"), a.getJSONObject(it).getString("label")) } }
        val reconnect = json("reconnect")?.let { r ->
            ReconnectRequest(r.getString("agentName"), r.optJSONObject("qr")?.let { PairingCode(it.getString("offer"), it.optString("from").ifEmpty { null }) })
        }
        return ConnectionStatus(PairingState(allowed, prefs.getBoolean("systemUi", false), link, null), null, false, false, reconnect)
    }

    private fun save() {
        val now = status.value
        val link = now.state.link
        val reconnect = now.reconnect
        prefs.edit()
            .putString("link", link?.let { JSONObject().put("baseUrl", it.baseUrl).put("linkId", it.linkId).put("token", it.token).put("handle", it.handle).put("label", it.label).toString() })
            .putString("allowed", JSONArray(now.state.allowed.map { JSONObject().put("pkg", it.pkg).put("label", it.label) }).toString())
            .putBoolean("systemUi", now.state.systemUi)
            .putString("reconnect", reconnect?.let { r ->
                JSONObject().put("agentName", r.agentName).put("qr", r.qr?.let { JSONObject().put("offer", it.offer).put("from", it.from) }).toString()
            })
            .apply()
    }

    companion object {
        /** Polls the link, or else the pending pairing, until there is neither; network failures are retried. */
        suspend fun pollPairing(owner: PairingController) {
            var failures = 0
            while (true) {
                val state = owner.getSnapshot()
                val link = state.link
                val pending = state.pending
                val result = try {
                    when {
                        link != null -> PollContinuation(owner, 0, link, link.token).run()
                        pending != null -> PollContinuation(owner, 1, pending, pending.token).run()
                        else -> return
                    } as PollResult
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    owner.status.update { it.copy(connected = false) }
                    DelayContinuation(owner.retryPolicy.delayMillis(failures++)).run()
                    continue
                }
                failures = 0
                owner.onPoll(link, pending, result)
            }
        }

        /** Posts a call's outcome on [link], retrying network failures while the link stays. */
        suspend fun registerWithRetry(owner: PairingController, link: LinkInfo, callId: String, outcome: CallOutcome) {
            var failures = 0
            while (owner.getSnapshot().link == link) {
                try {
                    owner.cloudClient.postCallResult(link.baseUrl, link.linkId, link.token, callId, outcome)
                    return
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DelayContinuation(owner.retryPolicy.delayMillis(failures++)).run()
                }
            }
        }

        /** What the cloud is told of this phone with each poll. */
        fun statusJson(owner: PairingController): JSONObject {
            val state = owner.getSnapshot()
            return JSONObject()
                .put("allowed", JSONArray(state.allowed.map { it.pkg }))
                .put("system_ui", state.systemUi)
                .put("accessibility", owner.app.screenshotsEnabled.value)
        }
    }
}
