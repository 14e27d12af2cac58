// Plain stand-in for GoogleApiClient (play-services-base), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.common.api;

/** Names an API that a {@link GoogleApiClient} is built with. */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
