/*
 * Checks that the weather screen shows data for the device's position and survives losing its
 * service. Each test starts a local server and points the app at it. The FedGeocoder shadow
 * answers address lookups with what feedFix gave it, and feedFix also delivers a GPS fix.
 * LocationUtilWeather.locate is cleared around each test, and within it, so the screen asks for a
 * new position instead of reusing one. shown() captures the visible values so screens can be
 * compared before and after a failure.
 */
package com.example.liveearthstreetview.weather

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.example.liveearthstreetview.Activities.Weather.WeatherForeCast
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.map.FedGeocoder
import com.example.liveearthstreetview.databinding.ActivityWeatherForeCastBinding
import com.example.liveearthstreetview.idleUntil
import com.example.liveearthstreetview.tapDashboardTile
import com.example.liveearthstreetview.utils.LocationUtilWeather
import java.util.Locale
import localserver.LocalServiceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FedGeocoder::class])
class WeatherForeCastTest {

    /**
     * Started when JUnit builds the test instance, so each test gets its own server, which
     * tearDown stops.
     */
    private val server = LocalServiceStandIn.start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServiceStandIn.pointAppAt(server.baseUrl())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Cleared before the activity exists, so the first screen must look up the position from
        // the fix fed below.
        LocationUtilWeather.locate = null
    }

    @After
    fun tearDown() {
        server.stop()
        LocationUtilWeather.locate = null
    }

    private fun feedFix(lat: Double, lng: Double, address: String) {
        // Fed before the fix is delivered, so the lookup for these coordinates already has an
        // answer.
        FedGeocoder.feed(address, address, lat, lng)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(fix)
    }

    /** The current temperature and description and the coming days' rows on screen. */
    private fun shown(b: ActivityWeatherForeCastBinding): List<String> {
        val rows = b.dailyurecycler
        return listOf(b.temperature.text.toString(), b.discription.text.toString()) +
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.temp).text.toString() }
    }

    @Test
    fun weatherTileShowsEachFixWeatherAndKeepsWorkingWhenTheServiceFails() {
        feedFix(1.3521, 103.8198, "Marina Bay, Singapore")
        val screen = Robolectric.buildActivity(
            WeatherForeCast::class.java, tapDashboardTile(R.id.constweather, WeatherForeCast::class.java)
        ).setup().get()
        val b = screen.binding
        assertTrue(idleUntil {
            b.addressweather.text.toString() == "Marina Bay, Singapore" &&
                b.progressBar.visibility == View.GONE && (b.dailyurecycler.adapter?.itemCount ?: 0) >= 4
        })
        val singapore = shown(b)
        // The text is passed as the failure message: "31°C" passes, while "31.4°C" fails and shows
        // itself.
        assertTrue(singapore[0], singapore[0].matches(Regex("-?\\d+°C")))
        assertTrue(singapore[1].isNotEmpty())

        // A second place: with no fix held, the current-location button asks the device again.
        LocationUtilWeather.locate = null
        feedFix(59.9139, 10.7522, "Karl Johans gate, Oslo")
        val firstDays = b.dailyurecycler.adapter
        b.llCurrentLocation.performClick()
        assertTrue(idleUntil {
            b.addressweather.text.toString() == "Karl Johans gate, Oslo" &&
                b.progressBar.visibility == View.GONE && b.dailyurecycler.adapter !== firstDays
        })
        val oslo = shown(b)
        assertNotEquals(singapore[0], oslo[0])
        assertNotEquals(singapore.drop(2), oslo.drop(2))

        // The service is gone: the code's own message, the screen stays as it was and usable.
        server.stop()
        b.llCurrentLocation.performClick()
        assertTrue(idleUntil(8000) {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_check_your_internet_connection)
        })
        assertEquals(View.GONE, b.progressBar.visibility)
        // Equal lists mean the failed request left the Oslo values and rows in place.
        assertEquals(oslo, shown(b))
        assertFalse(screen.isFinishing)
    }
}
