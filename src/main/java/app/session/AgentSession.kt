package app.session

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** An item of a session, reported to the session's callback. */
interface ContentStatusCallback

interface AppState

interface StateStats

/** Reports a session's moves; its three types are the item, the app's state and its statistics. */
interface ComposeStatusReporter<A, B, C>

/** A session that stands at one item in [state] and moves to another with [animateTo]. */
class AgentSession(initial: ContentStatusCallback) {
    val state: MutableState<ContentStatusCallback> = mutableStateOf(initial)

    suspend fun animateTo(target: ContentStatusCallback, reporter: ComposeStatusReporter<ContentStatusCallback, AppState, StateStats>) {
        state.value = target
    }

    /** The item the session stands at. */
    fun scanner(): ContentStatusCallback = state.value
}
