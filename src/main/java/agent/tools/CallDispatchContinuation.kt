/*
 * Runs one tool call through the poller, then removes its job from owner.jobs and posts the
 * outcome only if that job was still present.
 */
package agent.tools

class CallDispatchContinuation(
    private val owner: PairingController,
    private val call: ToolCall,
    private val link: LinkInfo,
) {
    suspend fun run() {
        val outcome = owner.poller.handleOperation(call.op, call.args)
        val job = synchronized(owner.jobs) { owner.jobs.remove(call.id) }
        if (job != null) {
            PairingController.registerWithRetry(owner, link, call.id, outcome)
        }
    }
}
