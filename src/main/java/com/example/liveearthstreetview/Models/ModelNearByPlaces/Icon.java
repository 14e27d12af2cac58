/*
 * Gson model of a category icon. Only the prefix is mapped, so callers build the full URL from it
 * themselves.
 */
package com.example.liveearthstreetview.Models.ModelNearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category icon URL is prefix + size + suffix; the list adds "64.png" to the prefix.
 */
public class Icon {

    @SerializedName("prefix")
    @Expose
    private String prefix;

    public String getPrefix() {
        return prefix;
    }
}
