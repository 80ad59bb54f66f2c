package app.session

import androidx.compose.runtime.MutableState

/**
 * Moves the session to [item] unless it is already there, then reports the
 * session's resulting value to the callback, if one is set.
 */
internal suspend fun sessionUpdateJob(
    item: ContentStatusCallback,
    session: AgentSession,
    stateFlow: MutableState<ComposeStatusReporter<ContentStatusCallback, AppState, StateStats>>,
    callbackState: MutableState<((ContentStatusCallback) -> Unit)?>
) {
    // Skipping when already at the target avoids a needless animation and a callback for an
    // unchanged value.
    if (session.state.value == item) return
    session.animateTo(item, stateFlow.value)
    callbackState.value?.invoke(session.scanner())
}
