/*
 * Keeps one app-open ad cached and shows it when the whole app returns to the foreground. Activity
 * callbacks record the current foreground activity in liveEarthRunningActivity, and a process
 * lifecycle observer decides on ON_START whether to show the cached ad or only load one. Loading
 * and showing share state: isRequestAppOpenSent blocks duplicate requests while one is in flight,
 * startAppOpenAd plus adLoadingTimeAppOpen decide availability, and isDisplayingAppOpenAd blocks a
 * second show. Once an ad is dismissed or fails to show, the cache is cleared and a new load
 * starts, so the next foreground return can show again.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.liveearthstreetview.Activities.Dashboard.SplashScreen
import com.example.liveearthstreetview.Activities.VideoPlayer.MainYouTubeActivity
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class LiveEaethStreetVewAppOpenAdManager(private val myApplication: AppClass) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * These flags live in the companion object, so every instance of the manager shares them.
     */
    companion object {
        private var isRequestAppOpenSent = false
        private var isDisplayingAppOpenAd = false
    }

    private var callBackLoadingAppOpen: AppOpenAd.AppOpenAdLoadCallback? = null
    private var liveEarthRunningActivity: Activity? = null
    private var startAppOpenAd: AppOpenAd? = null
    private val AD_TIMEOUT_MILLISECONDS = 20000
    private var adLoadingTimeAppOpen: Long = 0
    private var resumeCount = 0
    /**
     * When an ad is already on screen or no fresh ad is cached, this requests a load instead, so a
     * later foreground return has something to show.
     */
    private fun showGPSNavigationStartAppOpenAd() {
        if (isDisplayingAppOpenAd || !this.isStartAdApOpenAvailable()) {
            Log.d(TAG, "Cannot show ad. Available: ${isStartAdApOpenAvailable()}, Displaying: $isDisplayingAppOpenAd")
            loadLiveEarthStartAppOpenAd()
        } else {
            val fullScreenContent: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        startAppOpenAd = null
                        isDisplayingAppOpenAd = false
                        loadLiveEarthStartAppOpenAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e(TAG, "Failed to show ad: ${adError.message}")
                        startAppOpenAd = null
                        isDisplayingAppOpenAd = false
                        loadLiveEarthStartAppOpenAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        isDisplayingAppOpenAd = true
                        Log.d(TAG, "Ad showed successfully")
                    }
                }

            try {
                if (liveEarthRunningActivity != null) {
                    // The ad is shown on whichever activity the lifecycle callbacks recorded last.
                    // Resetting resumeCount here starts the count again after each show.
                    startAppOpenAd?.show(liveEarthRunningActivity!!)
                    startAppOpenAd?.fullScreenContentCallback = fullScreenContent
                    Log.d(TAG, "Showing App open ad")
                    resumeCount = 0
                } else {
                    Log.e(TAG, "Activity is null, cannot show ad")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error showing ad: ${e.message}")
            }
        }
    }

    private val TAG = "AppOpenAdManager"
    /**
     * Returns early for purchased users, when a fresh ad is already cached, or while a request is
     * in flight. The ad unit id is read through the running activity, so with no started activity
     * no request is sent.
     */
    fun loadLiveEarthStartAppOpenAd() {
        val tinyDB = TinyDB(myApplication)
        if (tinyDB.isAppPurchased) {
            return
        }
        if (this.isStartAdApOpenAvailable()) {
            return
        }
        if (isRequestAppOpenSent) {
            return
        }
        // Both outcomes clear the in-flight flag so a later call can retry. Only success stamps
        // the load time that the four-hour freshness check uses.
        callBackLoadingAppOpen = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                startAppOpenAd = ad
                adLoadingTimeAppOpen = Date().time
                isRequestAppOpenSent = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isRequestAppOpenSent = false
            }
        }

        try {
            // Set before the load call so that overlapping calls return early. The else branch and
            // the catch clear it again when no request actually went out.
            isRequestAppOpenSent = true
            val request: AdRequest = AdRequest.Builder().setHttpTimeoutMillis(AD_TIMEOUT_MILLISECONDS).build()
            val adUnitId = liveEarthRunningActivity?.getString(R.string.app_open_resume_ad_id)
            if (adUnitId != null) {
                AppOpenAd.load(
                    myApplication, adUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callBackLoadingAppOpen!!
                )
            } else {
                // No running activity to read the ad unit id from; allow a later request
                isRequestAppOpenSent = false
            }
        } catch (e: Exception) {
            isRequestAppOpenSent = false
        }
    }

    /**
     * Fresh means younger than n hours. With n = 4 the limit is 14,400,000 ms, so an ad loaded 3 h
     * (10,800,000 ms) ago passes and one loaded 5 h ago fails.
     */
    private fun callForLoadingTime(n: Long): Boolean {
        val elapsedMillis = Date().time - this.adLoadingTimeAppOpen
        val maxAgeMillis = n * 3600000
        return elapsedMillis < maxAgeMillis
    }

    fun isStartAdApOpenAvailable(): Boolean {
        return this.startAppOpenAd != null && callForLoadingTime(4)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        liveEarthRunningActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        liveEarthRunningActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Dropping the reference on destroy means show and load do nothing until another activity
     * starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        liveEarthRunningActivity = null
    }

    /**
     * Registration happens in the constructor, so tracking starts as soon as the manager is
     * created.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, not
     * for each activity. An ad shows only if the remote flag allows it, the foreground screen is
     * neither the splash nor the video player, and no interstitial is showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        resumeCount++
        Log.d(TAG, "OnStart: Resume count = $resumeCount")
        
        val shouldShow = LiveEaethStreetVewMyAppLoadAds.shouldShowAdmobAppOpenAdd &&
                           liveEarthRunningActivity !is SplashScreen &&
                           liveEarthRunningActivity !is MainYouTubeActivity &&
                           !LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial &&
                           resumeCount >= 1
        
        if (shouldShow) {
            Log.d(TAG, "Showing App Open Resume AD")
            showGPSNavigationStartAppOpenAd()
        } else {
            Log.d(TAG, "Not Showing App Open Resume AD - Resume count: $resumeCount")
            // Ad load karo next time ke liye
            loadLiveEarthStartAppOpenAd()
        }
    }

    /**
     * Lets the next load call send a fresh request. A request already in flight can still fill
     * startAppOpenAd when its callback arrives.
     */
    fun clearAppOpenAd() {
        startAppOpenAd = null
        isRequestAppOpenSent = false
        resumeCount = 0
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d(TAG, "OnLifecycleEvent onStop: Resume count = $resumeCount")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.d(TAG, "OnLifecycleEvent onResume: Resume count = $resumeCount")
    }


}
