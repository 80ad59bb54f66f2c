package agent.access.ui

import agent.tools.PairingController
import androidx.compose.runtime.MutableState

/** Connect to the agent named in [agentState], without a pairing code. */
private suspend fun connectSavedAgent(controller: PairingController, agentState: MutableState<String>) {
    // The name is read at call time, and no pairing code is passed.
    controller.pair(agentState.value, null, false)
}
