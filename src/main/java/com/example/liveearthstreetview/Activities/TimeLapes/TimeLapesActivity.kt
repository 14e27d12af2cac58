/*
 * Lists time-lapse locations read from a bundled JSON asset. initializeViews creates the list and
 * sets up the RecyclerView. getList then parses the asset's "Sheet1" array into TimeLapesModel
 * entries, keeping only the first row for each city name, and binds an adapter over that list.
 * Back navigation logs an analytics event and finishes.
 */
package com.example.liveearthstreetview.Activities.TimeLapes

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.liveearthstreetview.Adapters.TimeLapesAdapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Models.TimeLapesModel
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityTimeLapesBinding

import java.io.IOException
import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

class TimeLapesActivity : AppCompatActivity() {
    lateinit var binding:ActivityTimeLapesBinding
    private var adapter: TimeLapesAdapter? = null
    /**
     * Shared by reference with the adapter, so it must be filled before the RecyclerView draws.
     */
    private var dataList: MutableList<TimeLapesModel>? = null
     var view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityTimeLapesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@TimeLapesActivity,"TimeLapesActivity_onCreate")

        view = findViewById<View>(R.id.smallAd)
        initializeViews()
    }
    private fun initializeViews()
    {
        binding.recyclerviewTimelapes.layoutManager = LinearLayoutManager(this)
        // Must exist before getList runs, because getList adds rows through a safe call and would
        // add nothing to a null list.
        dataList = ArrayList()

        getList()
        adapter = TimeLapesAdapter(this, dataList!!)
        binding.recyclerviewTimelapes.adapter = adapter

        binding.back.setOnClickListener {
            onBackPressed();
        }
    }

    private fun getList() {
        // Read JSON data from assets
        val json: JSONObject?
        try {
            json = loadJSONFromAsset()?.let { JSONObject(it) }
            // Holds city names already added; a second row named, for example, "Paris" is skipped
            // even if its country or coordinates differ.
            val cities = HashSet<String?>() // Set to track cities
            if (json != null) {
                val jsonArray = json.getJSONArray("Sheet1")

                // Loop through each object in the JSON array
                for (i in 0 until jsonArray.length()) {
                    // Get JSON object at index i
                    val jsonObject = jsonArray.getJSONObject(i)

                    // Extract required fields
                    val country = jsonObject.getString("Country")
                    val city = jsonObject.getString("City Name")
                    val countryCode = jsonObject.getString("Country Cod")
                    val imageLink = jsonObject.getString("Image Link")
                    val lat = jsonObject.getString("Lat").toDouble()
                    val longitude = jsonObject.getString("Long").toDouble()
                    val url = jsonObject.getString("URL")

                    // Check if city is unique
                    if (!cities.contains(city)
                    ) {
                        // Add data to dataList
                        dataList?.add(TimeLapesModel(country, city, countryCode, imageLink, lat, longitude, url))

                        // Add city to set
                        cities.add(city)
                    }
                }
            }
        } catch (e: JSONException) {
            // A missing key or malformed JSON stops the loop, and rows added before the error stay
            // in the list.
            e.printStackTrace()
        }

        // If data exists, set up RecyclerView
        if (dataList != null && dataList!!.isNotEmpty()) {
            adapter = TimeLapesAdapter(this@TimeLapesActivity, dataList!!)
            binding.recyclerviewTimelapes.adapter = adapter

        }
    }

    /**
     * Returns null on an IOException, which getList treats as having no data.
     */
    private fun loadJSONFromAsset(): String? {
        // Load JSON data from assets
        val json: String?
        try {
            val inputStream = assets.open("timelapes.json")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    override fun onBackPressed()
    {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@TimeLapesActivity,"TimeLapesActivity_onBackPressed")
        // Unlike the panorama screen, no interstitial is considered here.
        finish()
    }
}
