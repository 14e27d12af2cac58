/*
 * Gson model of a venues/search reply. Other top-level keys are ignored, and response is null when
 * that key is missing.
 */
package com.example.liveearthstreetview.Models.four_squreLiveEarth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top level of a venues/search answer: only the "response" object is read.
 */
public class FourSqureMainModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
