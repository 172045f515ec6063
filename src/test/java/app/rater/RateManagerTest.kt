/*
 * Checks when RateManager says the rating prompt is due. It is not due after one launch but is due
 * from the second launch, and a day after the first launch. It is never due after the user rates.
 * After a snooze it is due only on the fifth launch that follows.
 */
package app.rater

import android.content.Context
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RateManagerTest {

    /**
     * Robolectric gives each test a fresh application with empty shared preferences, so every test
     * starts with no launches recorded.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val rater = RateManager(context)

    @Test
    fun dueFromTheSecondLaunch() {
        rater.onAppLaunched()
        assertFalse(rater.shouldShowRater())
        rater.onAppLaunched()
        assertTrue(rater.shouldShowRater())
    }

    @Test
    fun dueADayAfterTheFirstLaunch() {
        rater.onAppLaunched()
        // Backdates the stored first-launch time by one day; commit writes it before the check
        // runs.
        context.getSharedPreferences("appRater", Context.MODE_PRIVATE).edit()
            .putLong("dateOfFirstLaunch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit()
        assertTrue(rater.shouldShowRater())
    }

    @Test
    fun neverDueOnceRated() {
        rater.onRatedApp()
        repeat(3) { rater.onAppLaunched() }
        assertFalse(rater.shouldShowRater())
    }

    @Test
    fun snoozeWaitsFiveLaunches() {
        rater.snoozeRating()
        assertTrue(rater.remindMeLater)
        repeat(4) { rater.onAppLaunched() }
        assertFalse(rater.shouldShowRater())
        rater.onAppLaunched()
        assertTrue(rater.shouldShowRater())
    }
}
