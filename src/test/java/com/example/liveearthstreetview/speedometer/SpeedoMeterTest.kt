/*
 * Drives SpeedoMeterActivity with simulated GPS fixes through Robolectric's LocationManager
 * shadow. It checks the live, maximum and average speeds in km/h, the session clock and the
 * distance shown on stop. It also checks that the clock stops once the screen is destroyed. Each
 * test first grants location permissions and zeroes the shared last-known position, and fix()
 * stamps every fix later than the one before.
 */
package com.example.liveearthstreetview.speedometer

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.example.liveearthstreetview.Activities.SpeedoMeter.SpeedoMeterActivity
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.idleUntil
import com.example.liveearthstreetview.tapDashboardTile
import com.example.liveearthstreetview.utils.AppConstantsLiveEarth
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeedoMeterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var fixes = 0

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A fresh start of the app: no position known yet.
        AppConstantsLiveEarth.myLat = 0.0
        // Without this, a position left by an earlier test in the same process would count as
        // already known.
        AppConstantsLiveEarth.myLng = 0.0
    }

    /** A GPS fix, two seconds after the previous one. */
    private fun fix(lat: Double, lng: Double, metresPerSecond: Float) {
        fixes++
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            speed = metresPerSecond
            // fixes × 2 s is added to both wall time and elapsed real time, so fix n lies n·2 s
            // ahead of the clocks and after fix n−1 on both.
            time = System.currentTimeMillis() + fixes * 2000L
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + fixes * 2_000_000_000L
        })
        // idle() runs the callbacks the fix posted to the main looper, so the screen is updated
        // when fix() returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startShowsSpeedAndMaximumFromFixesAndStopTheDistance() {
        val intent = tapDashboardTile(R.id.constspeedometer, SpeedoMeterActivity::class.java)
        val b = Robolectric.buildActivity(SpeedoMeterActivity::class.java, intent).setup().get().binding

        b.startbtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fix(51.500, -0.120, 8f)
        // 8 m/s × 3.6 = 28.8 km/h, shown as 29: the value is rounded, not truncated.
        assertEquals("29", b.speedz.text.toString())
        fix(51.510, -0.120, 14f)
        fix(51.520, -0.120, 6f)
        assertEquals("22", b.speedz.text.toString())
        // 14 m/s × 3.6 = 50.4 km/h is the highest of the three; the current 6 m/s is 21.6 km/h,
        // shown as 22.
        assertEquals("50", b.maximumspeedshow.text.toString())
        assertEquals("34", b.averagespeedshow.text.toString()) // mean of 28.8, 50.4 and 21.6 km/h
        assertTrue(idleUntil { b.totaltimeshow.text.toString().matches(Regex("00:00:0[1-9]")) })

        b.startbtn.performClick()
        // About 2.2 km from the first fix of the ride to the last, in whole km.
        assertEquals("2", b.totaldistanceshow.text.toString())
        assertEquals("00", b.speedz.text.toString())
        fix(51.530, -0.120, 10f) // stopped: no longer shown
        assertEquals("00", b.speedz.text.toString())
    }

    @Test
    fun closedScreenNoLongerTicks() {
        val controller = Robolectric.buildActivity(SpeedoMeterActivity::class.java).setup()
        val time = controller.get().binding.totaltimeshow
        controller.get().binding.startbtn.performClick()
        controller.pause().stop().destroy()
        time.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Text cleared after destroy stays empty through two seconds of looper time, so no tick
        // ran.
        assertEquals("", time.text.toString())
    }
}
