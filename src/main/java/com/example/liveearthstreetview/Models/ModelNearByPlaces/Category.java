/*
 * Gson model of one category in a places/search result. It has no setters or constructor, so its
 * name and icon come only from parsing.
 */
package com.example.liveearthstreetview.Models.ModelNearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place category: its name and icon.
 */
public class Category {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("icon")
    @Expose
    private Icon icon;

    public String getName() {
        return name;
    }

    public Icon getIcon() {
        return icon;
    }
}
