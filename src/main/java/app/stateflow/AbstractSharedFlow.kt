package app.stateflow

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of a shared flow that keeps an array of subscriber slots.
 */
@Suppress("UNCHECKED_CAST")
internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * State slot array.
     * This array keeps all the currently subscribed slots.
     */
    protected var slots: Array<S?>? = null // allocated when needed
    /**
     * Number of slots currently allocated to subscribers; the array grows once it reaches the
     * array size.
     */
    private var nCollectors = 0

    // The number of collectors, as a flow; set under the lock along with nCollectors.
    private val _subscriptionCount = MutableStateFlow(0)
    val subscriptionCount: StateFlow<Int> get() = _subscriptionCount

    /**
     * Index where the next free-slot search starts, so allocations rotate through the array
     * instead of always rescanning from 0.
     */
    private var nextIndex = 0

    /**
     * Creates a slot array of the given size.
     */
    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Allocates a slot to the subscription.
     *
     * This method does not suspend.
     */
    protected fun allocateSlot(): S {
        // Actually create slot under lock
        synchronized(this) {
            // allocate slots
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlotArray(SLOTS_CAPACITY)
                slots = curSlots
            } else if (nCollectors >= curSlots.size) {
                // Doubles the capacity when every slot is taken: 2, then 4, then 8. After this
                // there is at least one free entry, so the loop below can end.
                val grownSlots = curSlots.copyOf(curSlots.size * 2)
                slots = grownSlots
                curSlots = grownSlots
            }
            var index = nextIndex
            var slot: S
            while (true) {
                // Slot objects are created lazily, on the first pass over a null entry, and are
                // reused after they are freed.
                slot = curSlots[index] ?: createSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            // The next search starts just past the slot handed out here, wrapping to 0 at the end
            // of the array.
            nextIndex = index
            _subscriptionCount.value = ++nCollectors
            return slot
        }
    }

    /**
     * Creates a slot to be allocated. It is invoked under lock.
     */
    protected abstract fun createSlot(): S

    /**
     * Frees a slot from being used.
     *
     * This method does not suspend.
     * The continuations returned by the slot are resumed with [Unit]
     * after the lock is released.
     */
    protected fun freeSlot(slot: S) {
        // Release slot under lock
        val toResume = synchronized(this) {
            _subscriptionCount.value = --nCollectors
            // reset next index if all slots are free now
            if (nCollectors == 0) nextIndex = 0
            // release slot & return resume continuation
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume continuation outside of the lock
        for (cont in toResume) {
            // Resumed after the lock is released, so resumed code can allocate or free slots
            // without contending for this lock.
            cont?.resume(Unit)
        }
    }
}

private const val SLOTS_CAPACITY = 2
