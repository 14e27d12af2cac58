/*
 * Turns a free-text address into map coordinates with the platform Geocoder. It returns null when
 * no geocoder is present, nothing matches, or the lookup throws.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class LiveEarthStreetViewGeocoder {
    companion object{
    // The lookup runs on the IO dispatcher while the caller waits for its result.
    fun getPlaceLocationFromAddressLiveearth(context: Context, strAddress: String) : LatLng? {

            // runBlocking holds the calling thread until the IO block returns its value, even when
            // the caller is the main thread handling a click.
            return runBlocking(Dispatchers.IO) {
                val geocoder = Geocoder(context)
                var latLng: LatLng? = null
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most one match, so the first entry is the only candidate.
                        val addresses = geocoder.getFromLocationName(strAddress, 1) as ArrayList<Address>
                        if (addresses.size > 0) {
                            val address: Address = addresses[0]
                            latLng = LatLng(address.latitude, address.longitude)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                latLng
            }
        }
    }
}
