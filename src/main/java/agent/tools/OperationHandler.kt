package agent.tools

import com.wysebee.agent.android.AgentApp
import org.json.JSONObject

/** Carries out the cloud's tool calls on this phone. */
class OperationHandler(private val app: AgentApp) {
    suspend fun handleOperation(op: String, args: JSONObject): CallOutcome = CallOutcome.Error("Unknown op: $op")
}
