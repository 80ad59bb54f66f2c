package app.session

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SessionUpdateJobTest {
    @Test
    fun movesTheSessionThenReportsItUnlessAlreadyThere() = runBlocking {
        val start = object : ContentStatusCallback {}
        val next = object : ContentStatusCallback {}
        val session = AgentSession(start)
        val reported = mutableListOf<ContentStatusCallback>()
        val reporter = mutableStateOf<ComposeStatusReporter<ContentStatusCallback, AppState, StateStats>>(object : ComposeStatusReporter<ContentStatusCallback, AppState, StateStats> {})
        val callback = mutableStateOf<((ContentStatusCallback) -> Unit)?>({ reported += it })
        sessionUpdateJob(start, session, reporter, callback)
        assertEquals(emptyList<ContentStatusCallback>(), reported)
        sessionUpdateJob(next, session, reporter, callback)
        assertSame(next, session.state.value)
        assertEquals(listOf(next), reported)
        callback.value = null
        sessionUpdateJob(start, session, reporter, callback)
        assertSame(start, session.state.value)
    }
}
