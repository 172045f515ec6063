/*
 * Stand-in for the ad service's initialisation: there is no ad service here, so it is ready at
 * once and runs the callback.
 */
package adinit

import android.app.Activity

object AdInitializer {
    fun initialize(activity: Activity, onInitialized: () -> Unit) {
        onInitialized()
    }
}
