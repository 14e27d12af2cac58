/*
 * Pairs a place name with an image id string, both read-only.
 */
package com.example.liveearthstreetview.Models

class Allplaces_streetview_Model(val name: String, val imageId: String)
