/*
 * Stand-in for the ad service's interstitial: when not premium, show marks the loaded ad as
 * shown in the Android log (tag AdInterstitial); when premium it shows nothing.
 */
package com.norvelio.metalweightcalculator.ads

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner

class AdInterstitial(context: Context, lifecycleOwner: LifecycleOwner) {

    private var loaded = false

    fun load(isPremium: Boolean) {
        loaded = !isPremium
    }

    fun show(isPremium: Boolean) {
        if (isPremium || !loaded) return
        Log.i("AdInterstitial", "shown")
    }
}
