/*
 * Drives the dashboard under Robolectric and checks that tapping each feature tile starts the
 * matching activity. The test turns on the two static AppClass interstitial flags only after the
 * activity has settled, and the teardown turns them off again. For each gated tile, a tap must
 * first show a loading dialog with nothing started. Only after the main looper is idled does that
 * dialog close and the screen's intent appear. The time-lapse tile is checked last, outside the
 * loop, because it starts its screen at once.
 */
package com.example.liveearthstreetview.dashboard

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.LiveEarthMap.EarthMapActivity
import com.example.liveearthstreetview.Activities.Navigation.NearByPlaces
import com.example.liveearthstreetview.Activities.PedoMeter.PedoMeterActivity
import com.example.liveearthstreetview.Activities.SpaceSystem.SolarSystem
import com.example.liveearthstreetview.Activities.SpeedoMeter.SpeedoMeterActivity
import com.example.liveearthstreetview.Activities.StreetView.StreetViewCountries
import com.example.liveearthstreetview.Activities.TimeLapes.TimeLapesActivity
import com.example.liveearthstreetview.Activities.Weather.WeatherForeCast
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each dashboard tile opens its screen. With the remote-config
 * switches for the tap interstitials on, the gate asks the ad stand-in first; its no-fill still opens
 * the screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTilesTest {

    @Before
    fun grantNotifications() {
        // Granting POST_NOTIFICATIONS before any activity is built means a check for it during
        // start-up finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun interstitialsOff() {
        // These flags are static and outlive the activity, so they are reset here to keep later
        // tests from starting with interstitials on.
        AppClass.firstOnClickOneTime = false
        AppClass.restOfAllInter = false
    }

    @Test
    fun eachTileOpensItsScreenThroughTheInterstitialGate() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work posted during start-up, so the null check below proves that
        // start-up itself launched nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        // The remote-config fetch has been applied by now; these are the values a server would send.
        AppClass.firstOnClickOneTime = true
        AppClass.restOfAllInter = true

        // Each pair holds a tile view id and the activity its tap must start; the time-lapse tile
        // is left out because it is not gated.
        val gated = listOf<Pair<Int, Class<out Activity>>>(
            R.id.constliveearth to EarthMapActivity::class.java,
            R.id.constsoacesystem to SolarSystem::class.java,
            R.id.conststreetview to StreetViewCountries::class.java,
            R.id.constnearbyplaces to NearByPlaces::class.java,
            R.id.constspeedometer to SpeedoMeterActivity::class.java,
            R.id.constpedometer to PedoMeterActivity::class.java,
            R.id.constweather to WeatherForeCast::class.java,
        )
        for ((tile, screen) in gated) {
            main.findViewById<View>(tile).performClick()
            // The ad's loading dialog is up and nothing has opened until the stand-in answers.
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(screen.simpleName, loading.isShowing)
            assertNull(screen.simpleName, shadowOf(app).nextStartedActivity)
            // Idling lets the ad's answer arrive; the gate then dismisses the dialog and starts
            // the screen, in the order the next two checks confirm.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(screen.simpleName, loading.isShowing)
            // nextStartedActivity pops the intent, so each pass of the loop sees only the intent
            // from its own tap.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }

        // The time-lapse tile opens its screen directly.
        main.findViewById<View>(R.id.consttimelabs).performClick()
        assertEquals(TimeLapesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
