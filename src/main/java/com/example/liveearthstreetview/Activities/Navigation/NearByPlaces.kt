/*
 * Shows a map centred on the current location with a marker, plus a strip of place categories. A
 * category tap gets a fix through withCurrentLocation and then asks the Foursquare client for
 * places of that category within radius. The answers fill the bottom-sheet list, and a place tap
 * starts NavigationRouteDrawActivity with the stored current position as the start.
 * currentLatitude and currentLongitude are shared by the map, the search and the route, and they
 * stay 0.0 until a fix arrives. The fix itself comes from LocationUtilWeather.locate, which is
 * shared with other screens.
 */
package com.example.liveearthstreetview.Activities.Navigation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.liveearthstreetview.Adapters.NearByCategoryAdapter
import com.example.liveearthstreetview.Adapters.NearByShowListAdapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Interfaces.CategoryListener
import com.example.liveearthstreetview.Interfaces.StreetviewInterface
import com.example.liveearthstreetview.Interfaces.weatherApiInterface
import com.example.liveearthstreetview.Models.ModelNearByPlaces.NearBy
import com.example.liveearthstreetview.Models.NearByCategoryModel
import com.example.liveearthstreetview.Models.NearByShowListModel
import com.example.liveearthstreetview.Models.four_squreLiveEarth.ApiClientFourSqure
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityNearByPlacesBinding
import com.example.liveearthstreetview.utils.LiveearthGpsHelper
import com.example.liveearthstreetview.utils.LocationUtilWeather

import java.text.DecimalFormat

import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Nearby places: picking a category lists the places of that category around the current
 * location in the bottom sheet; picking a place opens the route to it.
 */
class NearByPlaces : AppCompatActivity(), StreetviewInterface, CategoryListener {
    /**
     * The binding is created on first use. That first use is setContentView in onCreate, after the
     * osmdroid configuration has been loaded.
     */
    val binding by lazy {
        ActivityNearByPlacesBinding.inflate(layoutInflater)
    }
    /**
     * These are written by every fix that is handed over, and read by the search query and by the
     * route intent.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    /**
     * The marker is created on the first fix only. Later fixes move the same overlay instead of
     * adding more.
     */
    private var currentMarker: Marker? = null

