/*
 * Wraps one BillingClient shared by the whole process, behind a double-checked singleton built on
 * the application context. Callers run initializeBilling first, then query purchases or product
 * details. purchase checks isReady, looks the product up through the same queryProductDetails
 * path, stores the caller's listener in launchFlowListener and launches the flow. The client was
 * built with this object as its PurchasesUpdatedListener, so the final result arrives in
 * onPurchasesUpdated, which reports to whichever listener was stored last. BillingResponseCode
 * values are translated into calls on the app's own listener types throughout.
 */
package com.example.liveearthstreetview.inapp

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * One Play Billing client for the whole app: connection, restoring purchases, product details and
 * the purchase flows of one-time products and subscriptions.
 */
class BillingServiceLiveEarth private constructor(context: Context) : PurchasesUpdatedListener {

    companion object {
        @Volatile
        private var instance: BillingServiceLiveEarth? = null

        fun getInstance(context: Context): BillingServiceLiveEarth =
            instance ?: synchronized(this) {
                // The application context is kept, not the caller's Activity, so the singleton
                // never holds a screen; context arguments of later calls are ignored.
                instance ?: BillingServiceLiveEarth(context.applicationContext).also { instance = it }
            }
    }

    /**
     * enablePendingPurchases lets a flow end in the PENDING state, which onPurchasesUpdated
     * reports through onProductPurchasePending.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** The listener of the purchase flow started last; it receives onPurchasesUpdated. */
    private var launchFlowListener: BillingLaunchFlowListenerLiveEarth? = null

