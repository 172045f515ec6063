/*
 * Drives CoroutineIntrinsics from Kotlin in two ways. A created coroutine is intercepted once and
 * delivers its value to the completion. invokeSuspend returns a block's value directly, or returns
 * the suspended marker when the block suspends; in that case the value reaches the completion once
 * the block is resumed.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutineIntrinsicsTest {
    private var intercepts = 0
    private var result: Result<Any?>? = null
    /**
     * Counts each call and hands back the same continuation, so resuming runs on the calling
     * thread.
     */
    private val interceptor = object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation.also { intercepts++ }
    }
    private val completion = Continuation<Any?>(interceptor) { result = it }

    @Test
    fun createsInterceptsAndStarts() {
        val create: suspend Any?.() -> Any? = { "created $this" }
        CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createState(create as Function2<*, *, *>, "x", completion))
            .resume(Unit)
        assertEquals(1, intercepts)
        assertEquals("created x", result!!.getOrThrow())

        var saved: Continuation<Unit>? = null
        val start: suspend Any?.(Any?) -> Any? = { p ->
            if (p == "wait") suspendCoroutine<Unit> { saved = it }
            "$this $p"
        }
        assertEquals("a now", CoroutineIntrinsics.invokeSuspend(start as Function3<*, *, *, *>, "a", "now", completion))
        // The "wait" branch stores its continuation inside suspendCoroutine, so the call returns
        // the marker; resuming saved finishes the block and passes "a wait" to completion.
        assertSame(CoroutineIntrinsics.getSuspendedMarker(), CoroutineIntrinsics.invokeSuspend(start, "a", "wait", completion))
        saved!!.resume(Unit)
        assertEquals("a wait", result!!.getOrThrow())
    }
}
