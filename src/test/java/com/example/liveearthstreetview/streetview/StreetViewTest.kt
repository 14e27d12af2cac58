/*
 * Walks the street-view path from the country list to one country's places and then to a place's
 * 360° screen. Each screen is built from the intent the previous one started. A custom Picasso
 * singleton answers the first place's panorama request with a bitmap made in the test. That lets
 * the 360° screen be checked for showing exactly that bitmap and releasing it on destroy.
 */
package com.example.liveearthstreetview.streetview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthstreetview.Activities.StreetView.SeeAllStreetViewPlaces
import com.example.liveearthstreetview.Activities.StreetView.StreetViewCountries
import com.example.liveearthstreetview.Activities.StreetView.StreetViewshow360View
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.idleUntil
import com.example.liveearthstreetview.nextStarted
import com.example.liveearthstreetview.tapDashboardTile
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StreetViewTest {

    /**
     * Reads only rows currently laid out, after waiting for at least one; for an unscrolled list,
     * child order is data order.
     */
    private fun names(rows: RecyclerView, textId: Int): List<String> {
        assertTrue(idleUntil { rows.childCount > 0 })
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    @Test
    fun countryListsItsPlacesAndAPlaceShowsItsPanorama() {
        // The web host of the panoramas can't be reached here: Picasso gets this picture for the
        // Colosseum's link instead.
        val panorama = Bitmap.createBitmap(1024, 512, Bitmap.Config.ARGB_8888)
        // This must run before anything calls Picasso.get(), since Picasso throws when a singleton
        // already exists.
        Picasso.setSingletonInstance(
            Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(object : RequestHandler() {
                // Only this host and id are handled here; every other request falls through to
                // Picasso's built-in handlers.
                override fun canHandleRequest(data: Request) =
                    data.uri.host == "drive.google.com" && data.uri.getQueryParameter("id") == "placeholder_colosseum"

                override fun load(request: Request, networkPolicy: Int) = Result(panorama, Picasso.LoadedFrom.NETWORK)
            }).build()
        )

        val countries = Robolectric.buildActivity(
            StreetViewCountries::class.java, tapDashboardTile(R.id.conststreetview, StreetViewCountries::class.java)
        ).setup().get()
        val countryRows = countries.binding.recyclerviewCountry
        assertEquals(listOf("France", "Italy"), names(countryRows, R.id.txtview_allcountry).take(2))
        assertEquals(4, countryRows.adapter!!.itemCount)
        // Child 1 is Italy, the second laid-out row read above.
        countryRows.getChildAt(1).performClick()

        val places = Robolectric.buildActivity(
            SeeAllStreetViewPlaces::class.java, nextStarted(countries, SeeAllStreetViewPlaces::class.java)
        ).setup().get()
        assertEquals("Italy", places.binding.contrynametxt.text.toString())
        val placeRows = places.binding.recyclerviewSeeallPlaces
        assertEquals(listOf("Colosseum", "Leaning Tower of Pisa"), names(placeRows, R.id.placenametxt))
        placeRows.getChildAt(0).performClick()

        val controller360 = Robolectric.buildActivity(
            StreetViewshow360View::class.java, nextStarted(places, StreetViewshow360View::class.java)
        ).setup()
        val view360 = controller360.get()
        assertEquals("Colosseum", view360.binding.toolbarText2.text.toString())
        val surface = view360.findViewById<View>(R.id.surface_views_liveearth)
        assertTrue(idleUntil { view360.binding.loadAnimm.visibility == View.GONE })
        // assertSame proves the very Bitmap returned by the request handler became the surface's
        // background, not a decoded copy.
        assertSame(panorama, (surface.background as BitmapDrawable).bitmap)

        controller360.pause().stop().destroy()
        assertNull(surface.background) // the renderer let go of the panorama
    }
}
