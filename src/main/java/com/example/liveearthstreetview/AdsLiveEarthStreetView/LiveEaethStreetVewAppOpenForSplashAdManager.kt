/*
 * Loads and shows the splash-screen app-open ad, then sends the user on: to the language screen
 * while the stored "IS_LANGUAGE_DONE" flag is false, otherwise to the main screen. The ad unit id
 * is chosen once at construction from a remote-config switch. Loading reports its result to an
 * AppOpenListenerSplash through adLoad or adFail. The show method navigates at once when no fresh
 * ad exists, or after the ad is dismissed or fails to show. The companion flags are shared by all
 * instances: isRequestSent blocks duplicate loads, and isSplashOpenAppLoadFailedOrShown becomes
 * true once the splash ad reaches a load, fail or show outcome.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.Interfaces.AppOpenListenerSplash
import com.example.liveearthstreetview.remoteconfig.RemoteConfigManager
import com.example.liveearthstreetview.utils.Constant
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class LiveEaethStreetVewAppOpenForSplashAdManager(val activity: Activity) {

    companion object {
        var isSplashOpenAppLoadFailedOrShown = false
        var isRequestSent = false
        private var isDisplayingAd = false
    }

    private var adLoadingTime: Long = 0
    private var startOpenAd: AppOpenAd? = null
    private var callBackLoading: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * This is only a starting value. The init block always overwrites it with one of the two ids,
     * depending on the remote-config switch.
     */
    private var adUnitId: String = LiveEaethStreetVewMyAppLoadAds.splash_app_open_new

    init {
        if (RemoteConfigManager.getSplashAppOpenNew()) {
            adUnitId = LiveEaethStreetVewMyAppLoadAds.splash_app_open_new
            Log.i("checkvalues", "splashAppOpenNew: $adUnitId")
            Log.i("checkvalues", "RemoteConfigManager splashAppOpenNew: ${RemoteConfigManager.getSplashAppOpenNew()}")
        } else {
            adUnitId = LiveEaethStreetVewMyAppLoadAds.splash_app_open_admob_inApp
            Log.i("checkvalues", "RemoteConfigManager splashAppOpenNew: ${RemoteConfigManager.getSplashAppOpenNew()}")
            Log.i("checkvalues", "splashAppOpenOld: $adUnitId")
        }
    }

    /**
     * The context parameter is used for navigation, while the ad itself is shown on the activity
     * passed to the constructor.
     */
    fun showStreetViewStartAppOpenAd(context:Activity) {
        Log.d("loadAppOpenAddSplash", "showStreetViewStartAppOpenAd: runningActivity is SplashActivity")
        if (isDisplayingAd || !isStartAdAvailable()) {
            Log.d("loadAppOpenAddSplash", "Can not show ad.")
            // With no fresh ad, or one already on screen, the user moves on straight away so the
            // splash screen does not wait.
            if (!TinyDB(context).getBoolean("IS_LANGUAGE_DONE")) {
                launchLanguageAfterAd(context)
            } else {
                launchMainActivityAfterSplashAd(context)
            }
        } else {

            val fullScreenContent: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        startOpenAd = null
                        isDisplayingAd = false
                        // Clearing startOpenAd makes isStartAdAvailable false, so a cached ad is
                        // never shown twice.
                        isSplashOpenAppLoadFailedOrShown = true
                        if (!TinyDB(context).getBoolean("IS_LANGUAGE_DONE")) {
                            launchLanguageAfterAd(context)
                        } else {
                            launchMainActivityAfterSplashAd(context)
                        }
                        Log.d("loadAppOpenAddSplash", "onAdDismissedFullScreenContent: ")
                    }

                    // Navigating here too keeps the splash screen from stalling when the SDK
                    // cannot present the ad.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        if (!TinyDB(context).getBoolean("IS_LANGUAGE_DONE")) {
                            launchLanguageAfterAd(context)
                        } else {
                            launchMainActivityAfterSplashAd(context)
                        }

                        isSplashOpenAppLoadFailedOrShown = true
                        Log.d("loadAppOpenAddSplash", "onAdFailedToShowFullScreenContent adError: $adError")
                    }

                    override fun onAdShowedFullScreenContent() {
                        isDisplayingAd = true
                        isSplashOpenAppLoadFailedOrShown = true
                        Log.d("loadAppOpenAddSplash", "onAdShowedFullScreenContent: ")
                    }
                }
            startOpenAd?.show(activity)
            Log.d("loadAppOpenAddSplash", "showStartAppOpenAd: Showing App open ad")
            startOpenAd!!.fullScreenContentCallback = fullScreenContent
        }
    }


    /**
     * Purchased users are sent straight on without any listener callback. When a fresh ad is
     * already cached, the method marks the splash ad as done and returns, again without calling
     * the listener.
     */
    fun loadStreetViewStartAppOpenAd(splashAppOpenListener: AppOpenListenerSplash) {
        val tinyDB =  TinyDB(activity)
        if (tinyDB.isAppPurchased) {
            Log.d("loadAppOpenAddSplash", "Can not show ad.")
            if (!tinyDB.getBoolean("IS_LANGUAGE_DONE")) {
                launchLanguageAfterAd(activity)
            } else {
                launchMainActivityAfterSplashAd(activity)
            }
            return
        }
        if (this.isStartAdAvailable()) {
            isSplashOpenAppLoadFailedOrShown = true
            Log.d("loadAppOpenAddSplash", "Ad is available App Open Ad ")
            return
        }
        Log.d("loadAppOpenAddSplash", "Ad requesting App Open Ad ")
        // Each outcome clears isRequestSent and notifies the listener. Failure also sets
        // Constant.splashAdLoadFail and preloads a fallback interstitial.
        callBackLoading = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                Log.d("loadAppOpenAddSplash", "onAppOpenAdLoaded")
                startOpenAd = ad
                Constant.splashAdLoadFail = false
                adLoadingTime = Date().time
                isRequestSent = false
                splashAppOpenListener.adLoad()
                isSplashOpenAppLoadFailedOrShown = true
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Constant.splashAdLoadFail = true
                isRequestSent = false
                splashAppOpenListener.adFail()
                isSplashOpenAppLoadFailedOrShown = true
                FirstInterstitialForSplashAppOpenFailedCase.preloadInterstitialAdForSplashAppOpenFailedCase(activity)
                Log.d("loadAppOpenAddSplash", "onAdFailedToLoad: i am failed")
            }
        }
        val billingHelper: LiveEaethStreetVewBillingHelper = LiveEaethStreetVewBillingHelper(activity)
        // shouldShowAds returns the stored "remove_ads" flag, so a request is sent only while that
        // flag is false and no earlier request is pending.
        if (!billingHelper.shouldShowAds()) {
            if (!isRequestSent) {
                Log.d("loadAppOpenAddSplash", "loadThreeDMapStartAppOpenAd: sending request")
                try {
                    val request: AdRequest = AdRequest.Builder().build()
                    AppOpenAd.load(
                        activity, adUnitId, request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callBackLoading!!
                    )
                    // The flag is set after load returns. If load throws, the flag stays false and
                    // a later call can try again.
                    isRequestSent = true
                } catch (e: Exception) {
                    Log.d("loadAppOpenAddSplash", "loadStreetViewStartAppOpenAd exception${e.message}")
                }
            } else {
                Log.d("loadAppOpenAddSplash", "loadThreeDMapStartAppOpenAd: Not sending request")
            }
        }
    }


    /**
     * Same freshness rule as the resume manager: with n = 4 the ad must be under 14,400,000 ms
     * old.
     */
    private fun callForLoadingTime(n: Long): Boolean {
        val elapsedMillis: Long = Date().time - this.adLoadingTime
        val maxAgeMillis: Long = n * 3600000
        return elapsedMillis < maxAgeMillis
    }

    fun isStartAdAvailable(): Boolean {
        return this.startOpenAd != null && callForLoadingTime(4)
    }
    /**
     * Finishing the splash activity removes it from the back stack, so Back does not return to it.
     */
    fun launchMainActivityAfterSplashAd(context:Activity){
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("fromActivity", "SplashToMain")
        context.startActivity(intent)
        context.finish()
    }
    fun launchLanguageAfterAd(context:Activity){
        val intent = Intent(context, LanguageActivity::class.java)
        intent.putExtra("fromActivity", "SplashToLangToMain")
        context.startActivity(intent)
        context.finish()
    }
}
