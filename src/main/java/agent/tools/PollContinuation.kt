/*
 * Polls the cloud with the owner's status and wait time. Kind 0 takes a LinkInfo, and any other
 * kind a PairingOffer, whose URL and id fill the request.
 */
package agent.tools

class PollContinuation(
    private val owner: PairingController,
    private val kind: Int,
    private val argument: Any,
    private val token: String,
) {
    suspend fun run(): Any {
        val client = owner.cloudClient
        return when (kind) {
            0 -> {
                // An argument of the wrong type throws ClassCastException here.
                val link = argument as LinkInfo
                client.pollLink(link.baseUrl, link.linkId, token, PairingController.statusJson(owner), owner.retryPolicy.waitSeconds)
            }
            else -> {
                val offer = argument as PairingOffer
                client.pollLink(offer.cloudUrl, offer.pairingId, token, PairingController.statusJson(owner), owner.retryPolicy.waitSeconds)
            }
        }
    }
}
