/*
 * Checks ActivityMain's drawer and menu. The first start shows entry 0 in the title, the subtitle
 * and the content frame. A pick changes all three, and a later start reopens that pick. The picked
 * screen and its title survive recreation and a stop right after the pick. The menu starts a
 * feedback mail and an https page.
 */
package com.norvelio.metalweightcalculator.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import app.jaldedex.RoundTubeFragment
import app.jaldedex.SquareSolidFragment
import com.norvelio.metalweightcalculator.AppTestBase
import com.norvelio.metalweightcalculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ActivityMainTest : AppTestBase() {

    /**
     * The fragment now in content_frame, looked up anew on each use.
     */
    private val ActivityMain.screen get() = supportFragmentManager.findFragmentById(R.id.content_frame)

    @Test
    fun firstStartShowsTheFirstScreenAndAFreshStartReopensTheLastPick() {
        val activity = startMain()
        val names = activity.resources.getStringArray(R.array.profiles_array)
        assertEquals(names[0], activity.supportActionBar!!.title)
        assertEquals(names[0], activity.findViewById<TextView>(R.id.subtitle).text.toString())
        // One row for each entry of profiles_array.
        assertEquals(9, activity.findViewById<ListView>(R.id.drawer_list).adapter.count)
        assertTrue(activity.screen is SquareSolidFragment)

        activity.pick(3)
        assertTrue(activity.screen is RoundTubeFragment)
        assertEquals(names[3], activity.supportActionBar!!.title)
        assertEquals(names[3], activity.findViewById<TextView>(R.id.subtitle).text.toString())

        // A second start in the same test sees the pick the first activity saved, position 3.
        assertTrue(startMain().screen is RoundTubeFragment)
    }

    @Test
    fun aScreenAndItsTitleOutliveRotatingOrLeavingRightAfterAPick() {
        val controller = start(ActivityMain::class.java)
        val names = controller.get().resources.getStringArray(R.array.profiles_array)
        controller.recreate()
        idle()
        assertTrue(controller.get().screen is SquareSolidFragment)

        val list = controller.get().findViewById<ListView>(R.id.drawer_list)
        list.performItemClick(list.adapter.getView(3, null, list), 3, 3L)
        // The activity pauses, saves state and stops before idle(), so the click's posted work
        // runs after the state was saved; the picked screen must still show once it resumes.
        controller.pause().saveInstanceState(Bundle()).stop()
        idle()
        controller.start().resume()
        assertTrue(controller.get().screen is RoundTubeFragment)

        controller.recreate()
        // The title of the picked screen is restored too, not reset to entry 0.
        assertEquals(names[3], controller.get().supportActionBar!!.title)
    }

    @Test
    fun menuStartsTheFeedbackMailAndThePrivacyPolicy() {
        val activity = startMain()
        shadowOf(activity).clickMenuItem(R.id.action_feedback)
        // nextStartedActivity returns and removes the oldest intent the activity started.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains(activity.getString(R.string.app_name)))

        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https", page.data!!.scheme)
    }
}
