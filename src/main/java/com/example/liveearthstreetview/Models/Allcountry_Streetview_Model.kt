/*
 * Holds a name, an image id and a mutable isselected flag.
 */
package com.example.liveearthstreetview.Models

class Allcountry_Streetview_Model(val name: String, val imageId: String, var isselected: Boolean)
