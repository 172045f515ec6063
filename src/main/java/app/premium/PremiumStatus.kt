/*
 * Answers whether the user has the "premium" entitlement, using a boolean in the default
 * SharedPreferences as the answer and refreshing that boolean from the Purchases customer info on
 * each call.
 */
package app.premium

import android.preference.PreferenceManager
import com.norvelio.metalweightcalculator.App
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

object PremiumStatus {

    // Returns the cached status at once; the fetched status is only stored for later calls.
    fun checkPremium(): Boolean {
        val mPrefs =
            PreferenceManager.getDefaultSharedPreferences(App.appContext)
        var localPremiumStatus = mPrefs.getBoolean("localPremiumStatus", false)
        // The error callback is empty, so a failed request leaves the stored flag unchanged.
        Purchases.sharedInstance.getCustomerInfoWith({ }) { purchaserInfo ->
            val entitlement = purchaserInfo.entitlements["premium"]
            // A missing entitlement counts as not premium.
            localPremiumStatus = entitlement?.isActive ?: false
            val editor = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit()
            editor.putBoolean("localPremiumStatus", localPremiumStatus)
            editor.apply()
        }
        return localPremiumStatus
    }
}
