/*
 * Replaces android.location.Geocoder in tests that list this class as a shadow. Every Geocoder
 * object reads one static list, which feed adds to and reset empties; MapDevice calls reset before
 * each test. getFromLocation orders a copy of the list by distance, and getFromLocationName
 * filters it in feed order.
 */
package com.example.liveearthstreetview.map;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's geocoder as a test feeds it. Robolectric's own ShadowGeocoder keeps its answers per
 * Geocoder object, and the app makes a new one for every lookup; its blocking getFromLocationName
 * is not shadowed at all and waits 15 s on the platform service. This one answers both lookups
 * from the addresses fed: by name (feature name, any case) and, for a point, the nearest first.
 * A lookup by name blocks on a device, so one made on the main thread fails here; offline, it
 * throws the platform's IOException.
 */
@Implements(Geocoder.class)
public class FedGeocoder {
    /**
     * Copy-on-write, so background lookups can iterate while a test feeds more without a
     * ConcurrentModificationException.
     */
    private static final List<Address> fed = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a value set on the test thread is seen by lookups on other threads.
     */
    public static volatile boolean offline;

    /** Makes an address known to the geocoder: its feature name, one address line and its point. */
    public static void feed(String featureName, String addressLine, double lat, double lng) {
        // The address takes the locale in force when it is fed, not when it is looked up.
        Address a = new Address(Locale.getDefault());
        a.setFeatureName(featureName);
        a.setAddressLine(0, addressLine);
        a.setLatitude(lat);
        a.setLongitude(lng);
        fed.add(a);
    }

    @Resetter
    public static void reset() {
        fed.clear();
        offline = false;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> sorted = new ArrayList<>(fed);
        sorted.sort(Comparator.comparingDouble(a -> distance(a, latitude, longitude)));
        // subList is a view, so it is copied; maxResults above the list size is capped, and an
        // empty list gives an empty answer.
        return new ArrayList<>(sorted.subList(0, Math.min(maxResults, sorted.size())));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("blocking geocoder lookup on the main thread");
        }
        if (offline) {
            throw new IOException("grpc failed");
        }
        List<Address> found = new ArrayList<>();
        for (Address a : fed) {
            // Matches the whole trimmed name: " trafalgar square " finds the address fed as
            // Trafalgar Square, but "Trafalgar" does not.
            if (found.size() < maxResults && a.getFeatureName().equalsIgnoreCase(locationName.trim())) {
                found.add(a);
            }
        }
        return found;
    }

    private static double distance(Address a, double lat, double lng) {
        float[] d = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), lat, lng, d);
        return d[0];
    }
}
