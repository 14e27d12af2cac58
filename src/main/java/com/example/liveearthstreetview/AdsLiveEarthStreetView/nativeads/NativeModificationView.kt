/*
 * Defines string keys naming the colors that can be set on parts of a native ad view: title,
 * description, button, button background, button stroke, background, and rating bar empty and
 * filled start colors. Each value equals its own constant name.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads

object NativeModificationView {
    const val AD_DESCRIPTION_COLOR = "AD_DESCRIPTION_COLOR"
    const val AD_TITLE_COLOR = "AD_TITLE_COLOR"
    const val AD_BUTTON_BACKGROUND_COLOR = "AD_BUTTON_BACKGROUND_COLOR"
    const val AD_BUTTON_COLOR = "AD_BUTTON_COLOR"
    const val AD_BACKGROUND_COLOR = "AD_BACKGROUND_COLOR"
    const val AD_RATING_BAR_EMPTY_START_COLOR = "AD_RATING_BAR_EMPTY_START_COLOR"
    const val AD_RATING_BAR_FILLED_START_COLOR = "AD_RATING_BAR_FILLED_START_COLOR"

    const val AD_BUTTON_STROKE_COLOR = "AD_BUTTON_STROKE_COLOR"

}
