package com.example.liveearthstreetview.utils

/**
 * Process-wide flags shared between screens.
 */
object Constant {
    /** Set once the premium dialog has been shown in this process, so it opens at most once per run. */
    var isPremiumDialogShowing = false

    /** Outcome of the last splash app-open load. */
    var splashAdLoadFail = false

    /** Set when the webcams tile has been tapped. */
    var webcamButtonClick = false
}
