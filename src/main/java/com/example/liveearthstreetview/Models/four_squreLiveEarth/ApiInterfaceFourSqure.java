/*
 * Declares one Retrofit GET whose leading slash makes Retrofit resolve the path from the host
 * root, dropping any path on the base URL. Coordinates, client credentials, version, radius and
 * limit all travel as string query parameters.
 */
package com.example.liveearthstreetview.Models.four_squreLiveEarth;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterfaceFourSqure {


    @GET("/v2/venues/search")
    Call<FourSqureMainModel> getFourSqurePlace(@Query("ll") String ll,
                                               @Query("client_id") String client_id,
                                               @Query("client_secret") String client_secret,
                                               @Query("v") String v,
                                               @Query("radius") String radius,
                                               @Query("limit") String limit);
}
