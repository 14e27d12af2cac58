/*
 * BillingServiceLiveEarth passes true to onConnected and false to onDisconnected, so isConnected
 * only echoes which method fired.
 */
package com.example.liveearthstreetview.inapp

import com.android.billingclient.api.BillingResult

/**
 * Outcome of BillingServiceLiveEarth.initializeBilling.
 */
interface BillingStateListenerLiveEarth {
    fun onConnected(isConnected: Boolean, billingResult: BillingResult)
    fun onDisconnected(isConnected: Boolean, responseCode: Int)
}
