/*
 * Application subclass that keeps itself in a static field so any code can reach the application
 * Context, and at startup initializes preferences, configures purchases and installs a ViewPump
 * interceptor that gives inflated views a default font.
 */
package com.norvelio.metalweightcalculator

import android.app.Application
import android.content.Context

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor

import prefs.PrefsManager

import io.github.inflationx.viewpump.ViewPump

class App : Application() {
    companion object {
        private lateinit var instance: App

        val appContext: Context
            get() = instance.applicationContext
    }

    /**
     * Runs at construction, before onCreate, so appContext works from then on; reading it before
     * the App exists throws, because instance is lateinit.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        PrefsManager.init(this)

        Purchases.configure(
            PurchasesConfiguration.Builder(this, "goog_YOUR_REVENUECAT_API_KEY")
                .build()
        )

        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/RobotoCondensed-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()))
            .build())
    }
}
