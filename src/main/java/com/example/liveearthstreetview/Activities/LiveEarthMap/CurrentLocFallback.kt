/*
 * Sets up the map from the location already held in LocationUtilWeather.locate instead of a fresh
 * fix. It requests famous places for that point, turns on multitouch controls, re-adds any
 * existing marker, and zooms and centers the controller. It places a marker only when both stored
 * coordinates are nonzero. Exceptions are logged.
 */
package com.example.liveearthstreetview.Activities.LiveEarthMap

import android.util.Log
import com.example.liveearthstreetview.utils.LocationUtilWeather
import org.osmdroid.util.GeoPoint

class CurrentLocFallback(private val activity: EarthMapActivity) {
    fun run() {
        try {
            activity.liveEarthFamousPlacesFourSqure(
                LocationUtilWeather.locate.latitude,
                LocationUtilWeather.locate.longitude
            )
            activity.binding.mapView.setBuiltInZoomControls(false)
            activity.binding.mapView.setMultiTouchControls(true)
            activity.mController = activity.binding.mapView.controller

            activity.currentMarker?.let {
                activity.binding.mapView.overlays.add(it)
            }
            // The center is built from the activity's coordinates before the next lines overwrite
            // them from locate, so it uses the earlier point.
            val geoPoint = GeoPoint(activity.currentLatitude, activity.currentLongitude)
            activity.mController!!.setZoom(activity.zoomLevelValue)
            activity.mController!!.setCenter(geoPoint)
            activity.currentLatitude = LocationUtilWeather.locate.latitude
            activity.currentLongitude = LocationUtilWeather.locate.longitude
            if (activity.currentLatitude != 0.0 && activity.currentLongitude != 0.0) {
                activity.setMarkerOnLocation(
                    activity.currentLatitude,
                    activity.currentLongitude,
                    activity.zoomLevelValue,
                    activity.cityNamecurrent
                )
            }
        } catch (e: Exception){
            Log.e("CurrentLocFallback", "map setup failed: " + e.message, e)
        }
        // Sits outside the try block, so isclicked is reset even when setup throws.
        activity.isclicked = false
    }
}
