/*
 * Retrofit service declaring five GET endpoints, each returning a Call for its own response model.
 * No request is sent until the caller executes or enqueues the Call. The paths resolve against
 * whatever base URL the Retrofit instance that creates this interface was built with.
 */
package com.example.liveearthstreetview.Interfaces

import com.example.liveearthstreetview.Models.ModelNearByPlaces.NearBy
import com.example.liveearthstreetview.Models.four_squreLiveEarth.FourSqureMainModel
import com.example.liveearthstreetview.Models.openweatherapi.WeatherApiModel
import com.example.liveearthstreetview.Models.populatioApiNewModel.Example
import com.example.liveearthstreetview.Models.weeklyforecastapi.ForecastApiModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface weatherApiInterface {
    /**
     * Current conditions for one coordinate pair, with the app id sent as the appid query
     * parameter.
     */
    @GET("weather")
    fun getweather(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") appid: String
        ): Call<WeatherApiModel>


    /**
     * Same query parameters as getweather, but it targets the forecast path and maps to
     * ForecastApiModel.
     */
    @GET("forecast")
    fun getweeklyweather(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("appid") appid: String
    ): Call<ForecastApiModel>


    /**
     * Takes no parameters, so every call requests the same fixed path.
     */
    @GET("countries/population/cities")
    fun getpopulationWithCity(

    ): Call<Example>

    /**
     * The Authorization header is supplied per call rather than set globally, and radius is sent
     * as an integer.
     */
    @GET("v3/places/search")
    fun getPlacesData(
        @Query ("ll") latlng: String,
        @Query("client_id") client_id: String,
        @Query("client_secret") client_secret: String,
        @Query("radius") radius: Int,
        @Query("categories") categories: String,
        @Header ("Authorization") key: String
    ): Call<NearBy>



    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL, unlike the relative paths above.
     */
    @GET("/v2/venues/search")
    fun getFourSqurePlace(
        @Query ("ll") latlng: String,
        @Query("client_id") client_id: String,
        @Query("client_secret") client_secret: String,
        @Query("v") date: String,
        @Query("radius") radius: String,
        @Query("limit") limit : String,
    ): Call<FourSqureMainModel>
}
