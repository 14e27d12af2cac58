/*
 * Lets the place list adapter hand a tapped entry back to its owner.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth;

public interface LiveEarthStreetViewGeoNamingAdapterClickCallback {

    void onItemClickedInAdapter(LiveEarthStreetViewGeonameModelClass item);
}
