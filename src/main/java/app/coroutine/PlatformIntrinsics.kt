package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Java-callable forwarders to the standard library's coroutine intrinsics.
 */
object PlatformIntrinsics {
    @JvmStatic
    fun createUnintercepted(
        creator: suspend Any?.() -> Any?,
        receiver: Any?,
        completion: Continuation<Any?>,
    ): Continuation<Unit> = creator.createCoroutineUnintercepted(receiver, completion)

    @JvmStatic
    fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> =
        continuation.intercepted()

    // The standard library's receiver-and-parameter variant is internal, so the call is bound
    // into a no-argument block.
    @JvmStatic
    fun startUnintercepted(
        block: suspend Any?.(Any?) -> Any?,
        receiver: Any?,
        param: Any?,
        completion: Continuation<Any?>,
    ): Any? = suspend { block(receiver, param) }.startCoroutineUninterceptedOrReturn(completion)
}
