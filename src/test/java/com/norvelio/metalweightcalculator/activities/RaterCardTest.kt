/*
 * Tests the rating card on the main screen through app launches. The card stays hidden on the
 * first launch and shows on the second. Two buttons answer its two-step question. Each path is
 * checked through the intent it starts, the card's visibility, and the "appRater" preferences,
 * which carry state from one startMain call to the next.
 */
package com.norvelio.metalweightcalculator.activities

import android.content.Context
import android.content.Intent
import android.view.View
import com.norvelio.metalweightcalculator.AppTestBase
import com.norvelio.metalweightcalculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RaterCardTest : AppTestBase() {

    /**
     * This is the card's container view. Visibility is checked against GONE and VISIBLE.
     */
    private val ActivityMain.card get() = findViewById<View>(R.id.rater_container)

    // The first launch only counts; the second one is due.
    private fun secondStart(): ActivityMain {
        // Each startMain is a new launch, and the card's preferences count it.
        assertEquals(View.GONE, startMain().card.visibility)
        return startMain().also { assertEquals(View.VISIBLE, it.card.visibility) }
    }

    /**
     * The same two button ids answer both steps, so their meaning depends on the step.
     */
    private fun ActivityMain.answer(button: Int) = findViewById<View>(button).performClick()

    @Test
    fun yesThenRateOpensTheStoreAndTheCardNeverComesBack() {
        val activity = secondStart()
        // Answering yes to the first step, then positive again, chooses to rate.
        activity.answer(R.id.btnPositive)
        activity.answer(R.id.btnPositive)
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(View.GONE, activity.card.visibility)
        // After rating, a fresh launch still shows no card.
        assertEquals(View.GONE, startMain().card.visibility)
    }

    @Test
    fun yesThenLaterSnoozes() {
        val activity = secondStart()
        activity.answer(R.id.btnPositive)
        activity.answer(R.id.btnNegative)
        assertEquals(View.GONE, activity.card.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
        val prefs = activity.getSharedPreferences("appRater", Context.MODE_PRIVATE)
        // Choosing later stores launchCount as -3 and sets remindmelater. The next launch shows no
        // card.
        assertEquals(-3L, prefs.getLong("launchCount", 0))
        assertTrue(prefs.getBoolean("remindmelater", false))
        assertEquals(View.GONE, startMain().card.visibility)
    }

    @Test
    fun noThenSendFeedbackMails() {
        val activity = secondStart()
        activity.answer(R.id.btnNegative)
        activity.answer(R.id.btnPositive)
        // The no-then-positive path sends feedback with a SENDTO (mail) intent.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        assertEquals(View.GONE, activity.card.visibility)
    }
}
