/*
 * Attaches one exception through SuppressionHandler and one through the reflective base, then
 * expects both on the cause's suppressed list in the order they were added.
 */
package app.compat

import app.platform.BaseSuppressionHandler
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SuppressionHandlerTest {
    @Test
    fun attachesSuppressed() {
        val cause = Exception()
        val first = Exception()
        val second = Exception()
        object : SuppressionHandler() {}.addSuppressed(cause, first)
        object : BaseSuppressionHandler() {}.addSuppressed(cause, second) // the reflective fallback
        assertArrayEquals(arrayOf(first, second), cause.suppressed)
    }
}
