/*
 * Holds the single current value of a MutableStateFlow and wakes suspended collectors when it
 * changes. Writers go through compareAndSetState, which swaps the state under the lock and then
 * resumes each slot outside it. Collectors loop in collect, emitting each state that differs from
 * the last one and parking on their slot between updates. Null values are stored as the NULL
 * marker, so a null expected state means the update is unconditional.
 */
package app.stateflow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateFlowImpl(initialState: Any) :
    AbstractSharedFlow<Slot>(), MutableStateFlow<Any?> {

    @Volatile
    private var _state: Any? = initialState

    // Odd while an update is being delivered to the slots.
    private var sequence: Int = 0

    companion object {
        private val STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                StateFlowImpl::class.java,
                Any::class.java,
                "_state",
            )
    }

    override fun createSlot() = Slot()

    override fun createSlotArray(size: Int): Array<Slot?> = arrayOfNulls(size)

    override suspend fun emit(value: Any?) {
        this.value = value ?: NULL
    }

    override fun tryEmit(value: Any?): Boolean {
        // Never suspends and always succeeds; the setter maps null to NULL.
        this.value = value
        return true
    }

    override fun compareAndSet(expect: Any?, update: Any?) =
        compareAndSetState(expect ?: NULL, update ?: NULL)

    override val replayCache: List<Any?> get() = listOf(value)

    override fun resetReplayCache() =
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")

    override var value: Any?
        get() {
            val result = STATE_UPDATER.get(this)
            return if (result === NULL) null else result
        }
        set(value) {
            compareAndSetState(null, value ?: NULL)
        }

    private fun compareAndSetState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<Slot?>?
        synchronized(this) {
            val oldState = STATE_UPDATER.get(this)
            // Uses equals, so setting a value equal to the current one returns true and wakes
            // nobody.
            if (expectedState != null && oldState != expectedState) return false
            if (oldState == newState) return true
            STATE_UPDATER.set(this, newState)
            curSequence = sequence
            // For example, sequence 5 means a delivery is running; it becomes 7, and the running
            // caller sees 7 differ from 5 and passes over the slots once more.
            if (curSequence and 1 != 0) {
                // Another caller is resuming the slots; make it loop once more.
                sequence = curSequence + 2
                return true
            }
            curSlots = slots
            // Even to odd, e.g. 4 to 5, marks this caller as the one delivering.
            curSequence += 1
            sequence = curSequence
        }
        while (true) {
            // Resuming happens outside the lock; resume on a free slot returns at once.
            curSlots?.forEach { it?.resume() }
            synchronized(this) {
                // With no new update during the pass, 5 becomes 6 and delivery ends; otherwise the
                // latest slots and sequence are taken for another pass.
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSlots = slots
                curSequence = sequence
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var lastState: Any? = null
            while (true) {
                val newState = STATE_UPDATER.get(this)
                collectorJob?.ensureActive()
                // lastState is null only on the first pass, so the current value is always emitted
                // first; equal later values are skipped.
                if (lastState == null || lastState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    lastState = newState
                }
                // Consumes an update that arrived while emitting; only if none is pending does the
                // collector suspend.
                if (!slot.tryTake()) {
                    slot.await()
                }
            }
        } finally {
            // Runs on cancellation too, so the slot is released for reuse.
            freeSlot(slot)
        }
    }
}
