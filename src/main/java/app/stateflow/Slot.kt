/*
 * Wait slot for one StateFlowImpl collector. The collector allocates it, then alternates between
 * tryTake, which consumes a pending update, and await, which suspends until resume is called.
 * Writers call resume on each slot after changing the state. Every transition is a compare-and-set
 * on one volatile field, so a resume that lands before the collector suspends is kept as a pending
 * update instead of being lost.
 */
package app.stateflow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
internal class Slot : AbstractSharedFlowSlot<StateFlowImpl>() {
    // null when free, NO_WAITER when allocated, RESUMED when an update is pending,
    // otherwise the suspended collector's continuation.
    @Volatile
    private var _state: Any? = null

    override fun allocateLocked(owner: StateFlowImpl): Boolean {
        // A non-null state means another collector already holds this slot.
        if (_state != null) return false
        _state = NO_WAITER
        return true
    }

    override fun freeLocked(owner: StateFlowImpl): Array<Continuation<Unit>?> {
        _state = null
        return EMPTY_RESUMES
    }

    suspend fun await() {
        suspendCancellableCoroutine<Unit> {
            // The swap only succeeds from NO_WAITER; if it fails, an update arrived after tryTake,
            // so the coroutine resumes at once.
            if (!stateUpdater.compareAndSet(this, NO_WAITER, it)) {
                it.resume(Unit)
            }
        }
    }

    fun resume() {
        while (true) {
            val old = _state
            if (old == null) return
            if (old === RESUMED) return
            if (old === NO_WAITER) {
                if (stateUpdater.compareAndSet(this, old, RESUMED)) return
                continue
            }
            // Setting NO_WAITER before resuming ensures this continuation is resumed at most once.
            if (stateUpdater.compareAndSet(this, old, NO_WAITER)) {
                (old as Continuation<Unit>).resume(Unit)
                return
            }
        }
    }

    fun tryTake(): Boolean {
        // Resets to NO_WAITER and reports whether an update was pending; the !! requires an
        // allocated slot.
        val oldState = stateUpdater.getAndSet(this, NO_WAITER)!!
        return oldState === RESUMED
    }

    private companion object {
        private val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                Slot::class.java,
                Any::class.java,
                "_state",
            )
    }
}
