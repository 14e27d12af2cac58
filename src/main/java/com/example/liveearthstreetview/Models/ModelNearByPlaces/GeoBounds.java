package com.example.liveearthstreetview.Models.ModelNearByPlaces;

/**
 * Gson model for "geo_bounds" of the search context. The screens read none of its fields.
 */
public class GeoBounds {
}
