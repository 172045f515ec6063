/*
 * Gives app tests helpers that start activities through Robolectric, run queued main-looper work,
 * and tap a drawer row.
 */
package com.norvelio.metalweightcalculator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import app.rater.RateManager
import app.util.SingletonHolder
import com.norvelio.metalweightcalculator.activities.ActivityMain
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts ActivityMain as Android would. Each test is a fresh process for the app: the rater's
 * one instance is dropped before it, and the activities it started leave EventBus after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    /**
     * Holds every controller that start builds, so leaveEventBus can reach its activity.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun newProcess() {
        // RateManager here is its companion, a SingletonHolder; nulling its private instance field
        // makes the next getInstance build a new manager.
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(RateManager, null)
    }

    @After
    fun leaveEventBus() {
        started.map { it.get() }.filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible.
     */
    protected fun <T : Activity> start(activity: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(activity, intent).setup().also { started += it }

    protected fun startMain(): ActivityMain = start(ActivityMain::class.java).get().also { idle() }

    protected fun idle() {
        // Runs main-looper tasks due within the next 500 ms, so posted work such as fragment
        // changes is done before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    protected fun ActivityMain.pick(position: Int) {
        val list = findViewById<ListView>(R.id.drawer_list)
        // The adapter builds a row view, which is handed to the list's item-click listener the way
        // a tap would hand it.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }
}
