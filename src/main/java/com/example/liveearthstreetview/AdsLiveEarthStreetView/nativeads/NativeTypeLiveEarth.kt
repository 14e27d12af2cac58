/*
 * Lists the native ad layout sizes and variants a caller can choose.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads

enum class NativeTypeLiveEarth {
    BANNER,
    SMALL,
    SMALL_MEDIA_VIEW,
    SMALL_ADJUSTED,
    LARGE,
    MEDIUM
}
