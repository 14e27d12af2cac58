/*
 * Shows an osmdroid map that follows the device's location and lets the user switch tile sources,
 * zoom, search or speak a place, and pick from a grid of nearby venues that recentres the map. In
 * onCreate and onResume, permission and GPS checks decide whether getCurrentLoc runs or the map is
 * only centred on the stored coordinates. Results from the search screen and from speech
 * recognition arrive through onActivityResult and write currentLatitude, currentLongitude,
 * cityNamecurrent and issearch, which onResume then reads. Two markers are kept: currentMarker for
 * the own or searched position and startMarker for a tapped venue, each taken off the overlays
 * before being added again.
 */
package com.example.liveearthstreetview.Activities.LiveEarthMap

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.example.liveearthstreetview.Adapters.EarthMapAdapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.ConstantsForOsmLiveEarth.LiveEarthStreetViewMapOSMHelperClassForBing
import com.example.liveearthstreetview.GeoNamingClassesLiveEarth.LiveEarthStreetViewGeoNameActivity
import com.example.liveearthstreetview.Interfaces.weatherApiInterface
import com.example.liveearthstreetview.Models.four_squreLiveEarth.ApiClientFourSqure
import com.example.liveearthstreetview.Models.four_squreLiveEarth.FourSqureMainModel
import com.example.liveearthstreetview.Models.four_squreLiveEarth.Venue
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityEarthMapSecondNewBinding
import com.example.liveearthstreetview.utils.LiveearthGpsHelper
import com.example.liveearthstreetview.utils.LocationUtilWeather
import com.example.liveearthstreetview.utils.TinyDB
import com.example.liveearthstreetview.utils.getGeoPointFromMapCenter
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.InfoWindow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EarthMapActivity : AppCompatActivity(), EarthMapAdapter.MyInter, MapEventsReceiver {
     private val db: TinyDB by lazy { TinyDB(this) }
    /**
     * Inflated lazily on first access; onCreate hands its root to setContentView, so every later
     * access refers to the views on screen.
     */
    val binding by lazy {
        ActivityEarthMapSecondNewBinding.inflate(layoutInflater)
    }
    /**
     * Title for currentMarker and text of the search field, taken from the geocoded address line
     * or the spoken query.
     */
    var cityNamecurrent: String = ""
    /**
     * Reading it before onCreate assigns 17 throws IllegalStateException; the plus and minus
     * buttons keep it between 5 and 19 because each press moves it by one only after the bound
     * check.
     */
    private var zoomValue by Delegates.notNull<Int>()
    /**
     * Last result of getAddress, which asks the geocoder for at most one entry.
     */
    var addresses: List<Address>? = null
    var isclicked = false
    /**
     * True after a search or spoken place was marked, so onResume re-marks that point instead of
     * fetching a new fix.
     */
    var issearch = false
    val SEARCH_LOCATION_REQUEST_CODE = 12345
    /**
     * Both coordinates start at 0.0, and onResume treats a 0.0 in either one as no searched point
     * to restore.
     */
    var currentLatitude = 0.0
    var currentLongitude = 0.0
    var currentMarker: Marker? = null
    var mController: IMapController? = null
    /**
     * Zoom level used for searched places and venue taps; unlike zoomValue it is raised by zoomIn
     * and keeps that value for later taps.
     */
    var zoomLevelValue = 17
    private lateinit var liveearthLauncher: ActivityResultLauncher<Intent>
    private var startMarker: Marker? = null
    private var locationManager: LocationManager? = null
    var view: View? = null
    private val liveearth_REQUEST_ID_PERMISSIONS = 719
    override fun onResume() {
        super.onResume()

        // Runs only with fine location granted; the delayed block then also needs GPS enabled,
        // otherwise nothing happens on resume.
        if (liveEarthcheckLocationPermission()) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (locationManager != null && (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                    // A searched place with non-zero coordinates is re-marked at zoomLevelValue;
                    // with no search the current fix is fetched again.
                    if (issearch) {
                        if (currentLatitude != 0.0 && currentLongitude != 0.0) {
                            setMarkerOnLocation(
                                currentLatitude,
                                currentLongitude,
                                zoomLevelValue,
                                cityNamecurrent
                            )
                        }

                    } else {
                        getCurrentLoc()
                        issearch = false
                    }

                }

            }, 200)

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The configuration is loaded before binding is first touched on the next line, so the map
        // view is inflated with it in place.
        Configuration.getInstance().load(applicationContext, PreferenceManager.getDefaultSharedPreferences(applicationContext))
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_onCreate")
         zoomValue=17
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Taps on empty map area reach singleTapConfirmedHelper and longPressHelper through this
        // overlay; index 0 keeps it beneath every marker added later.
        val eventsOverlay = MapEventsOverlay(this, this)
        binding.mapView.overlays.add(0, eventsOverlay)
        // 19 matches the highest level of the tile sources below and the cap on the plus button.
        binding.mapView.setMaxZoomLevel(19.0)
        binding.mapView.setBuiltInZoomControls(false)

        liveEarthosmMapInitializationWithPermission()
        // Visible banner small ad
        view = findViewById(R.id.smallAd)
        // Starts without the inverted colours that nightMode applies.
        binding.mapView.overlayManager?.tilesOverlay?.setColorFilter(null)

        binding.linearsearch.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_linearsearch")
            searchLocationGeoNaming()

        }
        binding.clickshownearby.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_clickshownearby")
            binding.apply {
                // The venue panel stays visible until itemClick hides it.
                constnearbyloc.visibility= View.VISIBLE

            }

        }
        binding.back.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_back")

            onBackPressed()
        }

        //calling zoom current loc function
        binding.constcurrent.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_constcurrent")
            getCurrentLoc()
        }
        binding.constplus.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_constplus")
            if (zoomValue < 19) {
                // Zooming around the current centre keeps the view in place and only changes the
                // level.
                val reqCenterGeoPoint = getGeoPointFromMapCenter(binding.mapView)
                mController?.also {
                    zoomValue += 1
                    // Example: at zoomValue 17 a press animates to level 18; at 19 the bound check
                    // skips the press.
                    zoomWithAnimate(it, reqCenterGeoPoint, zoomValue)
                }
            }

        }
        binding.constminus.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_constminus")

            // Example: at zoomValue 6 a press goes to 5, and further presses do nothing.
            if (zoomValue > 5) {
                val reqCenterGeoPoint = getGeoPointFromMapCenter(binding.mapView)
                mController?.also {
                    zoomValue -= 1
                    zoomWithAnimate(it, reqCenterGeoPoint, zoomValue)

                }
            }
        }
        binding.satliteimg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_satliteimg")

            // Each mode button shows its own icon as selected and the other three as unselected.
            binding.satliteimg.setImageResource(R.drawable.satelite_selection_img)
            binding.terrainimg.setImageResource(R.drawable.terrain_unselection_img)
            binding.traficimg.setImageResource(R.drawable.trafic_unselection_img)
            binding.nightimg.setImageResource(R.drawable.night_unselection_img)
            // Clearing the filter removes the colour inversion left by night mode before the new
            // tile source is set.
            binding.mapView.overlayManager?.tilesOverlay?.setColorFilter(null)
            satelliteMode()
        }
        binding.terrainimg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_terrainimg")

            binding.satliteimg.setImageResource(R.drawable.satelite_unselection_img)
            binding.terrainimg.setImageResource(R.drawable.terrain_selection_img)
            binding.traficimg.setImageResource(R.drawable.trafic_unselection_img)
            binding.nightimg.setImageResource(R.drawable.night_unselection_img)
            binding.mapView.overlayManager?.tilesOverlay?.setColorFilter(null)
            terrainMode()
        }
        binding.traficimg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_traficimg")

            binding.satliteimg.setImageResource(R.drawable.satelite_unselection_img)
            binding.terrainimg.setImageResource(R.drawable.terrain_unselection_img)
            binding.traficimg.setImageResource(R.drawable.trafic_selection_img)
            binding.nightimg.setImageResource(R.drawable.night_unselection_img)
            binding.mapView.overlayManager?.tilesOverlay?.setColorFilter(null)
            trafficMode()
        }
        binding.nightimg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_nightimg")

            binding.satliteimg.setImageResource(R.drawable.satelite_unselection_img)
            binding.terrainimg.setImageResource(R.drawable.terrain_unselection_img)
            binding.traficimg.setImageResource(R.drawable.trafic_unselection_img)
            binding.nightimg.setImageResource(R.drawable.night_selection_img)
            nightMode()
        }
        binding.voicenavigationImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"${javaClass.simpleName}_voicenavigationImg")

            voiceLocationFinder()
        }

        //banner liveEarthsmall
        LiveEarthStreetviewBannerAdsSmall()
    }

    private fun nightMode() {
        binding.mapView.overlayManager?.tilesOverlay?.setColorFilter(null)
        // Night mode uses the standard Mapnik tiles with their colours inverted; the filter is
        // cleared first and set again after the source switch.
        binding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        binding.mapView.overlayManager?.tilesOverlay?.setColorFilter(TilesOverlay.INVERT_COLORS)
    }

    private fun satelliteMode() {
        // Builds an online tile source from a URL template; getTileURLString fills the
        // placeholders from the tile index, so zoom 3, x 5, y 2 gives a URL ending in x=5&y=2&z=3.
        CoroutineScope(Dispatchers.Main).launch {
            val googleTilesUrl = arrayOf("https://mt1.google.com/vt/lyrs=s&x={x}&y={y}&z={z}")
            // Levels 0 to 19 with 256-pixel tiles; the extension argument is not used because the
            // whole URL comes from the template.
            val googleTileSource = object : OnlineTileSourceBase("Satellite", 0, 19, 256, ".png", googleTilesUrl) {
                override fun getTileURLString(pMapTileIndex: Long): String {
                    return baseUrl
                        .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
                        .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
                        .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
                }
            }
            binding.mapView.setTileSource(googleTileSource)
        }
    }

    private fun terrainMode() {
        // Same construction as satelliteMode, differing only in the source name and the URL
        // template.
        CoroutineScope(Dispatchers.Main).launch {
            val googleTilesUrl = arrayOf("https://mt1.google.com/vt/lyrs=p&x={x}&y={y}&z={z}")
            val googleTileSource = object : OnlineTileSourceBase("Terrain", 0, 19, 256, ".png", googleTilesUrl) {
                override fun getTileURLString(pMapTileIndex: Long): String {
                    return baseUrl
                        .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
                        .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
                        .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
                }
            }
            binding.mapView.setTileSource(googleTileSource)
        }
    }

    private fun trafficMode() {
        // Same construction as satelliteMode, differing only in the source name and the URL
        // template.
        CoroutineScope(Dispatchers.Main).launch {
            val googleTilesUrl =
                arrayOf("https://mt1.google.com/vt/lyrs=m,traffic&x={x}&y={y}&z={z}")
            val googleTileSource = object : OnlineTileSourceBase("Traffic", 0, 19, 256, ".png", googleTilesUrl) {
                override fun getTileURLString(pMapTileIndex: Long): String {
                    return baseUrl
                        .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
                        .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
                        .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
                }
            }
            binding.mapView.setTileSource(googleTileSource)
        }
    }

    override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
        // A tap on empty map closes every open marker bubble and consumes the event.
        InfoWindow.closeAllInfoWindowsOn(binding.mapView)
        return true
    }

    override fun longPressHelper(p: GeoPoint): Boolean {
        // Returning false leaves long presses to other overlays.
        return false

    }
    /**
     * Three cases: with permission and GPS on, getCurrentLoc runs; with permission but GPS off,
     * the map is centred on the stored coordinates (0,0 until a fix or search sets them) and the
     * GPS prompt is shown; without permission, the same centring is done and permission is
     * requested.
     */
    private fun liveEarthosmMapInitializationWithPermission() {

        if (liveEarthcheckLocationPermission()) {
            // locationManager was set in onCreate before this call, so the !! holds here.
            if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                (CoroutineScope(Dispatchers.Main)).launch {
                    try {
                        getCurrentLoc()
                    }catch (ex:Exception){}
                }
            } else {
                (CoroutineScope(Dispatchers.Main)).launch {
                    try {


                        binding.mapView.setBuiltInZoomControls(false)
                        binding.mapView.setMultiTouchControls(true)
                        // Created here so addLocationMarkerOnMap has a marker to move once a
                        // position is known.
                        currentMarker = Marker(binding.mapView)
                        val latLng = GeoPoint(currentLatitude, currentLongitude)
                        // The zoom buttons do nothing while mController is null, so taking it here
                        // enables them before any fix arrives.
                        mController = binding.mapView.controller
                        mController!!.setZoom(zoomLevelValue)
                        mController!!.setCenter(latLng)
                        binding.mapView.setMaxZoomLevel(19.0)

                    }catch (ex:Exception){}
                }
                LiveearthGpsHelper.liveEarthcheckGps(this)
            }
        } else {
            (CoroutineScope(Dispatchers.Main)).launch {
                try {


                    binding.mapView.setBuiltInZoomControls(false)
                    binding.mapView.setMultiTouchControls(true)
                    currentMarker = Marker(binding.mapView)
                    val latLng = GeoPoint(currentLatitude, currentLongitude)
                    mController = binding.mapView.controller
                    mController!!.setZoom(zoomLevelValue)
                    mController!!.setCenter(latLng)
                    binding.mapView.setMaxZoomLevel(19.0)
                    // Request code 123 is the one onRequestPermissionsResult checks.
                    liveEarthrequestLocationPermission()

                }catch (ex:Exception){}

            }
        }

    }
    //----------------------------------------checkLocation---Permission---------------------------------------------------//
    private fun liveEarthcheckLocationPermission() = ContextCompat.checkSelfPermission(
        this, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    private fun liveEarthrequestLocationPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123

        )
    }
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty result, as when the request is interrupted, is treated like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    getCurrentLoc()
                } else {
                    LiveearthGpsHelper.liveEarthcheckGps(this)
                }
            } else {
                // On denial the snackbar's action opens this app's settings page so the permission
                // can be granted by hand.
                Snackbar.make(
                    findViewById(android.R.id.content),
                    getString(R.string.location_permission_not_enabled),
                    Snackbar.LENGTH_LONG
                ).setActionTextColor(resources.getColor(R.color.colorParpel))
                    .setAction(getString(R.string.settings)) {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:$packageName")
                        )
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }.show()
            }
        }


    }


    // ----------------------------------------------zoom---------------------------------------------------//
    private fun zoomWithAnimate(controller: IMapController, point: GeoPoint?, zoom: Int) {
        // Animates to the point and level over 3000 ms.
        controller.animateTo(point, zoom.toDouble(), 3000, 0.75f)
    }

    private fun getCurrentLoc() {
        // A null locationManager skips the GPS check and goes on to fetch a location.
        if (locationManager != null && !locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LiveearthGpsHelper.liveEarthcheckGps(this)
        } else {
            if (currentMarker == null) {
                currentMarker = Marker(binding.mapView)
            }
            // With no cached fix in LocationUtilWeather, a new one is requested through a
            // callback; otherwise the cached fix is geocoded on IO and the fallback runs on Main.
            if (LocationUtilWeather.locate == null) {
                LocationUtilWeather.getLocation(this) { locate ->
                    (CoroutineScope(Dispatchers.IO)).launch {
                        // AddressLookup geocodes on IO first and sets cityNamecurrent before
                        // MainMapUpdate places the marker on Main, so the marker gets the resolved
                        // name as its title.
                        AddressLookup(this@EarthMapActivity, locate).run()
                    }
                }
            } else {
                (CoroutineScope(Dispatchers.IO)).launch {
                    // getAddress does its own switch to Main for the UI writes, so only the
                    // geocoder call stays on IO.
                    getAddress(LocationUtilWeather.locate!!)
                    withContext(Dispatchers.Main) {
                        CurrentLocFallback(this@EarthMapActivity).run()
                    }
                }
            }
        }
    }
    // ---------------------------------------------search location----------------------------------------------//
    private fun searchLocationGeoNaming() {
        val intent = Intent(this, LiveEarthStreetViewGeoNameActivity::class.java)
        // The result comes back in onActivityResult under SEARCH_LOCATION_REQUEST_CODE.
        startActivityForResult(intent, SEARCH_LOCATION_REQUEST_CODE)
    }

    /**
     * The geocoder call blocks, so callers run this on Dispatchers.IO; an empty result makes
     * get(0) throw, the catch swallows it and cityNamecurrent keeps its old value.
     */
    suspend fun  getAddress( latlng: Location) {
        try {
            val geocoder: Geocoder = Geocoder(this, Locale.getDefault())
            addresses = geocoder.getFromLocation(
                latlng.latitude,
                latlng.longitude,
                1
            )
            withContext(Dispatchers.Main){
                cityNamecurrent = addresses?.get(0)?.getAddressLine(0).toString()
                binding.searchView.setText(cityNamecurrent)
            }
        }catch (ex:Exception){}


    }
    // FourSqureMapVenueObject
    fun liveEarthFamousPlacesFourSqure(latGPS: Double, lngGPS: Double) {
        // Coordinates are joined as "lat,lng", so 24.86 and 67.0 become "24.86,67.0".
        val gpsCordintate = "$latGPS,$lngGPS"
        val api = ApiClientFourSqure.getRetrofitInstance().create(weatherApiInterface::class.java)
        val venuesCall = api.getFourSqurePlace(
            gpsCordintate, client_id, client_secret,
            vDate, radius, limit
        )
        // The request runs asynchronously; Retrofit on Android delivers both callbacks on the main
        // thread, where mainRecyclerView can touch views.
        venuesCall!!.enqueue(object : Callback<FourSqureMainModel> {
            override fun onResponse(call: Call<FourSqureMainModel>, response: Response<FourSqureMainModel>) {
                try {
                    // A null body or a venues list that is not an ArrayList throws, the catch
                    // swallows it and the grid stays as it was.
                    mainRecyclerView(response.body()!!.response.venues as ArrayList<Venue>)

                } catch (ex: Exception) {
                }
            }

            override fun onFailure(call: Call<FourSqureMainModel>, t: Throwable) {
                Log.i("FourSqureResult", "error : $t")
            }
        })

    }
    private val client_id="YOUR_FOURSQUARE_CLIENT_ID"
    private val client_secret="YOUR_FOURSQUARE_CLIENT_SECRET"
    private val vDate="20200120"
    private val radius= "50000"
    private val limit="40"
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Two request codes are handled: the search screen and 124 for speech recognition.
        if (requestCode == SEARCH_LOCATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // The GeoNames screen returns the picked place under
                // "GEONAME_CLASS_TO_ACTIVITY_RESULTS"; SearchResultHandler marks it and sets
                // issearch so onResume re-centres on it instead of the GPS fix.
                SearchResultHandler(this, data).run()
            }
        }else if (requestCode == 124) {
            if (resultCode == RESULT_OK) {
                // lifecycleScope cancels this work if the activity is destroyed before the
                // geocoder returns.
                lifecycleScope.launch {
                    try {

                        InfoWindow.closeAllInfoWindowsOn(binding.mapView)
                        // Null data or a missing results list throws and ends in the
                        // location-not-found toast; the first entry is the recogniser's best
                        // match.
                        val result: ArrayList<String> =
                            data!!.getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS) as ArrayList<String>
                        val location = result.get(0)
                        val geocoder = Geocoder(this@EarthMapActivity)
                        // The name lookup blocks, so it runs on IO and asks for at most one
                        // address.
                        val addressList = withContext(Dispatchers.IO) { geocoder.getFromLocationName(location, 1) }
                        if (addressList != null) {
                            for (address in addressList) {
                                // An address without coordinates is skipped silently, leaving the
                                // map unchanged and no toast.
                                if (address.hasLatitude() && address.hasLongitude()) {
                                    currentLatitude = address.latitude
                                    currentLongitude = address.longitude
                                    // Nearby venues are fetched for the spoken place in parallel
                                    // with marking it.
                                    liveEarthFamousPlacesFourSqure(currentLatitude, currentLongitude)
                                    binding.searchView.setText(location)
                                    cityNamecurrent = location
                                    setMarkerOnLocation(
                                        currentLatitude,
                                        currentLongitude,
                                        zoomLevelValue,
                                        cityNamecurrent
                                    )
                                    // Makes onResume re-mark this place on the next resume instead
                                    // of fetching a GPS fix.
                                    issearch = true
                                }
                            }
                        }

                    } catch (ex: Exception) {
                        Toast.makeText(
                            this@EarthMapActivity,
                            getString(R.string.location_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
    var osmGeoPoint: GeoPoint? = null
    fun setMarkerOnLocation(
        latitude: Double,
        longitude: Double,
        zoom: Int,
        cityname: String
    ) {
        // The last marked point is kept in osmGeoPoint.
        osmGeoPoint = (GeoPoint(latitude, longitude))
        addLocationMarkerOnMap(GeoPoint(latitude, longitude), cityname)
        // A search can come back before the first fix has set mController, so it is taken here.
        mController = binding.mapView.controller
        LiveEarthStreetViewMapOSMHelperClassForBing.zoomCameraWithAnimate(
            mController!!,
            GeoPoint(latitude, longitude),
            zoom
        )
    }

    /**
     * The same marker object is taken off and put back so only one copy is ever on the map; if
     * currentMarker is still null the !! throws, the catch logs it and nothing is drawn.
     */
    private fun addLocationMarkerOnMap(mOriginPoint: GeoPoint, cityname: String) {
        try {
            if (currentMarker != null) {
                binding.mapView.overlays.remove(currentMarker!!)
            }
            currentMarker?.position = mOriginPoint
            currentMarker?.title = cityname
            val bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.custom_markerimg)
            // The icon is cleared so the helper sets it afresh from the decoded bitmap.
            currentMarker?.icon = null
            LiveEarthStreetViewMapOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(
                this,
                currentMarker!!,
                bitmap
            )
            binding.mapView.overlays.add(currentMarker!!)

        } catch (ex: Exception) {
            Log.e("sfgSADGS", "addMarkerOnMap: ${ex.message}")
        }
    }
    // ----------------------------------------------voice---------------------------------------------------//


    private fun voiceLocationFinder() {
        // Asks for free-form speech in the device's locale; the result returns under request code
        // 124.
        val intent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(
            android.speech.RecognizerIntent.EXTRA_LANGUAGE,
            Locale.getDefault().toLanguageTag()
        )
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Speak")
        try {
            startActivityForResult(intent, 124)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.speech_not_recognized),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    lateinit var myadapter: EarthMapAdapter
    private fun mainRecyclerView(mainResponseList: ArrayList<Venue>) {
        val size = 3
        // Three columns; the layout manager is set even for an empty list, but the adapter is
        // replaced only when venues came back, so an empty response keeps the previous grid.
        binding.recyclerViewLiveearth.layoutManager = GridLayoutManager(this, size)
        if (mainResponseList.size > 0) {
            try {
                myadapter =
                    EarthMapAdapter(mainResponseList, this,this)
                binding.recyclerViewLiveearth.adapter = myadapter
            } catch (ex: Exception) {
            }
        }

    }
    /**
     * Hides the venue panel, centres on the venue at zoomLevelValue, marks it and zooms one level
     * further; from 17 the first tap ends at 18, the next at 19, and later taps stay at 19.
     */
    override fun itemClick(lat: Double, lng: Double,nametitle:String,officeTitle:String) {
         binding.constnearbyloc.visibility=View.GONE
        val startPointDest = GeoPoint(lat, lng)
        try {
            mController = (binding.mapView.controller)
            mController!!.setZoom(zoomLevelValue)
            mController!!.setCenter(startPointDest)
            addMarker(startPointDest, nametitle)
            zoomIn(startPointDest)

        } catch (ex: Exception) {
        }
    }
    /**
     * Replaces the previous venue marker with a new one so only one venue is marked at a time.
     */
    private fun addMarker(startPointDest: GeoPoint, nametitle: String) {
        try {
            binding.mapView.overlays.remove(startMarker)
            startMarker = Marker(binding.mapView)
            startMarker?.position = startPointDest
            startMarker?.title = nametitle
            val bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.custom_markerimg)
            startMarker?.icon = null
            LiveEarthStreetViewMapOSMHelperClassForBing.setMarkerIconImageAsPhotoForBing(
                this,
                startMarker!!,
                bitmap
            )
            // Centre-bottom anchoring puts the icon's bottom edge on the coordinate; the bubble
            // opened next closes on a tap on empty map.
            startMarker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            startMarker?.showInfoWindow()
            binding.mapView.overlays.add(startMarker!!)

        } catch (ex: java.lang.Exception) {
        }
    }
    private fun LiveEarthStreetviewBannerAdsSmall() {
        // Loads the banner into the shimmer container included in the smallAd layout.
        AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded,this)
    }
    private fun showCustomInfoDialog(marker: Marker) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.infowindow_population, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setPositiveButton("OK") { dialogInterface, _ ->
            // Handle OK button click
            dialogInterface.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }
    fun zoomIn(startPointDest: GeoPoint) {
        // Raises the shared zoomLevelValue by one up to 19 and animates there; a null mController
        // throws and the catch drops the zoom.
        if (zoomLevelValue < 19) {
            zoomLevelValue += 1
            try {
                mController!!.animateTo(startPointDest)
                mController?.setZoom(zoomLevelValue)
            } catch (ex: java.lang.Exception) {
            }
        }
    }
    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "${javaClass.simpleName}_onBackPressed")
        // When interstitials are enabled, the first back press while the shared counter is 0 shows
        // one and finishes once it is done, then raises the counter; at 1 the screen finishes at
        // once.
        if (AppClass.restOfAllInter) {
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0) {
                Log.i("chekcbp", "onBackPressed: ${LiveEaethStreetVewMyAppLoadAds.backPressToDashboard}")
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(this) {
                    finish()
                }
                LiveEaethStreetVewMyAppLoadAds.backPressToDashboard++

            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1) {
                Log.i("chekcbp", "onBackPressed: ${LiveEaethStreetVewMyAppLoadAds.backPressToDashboard}")
                finish()
            }
        } else {
            finish()
        }
    }

}
