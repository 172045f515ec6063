/*
 * Checks how the app behaves when the user has not paid and when they have, with the ad service
 * and RevenueCat purchases client stubbed. Unpaid, a banner placeholder fills the ad container, a
 * purchase fails, and interstitials appear. Paid, the premium flag is saved to default shared
 * preferences and no ads appear. Premium state comes only from a test adding "premium" to
 * activeEntitlements. The stub sends its answer 300 ms later on the main looper, so each test
 * calls idle() before asserting.
 */
package com.norvelio.metalweightcalculator.activities

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norvelio.metalweightcalculator.AppTestBase
import com.norvelio.metalweightcalculator.R
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class PremiumTest : AppTestBase() {

    /**
     * The interstitial stub logs one entry under this tag for each ad it shows, so this counts
     * shows across the whole test.
     */
    private fun interstitialsShown() = ShadowLog.getLogsForTag("AdInterstitial").size

    @Test
    fun unpaidShowsTheBannerThePurchaseFailsAndTheInterstitialShowsOnReturn() {
        val activity = startMain()
        // One child is the placeholder that the banner stub adds when the user is not premium.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.ad_container).childCount)

        shadowOf(activity).clickMenuItem(R.id.action_remove_ads)
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ActivityPremium::class.java.name, request.component!!.className)
        val premium = start(ActivityPremium::class.java, request).get()
        premium.findViewById<View>(R.id.purchase_button).performClick()
        idle()
        assertEquals(premium.getString(R.string.premium_failed), premium.findViewById<TextView>(R.id.premium_message).text.toString())
        assertFalse(premium.isFinishing)

        // The test expects the cancelled result from the premium screen to show the first
        // interstitial, and pick(2) to show the second.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertEquals(1, interstitialsShown())
        activity.pick(2)
        assertEquals(2, interstitialsShown())
    }

    @Test
    fun paidIsStoredRecreatesOnceAndShowsNoAds() {
        // This is added before start so that the first customer-info answer already reports
        // premium.
        Purchases.sharedInstance.activeEntitlements.add("premium")
        val controller = start(ActivityMain::class.java)
        val first = controller.get()
        // Here the delayed answer arrives and the activity is recreated.
        idle()
        val recreated = controller.get()
        assertNotSame(first, recreated)
        // A second idle checks that the saved premium flag does not start another recreation.
        idle()
        assertSame(recreated, controller.get())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(recreated).getBoolean("localPremiumStatus", false))

        // With premium set, the banner stub clears the container and adds nothing.
        assertEquals(0, recreated.findViewById<ViewGroup>(R.id.ad_container).childCount)
        recreated.pick(2)
        assertEquals(0, interstitialsShown())
    }

    @Test
    fun paidPurchaseStoresPremiumAndReturns() {
        val request = shadowOf(startMain()).run {
            clickMenuItem(R.id.action_remove_ads)
            nextStartedActivityForResult.intent
        }
        // Main started unpaid. The entitlement is added only before the click, so purchaseWith
        // finds it active and succeeds.
        Purchases.sharedInstance.activeEntitlements.add("premium")
        val premium = start(ActivityPremium::class.java, request).get()
        premium.findViewById<View>(R.id.purchase_button).performClick()
        idle()
        assertTrue(premium.isFinishing)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(premium).getBoolean("localPremiumStatus", false))
    }
}
