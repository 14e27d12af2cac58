/*
 * Callback that receives each android Location passed to onLocationChanged.
 */
package com.example.liveearthstreetview.Interfaces

import android.location.Location

interface MyLiveearthListener {
    fun onLocationChanged(location: Location)
}
