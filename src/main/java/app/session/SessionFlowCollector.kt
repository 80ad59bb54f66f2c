package app.session

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Receives values from the channel, skipping ahead to a newer queued value when
 * there is one, and launches an update for each.
 */
private suspend fun CoroutineScope.sessionFlowCollector(
    channel: Channel<ContentStatusCallback>,
    session: AgentSession,
    stateA: MutableState<ComposeStatusReporter<ContentStatusCallback, AppState, StateStats>>,
    stateB: MutableState<((ContentStatusCallback) -> Unit)?>
) {
    for (input in channel) {
        // Takes at most one extra queued value, so the value received here is dropped if a newer
        // one waits.
        val latest = channel.tryReceive().getOrNull() ?: input
        // Each update runs in its own coroutine, so updates may overlap.
        launch {
            sessionUpdateJob(latest, session, stateA, stateB)
        }
    }
}
