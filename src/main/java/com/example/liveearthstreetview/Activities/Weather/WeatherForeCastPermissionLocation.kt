/*
 * Handles a location that may be null: it stores it in LocationUtilWeather and WeatherForeCast's
 * shared coordinates, resolves its address, then fetches current and weekly weather on the main
 * dispatcher.
 */
package com.example.liveearthstreetview.Activities.Weather

import android.location.Location

import com.example.liveearthstreetview.utils.LocationUtilWeather

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeatherForeCast.weatherForeCastPermissionLocation(location: Location?) {
    LocationUtilWeather.locate = location
    // Null passes the assignment to locate above, but !! throws here before any coordinates
    // change.
    WeatherForeCast.globalLatitude = location!!.latitude
    WeatherForeCast.globalLongitude = location.longitude
    getAddress(location)
    // Weather requests run on the main thread
    withContext(Dispatchers.Main) {
        getWeather(
            location.latitude, location.longitude, false
        )
        getweeklyweather(
            location.latitude, location.longitude
        )
    }
}
