/*
 * Suspends for delayMillis; cancelling the coroutine ends the wait early.
 */
package agent.tools

import kotlinx.coroutines.delay

class DelayContinuation(private val delayMillis: Long) {
    suspend fun run() {
        delay(delayMillis)
    }
}
