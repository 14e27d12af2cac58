/*
 * Holds country, city, code, image link, coordinates and url, all read-only.
 */
package com.example.liveearthstreetview.Models

class TimeLapesModel(val countryname:String,val cityname:String,val countryCode:String,val imagelink:String,val lat:Double, val lng:Double,val url:String)
