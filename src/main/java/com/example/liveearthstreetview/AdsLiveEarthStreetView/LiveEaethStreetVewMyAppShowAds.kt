/*
 * Shows AdMob interstitial ads at navigation points (before starting an activity, on back press,
 * or before running a callback) and logs click events to Firebase Analytics. The helpers that take
 * a ready ad share one path: with no ad, or with shouldGoForAds false, they continue at once;
 * otherwise they show a progress dialog, wait one second on the main thread, show the ad, and
 * attach a FullScreenContentCallback that resets the shared state and then continues. That shared
 * state lives in LiveEaethStreetVewMyAppLoadAds: admobInterstitialAd, admobInterstitialAdNew,
 * isShowingInterstitial, isAdRequesting and shouldGoForAds. The two load-and-show helpers request
 * or reuse an ad at the moment of use and hand control back through onDismiss on each branch they
 * handle.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.MyLiveEarthEssentials
import com.example.liveearthstreetview.utils.TinyDB
import com.example.liveearthstreetview.utils.dismissAdDialog
import com.example.liveearthstreetview.utils.showAdDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so its fields are one process-wide instance shared by every screen that calls
 * these helpers.
 */
object LiveEaethStreetVewMyAppShowAds {

    var streetViewCount = 0

    var TAG = "sdfsafsadkInfo"

    @JvmStatic
    fun logAnalyticsForClicks(context: Context?, value: String?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        val bundle = Bundle()
        try {
            firebaseAnalytics.logEvent(value!!, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes a plain Context but casts it to Activity when showing, so callers must pass an
     * Activity. Unlike the other helpers, it sets isShowingInterstitial and dismisses the dialog
     * only once the ad is actually on screen.
     */
    fun mediation_For_Click_adapter_LiveEarth(
        context: Context, mInterstitialAd: InterstitialAd?, intent: Intent?
    ) {
        // The ad is skipped when it is null or when ads are paused. For example, with a loaded ad
        // and shouldGoForAds false, the user goes straight to the intent, yet a replacement load
        // is still requested.
        if (mInterstitialAd == null || !LiveEaethStreetVewMyAppLoadAds.shouldGoForAds) {
            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
            LiveEaethStreetVewMyAppLoadAds.preReLoadAdsLiveEarth(context)
            context.startActivity(intent)
        } else {
            showAdDialog(context)
            // The one-second delay keeps the progress dialog visible before the ad covers the
            // screen. Running on Dispatchers.Main puts show() on the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)

                mInterstitialAd.show(context as Activity)
                // The callback is attached right after show(). Because the SDK's callbacks are
                // delivered on the main thread, they cannot run before this coroutine block
                // finishes.
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                            dismissAdDialog(context)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // Clearing the shared ad keeps a used ad from being shown again.
                            // preReLoadAdsLiveEarth is then called to request a replacement before
                            // the user navigates on.
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            LiveEaethStreetVewMyAppLoadAds.preReLoadAdsLiveEarth(context)
                            dismissAdDialog(context)
                            context.startActivity(intent)
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            // A failed show ends as a dismissal does.
                            onAdDismissedFullScreenContent()
                        }
                    }
            }
        }
    }

