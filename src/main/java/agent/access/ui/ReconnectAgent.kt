package agent.access.ui

import agent.tools.PairingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Redial the saved agent, or explain that there is none to reconnect to. */
private suspend fun reconnectAgent(controller: PairingController) {
    // A null target shows a message instead of a pairing attempt.
    val saved = controller.readOnlyState.value.reconnect
    if (saved == null) {
        controller.setMessage("There is no agent to reconnect to: scan the QR code again.")
    } else {
        controller.pair(saved.agentName, saved.qr, true)
    }
}

/** The click action that redials the saved agent, in the composition's [scope]. */
class ReconnectAgent(private val scope: CoroutineScope, private val controller: PairingController) : Function0<Any?> {
    override fun invoke(): Any? = scope.launch { reconnectAgent(controller) }
}
