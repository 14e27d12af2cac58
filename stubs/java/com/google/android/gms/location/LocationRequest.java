// Plain stand-in for fused location (play-services-location), whose served library only talks to Google Play services, which is absent here.
package com.google.android.gms.location;

/** How often and how precisely fixes are wanted. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private int priority;

    /** @deprecated kept because callers still use it; same as {@link #create()}. */
    @Deprecated
    public LocationRequest() {
    }

    /**
     * Every field starts at 0 here; the real create() starts at balanced power priority and a
     * one-hour interval.
     */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** The wanted time between fixes, in milliseconds. */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long millis) {
        fastestInterval = millis;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
