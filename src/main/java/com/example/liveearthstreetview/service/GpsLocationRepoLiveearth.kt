/*
 * Streams device locations to a listener through the fused location provider. Construction builds
 * a high-accuracy request and starts right away if the GPS provider is enabled; otherwise it only
 * shows a toast, and nothing is delivered until startLocation is called. startLocation first
 * forwards the last known location, if any, then registers the callback for periodic updates.
 * Every fix from either path reaches the listener through setLocationData, and stopLocation
 * unregisters the same callback.
 */
package com.example.liveearthstreetview.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.example.liveearthstreetview.Interfaces.MyLiveearthListener
import com.example.liveearthstreetview.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class GpsLocationRepoLiveearth(context: Context, myListener: MyLiveearthListener) {
    private var mContextLiveearth: Context? = null
    private var myListenerLiveearth: MyLiveearthListener? = null

    private var fusedLocationClientLiveearth: FusedLocationProviderClient? = null
    val locationRequest: LocationRequest
    private val locationCallback: LocationCallback

    init {
        // Interval and fastest interval are both 1000 ms, so the listener gets about one fix per
        // second.
        locationRequest = LocationRequest.create()
        fusedLocationClientLiveearth = LocationServices.getFusedLocationProviderClient(context)
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // One result can carry several locations; each one is forwarded in order.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                for (location in locationResult.locations) {
                    setLocationData(location)
                }
            }
        }
        // Context and listener are set before startLocation runs, because delivered fixes go to
        // this listener.
        mContextLiveearth = context
        myListenerLiveearth = myListener
        val locationManager = mContextLiveearth!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startLocation()
        } else {
            Toast.makeText(context, context.getString(R.string.turn_on_location_service), Toast.LENGTH_SHORT).show()
        }
    }

    fun startLocation() {
        Log.i("setLocationData", "onActive : ")
        // lastLocation may complete with null; null results are skipped and only real fixes are
        // forwarded.
        fusedLocationClientLiveearth!!.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                setLocationData(location)
            }
        }
        startLocationUpdates()
    }

    /**
     * Lint's permission check is suppressed here, so callers must hold location permission before
     * this runs.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (fusedLocationClientLiveearth != null) {
            // Callbacks run on the calling thread's Looper, so startLocation must be called from a
            // thread that has one, such as the main thread.
            fusedLocationClientLiveearth!!.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper()!!)
        }
    }

    private fun setLocationData(location: Location) {
        if (myListenerLiveearth != null) {
            myListenerLiveearth!!.onLocationChanged(location)
        }
    }

    /**
     * Removing the callback stops the updates registered in startLocationUpdates; the listener
     * reference stays set, so startLocation can resume delivery.
     */
    fun stopLocation() {
        Log.i("setLocationData", "onInactive : ")
        if (fusedLocationClientLiveearth != null) {
            fusedLocationClientLiveearth!!.removeLocationUpdates(locationCallback)
        }
    }
}
