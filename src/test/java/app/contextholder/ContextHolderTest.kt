/*
 * Checks three rules: listeners hear each later setContext, a listener added while a context is
 * held hears it at once, and a removed listener hears nothing more.
 */
package app.contextholder

import android.content.Context
import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class ContextHolderTest {
    @Test
    fun listenersHearEachContext() {
        val holder = ContextHolder()
        val a = ContextWrapper(null)
        val b = ContextWrapper(null)
        val heard = mutableListOf<Context>()
        val first = ContextListener { heard += it }
        holder.addListener(first) // no context yet: not called
        holder.setContext(a)
        holder.clearContext()
        holder.setContext(b)
        holder.addListener { heard += it } // called at once with b
        holder.removeListener(first)
        holder.setContext(a)
        // The first listener hears a and then b; the second hears b when it is added and then a.
        assertEquals(listOf(a, b, b, a), heard)
    }
}
