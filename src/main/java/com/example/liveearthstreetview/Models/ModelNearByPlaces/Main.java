/*
 * Gson model of a place's primary coordinates. The boxed Double fields stay null when a key is
 * missing, so unboxing them without a check throws.
 */
package com.example.liveearthstreetview.Models.ModelNearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Primary coordinates of a place, in degrees.
 */
public class Main {

    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
