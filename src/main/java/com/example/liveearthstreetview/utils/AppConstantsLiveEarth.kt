/*
 * Plain mutable fields that screens read and write directly; nothing stores them, so a new process
 * starts from these defaults.
 */
package com.example.liveearthstreetview.utils

/**
 * Values shared between screens for the life of the process.
 */
object AppConstantsLiveEarth {
    /** The last known position, written by the screens that receive location fixes. */
    var myLat = 0.0
    var myLng = 0.0

    /** 1 until the time-lapse list has shown its one interstitial, then 2. */
    var timeLapesAdapter = 1
}