    /**
     * Each category searches Foursquare places by its category id.
     */
    private val categoryList by lazy {
        arrayListOf(
            NearByCategoryModel(getString(R.string.restaurants), R.drawable.ic_nearby_restaurant, "13065"),
            NearByCategoryModel(getString(R.string.cafes), R.drawable.ic_nearby_cafe, "13032"),
            NearByCategoryModel(getString(R.string.hotels), R.drawable.ic_nearby_hotel, "19014"),
            NearByCategoryModel(getString(R.string.hospitals), R.drawable.ic_nearby_hospital, "15014"),
            NearByCategoryModel(getString(R.string.parks), R.drawable.ic_nearby_park, "16032"),
            NearByCategoryModel(getString(R.string.supermarkets), R.drawable.ic_nearby_supermarket, "17069"),
            NearByCategoryModel(getString(R.string.atms), R.drawable.ic_nearby_atm, "11044"),
            NearByCategoryModel(getString(R.string.gas_stations), R.drawable.ic_nearby_gas_station, "19007")
        )
    }
    /**
     * Passed unchanged to getPlacesData as the search radius.
     */
    private val radius = 50000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid configuration is loaded before the lazy binding inflates the MapView.
        Configuration.getInstance().load(applicationContext, PreferenceManager.getDefaultSharedPreferences(applicationContext))
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "${javaClass.simpleName}_onCreate")

        binding.back.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "${javaClass.simpleName}_back")
            onBackPressed()
        }
        binding.mapView.setBuiltInZoomControls(false)
        binding.mapView.setMultiTouchControls(true)
        binding.mapView.setMaxZoomLevel(19.0)
        // Starts at zoom 17, and pinching can go up to the 19 set just above.
        binding.mapView.controller.setZoom(17.0)

        binding.recyclerViewNearbyCategories.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewNearbyCategories.adapter = NearByCategoryAdapter(categoryList, this, this)
        binding.bottomSheetLayout.recyclerViewNearby.layoutManager = LinearLayoutManager(this)
        // The arrows fold the place list away and bring it back.
        binding.bottomSheetLayout.bottmsheetarow.setOnClickListener {
            binding.bottomSheetLayout.recyclerViewNearby.visibility = View.GONE
            binding.bottomSheetLayout.bottmsheetarow.visibility = View.GONE
            binding.bottomSheetLayout.bottmsheetarowopen.visibility = View.VISIBLE
        }
        binding.bottomSheetLayout.bottmsheetarowopen.setOnClickListener {
            binding.bottomSheetLayout.recyclerViewNearby.visibility = View.VISIBLE
            binding.bottomSheetLayout.bottmsheetarowopen.visibility = View.GONE
            binding.bottomSheetLayout.bottmsheetarow.visibility = View.VISIBLE
        }

        // Without the permission nothing is shown until onRequestPermissionsResult reports a grant
        // for request code 123.
        if (liveEarthcheckLocationPermission()) {
            showCurrentLocation()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123
            )
        }

        AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded, this)
    }

    private fun liveEarthcheckLocationPermission() = ContextCompat.checkSelfPermission(
        this, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is looked at, since one permission was asked for. A denial leaves
        // the map where it is.
        if (requestCode == 123 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCurrentLocation()
        }
    }

    /**
     * Hands over the cached fix, or asks LocationUtilWeather for one and caches it. With GPS off
     * the user is asked to turn it on instead.
     */
    private fun withCurrentLocation(onLocation: (Location) -> Unit) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS off, onLocation is never called. The caller's work happens only after a later
        // attempt with GPS on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LiveearthGpsHelper.liveEarthcheckGps(this)
            return
        }
        // The cached fix is reused however old it is. Only an empty cache leads to a new request.
        val locate = LocationUtilWeather.locate
        if (locate != null) {
            onLocation(locate)
        } else {
            LocationUtilWeather.getLocation(this) { location ->
                LocationUtilWeather.locate = location
                onLocation(location)
            }
        }
    }

    private fun showCurrentLocation() {
        withCurrentLocation { location ->
            currentLatitude = location.latitude
            currentLongitude = location.longitude
            val point = GeoPoint(currentLatitude, currentLongitude)
            // The marker is added to the overlays once; each later fix only moves it.
            if (currentMarker == null) {
                currentMarker = Marker(binding.mapView)
                binding.mapView.overlays.add(currentMarker)
            }
            currentMarker?.position = point
            binding.mapView.controller.setCenter(point)
        }
    }

    /**
     * No main list on this screen; category taps come through itemClickListenernearby.
     */
    override fun onItemClick(position: Int, name: String) {
    }

    override fun itemClickListenernearby(position: Int, name: String) {
        // The heading shows the category name even if the search below never runs.
        binding.bottomSheetLayout.catname.text = name
        if (liveEarthcheckLocationPermission()) {
            withCurrentLocation { location ->
                currentLatitude = location.latitude
                currentLongitude = location.longitude
                // position indexes categoryList, which is the same list the category adapter was
                // built from, so the two stay in step.
                getNearbyPlaces(categoryList[position].categoryId)
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123
            )
        }
    }

    private fun getNearbyPlaces(categoryId: String) {
        // Built from the Double values with a comma between them, for example "51.5,-0.12".
        val latlng = "$currentLatitude,$currentLongitude"
        val api = ApiClientFourSqure.getRetrofitInstance().create(weatherApiInterface::class.java)
        api.getPlacesData(
            latlng, "", "", radius, categoryId,
            System.getProperty("liveearth.foursquare.key", "")
        ).enqueue(object : Callback<NearBy> {
            override fun onResponse(call: Call<NearBy>, response: Response<NearBy>) {
                // With no body (for example an error status) or no results, the list and the sheet
                // stay as they were.
                val results = response.body()?.results ?: return
                val df = DecimalFormat("#.#")
                val places = ArrayList<NearByShowListModel>()
                for (result in results) {
                    // A result without a main geocode has no point to route to, so it is left out.
                    val main = result.geocodes?.main ?: continue
                    places.add(
                        NearByShowListModel(
                            result.name,
                            "${df.format((result.distance ?: 0) / 1000.0)} km away",
                            result.categories?.firstOrNull()?.icon?.prefix ?: "",
                            main.latitude,
                            main.longitude
                        )
                    )
                }
                // A new adapter replaces the whole list each time, so results from different
                // categories never mix.
                binding.bottomSheetLayout.recyclerViewNearby.adapter =
                    NearByShowListAdapter(places, this@NearByPlaces, this@NearByPlaces)
                // The sheet and the list are shown again even if the arrow had folded the list
                // away. The arrows keep the visibility they had.
                binding.bottomSheetLayout.root.visibility = View.VISIBLE
                binding.bottomSheetLayout.recyclerViewNearby.visibility = View.VISIBLE
            }

            // A failed request is only logged; the list keeps its previous contents.
            override fun onFailure(call: Call<NearBy>, t: Throwable) {
                Log.i("NearByPlaces", "error : $t")
            }
        })
    }

    /**
     * Opens the route from the current location to the tapped place.
     */
    override fun itemClickListenercategory(position: Int, name: String, Lat: Double, Lon: Double) {
        // The start point is the last stored current position, which is 0.0, 0.0 if no fix has
        // arrived yet.
        val intent = Intent(this, NavigationRouteDrawActivity::class.java)
        intent.putExtra("lat_liveearth", currentLatitude)
        intent.putExtra("lng_liveearth", currentLongitude)
        intent.putExtra("d_lat_liveearth", Lat)
        intent.putExtra("d_lng_liveearth", Lon)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before super.onPause and resumed after super.onResume, following the
        // activity's lifecycle.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "${javaClass.simpleName}_onBackPressed")
        // With restOfAllInter off, the screen always finishes at once.
        if (AppClass.restOfAllInter) {
            // Same shared counter as the other dashboard screens: at 0 an interstitial is shown
            // and finish waits for its callback, at 1 the screen finishes at once.
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0) {
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(this) {
                    finish()
                }
                LiveEaethStreetVewMyAppLoadAds.backPressToDashboard++
            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1) {
                finish()
            }
        } else {
            finish()
        }
    }
}
