// Plain stand-in for fused location (play-services-location), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.location;

import android.location.Location;

/** Receives the fixes asked for through {@link FusedLocationProviderApi}. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