    /**
     * The activity is finished on every path: at once when there is no ad, otherwise after the ad
     * is dismissed or fails to show.
     */
    fun mediationBackPressedSimple(
        context: Activity, mInterstitialAd: InterstitialAd?
    ) {
        // Logs the ad and the pause flag, so a log line shows which branch the back press takes.
        Log.d(
            "checkadssss",
            "mediationBackPressedSimple:mInterstitialAd $mInterstitialAd  shouldGoForAds ${LiveEaethStreetVewMyAppLoadAds.shouldGoForAds}"
        )
        if (mInterstitialAd == null || !LiveEaethStreetVewMyAppLoadAds.shouldGoForAds) {
            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
            LiveEaethStreetVewMyAppLoadAds.preReLoadAdsLiveEarth(context)
            // Every exit path calls setHandlerGPSNavigationForAdRequest before finishing.
            LiveEaethStreetVewMyAppLoadAds.setHandlerGPSNavigationForAdRequest(context)
            context.finish()
        } else {
            showAdDialog(context)
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                // Here isShowingInterstitial is set right after show() is called, not in
                // onAdShowedFullScreenContent as in mediation_For_Click_adapter_LiveEarth.
                mInterstitialAd.show(context)
                LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        // The order matches the immediate branch: reset state, request a
                        // replacement, run the GPS handler, and only then finish the activity.
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                            LiveEaethStreetVewMyAppLoadAds.preReLoadAdsLiveEarth(context)
                            LiveEaethStreetVewMyAppLoadAds.setHandlerGPSNavigationForAdRequest(context)
                            dismissAdDialog(context)
                            context.finish()
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            // A failed show ends as a dismissal does.
                            onAdDismissedFullScreenContent()
                        }
                    }
            }
        }
    }

    /**
     * A failed show here, as on dismissal, clears the ad state and starts the intent, so the user
     * is never left on the current screen.
     */
    fun mediationBeforeClick(
        context: Activity, mInterstitialAd: InterstitialAd?, intent: Intent?
    ) {
        if (mInterstitialAd == null || !LiveEaethStreetVewMyAppLoadAds.shouldGoForAds) {
            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
            LiveEaethStreetVewMyAppLoadAds.preReLoadAdsLiveEarth(context)
            context.startActivity(intent)
        } else {
            showAdDialog(context)
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                mInterstitialAd.show(context)
                LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            LiveEaethStreetVewMyAppLoadAds.isAdRequesting = false
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            LiveEaethStreetVewMyAppLoadAds.preReLoadAdsLiveEarth(context)
                            dismissAdDialog(context)
                            context.startActivity(intent)
                        }

                        // Unlike dismissal, a failed show does not call preReLoadAdsLiveEarth, so
                        // no replacement request starts from this path.
                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            LiveEaethStreetVewMyAppLoadAds.isAdRequesting = false
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            dismissAdDialog(context)
                            context.startActivity(intent)
                        }
                    }
            }
        }
    }

    /**
     * adUnit is a string resource id that holds the ad unit. Zero selects
     * R.string.admob_interstitial_ad_id; any other value is resolved with getString, so it must
     * name a string resource. No ad is shown to purchased users, when ads are paused, or when the
     * network is down; in those cases onDismiss runs at once.
     */
    fun loadAndShowInterstitialAd(
        context: Context, adUnit: Int = 0, onDismiss: () -> Unit
    ) {
        val preferences = TinyDB(context)
        if (!preferences.isAppPurchased()) {
            if (LiveEaethStreetVewMyAppLoadAds.shouldGoForAds && MyLiveEarthEssentials.isNetworkAvailable(context)) {
                val adID = if (adUnit != 0) {
                    context.getString(adUnit)

                } else {
                    context.getString(R.string.admob_interstitial_ad_id)
                }
                Log.i("checkadssss", "loadAndShowInterstitialAd: $adUnit      ad id $adID")
                showAdDialog(context)
                // The flag is raised before the request is sent, so other code that reads it
                // treats the screen as busy during the load as well as during the show.
                LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                // A fresh ad is always requested here; any ad already held in admobInterstitialAd
                // is overwritten once this load succeeds.
                InterstitialAd.load(context,
                    adID,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(p0: InterstitialAd) {
                            super.onAdLoaded(p0)
                            dismissAdDialog(context)
                            Log.i("checkadssss", "onadloaded")
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = p0
                            // Pausing ads while this ad is on screen makes the other helpers,
                            // which check shouldGoForAds, skip their own ads. Every exit path of
                            // this load sets the flag back to true.
                            LiveEaethStreetVewMyAppLoadAds.shouldGoForAds = false
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                            // The cast means context must be an Activity whenever an ad loads,
                            // even though the parameter type is Context.
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd?.show(context as Activity)

                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        Log.i("checkadssss", "onAdDismissedFullScreenContent")
                                        LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                                        LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                                        // Ads are re-enabled before onDismiss, so a screen opened
                                        // from onDismiss can show an ad again.
                                        LiveEaethStreetVewMyAppLoadAds.shouldGoForAds = true
                                        onDismiss()
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        Log.i(
                                            "checkadssss", "onAdFailedToShowFullScreenContent"
                                        )
                                        LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                                        LiveEaethStreetVewMyAppLoadAds.shouldGoForAds = true
                                        LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                                        onDismiss()

                                    }
                                }

                        }

                        // A failed load leaves state as it was before the call, apart from the
                        // cleared ad, and lets the caller continue through onDismiss.
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            dismissAdDialog(context)
                            Log.i("checkadssss", "onAdFailedToLoad")
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            LiveEaethStreetVewMyAppLoadAds.shouldGoForAds = true
                            onDismiss()

                        }
                    })
            } else {
                onDismiss()
            }
        } else {
            onDismiss()
        }
    }

    /**
     * Works on admobInterstitialAdNew rather than admobInterstitialAd, and no path calls
     * preReLoadAdsLiveEarth. After use, the slot stays empty until other code fills it.
     */
    fun mediationBeforeClickNewOneTime(
        context: Activity, mInterstitialAd: InterstitialAd?, intent: Intent?
    ) {
        // When there is no ad, no dialog is shown and nothing is reloaded; only the flag is reset
        // before navigating.
        if (mInterstitialAd == null || !LiveEaethStreetVewMyAppLoadAds.shouldGoForAds) {
            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
            context.startActivity(intent)
        } else {
            Log.i("checkvalues", "mediationBeforeClickNewOneTime  inside if")
            showAdDialog(context)
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                mInterstitialAd.show(context)
                LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                mInterstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            Log.i("checkvalues", "onAdShowedFullScreenContent  inside if")
                        }

                        // Dismissal and a failed show run the same steps: reset both flags, clear
                        // admobInterstitialAdNew, close the dialog and start the intent.
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            Log.i("checkvalues", "onAdDismissedFullScreenContent  inside if")
                            LiveEaethStreetVewMyAppLoadAds.isAdRequesting = false
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAdNew = null
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            dismissAdDialog(context)
                            context.startActivity(intent)
                        }

                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                            super.onAdFailedToShowFullScreenContent(p0)
                            Log.i("checkvalues", "onAdFailedToShowFullScreenContent  inside if")
                            LiveEaethStreetVewMyAppLoadAds.isAdRequesting = false
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAdNew = null
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            dismissAdDialog(context)
                            context.startActivity(intent)
                        }
                    }
            }
        }
    }

    /**
     * adID is a string resource id, resolved with getString only when a fresh load is needed.
     */
    fun loadAndShowAd(
        context: Activity, adID: Int, onDismiss: () -> Unit
    ) {
        // With ads paused, the caller continues at once without the dialog. A new load is made
        // only when no ad is held in admobInterstitialAd; a held ad is shown instead.
        if (!LiveEaethStreetVewMyAppLoadAds.shouldGoForAds) {
            onDismiss()
        } else {
            showAdDialog(context)
            // One callback object serves both paths below, so a held ad and a freshly loaded ad go
            // through the same show, flag and cleanup steps.
            val loadCallback =
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            Log.i("chkadunitID", "onAdLoaded: $adID")
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = interstitialAd
                            dismissAdDialog(context)
                            // The dialog is closed before the ad is shown; with a held ad, this
                            // happens at once with no visible loading time.
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd?.show(context)
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = true
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        Log.i(
                                            "chkadunitID", "onAdDismissedFullScreenContent: $adID"
                                        )
                                        LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                                        LiveEaethStreetVewMyAppLoadAds.setHandlerForAd()
                                        // onDismiss runs before admobInterstitialAd is cleared, so
                                        // code inside onDismiss still sees the ad that was just
                                        // shown in that field.
                                        onDismiss()
                                        LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                                    }

                                    // A failed show follows the dismissal steps, so the caller
                                    // continues either way.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        Log.i(
                                            "chkadunitID",
                                            "onAdFailedToShowFullScreenContent: $adID"
                                        )
                                        LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                                        LiveEaethStreetVewMyAppLoadAds.setHandlerForAd()
                                        onDismiss()
                                        LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                                    }
                                }
                        }

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            dismissAdDialog(context)
                            Log.i("chkadunitID", "onAdLoaded: $adID")
                            // A failed load clears isAdRequesting, runs setHandlerForAd and leaves
                            // admobInterstitialAd null, so the next call to this method sends a
                            // new request.
                            LiveEaethStreetVewMyAppLoadAds.isAdRequesting = false
                            LiveEaethStreetVewMyAppLoadAds.isShowingInterstitial = false
                            LiveEaethStreetVewMyAppLoadAds.setHandlerForAd()
                            LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = null
                            onDismiss()
                        }
                    }
            // Reading the field once into a local means the null check and the reuse below refer
            // to the same ad, even if the field changes in between.
            val heldAd = LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd
            if (heldAd == null) {
                InterstitialAd.load(context, context.getString(adID), AdRequest.Builder().build(), loadCallback)
            } else {
                // Calling the load callback by hand sends a held ad down the same show-and-cleanup
                // path, with no network request.
                loadCallback.onAdLoaded(heldAd)
            }
        }
    }
}
