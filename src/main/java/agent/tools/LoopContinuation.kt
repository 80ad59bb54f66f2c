/*
 * Hands control back to PairingController.pollPairing for its owner.
 */
package agent.tools

class LoopContinuation(private val owner: PairingController) {
    suspend fun run() {
        PairingController.pollPairing(owner)
    }
}
