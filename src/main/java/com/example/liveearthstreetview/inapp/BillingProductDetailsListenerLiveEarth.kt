/*
 * As called from BillingServiceLiveEarth, the retrieved list is never empty: an OK result with no
 * products goes to the failure method, carrying the OK code.
 */
package com.example.liveearthstreetview.inapp

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/**
 * Outcome of a product details query.
 */
abstract class BillingProductDetailsListenerLiveEarth {
    abstract fun onProductDetailsRetrieved(
        billingResult: BillingResult,
        productDetails: List<ProductDetails>,
    )

    abstract fun onProductDetailsRetrievalFailed(errorCode: Int, errorMessage: String)
}
