/*
 * Reads the city extras from the starting intent. It centres and marks the city on an osmdroid map
 * with its own zoom buttons, loads the city image with Glide, and passes the video id on to
 * MainYouTubeActivity. zoomLevel is the only state kept, and only the buttons change it.
 */
package com.example.liveearthstreetview.Activities.TimeLapes

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.example.liveearthstreetview.Activities.VideoPlayer.MainYouTubeActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityTimeLapesMapBinding

import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

/**
 * One time-lapse city from TimeLapesAdapter: centred and marked on the map, its name, its image
 * and its video, which plays in MainYouTubeActivity. Lat and Long arrive as strings.
 */
class TimeLapesMapActivity : AppCompatActivity() {

    lateinit var binding: ActivityTimeLapesMapBinding
    var view: View? = null
    /**
     * Both buttons read and step this value. Zooming with a pinch doesn't change it.
     */
    private var zoomLevel = 12.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid reads its configuration before the MapView in the layout is inflated.
        Configuration.getInstance().load(
            applicationContext,
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        )
        binding = ActivityTimeLapesMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "TimeLapesMapActivity_onCreate")

        view = findViewById(R.id.smallAd)
        LiveEarthStreetviewBannerAdsSmall()

        // A missing extra becomes the text "null" through toString on a null value.
        val cityName = intent.getStringExtra("City Name").toString()
        // A missing or non-numeric value becomes 0.0, so the map then centres on 0, 0.
        val lat = intent.getStringExtra("Lat")?.toDoubleOrNull() ?: 0.0
        val lng = intent.getStringExtra("Long")?.toDoubleOrNull() ?: 0.0
        val videoId = intent.getStringExtra("URL").toString()
        val imageLink = intent.getStringExtra("Image Link").toString()

        binding.city.text = cityName

        val cityPoint = GeoPoint(lat, lng)
        binding.mapViewtimelaps.setBuiltInZoomControls(false)
        binding.mapViewtimelaps.setMultiTouchControls(true)
        val controller = binding.mapViewtimelaps.controller
        controller.setZoom(zoomLevel)
        controller.setCenter(cityPoint)

        val marker = Marker(binding.mapViewtimelaps)
        marker.position = cityPoint
        marker.title = cityName
        // The bottom-centre anchor puts the tip of the pin on the city point.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        binding.mapViewtimelaps.overlays.add(marker)

        binding.zoominImg.setOnClickListener {
            // Each tap moves one whole level, and only while still below the map's max. From 12,
            // the first tap goes to 13.
            if (zoomLevel < binding.mapViewtimelaps.maxZoomLevel) {
                zoomLevel += 1
                controller.setZoom(zoomLevel)
            }
        }
        binding.zoomoutImg.setOnClickListener {
            if (zoomLevel > binding.mapViewtimelaps.minZoomLevel) {
                zoomLevel -= 1
                controller.setZoom(zoomLevel)
            }
        }

        // The image link is a file id in a download URL, as in the city list; no_image shows
        // when it can't be loaded.
        Glide.with(this)
            .load("https://drive.google.com/uc?export=download&id=$imageLink")
            .error(R.drawable.no_image)
            .into(binding.outerimg)

        binding.cardviewvideo.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "TimeLapesMapActivity_cardviewvideo")
            val intent = Intent(this, MainYouTubeActivity::class.java)
            // The video id is sent under the "LIVE WEBCAMS URL" key that MainYouTubeActivity is
            // given.
            intent.putExtra("LIVE WEBCAMS URL", videoId)
            startActivity(intent)
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapViewtimelaps.onResume()
    }

    override fun onPause() {
        // The map is paused before super.onPause and resumed after super.onResume, following the
        // activity.
        binding.mapViewtimelaps.onPause()
        super.onPause()
    }

    private fun LiveEarthStreetviewBannerAdsSmall() {
        AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded, this)
    }

    /**
     * Leaves at once on every back press; this screen shows no interstitial.
     */
    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "TimeLapesMapActivity_onBackPressed")
        finish()
    }
}
