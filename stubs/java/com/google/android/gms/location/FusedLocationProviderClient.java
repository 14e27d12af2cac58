// Plain stand-in for fused location (play-services-location), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands on the fixes of the platform LocationManager (GPS and network providers): each fix a
 * provider reports reaches the callback as a LocationResult of that one fix.
 */
public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** A task that has already succeeded with the newest last-known fix, or with null when there is none. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(PlatformLocationSource.lastLocation(context));
    }

    /** Fixes are delivered on the given looper until {@link #removeLocationUpdates} with the same callback. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        android.location.LocationListener listener;
        synchronized (listeners) {
            listener = listeners.get(callback);
            if (listener == null) {
                listener = location -> callback.onLocationResult(
                        LocationResult.create(Collections.singletonList(location)));
                listeners.put(callback, listener);
            }
        }
        PlatformLocationSource.requestUpdates(context, request, listener, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            PlatformLocationSource.removeUpdates(context, listener);
        }
        return Tasks.forResult(null);
    }
}
