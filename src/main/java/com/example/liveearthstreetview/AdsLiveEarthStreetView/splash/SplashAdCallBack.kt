/*
 * Contract through which splash ad code reports success, or failure with an SDK error code.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.splash

interface SplashAdCallBack {
    fun onLoadedAndShowed()
    fun onAdFailedToLoad(loadAdError: Int)
}
