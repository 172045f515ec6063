package app.stateflow

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StateFlowImplTest {
    @Test(timeout = 10_000) // a slot that is never freed would hang allocation
    fun deliversToCollectorsAndReusesSlots() = runBlocking {
        val flow = StateFlowImpl(0)
        val seen = List(2) { mutableListOf<Any?>() }
        repeat(2) {
            seen.forEach { it.clear() }
            val jobs = seen.map { out -> launch { flow.collect { out += it } } }
            yield()
            assertEquals(2, flow.subscriptionCount.value)
            flow.value = 1
            flow.value = 2 // conflated: the collectors see only the latest
            yield()
            flow.value = 2 // equal: dropped
            assertFalse(flow.compareAndSet(0, 3))
            assertTrue(flow.compareAndSet(2, null))
            yield()
            seen.forEach { assertEquals(listOf(0, 2, null), it) }
            jobs.forEach { it.cancelAndJoin() }
            assertEquals(0, flow.subscriptionCount.value)
            flow.value = 0
        }
        // Freed slots were reused: the array never grew past its first two entries.
        val slots = flow.javaClass.superclass.getDeclaredField("slots").apply { isAccessible = true }
        assertEquals(2, (slots.get(flow) as Array<*>).size)
    }
}
