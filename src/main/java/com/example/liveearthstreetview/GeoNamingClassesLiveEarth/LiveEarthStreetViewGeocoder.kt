package com.example.liveearthstreetview.GeoNamingClassesLiveEarth

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveEarthStreetViewGeocoder {
    companion object{
    // The lookup runs in the background; its result is not handed back to the caller.
    fun getPlaceLocationFromAddressLiveearth(context: Context, strAddress: String) : LatLng? {

            // Each call creates a new scope that is not tied to any lifecycle. The return below
            // does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                val geocoder = Geocoder(context)
                var latLng: LatLng? = null
                // On devices without a geocoder backend, nothing is looked up.
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most one match. The first one is used when the list is not
                        // empty.
                        val addresses = geocoder.getFromLocationName(strAddress, 1) as ArrayList<Address>
                        if (addresses.size > 0) {
                            val address: Address = addresses[0]

                            withContext(Dispatchers.Main) {
                                latLng = LatLng(address.latitude, address.longitude)
                                latLng
                            }

                        }
                    } catch (e: Exception) {
                        // Lookup errors, such as I/O failures, are only printed.
                        e.printStackTrace()
                    }
                }
            }
            return null
        }
    }
}
