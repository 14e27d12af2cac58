/*
 * Gson-mapped types of the forecast reply. dt is OpenWeather's Unix time in seconds, and a missing
 * list, main or weather stays null.
 */
package com.example.liveearthstreetview.Models.weeklyforecastapi

/**
 * OpenWeather "forecast" response: five days in 3-hour steps, only the parts the weather screen
 * reads. Temperatures are in Kelvin, since requests give no units.
 */
class ForecastApiModel(
    val list: List<ForecastItem>?
)

class ForecastItem(
    val dt: Long,
    val main: Main?,
    val weather: List<Weather>?
)

class Main(
    val temp: Double
)

class Weather(
    val description: String?,
    val icon: String?
)
