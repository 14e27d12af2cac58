/*
 * Shows an app open ad each time the app returns to the foreground, and loads one ahead of time.
 * The process lifecycle observer's onStart calls showResumeAppOpen when the device is online. That
 * method shows a held ad younger than 4 hours over the most recently started activity, or
 * otherwise requests a new ad through loadResumeAppOpen. Activity lifecycle callbacks keep
 * runningActivity current and start a load whenever an activity is destroyed. A purchased app
 * skips both showing and loading, and the splash and video player screens never get the ad.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.resumenew

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.liveearthstreetview.Activities.Dashboard.SplashScreen
import com.example.liveearthstreetview.Activities.VideoPlayer.MainYouTubeActivity
import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Constructing an instance registers it with the application and the process lifecycle, so create
 * it only once per process; a second instance would add a second set of callbacks and could show a
 * second ad.
 */
class ResumeAppOpenAd(private val application: Application) : Application.ActivityLifecycleCallbacks {
    private val TAG = "ResumeAppOpenAdInfo"
    private val adUnitId : String
    /**
     * Set by onAdLoaded and cleared on dismissal, which makes the next foreground event request a
     * fresh ad.
     */
    private var resumeAppOpen: AppOpenAd? = null
    private var resumeAppOpenCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Epoch milliseconds of the last successful load. It stays 0 before any load, but
     * isAdAvailable is still false then because resumeAppOpen is null.
     */
    private var resumeAdLoadingTime: Long = 0
    private var runningActivity: Activity? = null

    companion object{
        private var isRequestResumeAppOpenSent = false
        /**
         * Set true once an ad is on screen and false on dismissal, so that no second show starts
         * while one is displayed.
         */
        private var isDisplayingResumeAppOpenAd = false
    }

    init {
        adUnitId = ContextCompat.getString(application, R.string.app_open_resume_ad_id)
        application.registerActivityLifecycleCallbacks(this)

        // The process-level onStart fires when the app comes back to the foreground after all its
        // activities were stopped, not on each switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // When offline, nothing happens: no show and no load request.
                val isConnectedInternet = MyConnectionUtils.isConnectedInternet(this@ResumeAppOpenAd.application)
                if (isConnectedInternet){
                    Log.d(TAG, "onStart: internet connected")
                    this@ResumeAppOpenAd.showResumeAppOpen()
                }
            }
        })
    }

    private fun isAdAvailable(): Boolean {
        // Example: an ad loaded at time T and checked at T+3h passes because 3 < 4. At T+5h it
        // fails, so the stale ad is neither shown nor kept in a way that blocks a reload.
        return this.resumeAppOpen != null && this.loadTimeAndHoldRequestTime(4, this.resumeAdLoadingTime)
    }

    private fun showResumeAppOpen() {
        val isAppPurchased = this@ResumeAppOpenAd.application.let { TinyDB(it) }.isAppPurchased()
        if (isAppPurchased){
            return
        }

        // runningActivity is the last activity passed to onActivityStarted, so the check applies
        // to whichever screen the user is returning to.
        if (runningActivity is SplashScreen || runningActivity is MainYouTubeActivity){
            return
        }

        // If an ad is already displaying, or no fresh ad is held, a load request is made instead,
        // so the next foreground event can have an ad ready.
        if (!isDisplayingResumeAppOpenAd && isAdAvailable()) {
            Log.d(TAG, "showResumeAppOpen: isDisplayingResumeAppOpenAd $isDisplayingResumeAppOpenAd isAdAvailable ${isAdAvailable()}")
            val fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Log.d(TAG, "onAdShowedFullScreenContent: show full screen resume app open")
                    isDisplayingResumeAppOpenAd = true
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.d(TAG, "onAdDismissedFullScreenContent: dismiss resume app open")
                    // Clearing the reference makes isAdAvailable false, so the next call to
                    // showResumeAppOpen or loadResumeAppOpen requests a new ad.
                    this@ResumeAppOpenAd.resumeAppOpen = null
                    isDisplayingResumeAppOpenAd = false
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: fail to show resume ad")
                }
            }
            resumeAppOpen?.show(runningActivity!!)

            resumeAppOpen?.fullScreenContentCallback = fullScreenContentCallback
        } else {
            Log.d(TAG, "showResumeAppOpen: isDisplayingResumeAppOpenAd $isDisplayingResumeAppOpenAd isAdAvailable ${isAdAvailable()}")
            this.loadResumeAppOpen()
        }
    }


    private fun loadResumeAppOpen() {
        val isAppPurchased = this@ResumeAppOpenAd.application.let { TinyDB(it) }.isAppPurchased()
        if (isAppPurchased){
            return
        }

        // A held ad blocks a new request only while it is under 4 hours old; an older one is
        // replaced by the new load.
        if (isAdAvailable()) {
            Log.d(TAG, "loadResumeAppOpen: resume app open available")
        } else {
            Log.d(TAG, "loadResumeAppOpen: ad requesting app open resume")
            this.resumeAppOpenCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpen: AppOpenAd) {
                    super.onAdLoaded(appOpen)
                    Log.d(TAG, "onAdLoaded: Resume ad loaded")
                    this@ResumeAppOpenAd.resumeAppOpen = appOpen
                    // This stamp feeds the 4-hour freshness check in isAdAvailable.
                    this@ResumeAppOpenAd.resumeAdLoadingTime = Date().time
                    isRequestResumeAppOpenSent = false
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    Log.d(TAG, "onAdFailedToLoad: resume ad fail to load")
                    isRequestResumeAppOpenSent = false
                }
            }
            Log.d(TAG, "loadResumeAppOpen: sending request app open resume")
            try {
                // Any exception thrown by the load call is logged and swallowed, and resumeAppOpen
                // stays unchanged.
                AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), this.resumeAppOpenCallback!!)
            }catch (e: Exception){
                Log.e(TAG, "loadResumeAppOpen: exception ${e.message}")
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Each destroyed activity triggers a load attempt. It does nothing while a usable ad is
        // held or the app is purchased.
        this.loadResumeAppOpen()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * The recorded activity serves as the host for show() and for the screen exclusion check in
     * showResumeAppOpen.
     */
    override fun onActivityStarted(activity: Activity) {
        runningActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    // true while the ad was loaded less than the given number of hours ago
    private fun loadTimeAndHoldRequestTime(hours: Long, adLoadingTime: Long): Boolean {
        // One hour is 3600000 ms, so hours = 4 gives a limit of 14400000 ms.
        return Date().time - adLoadingTime < hours * 3600000L
    }
}
