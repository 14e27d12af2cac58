/*
 * Gson model of one place in the results list, mapped from its name, distance, geocodes and
 * categories keys. Every field is an object type, so any missing key leaves null there, including
 * the boxed distance. Values come only from parsing, since the class has no setters.
 */
package com.example.liveearthstreetview.Models.ModelNearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place: its name, distance in metres from "ll", coordinates and categories.
 */
public class Result {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("geocodes")
    @Expose
    private Geocodes geocodes;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public String getName() {
        return name;
    }

    public Integer getDistance() {
        return distance;
    }

    public Geocodes getGeocodes() {
        return geocodes;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
