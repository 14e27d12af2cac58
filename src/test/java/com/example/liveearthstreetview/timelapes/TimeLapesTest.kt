/*
 * Covers the time-lapse list. A tapped city opens TimeLapesMapActivity centred on it, and that
 * screen's video card starts MainYouTubeActivity with the city's value in the "LIVE WEBCAMS URL"
 * extra. A row whose image fails can retry on its own and is reset when bound to another city.
 * Each screen is built from the intent its predecessor started.
 */
package com.example.liveearthstreetview.timelapes

import android.view.View
import android.widget.TextView
import com.example.liveearthstreetview.Activities.TimeLapes.TimeLapesActivity
import com.example.liveearthstreetview.Activities.TimeLapes.TimeLapesMapActivity
import com.example.liveearthstreetview.Activities.VideoPlayer.MainYouTubeActivity
import com.example.liveearthstreetview.Adapters.TimeLapesAdapter
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.idleUntil
import com.example.liveearthstreetview.nextStarted
import com.example.liveearthstreetview.tapDashboardTile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeLapesTest {

    @Test
    fun cityFromTheListOpensOnTheMapAndItsVideoInThePlayer() {
        val list = Robolectric.buildActivity(
            TimeLapesActivity::class.java, tapDashboardTile(R.id.consttimelabs, TimeLapesActivity::class.java)
        ).setup().get()
        val rows = list.binding.recyclerviewTimelapes
        assertTrue(idleUntil { rows.childCount >= 2 })
        assertTrue(rows.adapter!!.itemCount >= 2)
        // The list is unscrolled, so child 1 is the second city, London.
        val london = rows.getChildAt(1)
        assertEquals("London", london.findViewById<TextView>(R.id.cityname).text.toString())
        london.performClick()

        val map = Robolectric.buildActivity(
            TimeLapesMapActivity::class.java, nextStarted(list, TimeLapesMapActivity::class.java)
        ).setup().get()
        assertEquals("London", map.binding.city.text.toString())
        val centre = map.binding.mapViewtimelaps.mapCenter
        // 1e-3° is about 111 m of latitude, so the map need only be centred near the city.
        assertEquals(51.5074, centre.latitude, 1e-3)
        assertEquals(-0.1278, centre.longitude, 1e-3)

        map.binding.cardviewvideo.performClick()
        val video = nextStarted(map, MainYouTubeActivity::class.java)
        assertEquals("placeholder_video_london", video.getStringExtra("LIVE WEBCAMS URL"))
        val player = Robolectric.buildActivity(MainYouTubeActivity::class.java, video).setup().get()
        // Only checks that the player screen builds with its player view.
        assertNotNull(player.findViewById(R.id.youtube_view_live_earth))
    }

    @Test
    fun rowWhoseImageFailedRetriesAtATapAndIsResetWhenRecycled() {
        val list = Robolectric.buildActivity(TimeLapesActivity::class.java).setup().get()
        val rows = list.binding.recyclerviewTimelapes
        assertTrue(idleUntil { rows.childCount >= 2 })
        // The cast gives access to the adapter's own holder, so its retry icon and progress bar
        // can be read directly.
        val row = rows.getChildViewHolder(rows.getChildAt(0)) as TimeLapesAdapter.MyViewHolder
        // The image host can't be reached here, so the load fails and the retry icon shows.
        assertTrue(idleUntil(15000) { row.ivRetry.visibility == View.VISIBLE })

        row.ivRetry.performClick() // the row itself not tapped
        // A retry switches straight back to loading: icon hidden, spinner shown, before any result
        // arrives.
        assertEquals(View.GONE, row.ivRetry.visibility)
        assertEquals(View.VISIBLE, row.progressbarimg.visibility)

        assertTrue(idleUntil(15000) { row.ivRetry.visibility == View.VISIBLE })
        // Rebinding the same holder to position 2 mimics RecyclerView reuse; the failed state of
        // the earlier city must not carry over.
        rows.adapter!!.onBindViewHolder(row, 2) // recycled for another city
        assertEquals(View.GONE, row.ivRetry.visibility)
        assertEquals(View.VISIBLE, row.progressbarimg.visibility)
    }
}
