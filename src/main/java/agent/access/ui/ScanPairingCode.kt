package agent.access.ui

import agent.tools.PairingCode
import agent.tools.PairingController
import androidx.compose.runtime.MutableState
import android.content.Context
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scan a pairing QR code, then hand it (with the agent name from [agentState]) to the controller. */
private suspend fun scanPairingCode(
    context: Context,
    controller: PairingController,
    agentState: MutableState<String>
) {
    when (val result = awaitQrScan(context)) {
        is ScanResult -> {
            // The agent name is read only after the scan finishes, so edits made while the scanner
            // was open are used.
            val (agent, qr) = agentState.value to parsePairingQr(result.text)
            if (qr == null) {
                controller.setMessage("That is not a Lumora pairing QR code. In Lumora, open Your devices › Pair a device › Android phone, and scan the code it shows.")
            } else {
                controller.pair(agent, qr, false)
            }
        }

        is Failed -> controller.setMessage(result.why)

        // Backing out of the scanner is not an error.
        ScanCanceled -> Unit
    }
}

/** Runs the ML Kit code scanner for QR codes and waits for its success, failure or cancellation. */
private suspend fun awaitQrScan(context: Context): ScanOutcome = suspendCancellableCoroutine { continuation ->
    val options = GmsBarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()
    val task = GmsBarcodeScanning.getClient(context, options).startScan()
    // rawValue can be null; parsePairingQr treats that as not a pairing link.
    task.addOnSuccessListener { barcode -> continuation.resume(ScanResult(barcode.rawValue)) }
    task.addOnFailureListener { e -> continuation.resume(Failed(e.message ?: e.toString())) }
    task.addOnCanceledListener { continuation.resume(ScanCanceled) }
}

/**
 * Reads the `offer` and optional `from` parameters of a pairing link; null unless
 * the text is such a link and its offer has the expected form.
 */
private fun parsePairingQr(text: String?): PairingCode? {
    if (text == null) return null
    val link = text.trim()
    // Surrounding whitespace is trimmed first; the prefix match is case-sensitive.
    if (!link.startsWith("wysebee-agent:pair?")) return null
    val params = link.substringAfter('?').split('&').mapNotNull { part ->
        val key = part.substringBefore('=', "")
        if (key.isEmpty()) {
            null
        } else {
            // A value that fails to decode is kept as null.
            key to runCatching { URLDecoder.decode(part.substringAfter('='), "UTF-8") }.getOrNull()
        }
    }.toMap()
    // A missing, undecodable or malformed offer rejects the whole link.
    val offer = params["offer"]?.takeIf { PairingCode.OFFER_PATTERN.matches(it) } ?: return null
    val from = params["from"]
    // An absent, undecodable or blank from, such as "from=%20", becomes null.
    return PairingCode(offer, if (from != null && !from.isBlank()) from else null)
}

data class ScanResult(val text: String?) : ScanOutcome

object ScanCanceled : ScanOutcome

/** The click action that scans a pairing code and pairs with it, in the composition's [scope]. */
class ScanPairingCode(
    private val scope: CoroutineScope,
    private val context: Context,
    private val controller: PairingController,
    private val agentState: MutableState<*>,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = scope.launch { scanPairingCode(context, controller, agentState as MutableState<String>) }
}
