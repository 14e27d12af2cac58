/*
 * Holds app-wide ad state: flags for whether an app open ad or an interstitial is on screen, and
 * one preloaded native ad that reset destroys and clears.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads

import com.google.android.gms.ads.nativead.NativeAd

object AdsConstantsLiveEarth {
    var isAppOpenAdShowing = false
    var isInterstitialShowing = false

    var adMobPreloadNativeAd: NativeAd? = null

    fun reset(){
        adMobPreloadNativeAd?.destroy()
        adMobPreloadNativeAd = null
    }
}
