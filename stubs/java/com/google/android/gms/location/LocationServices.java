// Plain stand-in for fused location (play-services-location), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.location;

import android.content.Context;
import com.google.android.gms.common.api.Api;

/** Entry points of the fused location stand-in. */
public final class LocationServices {
    /** The API a GoogleApiClient is built with. */
    public static final Api API = new Api("LocationServices.API");

    /** The client-based API; its fixes come from the platform LocationManager. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