    /**
     * The result arrives later through the listener. A lost connection is reported as
     * SERVICE_DISCONNECTED through onDisconnected, and purchase refuses to start until the client
     * is ready again.
     */
    fun initializeBilling(listener: BillingStateListenerLiveEarth) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onConnected(true, billingResult)
                } else {
                    // Any setup code other than OK, such as BILLING_UNAVAILABLE, is passed on
                    // unchanged.
                    listener.onDisconnected(false, billingResult.responseCode)
                }
            }

            override fun onBillingServiceDisconnected() {
                listener.onDisconnected(false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            }
        })
    }

    fun restoreInAppPurchases(listener: BillingPurchaseListenerLiveEarth) {
        restorePurchases(BillingClient.ProductType.INAPP, listener)
    }

    fun restoreSubscription(listener: BillingPurchaseListenerLiveEarth) {
        restorePurchases(BillingClient.ProductType.SUBS, listener)
    }

    /**
     * Shared by both restore entry points, which differ only in the product type, INAPP or SUBS.
     */
    private fun restorePurchases(productType: String, listener: BillingPurchaseListenerLiveEarth) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only PURCHASED entries count. One pending plus one purchased reports true with a
                // one-item list; only pending reports false with an empty list.
                val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                listener.onRestoreBillingFinished(owned.isNotEmpty(), owned)
            } else {
                listener.onRestoreBillingFailed(billingResult.responseCode)
            }
        }
    }

    fun getOneTimeProductDetails(productId: String, listener: BillingProductDetailsListenerLiveEarth) {
        queryProductDetails(listOf(productId), BillingClient.ProductType.INAPP, listener)
    }

    fun getSubscriptionDetails(productIds: List<String>, listener: BillingProductDetailsListenerLiveEarth) {
        queryProductDetails(productIds, BillingClient.ProductType.SUBS, listener)
    }

    /**
     * Builds one Product entry per id, all of the same type, in the caller's order.
     */
    private fun queryProductDetails(
        productIds: List<String>,
        productType: String,
        listener: BillingProductDetailsListenerLiveEarth
    ) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // An OK answer with no products is treated as a failure and reported with the OK code and
        // the debug message.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails.isNotEmpty()) {
                listener.onProductDetailsRetrieved(billingResult, productDetails)
            } else {
                listener.onProductDetailsRetrievalFailed(billingResult.responseCode, billingResult.debugMessage)
            }
        }
    }

    /**
     * purchaseOneTimeProduct and purchaseSubscription differ only in the product type they hand to
     * purchase.
     */
    fun purchaseOneTimeProduct(activityRef: Activity, productId: String, listener: BillingLaunchFlowListenerLiveEarth) {
        purchase(activityRef, productId, BillingClient.ProductType.INAPP, listener)
    }

    fun purchaseSubscription(activity: Activity, productId: String, listener: BillingLaunchFlowListenerLiveEarth) {
        purchase(activity, productId, BillingClient.ProductType.SUBS, listener)
    }

    /**
     * Looks the product up, then launches the billing flow for it (a subscription with its first
     * offer). How the launch went is reported at once; the purchase itself through
     * onPurchasesUpdated.
     */
    private fun purchase(
        activity: Activity,
        productId: String,
        productType: String,
        listener: BillingLaunchFlowListenerLiveEarth
    ) {
        // Checked before any query, so a disconnected client is reported synchronously through
        // onBillingFailed and no lookup is made.
        if (!billingClient.isReady) {
            listener.onBillingFailed("Billing is not connected", BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            return
        }
        queryProductDetails(listOf(productId), productType, object : BillingProductDetailsListenerLiveEarth() {
            override fun onProductDetailsRetrieved(
                billingResult: BillingResult,
                productDetails: List<com.android.billingclient.api.ProductDetails>,
            ) {
                // Only one id was queried, and an empty answer already went to the failure branch,
                // so index 0 exists.
                val details = productDetails[0]
                val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                // One-time products have no subscription offers, so no token is set for them. A
                // subscription always takes the token of the first offer in the list, whichever
                // offer that is.
                details.subscriptionOfferDetails?.firstOrNull()?.let { paramsBuilder.setOfferToken(it.offerToken) }
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(paramsBuilder.build()))
                    .build()

                // Stored before launching so that onPurchasesUpdated reports to this caller; a
                // later purchase overwrites it.
                launchFlowListener = listener
                val result = billingClient.launchBillingFlow(activity, flowParams)
                // This result only tells whether the purchase screen opened; after OK, the actual
                // outcome follows later through onPurchasesUpdated.
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK ->
                        listener.onBillingInitiatedSuccessfully("Billing flow started", result)
                    BillingClient.BillingResponseCode.USER_CANCELED ->
                        listener.onBillingCanceled("Billing canceled", result)
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                        listener.onBillingItemAlreadyOwned("Item already owned", result)
                    else -> listener.onBillingFailed(result.debugMessage, result.responseCode)
                }
            }

            // A failed lookup becomes a launch failure carrying the lookup's code and message.
            override fun onProductDetailsRetrievalFailed(errorCode: Int, errorMessage: String) {
                listener.onBillingFailed(errorMessage, errorCode)
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Before any flow has been launched there is no listener and the update is dropped. The
        // listener is kept after use, so later updates also reach it.
        val listener = launchFlowListener ?: return
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first purchase decides which callback fires, though the whole list is
                // passed on. A null or empty list gives a null state and falls to
                // onProductUnspecified.
                val purchase = purchases?.firstOrNull()
                when (purchase?.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        // Play Billing refunds purchases that are never acknowledged, so an
                        // unacknowledged one is acknowledged here.
                        if (!purchase.isAcknowledged) {
                            val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            billingClient.acknowledgePurchase(params) { }
                        }
                        // Reported right away, without waiting for the acknowledgement's answer.
                        listener.onProductPurchasedSuccessfully(billingResult, purchases)
                    }
                    Purchase.PurchaseState.PENDING -> listener.onProductPurchasePending(billingResult, purchases)
                    else -> listener.onProductUnspecified(billingResult, purchases)
                }
            }
            // Cancel and already-owned reuse the launch-stage callbacks; every other code, such as
            // ERROR or SERVICE_DISCONNECTED, ends in onProductFailedToPurchase.
            BillingClient.BillingResponseCode.USER_CANCELED ->
                listener.onBillingCanceled("Billing canceled", billingResult)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                listener.onBillingItemAlreadyOwned("Item already owned", billingResult)
            else -> listener.onProductFailedToPurchase(billingResult)
        }
    }
}
