package app.stateflow

import kotlin.coroutines.Continuation

/**
 * A subscriber slot of [AbstractSharedFlow]; both methods are called under the owner's lock.
 */
internal abstract class AbstractSharedFlowSlot<F> {
    /**
     * Takes the slot for a new subscriber; false while it is still in use.
     */
    abstract fun allocateLocked(owner: F): Boolean

    /**
     * Releases the slot and returns the continuations to resume with Unit once the lock is
     * released.
     */
    abstract fun freeLocked(owner: F): Array<Continuation<Unit>?>
}
