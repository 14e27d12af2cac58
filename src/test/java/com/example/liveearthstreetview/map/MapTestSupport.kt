/*
 * Shared helpers for the map and navigation tests. They cover looper waits, the MapDevice rule
 * that prepares the device and the local server, and small queries on osmdroid markers, drawables
 * and Glide loads. Tests advance time only through the main looper, so idleUntil and idleFor are
 * how asynchronous work gets to run. MapDevice.fix also steps the looper a second before each
 * location.
 */
package com.example.liveearthstreetview.map

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.example.liveearthstreetview.utils.LocationUtilWeather
import java.time.Duration
import localserver.LocalServiceStandIn
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (its clock going with the real one) until done() holds, for at most timeoutMs. */
fun idleUntil(what: String, timeoutMs: Long = 5000, done: () -> Boolean) =
    assertTrue("timed out waiting for $what", com.example.liveearthstreetview.idleUntil(timeoutMs, done))

/** Lets animations and delayed posts of the main looper run for the given time. */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * The device as the map screens need it: location permission, GPS on, no cached fix; the local
 * stand-in server for the web services.
 */
class MapDevice : ExternalResource() {
    lateinit var server: LocalServiceStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun before() {
        server = LocalServiceStandIn.start()
        // Points the app at the server's base URL, which is only known once the server has
        // started.
        LocalServiceStandIn.pointAppAt(server.baseUrl())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LocationUtilWeather.locate = null
        FedGeocoder.reset()
    }

    override fun after() {
        server.stop()
    }

    /** A GPS fix, at least a second after the one before (the route screen asks for one a second). */
    fun fix(lat: Double, lng: Double, speed: Float = 0f, bearing: Float = 0f) {
        idleFor(1000)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            accuracy = 5f
            this.speed = speed
            this.bearing = bearing
            time = System.currentTimeMillis()
            // Location.isComplete needs the elapsed-realtime timestamp as well as time and
            // accuracy.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(locationManager).simulateLocation(location)
    }
}

/**
 * Markers are overlays themselves, so the map's overlay list is filtered by type.
 */
fun MapView.markers(): List<Marker> = overlays.filterIsInstance<Marker>()

/**
 * Returns the first marker with exactly that title, or null; some titles end in a space, such as
 * "Step 0 ".
 */
fun MapView.marker(title: String): Marker? = markers().firstOrNull { it.title == title }

/**
 * Absolute tolerance, by default 1e-4 degrees, about 11 metres of latitude.
 */
fun near(a: Double, b: Double, within: Double = 1e-4) = Math.abs(a - b) < within

/** The resource an image view shows, as set with setImageResource. */
fun ImageView.shownResource(): Int = shadowOf(drawable).createdFromResId

/** The model (URL) of the Glide load started into this view. */
fun View.glideModel(): String? =
    getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.toString()?.substringAfter("[model=")?.substringBefore(", transcodeClass")
