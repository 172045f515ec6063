/*
 * Stand-in for RevenueCat's purchases client, a billing service that can't be had here. It
 * answers unpaid: no entitlement is active and a purchase fails. Only a test's own call to
 * activeEntitlements.add makes an entitlement active. Answers come on the main thread after a
 * network round trip, as the real client's do.
 */
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class Purchases private constructor() {

    val activeEntitlements = mutableSetOf<String>()

    companion object {
        lateinit var sharedInstance: Purchases
            private set

        fun configure(configuration: PurchasesConfiguration): Purchases {
            sharedInstance = Purchases()
            return sharedInstance
        }
    }
}

class PurchasesConfiguration private constructor() {
    class Builder(context: Context, apiKey: String) {
        fun build() = PurchasesConfiguration()
    }
}

class PurchasesError(val message: String)

class EntitlementInfo(val isActive: Boolean)

class EntitlementInfos(private val active: Set<String>) {
    operator fun get(identifier: String): EntitlementInfo? = if (identifier in active) EntitlementInfo(true) else null
}

class CustomerInfo(val entitlements: EntitlementInfos)

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    val customerInfo = CustomerInfo(EntitlementInfos(activeEntitlements.toSet()))
    Handler(Looper.getMainLooper()).postDelayed({ onSuccess(customerInfo) }, 300)
}

fun Purchases.purchaseWith(
    activity: Activity,
    entitlement: String,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (CustomerInfo) -> Unit
) {
    getCustomerInfoWith(onError = { onError(it, false) }) { customerInfo ->
        if (customerInfo.entitlements[entitlement]?.isActive == true) onSuccess(customerInfo)
        else onError(PurchasesError("Billing is not available"), false)
    }
}
