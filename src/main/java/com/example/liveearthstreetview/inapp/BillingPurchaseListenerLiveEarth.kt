/*
 * Filled in by BillingServiceLiveEarth.restorePurchases, which drops pending and other
 * non-purchased entries first; a query with a non-OK result reports only its response code.
 */
package com.example.liveearthstreetview.inapp

import com.android.billingclient.api.Purchase

/**
 * Outcome of restoring one-time purchases or subscriptions. isAppPurchased is true when at least
 * one purchase is in the PURCHASED state; productDetails holds those purchases.
 */
interface BillingPurchaseListenerLiveEarth {
    fun onRestoreBillingFinished(isAppPurchased: Boolean, productDetails: List<Purchase>)
    fun onRestoreBillingFailed(billingError: Int)
}
