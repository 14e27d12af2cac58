/*
 * Gson model of a venue's location. The three boxed fields stay null when their keys are missing,
 * so callers must check them before unboxing to double or int.
 */
package com.example.liveearthstreetview.Models.four_squreLiveEarth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A venue's coordinates and its distance in metres from the searched point.
 */
public class Location {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;
    @SerializedName("distance")
    @Expose
    private Integer distance;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Integer getDistance() {
        return distance;
    }
}
