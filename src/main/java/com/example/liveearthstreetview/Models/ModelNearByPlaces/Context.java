/*
 * Gson model for a JSON object whose only field, geo_bounds, maps to a GeoBounds value with a
 * getter and setter.
 */
package com.example.liveearthstreetview.Models.ModelNearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Context {

    @SerializedName("geo_bounds")
    @Expose
    private GeoBounds geoBounds;

    public GeoBounds getGeoBounds() {
        return geoBounds;
    }

    public void setGeoBounds(GeoBounds geoBounds) {
        this.geoBounds = geoBounds;
    }

}
