/*
 * Listener contract for native ad events, covering load success or failure, preload, open, close,
 * impression, click and swipe-gesture click.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads

import com.google.android.gms.ads.AdError

interface NativeCallBackLiveEarth {
    fun onAdLoaded()
    fun onAdFailedToLoad(adError: AdError)
    fun onAdOpened()
    fun onPreloaded()
    fun onAdClosed()
    fun onAdImpression()
    fun onAdClicked()
    fun onAdSwipeGestureClicked()
}
