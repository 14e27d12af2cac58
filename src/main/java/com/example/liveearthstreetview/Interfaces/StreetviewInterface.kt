/*
 * Two click callbacks, each receiving an item's position and name.
 */
package com.example.liveearthstreetview.Interfaces

interface StreetviewInterface {
    fun onItemClick(position: Int, name:String)

    fun itemClickListenernearby(position: Int, name:String)
}
