/*
 * Picks an anchored adaptive banner size for the current orientation from the width available to
 * the banner, converted from pixels to density-independent pixels.
 */
@file:JvmName("AdmobBannerAdKt")

package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize

fun getAdSizeDynamically(adViewContainer: LinearLayout, activity: Activity): AdSize {
    val bounds: Rect?
    val displayWidth: Int

    // On API 30 and later the window bounds are used and displayWidth stays 0. Older releases read
    // the default display metrics and leave bounds null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        bounds = windowMetrics.bounds
        displayWidth = 0
    } else {
        val displayMetrics = DisplayMetrics().apply {
            activity.windowManager.defaultDisplay.getMetrics(this)
        }
        displayWidth = displayMetrics.widthPixels
        bounds = null
    }

    // Falls back to the window width while the container is not laid out yet
    val width = when {
        adViewContainer.width != 0 -> adViewContainer.width.toFloat()
        bounds != null -> bounds.width().toFloat()
        displayWidth != 0 -> displayWidth.toFloat()
        else -> 0f
    }

    val density = activity.resources.displayMetrics.density
    // For example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp. A width of 0
    // yields 0.
    val adWidth = (width / density).toInt()

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
}
