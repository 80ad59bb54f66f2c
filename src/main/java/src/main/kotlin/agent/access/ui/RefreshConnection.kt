package agent.access.ui

import agent.tools.PairingController

/** Drop the current connection. */
private suspend fun refreshConnection(controller: PairingController) {
    // This only disconnects; nothing here reconnects afterwards.
    controller.disconnect()
}
