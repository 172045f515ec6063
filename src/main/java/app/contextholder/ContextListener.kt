package app.contextholder

import android.content.Context

/**
 * Told of each context a [ContextHolder] is given.
 */
fun interface ContextListener {
    fun onContextAvailable(context: Context)
}
