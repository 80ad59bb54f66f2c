package app.util

import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inject.Provider
import geometry.Box
import input.EditorValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private fun r(start: Int, end: Int) = TextRangeFactory.pack(start, end)

    @Test
    fun restrictRangeRemovesTheLimitsText() {
        assertEquals(r(2, 8), TextRangeUtil.restrictRange(r(2, 10), r(4, 6)))
        assertEquals(r(4, 4), TextRangeUtil.restrictRange(r(5, 6), r(4, 8)))
        assertEquals(r(3, 5), TextRangeUtil.restrictRange(r(3, 8), r(5, 10)))
        assertEquals(r(4, 8), TextRangeUtil.restrictRange(r(6, 12), r(4, 8)))
        assertEquals(r(5, 7), TextRangeUtil.restrictRange(r(8, 10), r(2, 5)))
        assertEquals(r(2, 4), TextRangeUtil.restrictRange(r(2, 4), r(4, 6)))
        assertEquals(r(2, 4), TextRangeUtil.restrictRange(r(4, 2), r(6, 7)))
    }

    @Test
    fun extractedTextIsTheWholeTextWithAnOrderedSelection() {
        for (convert in listOf(ExtractedTextCompat::toExtractedText, ExtractedTextFactory::toExtractedText)) {
            val one = convert(EditorValue("hello", r(4, 1)))
            assertEquals(listOf("hello", 0, -1, 5, 1, 4, 1), listOf(one.text, one.startOffset, one.partialStartOffset, one.partialEndOffset, one.selectionStart, one.selectionEnd, one.flags))
            assertEquals(0, convert(EditorValue("a\nb", r(0, 0))).flags)
        }
    }

    @Test
    fun readOnlyCollectionToArray() {
        class Backed(val items: Array<Any?>) : ReadOnlyCollection<Any?>() {
            override val size get() = items.size - 1
            override fun iterator() = items.drop(1).toMutableList().iterator()
            override fun fillArray(a: Array<Any?>): Int { System.arraycopy(items, 1, a, 0, size); return size }
            override fun getBackingArray() = items
            override fun getFromIndex() = 1
            override fun getToIndex() = items.size
        }
        class Plain(val items: List<String>) : ReadOnlyCollection<String>() {
            override val size get() = items.size
            override fun iterator() = items.toMutableList().iterator()
            override fun fillArray(a: Array<Any?>): Int { items.forEachIndexed { i, s -> a[i] = s }; return size }
        }
        val backed = Backed(arrayOf("x", "a", "b"))
        assertArrayEquals(arrayOf("a", "b"), backed.toArray())
        assertEquals(Array<String>::class.java, backed.toArray(arrayOf<String>()).javaClass)
        assertSame(ReadOnlyCollection.EMPTY_ARRAY, Plain(listOf()).toArray())
        val wide = arrayOf("1", "2", "3", "4")
        assertSame(wide, Plain(listOf("a", "b")).toArray(wide))
        assertArrayEquals(arrayOf("a", "b", null, "4"), wide)
        assertArrayEquals(arrayOf("a", "b"), Plain(listOf("a", "b")).toArray(arrayOf("z")))
        assertThrows(UnsupportedOperationException::class.java) { Plain(listOf()).add("c") }
        assertThrows(NullPointerException::class.java) { Plain(listOf()).toArray<String>(null) }
    }

    @Test
    fun serviceRegistryResolvesThroughProviders() {
        val registry = object : ServiceRegistry() {
            override fun findProvider(type: Class<*>) = if (type == String::class.java) Provider { "one" } else null
            override fun findSetProvider(type: Class<*>) = if (type == String::class.java) Provider { setOf("a", "b") } else null
        }
        assertEquals("one", registry.resolve(String::class.java))
        assertNull(registry.resolve(Int::class.java))
        assertEquals(setOf("a", "b"), registry.resolveAll(String::class.java))
        assertThrows(NullPointerException::class.java) { registry.resolveAll(Int::class.java) }
    }

    @Test
    fun smallChecks() {
        val box = Box(0f, 0f, 10f, 5f)
        assertTrue(RectUtils.containsPoint(box, 10f, 5f) && RectUtils.containsPoint(box, 0f, 0f))
        assertFalse(RectUtils.containsPoint(box, 10.5f, 2f) || RectUtils.containsPoint(box, 3f, -1f))
        NullChecks.requireNotNull("x", "unused")
        assertEquals("gone", assertThrows(NullPointerException::class.java) { NullChecks.requireNotNull(null, "gone") }.message)
        assertEquals("cloud.example.com", UrlUtils.extractHost("https://Cloud.Example.COM:8443/a?b"))
        assertNull(UrlUtils.extractHost("mailto:someone"))
        assertNull(UrlUtils.extractHost("http://bad host/"))
        assertNull(UrlUtils.extractHost(null))
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Sha256Hex.sha256Hex("abc"))
    }

    @Test
    fun runSuspendingReturnsSuspendsAndThrows() {
        val resumed = mutableListOf<Result<Any?>>()
        fun coroutine() = ScopeCoroutines.create(object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { resumed += result }
        })
        val done = coroutine()
        assertEquals("value", ScopeCoroutines.runSuspending(done, { _, _ -> "value" }))
        assertTrue(done.isCompleted)

        var parked: Continuation<Any?>? = null
        val waiting = coroutine()
        @Suppress("UNCHECKED_CAST")
        assertSame(COROUTINE_SUSPENDED, ScopeCoroutines.runSuspending(waiting, { _, c -> parked = c as Continuation<Any?>; COROUTINE_SUSPENDED }))
        assertFalse(waiting.isCompleted)
        parked!!.resumeWith(Result.success("later"))
        assertEquals(listOf(Result.success<Any?>("later")), resumed)

        val failing = coroutine()
        val error = IllegalStateException("boom")
        assertSame(error, assertThrows(IllegalStateException::class.java) { ScopeCoroutines.runSuspending(failing, { _, _ -> throw error }) })
    }

    @Test
    fun completeWithStatusSetsTheResultOrTheMatchingException() {
        fun outcome(status: Status): Any? {
            val source = TaskCompletionSource<Any>()
            var got: Any? = null
            source.task.addOnSuccessListener { got = it }.addOnFailureListener { got = it }
            StatusCallbacks.completeWithStatus(status, "result", tasks.ResultCallback(source))
            return got
        }
        assertEquals("result", outcome(Status(0, null)))
        assertEquals("result", outcome(Status(-1, null)))
        val plain = outcome(Status(7, null))
        assertTrue(plain is ApiException && plain !is ResolvableApiException && plain.status.d == 7)
        val intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        assertTrue(outcome(Status(8, intent)) is ResolvableApiException)
    }

    @Test
    fun throwingStubsInitialiseAndThrowForTheSender() {
        for (name in "ABCDEFGHIJKL") {
            val handler = Class.forName("app.util.ThrowingStub$name").getField("INSTANCE").get(null) as encoding.ValueHandler
            val e = assertThrows(IllegalStateException::class.java) { handler.handle("sender-$name", Any()) }
            assertTrue(e.message!!.endsWith("sender-$name"))
        }
    }
}
