/*
 * Tests EarthMapActivity, the osmdroid map screen, with FedGeocoder in place of the platform
 * geocoder. MapDevice runs as a rule: before each test it grants location, turns GPS on, starts
 * the local server for web lookups and empties the geocoder. Most tests start with
 * openAtTrafalgarSquare, which feeds the address, builds the activity, simulates a fix and runs
 * the looper until the marker titled with that address appears. Searches go through
 * LiveEarthStreetViewGeoNameActivity. The test catches the started-for-result intent, builds that
 * activity itself and hands its result back with receiveResult. The last test drives
 * EarthMapAdapter and NearByLocAdapter directly, without the map.
 */
package com.example.liveearthstreetview.map

import android.app.Activity
import android.content.Intent
import android.graphics.ColorFilter
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthstreetview.Activities.LiveEarthMap.EarthMapActivity
import com.example.liveearthstreetview.Adapters.EarthMapAdapter
import com.example.liveearthstreetview.Adapters.NearByLocAdapter
import com.example.liveearthstreetview.GeoNamingClassesLiveEarth.LiveEarthStreetViewGeoNameActivity
import com.example.liveearthstreetview.Models.four_squreLiveEarth.Venue
import com.example.liveearthstreetview.R
import com.google.gson.Gson
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.TilesOverlay
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FedGeocoder::class])
class EarthMapActivityTest {
    /**
     * JUnit creates a fresh MapDevice for each test and runs its before and after around each test
     * method.
     */
    @get:Rule
    val device = MapDevice()

    private lateinit var activity: EarthMapActivity
    /**
     * Looked up on every read, because activity is only assigned once a test opens the screen.
     */
    private val map: MapView get() = activity.findViewById(R.id.mapView)
    private val searchText: String get() = activity.findViewById<TextView>(R.id.searchView).text.toString()

    /** Opens the map and feeds a fix at Trafalgar Square, whose address the geocoder knows. */
    private fun openAtTrafalgarSquare() {
        // Fed before the activity is built, so the reverse lookup for the fix finds this address
        // as the nearest.
        FedGeocoder.feed("Trafalgar Square", "Trafalgar Square, London WC2N 5DN, UK", 51.5080, -0.1281)
        activity = Robolectric.buildActivity(EarthMapActivity::class.java).setup().get()
        // Lets the map's startup posts run before the fix arrives.
        idleFor(300)
        device.fix(51.5080, -0.1281)
        idleUntil("the current-location marker") { map.marker("Trafalgar Square, London WC2N 5DN, UK") != null }
        // Gives delayed posts and animations started by the fix time to finish.
        idleFor(3000)
    }

    private fun assertCentredOn(title: String, lat: Double, lng: Double) {
        // Waits first, so any animated move to the marker has ended before the centre is read.
        idleFor(3000)
        val marker = map.marker(title)
        assertNotNull("marker $title", marker)
        assertTrue(near(marker!!.position.latitude, lat) && near(marker.position.longitude, lng))
        assertTrue("map centre ${map.mapCenter}", near(map.mapCenter.latitude, lat) && near(map.mapCenter.longitude, lng))
    }

    /** The fix is centred with its address; zoom buttons step the zoom; each layer swaps tiles and icons. */
    @Test
    fun currentLocationZoomAndLayers() {
        openAtTrafalgarSquare()
        assertCentredOn("Trafalgar Square, London WC2N 5DN, UK", 51.5080, -0.1281)
        assertEquals("Trafalgar Square, London WC2N 5DN, UK", searchText)
        // The fix is shown at zoom 17; each zoom button steps by one, so one plus and two minuses
        // end at 16.
        assertEquals(17.0, map.zoomLevelDouble, 0.01)

        activity.findViewById<View>(R.id.constplus).performClick()
        // The wait lets any zoom animation finish before the level is read.
        idleFor(4000)
        assertEquals(18.0, map.zoomLevelDouble, 0.01)
        activity.findViewById<View>(R.id.constminus).performClick()
        activity.findViewById<View>(R.id.constminus).performClick()
        idleFor(4000)
        assertEquals(16.0, map.zoomLevelDouble, 0.01)

        // The four lists run in parallel: index i pairs a layer button with its selected icon, its
        // unselected icon and the tile source name it must switch to.
        val buttons = listOf(R.id.satliteimg, R.id.terrainimg, R.id.traficimg, R.id.nightimg)
        val selected = listOf(R.drawable.satelite_selection_img, R.drawable.terrain_selection_img, R.drawable.trafic_selection_img, R.drawable.night_selection_img)
        val unselected = listOf(R.drawable.satelite_unselection_img, R.drawable.terrain_unselection_img, R.drawable.trafic_unselection_img, R.drawable.night_unselection_img)
        val tiles = listOf("Satellite", "Terrain", "Traffic", "Mapnik")
        for (i in buttons.indices) {
            activity.findViewById<View>(buttons[i]).performClick()
            idleFor(100)
            assertEquals(tiles[i], map.tileProvider.tileSource.name())
            // Every icon is checked after each click, so exactly one of the four may show its
            // selected drawable.
            for (j in buttons.indices) {
                assertEquals("icon $j after layer $i", if (i == j) selected[j] else unselected[j],
                    activity.findViewById<ImageView>(buttons[j]).shownResource())
            }
            // The tiles overlay keeps its color filter in a private field, read here by
            // reflection. Only the night layer, index 3, sets INVERT_COLORS; the others must leave
            // the field null.
            val filter: ColorFilter? = ReflectionHelpers.getField(map.overlayManager.tilesOverlay, "currentColorFilter")
            if (i == 3) assertEquals(TilesOverlay.INVERT_COLORS, filter) else assertNull(filter)
        }
    }

