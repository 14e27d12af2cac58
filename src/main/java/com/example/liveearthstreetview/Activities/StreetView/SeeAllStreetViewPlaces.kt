/*
 * Lists the street-view places of one country, named by the "Countries" intent extra. onCreate
 * reads that extra, sets a vertical layout manager, starts the small banner ad, then calls
 * getListByDefault. getListByDefault reads the bundled JSON asset through loadJSONFromAsset, keeps
 * only that country's rows and fills dataListseeall. The list is shown through
 * Seeall_PlacesAdapter, and both the on-screen back button and the system back action close the
 * activity.
 */
package com.example.liveearthstreetview.Activities.StreetView

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.liveearthstreetview.Adapters.Seeall_PlacesAdapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Models.Allplaces_streetview_Model
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivitySeeallStreetViewPlacesBinding
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

class SeeAllStreetViewPlaces : AppCompatActivity() {

    lateinit var binding:ActivitySeeallStreetViewPlacesBinding

    /**
     * Country to filter by; a missing extra becomes the text "null" through toString, which
     * matches no row and leaves the list empty.
     */
    private var seeallcountry_nameget: String = ""
    private var adapterseeall: Seeall_PlacesAdapter? = null
    private var dataListseeall: MutableList<Allplaces_streetview_Model>? = null


    var view:View?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding=ActivitySeeallStreetViewPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SeeAllStreetViewPlaces_onCreate")

        seeallcountry_nameget = intent.getStringExtra("Countries").toString()

        binding.recyclerviewSeeallPlaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        //live streetview Ads banner small
        view = findViewById(R.id.smallAd)
        LiveEarthStreetviewBannerAdsSmall()

        // Must exist before getListByDefault runs, since that method adds to it with !!.
        dataListseeall = mutableListOf()
        getListByDefault(seeallcountry_nameget)
        adapterseeall = Seeall_PlacesAdapter(this, dataListseeall!!)
        binding.recyclerviewSeeallPlaces.adapter = adapterseeall


        binding.back.setOnClickListener {
            finish()
        }

        // Registered on the dispatcher so the system back action closes the screen the same way
        // the toolbar button does.
        onBackPressedDispatcher.addCallback {
            // Handle the back button press event

            finish()

        }
    }


    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading throws IOException.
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

    /**
     * Scans every row of the "Sheet1" array and keeps those whose "Countries" value equals country
     * exactly, case included, appending name and link in file order; e.g. "Italy" keeps "Italy"
     * rows but not "italy". A JSONException stops the scan and keeps the rows added so far.
     */
    private fun getListByDefault(country: String) {
        try {
            val jsonString = loadJSONFromAsset()
            val jsonObject = JSONObject(jsonString!!)
            val jsonArray = jsonObject.getJSONArray("Sheet1")


            val uniquePlaces = HashSet<String>()

            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val countryName = jsonObject.getString("Countries")

                if (country == countryName) {
                    val name = jsonObject.getString("Places Name")
                    val links = jsonObject.getString("Links")

                    dataListseeall!!.add(Allplaces_streetview_Model(name, links))
                    // Set only on a match, so the heading stays unchanged when no row belongs to
                    // the country.
                    binding.contrynametxt.text = country
                    uniquePlaces.add(name)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Binds the adapter to whatever the list holds, which is an empty list if nothing matched
        // or parsing failed early.
        adapterseeall = Seeall_PlacesAdapter(this, dataListseeall!!)
        binding.recyclerviewSeeallPlaces.adapter = adapterseeall
    }

    private fun LiveEarthStreetviewBannerAdsSmall() {
        val shimmerLayout: LinearLayout = binding.smallAd.shimmerIncluded
        AdmobBannerAd.liveEarthStreetViewBannerAD(shimmerLayout, this)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SeeAllStreetViewPlaces_onBackPressed")
    }

}
