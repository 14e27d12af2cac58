/*
 * Builds a Retrofit client for the Foursquare API with Gson parsing and main-thread callbacks.
 */
package com.example.liveearthstreetview.Models.four_squreLiveEarth;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Foursquare API. The base URL is the setting liveearth.foursquare.url, read on
 * every call; its shipped value is the real service.
 */
public class ApiClientFourSqure {

    /**
     * Nothing is cached, so callers that want reuse must keep the result. A base URL setting
     * without a trailing "/" makes baseUrl throw.
     */
    public static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("liveearth.foursquare.url", "https://api.foursquare.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks come on the main thread, where the screens update their views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