    private fun openSearch(): Pair<Intent, LiveEarthStreetViewGeoNameActivity> {
        activity.findViewById<View>(R.id.linearsearch).performClick()
        // The click starts the search screen for a result; Robolectric records the intent instead
        // of launching it.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LiveEarthStreetViewGeoNameActivity::class.java.name, started.intent.component!!.className)
        // The intent is returned too, because receiveResult later needs it to match the result to
        // this request.
        return started.intent to Robolectric.buildActivity(LiveEarthStreetViewGeoNameActivity::class.java, started.intent).setup().get()
    }

    private fun rowTexts(list: RecyclerView, position: Int): Triple<String, String, String?> {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        return Triple(row.findViewById<TextView>(R.id.tvFlagName).text.toString(),
            row.findViewById<TextView>(R.id.tvDetails).text.toString(),
            row.findViewById<View>(R.id.ivFlag).glideModel())
    }

    private fun type(search: LiveEarthStreetViewGeoNameActivity, text: String, firstRow: String) {
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        search.findViewById<EditText>(R.id.editText).setText(text)
        // Runs the looper until the first row shows the expected name; reading at once could still
        // see the rows of the previous query.
        idleUntil("results for $text") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvFlagName)?.text?.toString() == firstRow
        }
    }

    /** Typed places are listed from GeoNames; a picked row, or Done on typed text, is centred and marked; nothing found says so. */
    @Test
    fun placeSearch() {
        openAtTrafalgarSquare()

        // Declared with var because the Done and empty-query parts below open the search again and
        // reuse these names.
        var (intent, search) = openSearch()
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        type(search, "Lahore", "Lahore")
        assertEquals(Triple("Lahore", "Lahore, Punjab, Pakistan", "https://flagpedia.net/data/flags/normal/pk.png"), rowTexts(list, 0))
        type(search, "new york", "New York City")
        assertEquals(Triple("New York City", "New York City, New York, United States", "https://flagpedia.net/data/flags/normal/us.png"), rowTexts(list, 0))
        // Tapping a row sets the search screen's result and finishes it; the result is then
        // delivered to the map by hand.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(search.isFinishing)
        shadowOf(activity).receiveResult(intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertCentredOn("New York City", 40.71427, -74.00597)
        assertEquals("New York City", searchText)

        // Done geocodes the typed text.
        FedGeocoder.feed("10 Downing Street", "10 Downing Street, London SW1A 2AA, UK", 51.5034, -0.1276)
        // Done geocodes by feature name, so the address is fed before the search opens; matching
        // ignores case and outer spaces.
        openSearch().let { intent = it.first; search = it.second }
        val edit = search.findViewById<EditText>(R.id.editText)
        edit.setText("10 Downing Street")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertCentredOn("10 Downing Street", 51.5034, -0.1276)
        assertEquals("10 Downing Street", searchText)

        // An empty query, and one that matches nothing, stay on the search screen with the message.
        search = openSearch().second
        val notFound = RuntimeEnvironment.getApplication().getString(R.string.location_not_found)
        for (query in listOf("", "Qwxzv")) {
            // Cleared each round, so the toast read afterwards belongs to this query.
            ShadowToast.reset()
            val field = search.findViewById<EditText>(R.id.editText)
            field.setText(query)
            // Gives any search triggered by the typed text time to finish before Done is pressed.
            idleFor(500)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            assertEquals(notFound, ShadowToast.getTextOfLatestToast())
            assertFalse(search.isFinishing)
            // A missing adapter counts as zero rows.
            assertEquals(0, search.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0)
        }
    }

    /**
     * A recognised phrase, asked for in the app's language, is geocoded off the main thread
     * and marked, also before the first fix; a lookup that fails says so.
     */
    @Test
    fun voiceSearch() {
        // Opened without openAtTrafalgarSquare, so no fix has arrived when the phrase is spoken.
        activity = Robolectric.buildActivity(EarthMapActivity::class.java).setup().get()
        idleFor(300)
        FedGeocoder.feed("Badshahi Mosque", "Badshahi Mosque, Walled City, Lahore, Pakistan", 31.5879, 74.3107)
        fun speak() {
            activity.findViewById<View>(R.id.voicenavigation_img).performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
            // The recogniser is asked for the default locale's tag, which the language screen sets
            // when a language is picked.
            assertEquals(Locale.getDefault().toLanguageTag(), started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
            // Only the first candidate matches a fed feature name, and that name becomes the
            // marker title and the search text.
            val heard = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Badshahi Mosque", "bad shahi mask"))
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, heard)
        }
        speak()
        // FedGeocoder rejects lookups by name on the main thread, so the marker can only come from
        // background work; the looper runs until it appears.
        idleUntil("the spoken place") { map.marker("Badshahi Mosque") != null }
        assertCentredOn("Badshahi Mosque", 31.5879, 74.3107)
        assertEquals("Badshahi Mosque", searchText)

        // From here every lookup by name throws IOException, which the screen reports with the
        // not-found toast.
        FedGeocoder.offline = true
        speak()
        val notFound = RuntimeEnvironment.getApplication().getString(R.string.location_not_found)
        idleUntil("the failure message") { ShadowToast.getTextOfLatestToast() == notFound }
    }

    /** The nearby button shows the venues around the fix, nearest first; a tapped one is pinned. */
    @Test
    fun famousPlacesNearby() {
        openAtTrafalgarSquare()
        val panel = activity.findViewById<View>(R.id.constnearbyloc)
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView_liveearth)
        // The grid gets its adapter once the venues around the fix have loaded.
        idleUntil("the venues") { grid.adapter != null }
        activity.findViewById<View>(R.id.clickshownearby).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        // Rows must be bound up to position 2; in this grid, position 0 holds no venue.
        idleUntil("the grid rows") { grid.findViewHolderForAdapterPosition(2) != null }
        fun name(pos: Int) = grid.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.namenear).text.toString()
        assertEquals("National Gallery", name(1))
        assertEquals("St Martin-in-the-Fields", name(2))
        assertEquals("https://ss3.4sqi.net/img/categories_v2/building/religious_church_64.png",
            grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iconnear).glideModel())

        // Tapping the row's main container hides the panel and centres the map on the venue, with
        // a marker titled with its name.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.mainconst).performClick()
        assertEquals(View.GONE, panel.visibility)
        assertCentredOn("St Martin-in-the-Fields", 51.50877, -0.12653)
    }

    /** A recycled row of the venue grid or list keeps nothing of the venue it showed before. */
    @Test
    fun recycledNearbyRowKeepsNothingOfItsEarlierVenue() {
        // Two venues in the JSON shape Venue is parsed from; Nelson's Column has an empty category
        // list and no distance.
        val venues = Gson().fromJson("""[{"name": "National Gallery", "location": {"lat": 51.5089, "lng": -0.1283, "distance": 120},
            "categories": [{"name": "Art Museum", "icon": {"prefix": "https://ss3.4sqi.net/img/categories_v2/arts_entertainment/museum_art_"}}]},
            {"name": "Nelson's Column", "location": {"lat": 51.5077, "lng": -0.1280}, "categories": []}]""", Array<Venue>::class.java)
        var tapped = false
        val app = RuntimeEnvironment.getApplication()
        // The callback only records that it ran, so a tap on a row with no venue can be told apart
        // from a real one.
        val adapter = EarthMapAdapter(ArrayList(venues.asList()), app, object : EarthMapAdapter.MyInter {
            override fun itemClick(lat: Double, lng: Double, nametitle: String, officeTitle: String) { tapped = true }
        })
        // One holder is reused for every bind below, as a RecyclerView does when it recycles a
        // row.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 1)
        val icon = holder.itemView.findViewById<View>(R.id.iconnear)

        // In the grid, position p shows venue p - 1: position 1 is the gallery, 2 the column, and
        // 0 holds no venue.
        adapter.onBindViewHolder(holder, 1) // the gallery
        adapter.onBindViewHolder(holder, 0) // a reserved slot
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.namenear).text.toString())
        assertNull(icon.glideModel())
        holder.itemView.findViewById<View>(R.id.mainconst).performClick()
        assertFalse(tapped)

        adapter.onBindViewHolder(holder, 1)
        // Binding the column right after the gallery checks that a venue with no category leaves
        // no icon load from the gallery behind.
        adapter.onBindViewHolder(holder, 2) // the column, with no category
        assertNull(icon.glideModel())

        val listAdapter = NearByLocAdapter(ArrayList(venues.asList()), app, object : NearByLocAdapter.MyInter {
            override fun itemClick(lat: Double, lng: Double, nametitle: String, officeTitle: String) { tapped = true }
        })
        val row = listAdapter.onCreateViewHolder(FrameLayout(app), 1)
        // The list has no offset: position 0 is the gallery, and position 2 lies past the two
        // venues.
        listAdapter.onBindViewHolder(row, 0) // the gallery
        listAdapter.onBindViewHolder(row, 2) // a trailing row
        assertEquals("", row.itemView.findViewById<TextView>(R.id.body).text.toString())
        assertNull(row.itemView.findViewById<View>(R.id.bymap_img_view).glideModel())
        // The card was last bound to a row with no venue, so a click must not reach the callback.
        row.itemView.findViewById<View>(R.id.main_card).performClick()
        assertFalse(tapped)
    }
}
