/*
 * Gson model of one venue. All three fields stay null when their keys are missing, and categories
 * can also be an empty list, so taking its first item needs a check.
 */
package com.example.liveearthstreetview.Models.four_squreLiveEarth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One venue: its name, where it is and its categories (the first one gives the icon).
 */
public class Venue {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
