package agent.access.ui

import agent.tools.PairingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Drop the current connection. */
private suspend fun refreshConnection(controller: PairingController) {
    // This only disconnects; nothing here reconnects afterwards.
    controller.disconnect()
}

/** The click action that drops the connection, in the composition's [scope]. */
class RefreshConnection(private val scope: CoroutineScope, private val controller: PairingController) : Function0<Any?> {
    override fun invoke(): Any? = scope.launch { refreshConnection(controller) }
}
