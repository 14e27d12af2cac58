/*
 * Moves the map to a place chosen in search, read as a parcelable extra from the result Intent. It
 * closes open info windows, stores the place's coordinates and name on the activity, requests
 * famous places there, fills the search box and sets a marker. If the extra is missing, nothing
 * happens.
 */
package com.example.liveearthstreetview.Activities.LiveEarthMap

import android.content.Intent
import android.util.Log
import com.example.liveearthstreetview.GeoNamingClassesLiveEarth.LiveEarthStreetViewGeonameModelClass
import org.osmdroid.views.overlay.infowindow.InfoWindow

class SearchResultHandler(
    private val activity: EarthMapActivity,
    private val data: Intent
) {
    fun run(){
        val place: LiveEarthStreetViewGeonameModelClass? =
            data.getParcelableExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS")
        if (place != null) {
            InfoWindow.closeAllInfoWindowsOn(activity.binding.mapView)
            try {
                activity.currentLatitude = place.lat.toDouble()
                activity.currentLongitude = place.lng.toDouble()
                activity.liveEarthFamousPlacesFourSqure(
                    activity.currentLatitude,
                    activity.currentLongitude
                )
                activity.binding.searchView.setText(place.name)
                activity.cityNamecurrent = place.name
                activity.setMarkerOnLocation(
                    place.lat.toDouble(), place.lng.toDouble(),
                    activity.zoomLevelValue, activity.cityNamecurrent
                )
                activity.issearch =
                    true
            } catch (e: java.lang.Exception) {
                Log.e(
                    "dbhmfsdgjas",
                    "onActivityResult exception: " + e.message
                )
            }
        }
    }
}
