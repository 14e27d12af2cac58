// Plain stand-in for fused location (play-services-location), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.location;

/** Receives the fixes asked for with {@link FusedLocationProviderClient#requestLocationUpdates}. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
