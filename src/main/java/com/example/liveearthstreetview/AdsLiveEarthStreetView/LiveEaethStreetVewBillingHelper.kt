/*
 * Reads a "remove_ads" flag from the SharedPreferences file named after the app's package, opened
 * in private mode.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.content.Context
import android.content.SharedPreferences

class LiveEaethStreetVewBillingHelper(private val context: Context) {
    private var sharedPreferences: SharedPreferences

    init {
        sharedPreferences = context.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Returns the stored "remove_ads" flag.
     */
    fun shouldShowAds(): Boolean {
        // A missing key reads as false.
        return sharedPreferences.getBoolean("remove_ads", false)
    }
}
