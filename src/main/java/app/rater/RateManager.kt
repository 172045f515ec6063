/*
 * Decides when to show the in-app rating prompt, keeping the first-launch time, launch count and
 * the rated and snoozed flags in a private SharedPreferences file. Each property reads prefs
 * directly and writes through one shared editor with apply(). onAppLaunched feeds the counters,
 * shouldShowRater reads them, and the other methods record the user's answer.
 */
package app.rater

import android.content.Context
import android.content.SharedPreferences
import app.util.SingletonHolder
import java.util.concurrent.TimeUnit

class RateManager(context: Context) {

    companion object : SingletonHolder<RateManager, Context>(::RateManager)

    private val prefs = context.getSharedPreferences("appRater", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = prefs.edit()

    private var dateOfFirstLaunch: Long
        get() = prefs.getLong("dateOfFirstLaunch", 0)
        set(value) {
            editor.putLong("dateOfFirstLaunch", value).apply()
        }

    private var hasRatedApp: Boolean
        get() = prefs.getBoolean("hasRatedApp", false)
        set(value) {
            editor.putBoolean("hasRatedApp", value).apply()
        }

    private var launchCount: Long
        get() = prefs.getLong("launchCount", 0)
        set(value) {
            editor.putLong("launchCount", value).apply()
        }

    var remindMeLater: Boolean
        get() = prefs.getBoolean("remindmelater", false)
        set(value) {
            editor.putBoolean("remindmelater", value).apply()
        }

    fun shouldShowRater(): Boolean {
        if (hasRatedApp) return false
        val launchedEnough = launchCount >= 2
        val dayPassed = System.currentTimeMillis() >= dateOfFirstLaunch + TimeUnit.DAYS.toMillis(1)
        // Either condition alone is enough; a stored first-launch time of 0 makes dayPassed true
        // at once.
        return launchedEnough || dayPassed
    }

    fun snoozeRating() {
        dateOfFirstLaunch = System.currentTimeMillis()
        // With -3, five more launches are needed to reach 2 (-3 + 5 = 2), though a day after
        // snoozing dayPassed shows the prompt anyway.
        launchCount = -3
        remindMeLater = true
        hasRatedApp = false
    }

    fun neverShowAgain() {
        hasRatedApp = true
    }

    fun onRatedApp() {
        hasRatedApp = true
    }

    fun onAppLaunched() {
        // Once rated or dismissed, counters stop changing.
        if (hasRatedApp) return
        launchCount += 1
        if (dateOfFirstLaunch == 0L) {
            dateOfFirstLaunch = System.currentTimeMillis()
        }
    }

}
