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
        val cn: LiveEarthStreetViewGeonameModelClass? =
            data.getParcelableExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS")
        if (cn != null) {
            InfoWindow.closeAllInfoWindowsOn(activity.binding.mapView)
            try {
                activity.currentLatitude = cn.lat.toDouble()
                activity.currentLongitude = cn.lng.toDouble()
                activity.liveEarthFamousPlacesFourSqure(
                    activity.currentLatitude,
                    activity.currentLongitude
                )
                activity.binding.searchView.setText(cn.name)
                activity.cityNamecurrent = cn.name
                activity.setMarkerOnLocation(
                    cn.lat.toDouble(), cn.lng.toDouble(),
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
