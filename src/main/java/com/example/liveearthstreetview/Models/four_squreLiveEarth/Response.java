/*
 * Gson model holding the venue list. venues stays null, not empty, when the key is missing, so
 * callers must check it before iterating.
 */
package com.example.liveearthstreetview.Models.four_squreLiveEarth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "response" object of a venues/search answer, holding the venue list.
 */
public class Response {

    @SerializedName("venues")
    @Expose
    private List<Venue> venues = null;

    public List<Venue> getVenues() {
        return venues;
    }
}
