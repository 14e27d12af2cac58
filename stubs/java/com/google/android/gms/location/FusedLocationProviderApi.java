// Plain stand-in for fused location (play-services-location), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.HashMap;
import java.util.Map;

/**
 * The client-based fused location API: hands on the platform LocationManager's fixes (GPS and
 * network providers) to the listener, on the calling thread's looper.
 */
public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener platformListener;
        synchronized (listeners) {
            platformListener = listeners.get(listener);
            if (platformListener == null) {
                platformListener = listener::onLocationChanged;
                listeners.put(listener, platformListener);
            }
        }
        // A thread without a looper falls back to the main looper here; the real API requires the
        // caller to be on a looper thread.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        PlatformLocationSource.requestUpdates(client.getContext(), request, platformListener, looper);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener;
        synchronized (listeners) {
            platformListener = listeners.remove(listener);
        }
        if (platformListener != null) {
            PlatformLocationSource.removeUpdates(client.getContext(), platformListener);
        }
    }
}
