package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, in the same "settings" file that the calculator screens use.
 */
object PrefsManager {

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    // The screen opened last, 0 (the first screen) when none was saved.
    fun getLastPosition(): Int = prefs.getInt("lastPosition", 0)

    fun setLastPosition(position: Int) {
        prefs.edit().putInt("lastPosition", position).apply()
    }
}
