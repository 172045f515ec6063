package app.contextholder

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    @Volatile
    private var context: Context? = null
    /**
     * Copy-on-write lets setContext iterate a snapshot while listeners are added or removed. A
     * listener added twice is kept once.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    fun getContext(): Context? = context

    fun setContext(value: Context) {
        context = value
        listeners.forEach { it.onContextAvailable(value) }
    }

    fun clearContext() {
        // Listeners are not told of clearing. They are called again on the next setContext.
        context = null
    }

    /*
    Use when a non-null context is needed as soon as it appears: the listener is
    called at once if a context is already available, and again for every later one.
    */
    fun addListener(listener: ContextListener) {
        context?.let { listener.onContextAvailable(it) }
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }
}
