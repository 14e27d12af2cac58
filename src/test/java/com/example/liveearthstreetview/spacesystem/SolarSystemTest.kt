/*
 * Checks that each planet image on SolarSystem opens SpaceSystemDetails with that planet's own
 * title and facts. openPlanet taps an image, builds the details screen from the intent SolarSystem
 * started and reads its header and first three grid cells. It is called twice on the same
 * SolarSystem.
 */
package com.example.liveearthstreetview.spacesystem

import android.view.View
import android.widget.TextView
import com.example.liveearthstreetview.Activities.SpaceSystem.SolarSystem
import com.example.liveearthstreetview.Activities.SpaceSystem.SpaceSystemDetails
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.idleUntil
import com.example.liveearthstreetview.nextStarted
import com.example.liveearthstreetview.tapDashboardTile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SolarSystemTest {

    /**
     * Opens the planet tapped on the solar system screen; its title and the first row of its facts
     * (temperature, mean and escape velocity).
     */
    private fun openPlanet(solar: SolarSystem, planet: View): Pair<String, List<String>> {
        planet.performClick()
        val details = Robolectric.buildActivity(
            SpaceSystemDetails::class.java, nextStarted(solar, SpaceSystemDetails::class.java)
        ).setup().get()
        val grid = details.binding.plannetrecyclerview
        // Only laid-out children can be read, so this waits for three; child index equals adapter
        // position here because the grid is unscrolled.
        assertTrue(idleUntil { grid.childCount >= 3 })
        assertEquals(12, grid.adapter!!.itemCount)
        val facts = (0 until 3).map { grid.getChildAt(it).findViewById<TextView>(R.id.datamain).text.toString() }
        return details.binding.plantnamemain.text.toString() to facts
    }

    @Test
    fun eachPlanetShowsItsOwnFacts() {
        val solar = Robolectric.buildActivity(
            SolarSystem::class.java, tapDashboardTile(R.id.constsoacesystem, SolarSystem::class.java)
        ).setup().get()

        val (earth, earthFacts) = openPlanet(solar, solar.binding.earthImg)
        assertEquals("Earth", earth)
        // Every Neptune value below differs from Earth's, so showing the wrong planet's data
        // fails.
        assertEquals(listOf("15 °C", "29.8 km/s", "11.2 km/s"), earthFacts)

        val (neptune, neptuneFacts) = openPlanet(solar, solar.binding.naptuneImg)
        assertEquals("Neptune", neptune)
        assertEquals(listOf("-200 °C", "5.4 km/s", "23.5 km/s"), neptuneFacts)
    }
}
