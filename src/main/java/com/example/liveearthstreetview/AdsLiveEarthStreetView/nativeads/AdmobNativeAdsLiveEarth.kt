/*
 * Preloads AdMob native ads into a shared queue and shows them inside a FrameLayout placeholder,
 * using one of several layouts chosen by NativeTypeLiveEarth. Both preLoadNativeAd and
 * loadNativeAds request ads through loadAd, which appends each delivered ad to adQueue and reports
 * the outcome through a Boolean callback. loadNativeAds then takes the ad at the head of the
 * queue. displayNativeAd swaps a freshly inflated layout into the container, and bindAdView and
 * customizeAdView fill and colour it. adQueue and isLoading are touched from callers, IO
 * coroutines and ad callbacks, so every access except isAdAvailable goes through loadingLock.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Being a Kotlin object, its queue and loading flag are a single process-wide state shared by
 * every caller and every activity.
 */
object AdmobNativeAdsLiveEarth {

    private const val AD_TAG = "AdmobNativeAdsInfo"
    // Preloaded ads waiting to be shown
    private val adQueue = ArrayDeque<NativeAd>(2)
    /**
     * True while a request started by preLoadNativeAd is in flight, so a second preload chain
     * cannot start; direct loads from loadNativeAds never set it.
     */
    private var isLoading = false
    /**
     * Guards adQueue and isLoading, since ArrayDeque is not synchronized and both are changed from
     * more than one thread.
     */
    private val loadingLock = Any()

    /**
     * Reads the queue size without taking loadingLock.
     */
    fun isAdAvailable(): Boolean = adQueue.isNotEmpty()

