/*
 * Applies a new location fix to the map on the main thread. It fetches famous places near the fix,
 * sets up controls and re-adds any existing marker, then zooms and centers the controller and caps
 * zoom at 19. Afterwards it stores the fix in LocationUtilWeather.locate and in the activity's
 * coordinates, which CurrentLocFallback later reads, and clears isclicked.
 */
package com.example.liveearthstreetview.Activities.LiveEarthMap

import android.location.Location
import com.example.liveearthstreetview.utils.LocationUtilWeather
import org.osmdroid.util.GeoPoint

class MainMapUpdate(
    private val activity: EarthMapActivity,
    private val location: Location
) {
    fun run(){
        activity.liveEarthFamousPlacesFourSqure(
            location.latitude,
            location.longitude
        )

        activity.binding.mapView.setBuiltInZoomControls(false)
        activity.binding.mapView.setMultiTouchControls(true)
        activity.currentMarker?.let {
            activity.binding.mapView.overlays.add(it)
        }

        // Built before the activity's coordinates are updated below, so centering uses the
        // previously stored point, not this fix.
        val geoPoint = GeoPoint(activity.currentLatitude, activity.currentLongitude)

        activity.mController = activity.binding.mapView.controller
        activity.mController!!.setZoom(activity.zoomLevelValue)
        activity.mController!!.setCenter(geoPoint)
        activity.binding.mapView.maxZoomLevel = 19.0
        LocationUtilWeather.locate = location
        activity.currentLatitude = location.latitude
        activity.currentLongitude = location.longitude
        // A coordinate of exactly 0.0 is treated as "no fix yet"
        if (activity.currentLatitude != 0.0 && activity.currentLongitude != 0.0) {
            activity.setMarkerOnLocation(
                activity.currentLatitude,
                activity.currentLongitude,
                activity.zoomLevelValue,
                activity.cityNamecurrent
            )
        }
        activity.isclicked = false
    }
}
