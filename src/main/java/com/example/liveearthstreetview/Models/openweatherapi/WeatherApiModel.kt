/*
 * Gson-mapped types of the current-weather reply; the nullable fields stay null when keys are
 * missing. Weather and Main here are separate from the forecast package's classes that share those
 * names.
 */
package com.example.liveearthstreetview.Models.openweatherapi

/**
 * OpenWeather "weather" (current weather) response, only the parts the weather screen reads.
 * Temperatures are in Kelvin, since requests give no units.
 */
class WeatherApiModel(
    val weather: List<Weather>?,
    val main: Main?,
    val name: String?
)

class Weather(
    val description: String?,
    val icon: String?
)

class Main(
    val temp: Double
)
