package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of [CoroutineIntrinsics]; gives Java the standard library's suspended marker.
 */
abstract class SuspensionIntrinsics {
    companion object {
        @JvmStatic
        fun suspendedMarker(): Any = COROUTINE_SUSPENDED
    }
}
