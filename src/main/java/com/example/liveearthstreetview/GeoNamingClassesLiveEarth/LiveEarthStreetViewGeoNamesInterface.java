/*
 * Declares one Retrofit GET to searchJSON, passing query, row limit and username as the q, maxRows
 * and username parameters.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LiveEarthStreetViewGeoNamesInterface {

    @GET("searchJSON")
    Call<LiveEarthStreetViewGeoNameModel> getGeoResultsLiveearth(@Query("q") String query, @Query("maxRows") String rows, @Query("username") String username);
}
