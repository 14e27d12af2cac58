// Plain stand-in for fused location (play-services-location), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import java.util.List;

/**
 * Where the stand-in's fixes come from: the platform LocationManager's GPS and network providers
 * (which Robolectric's ShadowLocationManager can feed).
 */
final class PlatformLocationSource {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private PlatformLocationSource() {
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix of the GPS and network providers, or null when neither has one. */
    static Location lastLocation(Context context) {
        LocationManager manager = manager(context);
        List<String> present = manager.getAllProviders();
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!present.contains(provider)) {
                continue;
            }
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** Registers the listener with each of the GPS and network providers the device has. */
    static void requestUpdates(Context context, LocationRequest request, android.location.LocationListener listener,
            Looper looper) {
        LocationManager manager = manager(context);
        List<String> present = manager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (present.contains(provider)) {
                // Only the interval is passed on, with no minimum distance; priority and fastest
                // interval are ignored, unlike fused location, which uses them.
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
            }
        }
    }

    static void removeUpdates(Context context, android.location.LocationListener listener) {
        manager(context).removeUpdates(listener);
    }
}
