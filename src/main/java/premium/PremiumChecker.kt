package premium

import android.app.Activity
import android.preference.PreferenceManager
import app.premium.PremiumStatusChangedEvent
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import org.greenrobot.eventbus.EventBus

object PremiumChecker {

    /**
     * Fetches the customer info and stores the "premium" entitlement as PremiumStatus does. The
     * event goes out only when the stored status changes, so the recreated activity's own refresh
     * posts nothing.
     */
    fun refreshPurchases(activity: Activity) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
        Purchases.sharedInstance.getCustomerInfoWith({ }) { customerInfo ->
            val isPremium = customerInfo.entitlements["premium"]?.isActive ?: false
            if (prefs.getBoolean("localPremiumStatus", false) != isPremium) {
                prefs.edit().putBoolean("localPremiumStatus", isPremium).apply()
                EventBus.getDefault().post(PremiumStatusChangedEvent())
            }
        }
    }
}
