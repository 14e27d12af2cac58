package com.example.liveearthstreetview.Models

/**
 * A nearby category: its label, icon drawable and the Foursquare category id it searches for.
 */
class NearByCategoryModel(val txt: String, val img: Int, val categoryId: String)
