/*
 * Preloads one interstitial ad into a field shared by every caller of this singleton, and later
 * shows it before starting an activity from a given intent. The preload call must come first, and
 * its load must succeed, before the show call can display anything. Until then the show call
 * starts the intent at once. While an ad is held,
 * shouldShowDashboardInterstitialForSplashAppOpenFailed is true. During display,
 * isShowingInterstitial on LiveEaethStreetVewMyAppLoadAds is also set.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.app.Activity
import android.content.Intent
import android.util.Log

import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.dismissAdDialog
import com.example.liveearthstreetview.utils.showAdDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FirstInterstitialForSplashAppOpenFailedCase {

    val IS_FIRST_TIME_ON_CLICK_ENABLED = "IS_FIRST_TIME_ON_CLICK_ENABLED"
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var adRequest: AdRequest
    private val TAG = "interstitialInfo"

    /**
     * Becomes true only in onAdLoaded. It goes back to false on a failed load, on dismissal, or on
     * a failed show, so it tracks whether a loaded ad is still waiting to be shown.
     */
    var shouldShowDashboardInterstitialForSplashAppOpenFailed: Boolean = false


    fun preloadInterstitialAdForSplashAppOpenFailedCase(context: Activity) {
        Log.d(TAG, "preloadAd: ")
        // Loads only while no ad is held; a failed load, a dismissal or a failed show sets it back
        // to null so a later call loads a new one.
        if (mInterstitialAd == null) {
            Log.d(TAG, "preloadAd: will load null")

            // Any exception thrown inside the launched coroutine is only logged here, instead of
            // going to the default uncaught-exception handling.
            val handler = CoroutineExceptionHandler { _, throwable ->
                Log.d(TAG, "preloadAd: $throwable")
            }

            // The Google Mobile Ads SDK expects ad loading to start on the main thread, so the
            // load runs on Dispatchers.Main.
            CoroutineScope(Dispatchers.Main + handler).launch {
                // Assigned on every load, so the lateinit field is initialised before
                // InterstitialAd.load uses it.
                adRequest = AdRequest.Builder().build()

                InterstitialAd.load(context,context.resources.getString(R.string.admob_interstitial_ad_after_splash_id),
                   adRequest ,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            super.onAdLoaded(ad)
                            // The ad is kept here until a show call displays it and the ad is
                            // dismissed or fails to show.
                            mInterstitialAd = ad
                            shouldShowDashboardInterstitialForSplashAppOpenFailed = true
                            Log.d(TAG, "onAdLoaded: Other Interstitial")
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            mInterstitialAd = null
                            shouldShowDashboardInterstitialForSplashAppOpenFailed = false
                            Log.d(TAG, "onAdFailedToLoad: other ${error.message}")
                        }
                    })
            }
        } else {
            Log.d(TAG, "Ad is already preloaded")
        }
    }

    fun showInterstitialForDashboard(activity: Activity, intent: Intent) {

        Log.i("hhgdhgfhgfhgf", "showInterstitialForDashboard: dismissAdDialog")
        // A network connection and a held ad are both required. For example, if the device is
        // offline while an ad is held, the intent starts at once and the ad stays stored for a
        // later call.
        if (MyConnectionUtils.isConnectedInternet(activity) && mInterstitialAd != null) {
            showAdDialog(activity)
            CoroutineScope(Dispatchers.Main).launch {

                // The ad dialog stays on screen for 1000 ms before being dismissed and replaced by
                // the ad.
                delay(1000)

                dismissAdDialog(activity)
                mInterstitialAd?.show(activity)

                Log.i("hhgdhgfhgfhgf", "showInterstitialForDashboard: ")
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        // Navigation waits until the ad closes. Clearing mInterstitialAd lets the
                        // next preload call fetch a fresh ad.
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            Log.d("hhgdhgfhgfhgf", "onAdDismissedFullScreenContentForDashboard: ")
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            shouldShowDashboardInterstitialForSplashAppOpenFailed = false
                            mInterstitialAd = null
                            activity.startActivity(intent)

                        }

                        // A failed show does the same cleanup as a dismissal and still starts the
                        // intent, so the user moves on either way.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            shouldShowDashboardInterstitialForSplashAppOpenFailed = false
                            mInterstitialAd = null
                            activity.startActivity(intent)
                            Log.e(
                                "hhgdhgfhgfhgf",
                                "onAdFailedToShowFullScreenContentForDashboard: " + adError.message
                            )
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            Log.d("hhgdhgfhgfhgf", "onAdShowedFullScreenContentForDashboard: ")
                            // This flag stays true only while the ad is on screen; both other
                            // callbacks set it back to false.
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                        }
                    }
            }
        } else {
            // When there is no connection or no held ad, the intent starts immediately and no
            // dialog is shown.
            activity.startActivity(intent)
        }
    }

}
