/*
 * The purchase callbacks of BillingServiceLiveEarth. The first four methods report how launching
 * the flow went, and onBillingFailed also covers a disconnected client or a failed product lookup.
 * The last four report the purchase result. onBillingCanceled and onBillingItemAlreadyOwned can
 * come from either stage.
 */
package com.example.liveearthstreetview.inapp

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Outcome of a purchase: first how the billing flow started, then, once it ends, how the purchase
 * went.
 */
abstract class BillingLaunchFlowListenerLiveEarth {
    abstract fun onBillingInitiatedSuccessfully(status: String, billingResult: BillingResult)
    abstract fun onBillingFailed(error: String, responseCode: Int)
    abstract fun onBillingCanceled(status: String, billingResult: BillingResult)
    abstract fun onBillingItemAlreadyOwned(status: String, billingResult: BillingResult)
    abstract fun onProductPurchasedSuccessfully(billingResult: BillingResult, purchases: List<Purchase>?)
    abstract fun onProductPurchasePending(billingResult: BillingResult, purchases: List<Purchase>?)
    abstract fun onProductFailedToPurchase(billingResult: BillingResult)
    abstract fun onProductUnspecified(billingResult: BillingResult, purchases: List<Purchase>?)
}
