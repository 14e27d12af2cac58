/*
 * Copies a location into WeatherForeCast's shared coordinates and resolves its address. It then
 * requests current and weekly weather for the same point on the main dispatcher.
 */
package com.example.liveearthstreetview.Activities.Weather

import android.location.Location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeatherForeCast.weatherForeCastOnCreateLocation(location: Location) {
    WeatherForeCast.globalLatitude = location.latitude
    WeatherForeCast.globalLongitude = location.longitude
    // Runs on the caller's dispatcher, before the switch to Main.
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
