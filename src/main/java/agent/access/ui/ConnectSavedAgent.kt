package agent.access.ui

import agent.tools.PairingController
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Connect to the agent named in [agentState], without a pairing code. */
private suspend fun connectSavedAgent(controller: PairingController, agentState: MutableState<String>) {
    // The name is read at call time, and no pairing code is passed.
    controller.pair(agentState.value, null, false)
}

/** The click action that pairs by the name in [agentState], in the composition's [scope]. */
class ConnectSavedAgent(private val scope: CoroutineScope, private val controller: PairingController, private val agentState: MutableState<*>) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = scope.launch { connectSavedAgent(controller, agentState as MutableState<String>) }
}
