/*
 * Gson model of a category icon. Only the prefix is mapped, so the full URL must be built by the
 * caller.
 */
package com.example.liveearthstreetview.Models.four_squreLiveEarth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category icon URL is prefix + size + suffix; the screens add "64.png" to the prefix.
 */
public class Icon {

    @SerializedName("prefix")
    @Expose
    private String prefix;

    public String getPrefix() {
        return prefix;
    }
}
