/*
 * Drives the nearby-places feature end to end under Robolectric. A dashboard tap starts
 * NearByPlaces. The MapDevice rule supplies a position. Tapping a category fills the place list,
 * whose names, distances, order and icon are checked. Tapping a place must start the route screen
 * with both ends as extras. Each screen is built from the intent the previous one started, so
 * every step depends on the one before.
 */
package com.example.liveearthstreetview.navigation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.Navigation.NavigationRouteDrawActivity
import com.example.liveearthstreetview.Activities.Navigation.NearByPlaces
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.map.MapDevice
import com.example.liveearthstreetview.map.glideModel
import com.example.liveearthstreetview.map.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearByPlacesTest {
    @get:Rule
    val device = MapDevice()

    /** Dashboard tile -> categories; supermarkets near the fix in the sheet, nearest first; a tapped one opens its route. */
    @Test
    fun categoryListsPlacesAndOpensRoute() {
        val dashboard = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.constnearbyplaces).performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped while this waits for the one naming NearByPlaces; started keeps that intent for
        // building the screen.
        idleUntil("NearByPlaces started") {
            shadowOf(dashboard).nextStartedActivity?.takeIf { it.component?.className == NearByPlaces::class.java.name }
                ?.also { started = it } != null
        }
        val screen = Robolectric.buildActivity(NearByPlaces::class.java, started).setup().get()
        device.fix(51.5080, -0.1281)

        val categories = screen.findViewById<RecyclerView>(R.id.recyclerView_nearby_categories)
        assertEquals(8, categories.adapter!!.itemCount)
        // Row 5 may not be laid out yet; scrolling first lets findViewHolderForAdapterPosition
        // return it rather than null.
        categories.scrollToPosition(5)
        idleUntil("the supermarkets category") { categories.findViewHolderForAdapterPosition(5) != null }
        val category = categories.findViewHolderForAdapterPosition(5)!!.itemView
        assertEquals("Supermarkets", category.findViewById<TextView>(R.id.namecategory).text.toString())
        category.performClick()

        val places = screen.findViewById<RecyclerView>(R.id.recyclerView_nearby)
        // Waiting for position 1 rather than 0 makes sure both rows read below are bound.
        idleUntil("the places") { places.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Supermarkets", screen.findViewById<TextView>(R.id.catname).text.toString())
        fun row(pos: Int) = places.findViewHolderForAdapterPosition(pos)!!.itemView
        fun text(pos: Int, id: Int) = row(pos).findViewById<TextView>(id).text.toString()
        assertEquals(3, places.adapter!!.itemCount)
        assertEquals("Whole Foods Market Piccadilly Circus" to "0.6 km away", text(0, R.id.body) to text(0, R.id.distance))
        // 2.1 km follows from the fix and the destination checked below: 0.0117° of latitude is
        // about 1.30 km and 0.0231° of longitude at 51.5° is about 1.60 km, so √(1.30² + 1.60²) ≈
        // 2.06 km.
        assertEquals("Waitrose Marylebone" to "2.1 km away", text(1, R.id.body) to text(1, R.id.distance))
        assertEquals("https://ss3.4sqi.net/img/categories_v2/shops/food_grocery_64.png", row(0).findViewById<View>(R.id.bymap_img_view).glideModel())

        row(1).performClick()
        val route = shadowOf(screen).nextStartedActivity
        assertEquals(NavigationRouteDrawActivity::class.java.name, route.component!!.className)
        // A 1e-9 tolerance means the origin is exactly the fix, passed through unrounded.
        assertEquals(51.5080, route.getDoubleExtra("lat_liveearth", 0.0), 1e-9)
        assertEquals(-0.1281, route.getDoubleExtra("lng_liveearth", 0.0), 1e-9)
        assertEquals(51.5197, route.getDoubleExtra("d_lat_liveearth", 0.0), 1e-9)
        assertEquals(-0.1512, route.getDoubleExtra("d_lng_liveearth", 0.0), 1e-9)
    }
}
