/*
 * Implements the NativeCallBackLiveEarth listener for native ads. Load, preload and load failure
 * each write a debug message under the "checknativeee" log tag.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import android.util.Log
import com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads.NativeCallBackLiveEarth
import com.google.android.gms.ads.AdError

class NativeLoadCallback : NativeCallBackLiveEarth{


    override fun onAdLoaded() {
        Log.d("checknativeee", "onAdLoaded: native loaded")
    }

    override fun onPreloaded() {
        Log.d("checknativeee", "onPreloaded: native preloaded")
    }

    /**
     * Click, impression, close, open and swipe-gesture events have empty bodies, so they produce
     * no log output.
     */
    override fun onAdClicked() {

    }

    override fun onAdImpression() {

    }

    override fun onAdClosed() {

    }

    override fun onAdOpened() {

    }

    override fun onAdFailedToLoad(adError: AdError) {
        // Logs a fixed message, so the AdError details do not appear in the log.
        Log.d("checknativeee", "onAdFailedToLoad: native failed")
    }

    override fun onAdSwipeGestureClicked() {

    }

}
