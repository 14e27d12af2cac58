/*
 * Supplies the OpenWeather base URL, the appid and a Retrofit client with Gson parsing and
 * main-thread callbacks.
 */
package com.example.liveearthstreetview.Models.openweatherapi

import android.os.Handler
import android.os.Looper

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for weatherApiInterface's OpenWeather calls. The base URL and the appid are
 * settings (liveearth.openweather.url, liveearth.openweather.appid), read on each call; the
 * base URL ends in "/" so the relative "weather" and "forecast" paths keep its path.
 */
object ApiClientWeather {

    /**
     * A getter, so a changed setting takes effect on the next getRetrofitInstance call.
     */
    val baseUrl: String
        get() = System.getProperty("liveearth.openweather.url", "https://api.openweathermap.org/data/2.5/")

    val appId: String
        get() = System.getProperty("liveearth.openweather.appid", "")

    /**
     * Callbacks are delivered on the main thread, where the screen updates its views.
     */
    fun getRetrofitInstance(): Retrofit {
        // A new Handler and Retrofit are made on every call; callers keep the instance if they
        // want to reuse it.
        val mainHandler = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { command -> mainHandler.post(command) }
            .build()
    }
}
