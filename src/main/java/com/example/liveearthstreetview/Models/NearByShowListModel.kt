package com.example.liveearthstreetview.Models

/**
 * A nearby place row: name, distance text, icon URL prefix and coordinates.
 */
class NearByShowListModel(val txt: String, val distancetxt: String, val image: String, val lat: Double, val lng: Double)
