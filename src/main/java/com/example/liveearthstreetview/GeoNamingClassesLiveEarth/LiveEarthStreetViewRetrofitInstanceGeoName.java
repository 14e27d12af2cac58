/*
 * Builds a Retrofit client for GeoNames that parses JSON with Gson and delivers callbacks on the
 * main thread.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the GeoNames web service. The base URL is the setting liveearth.geonames.url,
 * read on every call; its shipped value is the real service.
 */
public class LiveEarthStreetViewRetrofitInstanceGeoName {

    /**
     * Nothing is cached, so each call creates a new Retrofit and converter. Retrofit rejects a
     * base URL that does not end in "/".
     */
    public static Retrofit getInstance(Context context) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("liveearth.geonames.url", "https://secure.geonames.org/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks come on the main thread, where the screens update their views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
