/*
 * getLocation answers synchronously from the platform's cached fixes when it can. Otherwise it
 * answers asynchronously from a live request on the main looper. Either way the callback runs at
 * most once per call, and it may run before getLocation returns. Java callers of the Function1
 * must return Unit.INSTANCE.
 */
package com.example.liveearthstreetview.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the last fix the screens worked with and fetches a fix from the platform LocationManager.
 * locate is a plain static field: callers set it, clear it to null and read it.
 */
public class LocationUtilWeather {

    public static Location locate;

    /**
     * Hands the last known fix (GPS first, then network) to the callback; when there is none,
     * waits for one update from the GPS provider, or the network provider when GPS is off. Callers
     * must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    public static void getLocation(Activity activity, Function1<Location, Unit> callback) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is asked first, and its cached fix is used whatever its age compared with the
        // network one.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (last != null) {
            callback.invoke(last);
            return;
        }
        // When GPS is on the request goes to gps; when it is off it goes to network, whether or
        // not that provider is enabled.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // minTime 0 and minDistance 0 take the first fix the provider produces, and the main
        // looper runs onLocationChanged on the UI thread.
        locationManager.requestLocationUpdates(provider, 0L, 0f, new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // Only the first update is wanted.
                locationManager.removeUpdates(this);
                callback.invoke(location);
            }
        }, Looper.getMainLooper());
    }
}
