/*
 * Callback that receives a clicked item's position, name and latitude/longitude pair.
 */
package com.example.liveearthstreetview.Interfaces

interface CategoryListener {
    fun itemClickListenercategory(position: Int, name:String,Lat:Double,Lon:Double)
}
