/*
 * Gson model of the whole places/search reply. results stays null when the reply has no results
 * key, and context maps to this package's Context class, not android.content.Context.
 */
package com.example.liveearthstreetview.Models.ModelNearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of a v3 places/search answer: the places found and the search context.
 */
public class NearBy {

    @SerializedName("results")
    @Expose
    private List<Result> results = null;
    @SerializedName("context")
    @Expose
    private Context context;

    public List<Result> getResults() {
        return results;
    }

    public Context getContext() {
        return context;
    }
}
