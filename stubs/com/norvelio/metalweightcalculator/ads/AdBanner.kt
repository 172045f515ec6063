/*
 * Stand-in for the ad service's banner: when not premium it puts a plain placeholder in the
 * container; when premium it shows nothing.
 */
package com.norvelio.metalweightcalculator.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

class AdBanner(private val context: Context, adUnitId: String, lifecycleOwner: LifecycleOwner) {

    fun load(container: ViewGroup, isPremium: Boolean) {
        container.removeAllViews()
        if (isPremium) return
        val placeholder = TextView(context)
        placeholder.text = "Ad"
        placeholder.gravity = Gravity.CENTER
        placeholder.setTextColor(Color.BLACK)
        placeholder.setBackgroundColor(Color.LTGRAY)
        placeholder.minHeight = (50 * context.resources.displayMetrics.density).toInt()
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
