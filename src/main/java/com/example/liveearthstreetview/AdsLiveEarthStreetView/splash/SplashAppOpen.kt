/*
 * Loads an app-open ad and shows it as soon as it arrives, hiding the given progress bar once the
 * ad shows, fails to show, or fails to load. The ad and both flags live in the companion, so they
 * are shared across calls. A call made while a load is pending or an ad is on screen does nothing,
 * and its listener is never called. The listener gets onLoadedAndShowed only after dismissal, and
 * gets onAdFailedToLoad with the SDK error code for both load and show failures.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.splash

import android.app.Activity
import android.view.View
import android.widget.ProgressBar

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class SplashAppOpen {
    companion object {
        private var appOpenAd: AppOpenAd? = null
        private var isAdLoading = false
        private var isAdShowing = false

        fun loadAndShowAdSplashAppOpen(context: Activity, adId: String,listener: SplashAdCallBack, progressBar: ProgressBar){
            // Both flags must be clear. isAdShowing stays true from display until dismissal or
            // show failure.
            if (!isAdLoading && !isAdShowing) {

                // Load the ad
                isAdLoading = true


                val adRequest: AdRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    context, adId, adRequest,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            appOpenAd = ad
                            isAdLoading = false

                            // Show the ad
                            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    isAdShowing = false
                                    progressBar.visibility = View.GONE
                                    listener.onLoadedAndShowed()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    isAdShowing = false
                                    progressBar.visibility = View.GONE
                                    listener.onAdFailedToLoad(adError.code)
                                }

                                override fun onAdShowedFullScreenContent() {
                                    progressBar.visibility = View.GONE
                                    isAdShowing = true
                                    // The reference is dropped once the ad is on screen.
                                    // isAdShowing alone keeps blocking new loads until the ad is
                                    // dismissed.
                                    appOpenAd = null
                                }
                            }

                            appOpenAd?.show(context)
                        }

                        // No ad was stored, so only the loading flag needs resetting before the
                        // failure code is passed on.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            isAdLoading = false
                            progressBar.visibility = View.GONE
                            listener.onAdFailedToLoad(loadAdError.code)
                        }
                    }
                )
            }
        }
    }


}
