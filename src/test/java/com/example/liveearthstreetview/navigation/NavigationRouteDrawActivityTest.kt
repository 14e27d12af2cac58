/*
 * Tests NavigationRouteDrawActivity with MapDevice as a rule. The route test passes start and
 * destination coordinates as extras and waits for the step markers. It then feeds GPS fixes
 * through MapDevice.fix and checks the turn banner, remaining distance, time, speed, redraw and
 * recentring. Redraw rebuilds from the last fix, so it has no start point before one arrives. The
 * audio test registers media info for a path so Robolectric's player can prepare it, then checks
 * the player is released on destroy.
 */
package com.example.liveearthstreetview.navigation

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.example.liveearthstreetview.Activities.Navigation.NavigationRouteDrawActivity
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.idleUntil
import com.example.liveearthstreetview.map.MapDevice
import com.example.liveearthstreetview.map.idleFor
import com.example.liveearthstreetview.map.idleUntil
import com.example.liveearthstreetview.map.marker
import com.example.liveearthstreetview.map.markers
import com.example.liveearthstreetview.map.near
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NavigationRouteDrawActivityTest {
    @get:Rule
    val device = MapDevice()

    /** Route with step markers; fixes move the position, turn banner and remaining distance/time; redraw and recentre. */
    @Test
    fun routeFollowsFixesRedrawsAndRecentres() {
        // From Trafalgar Square to the Ritz, about 950 m west.
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationRouteDrawActivity::class.java)
            .putExtra("lat_liveearth", 51.5080).putExtra("lng_liveearth", -0.1281)
            .putExtra("d_lat_liveearth", 51.5070).putExtra("d_lng_liveearth", -0.1417)
        val screen = Robolectric.buildActivity(NavigationRouteDrawActivity::class.java, intent).setup().get()
        val map = screen.findViewById<MapView>(R.id.mapNavig)
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

        // With only two points the route has steps 0 and 1, and their titles end in a space.
        idleUntil("the step markers") { map.marker("Step 1 ") != null }
        assertEquals("Start", map.marker("Step 0 ")!!.snippet)
        assertEquals("You have reached your destination", map.marker("Step 1 ")!!.snippet)
        assertTrue(near(map.marker("Step 1 ")!!.position.latitude, 51.5070) && near(map.marker("Step 1 ")!!.position.longitude, -0.1417))
        // A single polyline of two points runs straight from start to destination.
        assertEquals(2, map.overlays.filterIsInstance<Polyline>().single().actualPoints.size)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressbar).visibility)
        // Redraw before any fix has no start point: nothing is rebuilt and no progress is left showing.
        screen.findViewById<View>(R.id.btn_redraw).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressbar).visibility)

        // A fix at the start: the banner moves on to the next step, and distance and time left show.
        device.fix(51.5080, -0.1281)
        // About 950 m in a straight line, shown as 0.9km.
        idleUntil("the remaining distance") { text(R.id.remains) == "0.9km" }
        // Time left is shown in whole minutes with the plural word, even for one.
        assertEquals("1 minutes", text(R.id.remainstime))
        assertEquals("You have reached your destination", text(R.id.turntxt))

        // Moving west at 36 km/h: the position, speed and remaining distance follow.
        device.fix(51.5077, -0.1320, speed = 10f, bearing = 270f)
        // About 676 m remain from the new fix, shown as 0.7km, so the value is rounded to the
        // nearest tenth rather than cut.
        idleUntil("the new remaining distance") { text(R.id.remains) == "0.7km" }
        // Speed arrives in metres per second: 10 m/s times 3.6 is 36 km/h, shown on two lines.
        assertEquals("36\nkm/h", text(R.id.speed))
        idleFor(2000)
        assertTrue("centre ${map.mapCenter}", near(map.mapCenter.latitude, 51.5077) && near(map.mapCenter.longitude, -0.1320))

        // Redraw, tapped twice at once: the route starts again from where the fix is, and the first
        // rebuild, cancelled by the second, adds no route or markers of its own.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.btn_redraw).performClick()
        screen.findViewById<View>(R.id.btn_redraw).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.refreshing), ShadowToast.getTextOfLatestToast())
        // Step 0 moves to the latest fix, which shows the route was rebuilt from the current
        // position.
        idleUntil("the redrawn route") {
            map.marker("Step 0 ")?.position?.let { near(it.latitude, 51.5077) && near(it.longitude, -0.1320) } == true
        }
        assertTrue(map.marker("Step 1 ") != null)
        // The non-asserting idleUntil waits up to 1.5 s for a second polyline, which the cancelled
        // rebuild would add. The wait is expected to time out, so its result is ignored and the
        // count is checked afterwards.
        idleUntil(1500) { map.overlays.filterIsInstance<Polyline>().size > 1 }
        assertEquals(1, map.overlays.filterIsInstance<Polyline>().size)
        assertEquals(1, map.markers().count { it.title == "Step 0 " })

        // Recentre after panning away (centred at zoom 12 first, so to a few tens of metres).
        map.controller.setCenter(GeoPoint(51.55, -0.2))
        map.controller.setZoom(12.0)
        screen.findViewById<View>(R.id.btn_currentpoint).performClick()
        idleFor(500)
        assertTrue("centre ${map.mapCenter}", near(map.mapCenter.latitude, 51.5077, 5e-4) && near(map.mapCenter.longitude, -0.1320, 5e-4))
        // The recentre button also sets the zoom back to 17.
        assertEquals(17.0, map.zoomLevelDouble, 0.01)
    }

    /** With an audio path, the looping player is released with the screen. */
    @Test
    fun audioPlayerIsReleasedWithTheScreen() {
        val path = "/sdcard/route.mp3"
        // Duration 60 000 ms and no preparation delay, so the player prepares and plays at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(60000, 0))
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationRouteDrawActivity::class.java).putExtra("path", path)
        val screen = Robolectric.buildActivity(NavigationRouteDrawActivity::class.java, intent).setup()
        screen.get().findViewById<View>(R.id.bntPlay).performClick()
        // Held in a private field and read by reflection, so the player can still be checked after
        // the activity is destroyed.
        val player: MediaPlayer = ReflectionHelpers.getField(screen.get(), "mediaPlayer")
        assertTrue(player.isPlaying)
        screen.pause().stop().destroy()
        // END is the state after release(), so destroying the screen released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }
}
