/*
 * Loads an adaptive AdMob banner into a caller's LinearLayout. If the stored purchase flag is set
 * or there is no connection, it hides the container and returns without creating an AdView. The
 * banner size comes from getAdSizeDynamically, and the unit id is read through AppClass. The view
 * is attached only in onAdLoaded; on failure it is destroyed and the container is left as it was.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object AdmobBannerAd {
    /**
     * This is resolved once, when the object is first accessed. getStr dereferences
     * AppClass.myLiveEarthApplication with !!, so touching AdmobBannerAd before AppClass.onCreate
     * throws.
     */
    private val admob_banner_ad = AppClass.getStr(R.string.admob_banner_ad_id)

    fun liveEarthStreetViewBannerAD(adContainer: LinearLayout, context: Activity) {
        // The purchase check runs before the connectivity check. Both checks hide the container
        // and stop before any ad request is made.
        if (TinyDB(context).isAppPurchased()) {
            adContainer.visibility = View.GONE
            return
        }
        if (!MyConnectionUtils.isConnectedInternet(context)) {
            adContainer.visibility = View.GONE
            return
        }

        Log.i("chekbannerlive", "in if should show admob: ${
            LiveEaethStreetVewMyAppLoadAds.shouldShowAdmob}")
        val view = AdView(context)
        // The size is fixed here from the container's width at call time, so a container that is
        // not laid out yet gets the window width instead.
        view.adSize = getAdSizeDynamically(adContainer, context)


        try {
            view.adUnitId = admob_banner_ad
            // Exceptions thrown while setting the unit id or starting the load are only logged,
            // and the listener is still attached.
            view.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            Log.d("admob", "Exception: ${e.message}")
            Log.i("TAG", "startListenAudio: "+e.message)
        }

        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("admob", "admob banner onAdLoaded ")
                try {
                    // The container shows the banner only after it loads, also when an earlier
                    // offline or purchased check hid it. Clearing it first means a repeated call
                    // replaces the old banner instead of stacking a second one.
                    adContainer.removeAllViews()
                    adContainer.addView(view)
                    adContainer.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Log.d("admob", "admob banner onAdLoaded exception: ${e.message}")
                    Log.i("TAG", "startListenAudio: "+e.message)
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // The failed view was never added to the container, so destroying it leaves
                // whatever the container already shows.
                view.destroy()
                Log.d("admob", "admob banner onAdFailedToLoad : $loadAdError")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.d("admob", "admob banner onAdClicked: ")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Log.d("admob", "admob banner onAdClosed: ")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Log.d("admob", "admob banner onAdOpened: ")

            }
        }

    }
}