    fun preLoadNativeAd(activity: Activity?, isInternetConnected:Boolean,isAPPpURCHASED:Boolean,adUnit: String, preloadCount: Int = 2) {

        // With no activity, no connection, or a purchased app, nothing is requested and no state
        // changes.
        if (activity==null||!isInternetConnected||isAPPpURCHASED){
            return
        }

        try {
            synchronized(loadingLock) {
                // Check and set happen under one lock, so at most one preload chain runs. For
                // example, with preloadCount 2 and two ads already queued, the call returns here.
                if (isLoading || adQueue.size >= preloadCount) return
                isLoading = true
            }

            // The chain refills the queue one ad at a time. From an empty queue with preloadCount
            // 2, the first success leaves size 1, clears isLoading and calls again; the second
            // leaves size 2, and the next call stops at the guard. A failure ends the chain
            // without retrying.
            CoroutineScope(Dispatchers.IO).launch {
                loadAd(activity, adUnit) { success ->
                    synchronized(loadingLock) {
                        isLoading = false
                        if (success && adQueue.size < preloadCount) {
                            preLoadNativeAd(activity,isInternetConnected,isAPPpURCHASED, adUnit, preloadCount)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Clears the flag if launching threw, so a later call can start a new chain.
            synchronized(loadingLock) {
                isLoading = false
            }
        }
    }

    /**
     * Requests one native ad for adUnit. The callback receives true once the ad is appended to
     * adQueue, and false when the activity is gone or the load fails.
     */
    private fun loadAd(activity: Activity, adUnit: String, callback: (Boolean) -> Unit) {
        val adLoader = AdLoader.Builder(activity, adUnit)
            .forNativeAd { ad ->
                if (activity.isDestroyed || activity.isFinishing) {
                    ad?.destroy()
                    callback(false)
                } else {
                    ad?.let {
                        synchronized(loadingLock) {
                            // Appended at the tail while consumers remove from the head, so the
                            // oldest waiting ad is shown first.
                            adQueue.addLast(it)
                        }
                        callback(true)
                    }
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(AD_TAG, "Ad failed to load: ${loadAdError.message}")
                    callback(false)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .setRequestCustomMuteThisAd(true)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()
            )
            .build()

        // The HTTP timeout is 30000 ms, that is 30 seconds.
        val adRequest = AdRequest.Builder()
            .setHttpTimeoutMillis(30000)
            .build()
        // Returns at once; the result arrives later through forNativeAd or onAdFailedToLoad.
        adLoader.loadAd(adRequest)
    }


    /**
     * Fills adsPlaceHolder with an ad, preferring a preloaded one. callBack receives onPreloaded,
     * onAdLoaded or onAdFailedToLoad, depending on the path taken.
     */
    fun loadNativeAds(
        activity: Activity?,
        adsPlaceHolder: FrameLayout,
        adUnit: String,
        adEnable: Boolean,
        isAppPurchased: Boolean,
        nativeType: NativeTypeLiveEarth,
        isInternetConnected: Boolean,
        callBack: NativeCallBackLiveEarth,
        adViewModification: Bundle? = null
    ) {

        // When this AppClass flag is false, the placeholder is hidden and nothing is requested.
        if (AppClass.nativeBelowEvolutionWorld) {
            // Catches exceptions thrown inside the IO coroutine and hides the placeholder on the
            // UI thread.
            val handler = CoroutineExceptionHandler { _, exception ->
                Log.e("adStatus", exception.message.toString())
                activity?.runOnUiThread {
                    adsPlaceHolder.visibility = View.GONE
                }
            }

            // A null activity returns without touching the placeholder's visibility.
            if (activity == null) return

            try {
                // Each of these gating cases hides the placeholder and returns without invoking
                // callBack.
                if (!isInternetConnected || !adEnable || isAppPurchased || adUnit.isEmpty()) {
                    adsPlaceHolder.visibility = View.GONE
                    return
                }

                // The placeholder becomes visible before any ad is ready.
                adsPlaceHolder.visibility = View.VISIBLE

                synchronized(loadingLock) {
                    // Takes the oldest preloaded ad; it is displayed on the calling thread while
                    // the lock is still held.
                    val preloadedAd = adQueue.removeFirstOrNull()
                    if (preloadedAd != null) {
                        displayNativeAd(activity, adsPlaceHolder, preloadedAd, nativeType, adViewModification)
                        callBack.onPreloaded()
                        // Refills the queue with the default preloadCount of 2. This passes the
                        // guard because the queue just shrank, unless a preload chain is already
                        // running.
                        preLoadNativeAd(activity,isInternetConnected,isAppPurchased, adUnit)
                        return
                    }
                }

                // No preloaded ad was waiting, so a fresh request is made.
                CoroutineScope(Dispatchers.IO + handler).launch {
                    loadAd(activity, adUnit) { success ->
                        if (success) {
                            synchronized(loadingLock) {
                                // Takes whatever ad is at the head of the queue. That is the ad
                                // just loaded unless a preload appended one earlier, in which case
                                // the older ad is shown.
                                adQueue.removeFirstOrNull()?.let { ad ->
                                    activity.runOnUiThread {
                                        displayNativeAd(activity, adsPlaceHolder, ad, nativeType, adViewModification)
                                        callBack.onAdLoaded()
                                    }
                                }
                            }
                        } else {
                            activity.runOnUiThread {
                                adsPlaceHolder.visibility = View.GONE
                                // Code 0 and a generic message are built here; the SDK's own error
                                // text is only logged inside loadAd.
                                callBack.onAdFailedToLoad(LoadAdError(0, "Failed to load ad", "", null, null))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception on the synchronous path hides the placeholder and only logs it;
                // callBack is not told.
                adsPlaceHolder.visibility = View.GONE
                Log.e(AD_TAG, e.message.toString())
            }
        } else adsPlaceHolder.visibility = View.GONE
    }

    /**
     * Inflating with a null parent means the root's layout_ attributes from the XML are not
     * applied. The container's previous view and ad are replaced by the new ones.
     */
    private fun displayNativeAd(
        activity: Activity,
        adMobNativeContainer: FrameLayout,
        nativeAd: NativeAd,
        nativeType: NativeTypeLiveEarth,
        adViewModification: Bundle? = null
    ) {
        try {
            val inflater = LayoutInflater.from(activity)
            // Each NativeTypeLiveEarth value maps to its own layout; a root that is not a
            // NativeAdView makes the cast throw and lands in the catch.
            val nativeAdView = when (nativeType) {
                NativeTypeLiveEarth.BANNER -> inflater.inflate(R.layout.admob_native_banner, null) as NativeAdView
                NativeTypeLiveEarth.MEDIUM -> inflater.inflate(R.layout.admob_native_medium, null) as NativeAdView
                NativeTypeLiveEarth.SMALL -> inflater.inflate(R.layout.admob_native_small, null) as NativeAdView
                NativeTypeLiveEarth.SMALL_MEDIA_VIEW -> inflater.inflate(R.layout.admob_native_small_media_view, null) as NativeAdView
                NativeTypeLiveEarth.SMALL_ADJUSTED -> inflater.inflate(R.layout.admob_native_small_adjusted, null) as NativeAdView
                NativeTypeLiveEarth.LARGE -> inflater.inflate(R.layout.admob_native_large, null) as NativeAdView
            }

            // The container holds only the newest ad view; the ad it replaces is destroyed.
            (adMobNativeContainer.tag as? NativeAd)?.destroy()
            adMobNativeContainer.tag = nativeAd
            adMobNativeContainer.removeAllViews()
            adMobNativeContainer.addView(nativeAdView)

            // Binding runs after the view is attached, so a binding error leaves an empty but
            // attached view.
            bindAdView(activity, nativeAdView, nativeAd, nativeType, adViewModification)
        } catch (e: Exception) {
            Log.e(AD_TAG, "displayNativeAd: ${e.message}")
            // Any failure in inflating or binding hides the container.
            adMobNativeContainer.visibility = View.GONE
        }
    }

    /**
     * Registers the asset views with the NativeAdView, fills text, icon and rating, reveals the
     * data panel, applies optional colours, and finally attaches the ad.
     */
    private fun bindAdView(
        activity: Activity,
        adView: NativeAdView,
        nativeAd: NativeAd,
        nativeType: NativeTypeLiveEarth,
        adViewModification: Bundle?
    ) {
        // Only these three layouts register a media view; the other types show no media asset.
        if (nativeType in listOf(NativeTypeLiveEarth.MEDIUM, NativeTypeLiveEarth.SMALL_MEDIA_VIEW, NativeTypeLiveEarth.LARGE)) {
            adView.findViewById<MediaView>(R.id.media_view)?.let {
                adView.mediaView = it
            }
        }

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        // findViewById yields null when a layout lacks an id, which is why the assignments below
        // use safe calls and casts.
        adView.starRatingView = adView.findViewById(R.id.ad_stars)

        (adView.headlineView as? TextView)?.text = nativeAd.headline
        (adView.bodyView as? TextView)?.text = nativeAd.body
        (adView.callToActionView as? TextView)?.text = nativeAd.callToAction

        val adIconCard = adView.findViewById<CardView>(R.id.adIconCard)
        adView.iconView?.let {
            // A missing icon hides both the icon and its surrounding card.
            if (nativeAd.icon == null) {
                it.visibility = View.GONE
                adIconCard.visibility = View.GONE
            } else {
                (it as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                it.visibility = View.VISIBLE
                adIconCard.visibility = View.VISIBLE
            }
        }

        adView.starRatingView?.let {
            // starRating is a Double that is converted to Float for the RatingBar; a null rating
            // hides the bar.
            if (nativeAd.starRating != null) {
                (it as? RatingBar)?.rating = nativeAd.starRating!!.toFloat()
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }


        val shimmer = adView.findViewById<ShimmerFrameLayout>(R.id.shimmer)
        val dataPanel = adView.findViewById<ConstraintLayout>(R.id.data_panel)

        // The shimmer placeholder is stopped and hidden, and the real content panel is shown in
        // its place.
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
        dataPanel?.visibility = View.VISIBLE

        if (adViewModification!=null) {
            customizeAdView(activity, adView, adViewModification)
        }
        // Assigned last, after every asset view is registered, so the SDK associates the ad with
        // the complete set of views.
        adView.nativeAd = nativeAd

    }

    /**
     * Destroys and clears only the queued ads; the ad held in a container's tag and the isLoading
     * flag are left as they are.
     */
    fun destroy() {
        synchronized(loadingLock) {
            adQueue.forEach { it.destroy() }
            adQueue.clear()
        }
    }
    /**
     * Bundle values are colour resource IDs, and -1 (also the default for a missing key) leaves
     * that element unchanged. For example, AD_TITLE_COLOR set to a colour resource recolours only
     * the headline text.
     */
    private fun customizeAdView(activity: Activity, nativeAdView: NativeAdView, adViewModification: Bundle?) {
        if (adViewModification!=null){
            val adBackgroundColor = adViewModification.getInt("AD_BACKGROUND_COLOR", -1)
            val adTitleColor = adViewModification.getInt("AD_TITLE_COLOR", -1)
            val adDescriptionColor = adViewModification.getInt("AD_DESCRIPTION_COLOR", -1)
            val adButtonColor = adViewModification.getInt("AD_BUTTON_COLOR",-1)
            val adButtonBackGroundColor = adViewModification.getInt("AD_BUTTON_BACKGROUND_COLOR", -1)
            val adButtonStrokeColor = adViewModification.getInt("AD_BUTTON_STROKE_COLOR", -1)
            val adRatingBarFStarColor = adViewModification.getInt("AD_RATING_BAR_FILLED_START_COLOR", -1)
            val adRatingBarEStarColor = adViewModification.getInt("AD_RATING_BAR_EMPTY_START_COLOR", -1)
            val headline = nativeAdView.findViewById<TextView>(R.id.ad_headline)
            val body = nativeAdView.findViewById<TextView>(R.id.ad_body)
            val button = nativeAdView.findViewById<TextView>(R.id.ad_call_to_action)
            val cardBtn = nativeAdView.findViewById<MaterialCardView>(R.id.cardBtn)
            val dataPanel = nativeAdView.findViewById<ConstraintLayout>(R.id.data_panel)
            val adStar = nativeAdView.findViewById<RatingBar>(R.id.ad_stars)
            if (adBackgroundColor != -1) {
                // Resources.getColor with a theme exists from API 23 (M); below that,
                // ContextCompat.getColor resolves the colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dataPanel.setBackgroundColor(activity.resources.getColor(adBackgroundColor, activity.theme))
                } else {
                    dataPanel.setBackgroundColor(ContextCompat.getColor(activity, adBackgroundColor))
                }
            }

            if (adTitleColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    headline.setTextColor(activity.resources.getColor(adTitleColor, activity.theme))
                } else {
                    headline.setTextColor(ContextCompat.getColor(activity, adTitleColor))
                }
            }

            if (adDescriptionColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    body.setTextColor(activity.resources.getColor(adDescriptionColor, activity.theme))
                } else {
                    body.setTextColor(ContextCompat.getColor(activity, adDescriptionColor))
                }
            }

            // The button's background, text colour and the stroke on its MaterialCardView are set
            // independently, so any subset can be overridden.
            if (adButtonBackGroundColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    button.setBackgroundColor(activity.resources.getColor(adButtonBackGroundColor, activity.theme))
                } else {
                    button.setBackgroundColor(ContextCompat.getColor(activity, adButtonBackGroundColor))
                }
            }
            if (adButtonColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    button.setTextColor(activity.resources.getColor(adButtonColor, activity.theme))
                } else {
                    button.setTextColor(ContextCompat.getColor(activity, adButtonColor))
                }
            }
            if (adButtonStrokeColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cardBtn.strokeColor = activity.resources.getColor(adButtonStrokeColor, activity.theme)
                } else {
                    cardBtn.strokeColor = ContextCompat.getColor(activity, adButtonStrokeColor)
                }
            }
            // Filled stars are tinted through progressTintList, and empty stars through
            // progressBackgroundTintList below.
            if (adRatingBarFStarColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    adStar.progressTintList = ColorStateList.valueOf(activity.resources.getColor(adRatingBarFStarColor, activity.theme))
                } else {
                    adStar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, adRatingBarFStarColor))
                }
            }
            if (adRatingBarEStarColor != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    adStar.progressBackgroundTintList = ColorStateList.valueOf(activity.resources.getColor(adRatingBarEStarColor, activity.theme))
                } else {
                    adStar.progressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, adRatingBarEStarColor))
                }
            }
        }
    }
}
