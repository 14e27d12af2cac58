/*
 * Gson model of a place's geocodes. Only the "main" entry is mapped, and it is null when the reply
 * leaves it out.
 */
package com.example.liveearthstreetview.Models.ModelNearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place's geocodes; "main" holds its primary coordinates.
 */
public class Geocodes {

    @SerializedName("main")
    @Expose
    private Main main;

    public Main getMain() {
        return main;
    }
}
