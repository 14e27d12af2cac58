/*
 * Loads one app-open ad while the splash screen is up, shows it later, and then sends the user to
 * the language screen or the main screen. loadAppOpenSplash checks purchase state, picks the ad
 * unit from remote config and checks connectivity, then reports the load result through
 * SplashAdCallBack. The loaded ad and the display and request flags live in the companion, so
 * every instance shares them. showAppOpenSplash shows the ad only if it is fresh and nothing is on
 * screen. Otherwise it navigates at once; a shown ad navigates when it is dismissed or fails to
 * show.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.splash

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.remoteconfig.RemoteConfigManager
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

class LiveEarthSplashAppOpen(private val activity: Activity) {
    companion object {
        /**
         * Set true in onAdShowedFullScreenContent and false on dismissal, so a second show is
         * refused while an ad is on screen.
         */
        private var isAppOpenSplashDisplaying = false
        /**
         * Shared by all instances; it is set when a load succeeds and cleared when the ad is
         * dismissed.
         */
        var appOpenAd: AppOpenAd? = null
        /**
         * True from a successful load call until either load callback runs, so overlapping calls
         * send only one request.
         */
        private var isRequestSentForAppOpen = false
    }


    private var appOpenCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private val TAG = "SplashAppOpenInfo"
    /**
     * Epoch milliseconds at which onAdLoaded ran on this instance. While it stays 0 the elapsed
     * time is huge, so the freshness check fails.
     */
    private var adLoadingTime: Long = 0
    /**
     * Default unit; loadAppOpenSplash replaces it with the one remote config selects.
     */
    private var adUnitId: String = ContextCompat.getString(activity, R.string.splash_app_open_ad_id)

    /**
     * The ad counts as fresh for 4 hours: 4 × 3600000 = 14400000 ms after adLoadingTime. An ad
     * loaded at 10:00 is usable until just before 14:00.
     */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && loadTimeAndHoldRequestTime(
            4,
            adLoadingTime
        )

    fun showAppOpenSplash(activity: Activity) {
        if (appOpenAd != null) {
            // A stale ad or one already on screen is not shown; the user moves on immediately.
            if (!isAppOpenSplashDisplaying && isAdAvailable) {
                Log.d(TAG, "showAppOpenSplash: app open splash displaying $isAppOpenSplashDisplaying and ad is available $isAdAvailable")
                val fullScreenContentCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            Log.d(
                                TAG,
                                "onAdDismissedFullScreenContent: onAdDismissedFullScreenContent"
                            )
                            appOpenAd = null
                            isAppOpenSplashDisplaying = false
                            navigateNext()
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            Log.d(
                                TAG,
                                "onAdShowedFullScreenContent: onAdShowedFullScreenContent"
                            )
                            isAppOpenSplashDisplaying = true
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            navigateNext()
                            Log.d(TAG, "onAdFailedToShowFullScreenContent: onAdFailedToShowFullScreenContent")
                        }
                    }
                appOpenAd?.show(activity)
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            } else {
                navigateNext()
                Log.d(TAG, "showAppOpenSplash: app open splash displaying $isAppOpenSplashDisplaying and ad is available $isAdAvailable")
            }
        } else {
            navigateNext()
            Log.d(TAG, "showAppOpenSplash: app open ad is null")
        }

    }


    fun loadAppOpenSplash(splashAppOpenAdInterface: SplashAdCallBack) {
        // Purchased users and an already fresh ad both return here without calling the listener.
        if (TinyDB(activity).isAppPurchased) return
        if (isAdAvailable) {
            return
        }

        adUnitId = if (RemoteConfigManager.getSplashAppOpenNew()) {
            ContextCompat.getString(activity, R.string.splash_app_open_new_id)
        } else {
            ContextCompat.getString(activity, R.string.splash_app_open_ad_id)
        }
        if (RemoteConfigManager.getSplashAppOpenNew()) {
            Log.d(TAG, "loadAppOpenSplash: splash app open new")
        } else {
            Log.d(TAG, "loadAppOpenSplash: splash app open old")
        }

        // When offline, the listener gets the network error code right away and no request is
        // sent.
        if (MyConnectionUtils.isConnectedInternet(activity)) {

            appOpenCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpen: AppOpenAd) {
                    super.onAdLoaded(appOpen)
                    Log.d(TAG, "onAdLoaded: splash app open loaded")
                    appOpenAd = appOpen
                    adLoadingTime = Date().time
                    isRequestSentForAppOpen = false
                    splashAppOpenAdInterface.onLoadedAndShowed()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(TAG, "onAdFailedToLoad: splash app open fail to load")
                    isRequestSentForAppOpen = false
                    splashAppOpenAdInterface.onAdFailedToLoad(loadAdError.code)
                }
            }
        } else {
            splashAppOpenAdInterface.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR)
            return
        }

        // While a request is pending, this call sends nothing. The pending load still reports to
        // the listener captured by its own callback object, not to this call's listener.
        if (!isRequestSentForAppOpen) {
            Log.d(TAG, "loadAppOpenSplash: isRequestSentForAppOpen $isRequestSentForAppOpen")
            try {
                AppOpenAd.load(
                    activity,
                    adUnitId,
                    AdRequest.Builder().build(),
                    appOpenCallback!!
                )
                // Reached only if load did not throw, so a thrown exception leaves the flag false
                // and a later call can retry.
                isRequestSentForAppOpen = true
            } catch (e: Exception) {
                Log.d(TAG, "loadAppOpenSplash Exception: " + e.message)
            }
        } else {
            Log.d(TAG, "loadAppOpenSplash: request not sent isRequestSentForAppOpen $isRequestSentForAppOpen")
        }
    }


    /**
     * True when fewer than numHours have passed since adLoadingTime.
     */
    private fun loadTimeAndHoldRequestTime(
        numHours: Long,
        adLoadingTime: Long
    ): Boolean {
        val dateDifference: Long = Date().time - adLoadingTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * The stored IS_LANGUAGE_DONE flag decides the route: when it is false or unset, the language
     * screen opens first.
     */
    private fun navigateNext() {
        if (!TinyDB(activity).getBoolean("IS_LANGUAGE_DONE")) launchLanguageAfterAd(
            activity
        ) else launchMainActivityAfterSplashAd(activity)
    }

    private fun launchMainActivityAfterSplashAd(context: Activity) {

        // The extra tells MainActivity it was reached from the splash; finishing the splash
        // removes it from the back stack.
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("fromActivity", "SplashToMain")
        context.startActivity(intent)
        context.finish()
    }

    private fun launchLanguageAfterAd(context: Activity) {
        // Same pattern as the main route, with an extra marking the splash-to-language-to-main
        // path.
        val intent = Intent(context, LanguageActivity::class.java)
        intent.putExtra("fromActivity", "SplashToLangToMain")
        context.startActivity(intent)
        context.finish()
    }

}
