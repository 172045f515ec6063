package com.norvelio.metalweightcalculator.activities

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView

import app.premium.BaseActivity
import app.premium.PremiumStatusChangedEvent

import com.norvelio.metalweightcalculator.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

import org.greenrobot.eventbus.EventBus

/**
 * Offers removing the ads. A failed purchase is reported on screen and the screen stays; a
 * successful one stores the premium status, announces it and returns to ActivityMain.
 */
class ActivityPremium : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        findViewById<View>(R.id.purchase_button).setOnClickListener {
            Purchases.sharedInstance.purchaseWith(this, "premium", { _, _ ->
                findViewById<TextView>(R.id.premium_message).setText(R.string.premium_failed)
            }) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                    .putBoolean("localPremiumStatus", true).apply()
                finish()
                EventBus.getDefault().post(PremiumStatusChangedEvent())
            }
        }
    }
}
