/*
 * Shows one row per country found in the bundled street-view JSON asset. onCreate inflates the
 * layout, logs an analytics event, starts the small banner ad and calls initializeViews.
 * initializeViews builds the country list through getList and binds it to
 * Allcountry_Streetview_Adapter. getList reads the asset via loadJSONFromAsset and keeps the first
 * row seen for each country. Back presses from both the toolbar button and the system go through
 * onBackPressed, which may show an interstitial before finishing, depending on a shared counter in
 * LiveEaethStreetVewMyAppLoadAds.
 */
package com.example.liveearthstreetview.Activities.StreetView

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.liveearthstreetview.Adapters.Allcountry_Streetview_Adapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Interfaces.StreetviewInterface
import com.example.liveearthstreetview.Models.Allcountry_Streetview_Model
import com.example.liveearthstreetview.Models.Allplaces_streetview_Model
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityStreetViewCountriesBinding
import com.example.liveearthstreetview.utils.TinyDB
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

class StreetViewCountries : AppCompatActivity(), StreetviewInterface {


    private var adapter: Allcountry_Streetview_Adapter? = null
    /**
     * Country rows in first-seen order; created in initializeViews before getList adds to it.
     */
    private var dataList: MutableList<Allcountry_Streetview_Model>? = null

    lateinit var binding: ActivityStreetViewCountriesBinding



    private val db: TinyDB by lazy {
        TinyDB(this)
    }

    var dataListplaces: List<Allplaces_streetview_Model>? = null

    var view:View?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreetViewCountriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"StreetViewCountries_onCreate")

        // live  streetview Ads banner small
        view = findViewById(R.id.smallAd)
        LiveEarthStreetviewBannerAdsSmall()


        initializeViews()
    }

    fun initializeViews() {


        binding.recyclerviewCountry.layoutManager = LinearLayoutManager(this)
        dataList = mutableListOf()
        getList()
        adapter = Allcountry_Streetview_Adapter(
            this,
            dataList!!,
        )
        binding.recyclerviewCountry.adapter = adapter
        dataListplaces = mutableListOf()


        binding.back.setOnClickListener {
            // Routes the toolbar button through onBackPressed so it follows the same ad and
            // counter logic as the system back action.
            onBackPressed()
        }


    }


    /**
     * Deduplicates by exact country name with a HashSet, so only the first row of each country
     * supplies its link; e.g. rows (France, a), (France, b), (Italy, c) give France with a and
     * Italy with c. A JSONException ends the scan but keeps the rows already added.
     */
    private fun getList() {
        try {


            val jsonData = loadJSONFromAsset()

            val jsonObject = JSONObject(jsonData)
            val jsonArray = jsonObject.getJSONArray("Sheet1")

            val uniqueCountries = HashSet<String>()

            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val countryName = jsonObject.getString("Countries")
                val countryLinks = jsonObject.getString("Links")


                if (!uniqueCountries.contains(countryName)) {
                    dataList?.add(Allcountry_Streetview_Model(countryName, countryLinks, true))

                    uniqueCountries.add(countryName)

                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // The adapter is attached here only when at least one country was found; initializeViews
        // attaches one again right after this returns in either case.
        if (dataList!!.size > 0) {

            adapter = Allcountry_Streetview_Adapter(this, dataList!!)
            binding.recyclerviewCountry.adapter = adapter
        }

    }

    override fun onItemClick(position: Int, country: String) {

    }

    /**
     * Reads the whole asset into one buffer sized by available(), decodes it as UTF-8, and returns
     * null on IOException.
     */
    fun loadJSONFromAsset(): String? {
        var json: String?
        try {
            val inputStream: InputStream = assets.open("360streetviewsfinal.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return json
    }

    private fun LiveEarthStreetviewBannerAdsSmall() {

        val shimmerLayout: LinearLayout = binding.smallAd.shimmerIncluded
        AdmobBannerAd.liveEarthStreetViewBannerAD(shimmerLayout, this)
    }

    override fun itemClickListenernearby(position: Int, name: String) {


    }


    /**
     * super is not called, so the activity closes only through the finish calls below. With
     * restOfAllInter on, a counter of 0 shows the interstitial, finishes in its callback and
     * raises the counter to 1. A counter of 1 finishes at once, and any higher value reaches
     * neither branch. The counter belongs to LiveEaethStreetVewMyAppLoadAds, so it is shared
     * across instances of this activity.
     */
    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"StreetViewCountries_onBackPressed")
        // Handle the back button press event
        if (AppClass.restOfAllInter) {
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0 ) {
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(
                    this@StreetViewCountries
                ) {
                    finish()
                }
                // Raised right after the ad request is made, not inside the ad callback.
                LiveEaethStreetVewMyAppLoadAds.backPressToDashboard++
            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1 ) {
                finish()
            }
        } else {
            finish()
        }

    }


}
