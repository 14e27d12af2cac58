/*
 * Map helpers for osmdroid: the distance between two points and the map's current centre.
 */
package com.example.liveearthstreetview.utils

import com.example.liveearthstreetview.ConstantsForOsmLiveEarth.LiveEarthStreetViewMapOSMHelperClassForBing
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

object OsmUtils {
    /**
     * Great-circle distance in metres between two points given in degrees.
     */
    fun computeDistanceBetween(from: GeoPoint, to: GeoPoint): Double {
        // Degrees become radians, distanceRadians gives the central angle, and EARTH_RADIUS scales
        // it to a length; an angle of 0.001 rad gives 0.001 × EARTH_RADIUS.
        return LiveEarthStreetViewMapOSMHelperClassForBing.distanceRadians(
            Math.toRadians(from.latitude), Math.toRadians(from.longitude),
            Math.toRadians(to.latitude), Math.toRadians(to.longitude)
        ) * LiveEarthStreetViewMapOSMHelperClassForBing.EARTH_RADIUS
    }
}

/**
 * The point the map is centred on now.
 */
fun getGeoPointFromMapCenter(mapView: MapView): GeoPoint {
    // Copied into a new GeoPoint so the caller gets its own object.
    val center = mapView.mapCenter
    return GeoPoint(center.latitude, center.longitude)
}
