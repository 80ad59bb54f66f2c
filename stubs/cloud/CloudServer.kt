/*
 * Stand-in for the agent cloud (its server can't be had here): a small HTTP server on 127.0.0.1
 * that serves the four agent-link endpoints the app's AgentLinkClient calls, checks each Bearer
 * token against the secret_hash the link was started with, and takes an operator's commands.
 */
package cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class CloudServer(port: Int = 0, private val pairingSeconds: Int = 600, private val log: (String) -> Unit = ::println) {
    private class Call(val id: String, val op: String, val args: JSONObject, var delivered: Boolean = false, var result: String? = null)

    private class Link(val id: String, val name: String, val secretHash: String, val code: String?, var state: String, val expiresAt: Long) {
        var refusal = ""
        /** Whether a poll has told the phone that the link is paired. */
        var told = false
        val calls = ArrayList<Call>()
        val cancelled = ArrayList<String>()
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val lock = Object()
    private val links = LinkedHashMap<String, Link>()
    private val offers = HashMap<String, Pair<String, Long>>()
    private val used = HashSet<String>()
    private val random = SecureRandom()
    private var serial = 0

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): CloudServer {
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/api/v1/agent-links/") { exchange ->
            val (status, body) = try {
                synchronized(lock) { route(exchange) }
            } catch (e: Exception) {
                400 to error("bad_request", e.message ?: e.toString())
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun error(code: String, detail: String) = JSONObject().put("code", code).put("detail", detail)

    private fun now() = System.currentTimeMillis()

    private fun token(length: Int) = (1..length).map { "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"[random.nextInt(56)] }.joinToString("")

    private fun code() = (1..6).map { random.nextInt(10) }.joinToString("")

    private fun route(exchange: HttpExchange): Pair<Int, JSONObject> {
        val parts = exchange.requestURI.path.removePrefix("/api/v1/agent-links/").split('/')
        val input = exchange.requestBody.readBytes().decodeToString().ifBlank { "{}" }.let(::JSONObject)
        if (parts == listOf("start") && exchange.requestMethod == "POST") return start(input)
        val link = links[parts[0]]
        val hash = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { token ->
            MessageDigest.getInstance("SHA-256").digest(token.toByteArray()).joinToString("") { "%02x".format(it) }
        }
        if (link == null || link.state == "deleted") {
            return (if (exchange.requestMethod == "DELETE") 404 else 401) to error("unknown_link", "No such link.")
        }
        if (hash != link.secretHash || link.state == "revoked") return 401 to error("unauthorized", "This link does not accept that token.")
        return when {
            exchange.requestMethod == "DELETE" && parts.size == 1 -> {
                link.state = "deleted"
                lock.notifyAll()
                log("link ${link.id} (@${link.name}) deleted by the phone")
                200 to JSONObject()
            }
            parts.size == 2 && parts[1] == "poll" -> {
                val wait = exchange.requestURI.query.orEmpty().substringAfter("wait=", "0").substringBefore('&').toInt()
                poll(link, input.optJSONObject("status"), now() + wait * 1000L)
            }
            parts.size == 4 && parts[1] == "calls" && parts[3] == "result" -> {
                val call = link.calls.find { it.id == parts[2] } ?: return 404 to error("unknown_call", "No such call.")
                call.result = if (input.optBoolean("ok")) "ok ${input.opt("result")}" else "error ${input.optString("error")}"
                log("result ${call.id} (${call.op}): ${call.result}")
                200 to JSONObject()
            }
            else -> 404 to error("not_found", "No such endpoint.")
        }
    }

    private fun start(input: JSONObject): Pair<Int, JSONObject> {
        val hash = input.getString("secret_hash")
        val offer = input.optString("offer").ifEmpty { null }
        val id = "link-${++serial}"
        val name = input.optString("name").trim()
        val link = if (offer != null) {
            val (agent, expiresAt) = offers[offer]?.takeIf { it.second > now() || offer in used }
                ?: return 410 to error("offer_expired", "This pairing QR code has expired.")
            // A used offer pairs again only as a reconnect, which the agent's owner accepts anew.
            if (offer !in used) Link(id, agent, hash, null, "paired", expiresAt).also { used += offer }
            else if (input.optBoolean("reconnect")) Link(id, agent, hash, code(), "pending", now() + pairingSeconds * 1000L)
            else return 410 to error("offer_used", "This pairing QR code was already used.")
        } else {
            if (name.isEmpty()) return 400 to error("name_required", "Enter the agent's name.")
            Link(id, name, hash, code(), "pending", now() + pairingSeconds * 1000L)
        }
        links[id] = link
        log(if (link.code == null) "link $id paired with @${link.name} by an offer (${input.optString("browser")})"
            else "pairing ${link.code} for @${link.name} from ${input.optString("browser")}${if (input.optBoolean("reconnect")) ", a reconnect" else ""}: accept ${link.code} or refuse ${link.code}")
        return 200 to JSONObject().put("id", id).put("code", link.code ?: JSONObject.NULL)
            .put("expires_in", ((link.expiresAt - now()) / 1000).toInt())
            .put("agent", JSONObject().put("name", link.name).put("label", link.name))
    }

    private fun poll(link: Link, status: JSONObject?, deadline: Long): Pair<Int, JSONObject> {
        if (status != null) log("status of ${link.id}: $status")
        val initial = link.state
        while (true) {
            val expired = link.state == "pending" && now() >= link.expiresAt
            if (expired || link.state != initial) break
            if (link.state == "paired" && (!link.told || link.cancelled.isNotEmpty() || link.calls.any { !it.delivered })) break
            val left = minOf(deadline, if (link.state == "pending") link.expiresAt else deadline) - now()
            if (left <= 0) break
            lock.wait(left)
        }
        return when (link.state) {
            "pending" -> if (now() >= link.expiresAt) 410 to error("expired", "The pairing has expired.")
                else 200 to JSONObject().put("state", "pending").put("expires_in", ((link.expiresAt - now()) / 1000).toInt())
            "refused" -> 200 to JSONObject().put("state", "refused").put("reason", "refused").put("message", link.refusal)
            "paired" -> {
                link.told = true
                val calls = link.calls.filter { !it.delivered }.onEach { it.delivered = true }
                val cancelled = link.cancelled.toList().also { link.cancelled.clear() }
                200 to JSONObject().put("state", "paired").put("agent", JSONObject().put("name", link.name).put("label", link.name))
                    .put("calls", JSONArray(calls.map { JSONObject().put("id", it.id).put("op", it.op).put("args", it.args) }))
                    .put("cancelled", JSONArray(cancelled))
            }
            else -> 401 to error("unauthorized", "This link was ended.")
        }
    }

    /** Carries out one operator command and answers what it printed. */
    fun execute(line: String): String = synchronized(lock) {
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        fun pending() = links.values.find { it.state == "pending" && it.code == words.getOrNull(1) }
        fun paired() = links.values.lastOrNull { it.state == "paired" && (it.id == words.getOrNull(1) || "@" + it.name == words.getOrNull(1)) }
        try {
            when (words[0]) {
                "offer" -> {
                    val offer = token(24)
                    offers[offer] = words.getOrElse(1) { "agent" } to now() + pairingSeconds * 1000L
                    "wysebee-agent:pair?offer=$offer&from=${URLEncoder.encode(url, "UTF-8")}"
                }
                "links" -> links.values.joinToString("\n") { "${it.id} ${it.state} @${it.name}${it.code?.let { c -> " code $c" } ?: ""}" }.ifEmpty { "no links" }
                "accept" -> pending()?.let { it.state = "paired"; lock.notifyAll(); "${it.id} paired with @${it.name}" } ?: "no pending pairing with code ${words.getOrNull(1)}"
                "refuse" -> pending()?.let {
                    it.state = "refused"; it.refusal = words.getOrNull(2) ?: "@${it.name} refused to pair with this phone."
                    lock.notifyAll(); "${it.id} refused"
                } ?: "no pending pairing with code ${words.getOrNull(1)}"
                "call" -> paired()?.let { link ->
                    val call = Call("call-${++serial}", words[2].substringBefore(' '), JSONObject(words[2].substringAfter(' ', "{}")))
                    link.calls += call
                    lock.notifyAll()
                    "queued ${call.id} on ${link.id}"
                } ?: "no paired link ${words.getOrNull(1)}"
                "cancel" -> links.values.firstNotNullOfOrNull { link -> link.calls.find { it.id == words.getOrNull(1) }?.let { link to it } }?.let { (link, call) ->
                    link.calls.remove(call)
                    if (call.delivered) link.cancelled += call.id
                    lock.notifyAll()
                    "cancelled ${call.id}"
                } ?: "no call ${words.getOrNull(1)}"
                "revoke" -> paired()?.let { it.state = "revoked"; lock.notifyAll(); "revoked ${it.id}" } ?: "no paired link ${words.getOrNull(1)}"
                "result" -> links.values.flatMap { it.calls }.find { it.id == words.getOrNull(1) }?.let { it.result ?: "no result yet" } ?: "no call ${words.getOrNull(1)}"
                else -> "commands: offer <agent>; links; accept <code>; refuse <code> [message]; call <link-id|@agent> <op> [json args]; cancel <call-id>; revoke <link-id|@agent>; result <call-id>"
            }
        } catch (e: Exception) {
            "error: ${e.message}"
        }
    }
}

/** Starts the stand-in on the port given (default 8790; 0 picks one) and reads operator commands from stdin. */
fun main(args: Array<String>) {
    val server = CloudServer(args.getOrNull(0)?.toInt() ?: 8790, args.getOrNull(1)?.toInt() ?: 600).start()
    println("cloud stand-in at ${server.url}; start the app with -Dagent.cloudUrl=${server.url}; type help")
    while (true) {
        val line = readLine() ?: break
        if (line.isNotBlank()) println(server.execute(line))
    }
    server.stop()
}
