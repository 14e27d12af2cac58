/*
 * Resolves the address for a location with the activity's getAddress, then switches to the main
 * dispatcher to apply MainMapUpdate for that same location.
 */
package com.example.liveearthstreetview.Activities.LiveEarthMap

import android.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressLookup(
    private val activity: EarthMapActivity,
    private val location: Location
) {
    suspend fun run() {
        activity.getAddress(location)
        withContext(Dispatchers.Main) { MainMapUpdate(activity, location).run() }
    }
}
