/*
 * Turn-by-turn navigation screen on an osmdroid map, from a start point to a destination that
 * arrive as intent extras. onCreate reads the coordinates and builds the overlays. It then starts
 * GPS updates through GpsLocationRepoLiveearth and launches a coroutine that asks OSRM for a road,
 * draws it and puts one marker on each road node. Each location fix moves the direction overlay,
 * shows the speed and calls updateDistanceRoad. That method steps indexNo through road.mNodes when
 * the user is within 50 m of a node, refreshes the turn banner and asks OSRM again for the
 * remaining distance and time. The methods share road, indexNo, endPointLiveearth and
 * myDirectedLocationOverlay, and job holds the latest route build so that a redraw or onDestroy
 * can cancel it.
 */
package com.example.liveearthstreetview.Activities.Navigation

import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Interfaces.MyLiveearthListener
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityOsmLiveearthBinding
import com.example.liveearthstreetview.service.GpsLocationRepoLiveearth
import com.example.liveearthstreetview.utils.OsmUtils

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.osmdroid.bonuspack.routing.OSRMRoadManager
import org.osmdroid.bonuspack.routing.Road
import org.osmdroid.bonuspack.routing.RoadManager
import org.osmdroid.bonuspack.routing.RoadNode
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay
import org.osmdroid.views.overlay.mylocation.DirectedLocationOverlay

class NavigationRouteDrawActivity : AppCompatActivity() {
    /**
     * Built in fetchCurrentLocation with a listener that drives all live updates; stopped in
     * onDestroy so no fix arrives after teardown.
     */
    private var locationRepoLiveearth: GpsLocationRepoLiveearth? = null
    /**
     * Index into road.mNodes of the node the user is heading for. Each route build resets it to 0,
     * and only updateDistanceRoad moves it forward, one node per qualifying fix.
     */
    private var indexNo: Int = 0
    /**
     * Latest route-building coroutine; startNavigation and reCreateRoute replace it, and the
     * reference is what reCreateRoute and onDestroy cancel.
     */
    private var job: Job? = null
    /**
     * Route length after the rounding in craeteRoute: 250.0 stays 250.0, 12.34 becomes 12.3, and
     * 0.25 becomes 250.0.
     */
    private var result: Double = 0.0
    /**
     * Coordinates of the latest fix. onCreate also reads this group as the defaults for the intent
     * extras, and at that point they are still 0.0.
     */
    private var cLat_liveearth: Double = 0.0
    private var cLong_liveearth: Double = 0.0
    private var dLat_liveearth: Double = 0.0
    private var dLong_liveearth: Double = 0.0

    /**
     * Start and destination from the intent; a missing extra leaves 0.0 here.
     */
    private var cLat0_liveearth: Double = 0.0
    private var cLong0_liveearth: Double = 0.0
    private var dLat0_liveearth: Double = 0.0
    private var dLong0_liveearth: Double = 0.0
    /**
     * Reference distance for the direction check in updateDistanceRoad; 0.0 means no reference has
     * been taken yet.
     */
    private var firstDistance = 0.toFloat()
    private var travelledDistance = 0.0
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Drives only the play-button icon; whether the player pauses or starts is decided from
     * isPlaying.
     */
    private var isMediaPlay = false
    private var noAd = false
    internal var myDirectedLocationOverlay: DirectedLocationOverlay? = null

    private var chk = false


    /**
     * The end point is the destination for the first route, every redraw and every
     * remaining-distance query.
     */
    private var startPointLiveearth = GeoPoint(0.0, 0.0)
    private var endPointLiveearth = GeoPoint(0.0, 0.0)
    /**
     * Null until startNavigation runs; with a null manager, craeteRoute's getRoad call yields a
     * null road.
     */
    private var roadManagerLiveearth: OSRMRoadManager? = null
    /**
     * Last road from craeteRoute. It is written on the IO dispatcher and read by
     * updateDistanceRoad on each fix.
     */
    private var road: Road? = null


    /**
     * Icon table indexed by a node's mManeuverType; lookups fall back to liveearth_empty when an
     * entry has no resource.
     */
    internal var typedArray: TypedArray? = null
    /**
     * Three decimals, so 1.23456 formats as "1.235".
     */
    private val df = DecimalFormat("0.000")
    /**
     * Bearing in degrees from the last fix with speed of at least 0.1 km/h; it also sets the map's
     * rotation.
     */
    private var mAzimuthAngleSpeed = 0f
    lateinit var binding: ActivityOsmLiveearthBinding


    /**
     * Order matters here: osmdroid's configuration is loaded before the binding inflates the map
     * view, and the icon table and coordinates are ready before startNavigation launches the first
     * route build.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create OSM Configuration for osmdroid
        Configuration.getInstance()
            .load(applicationContext, PreferenceManager.getDefaultSharedPreferences(applicationContext))


        //Initialize View Binding
        binding = ActivityOsmLiveearthBinding.inflate(layoutInflater)


        //set Content View
        setContentView(binding.root)
        // Records that the screen was opened, through the app's analytics helper.
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@NavigationRouteDrawActivity, "NavigationRouteDraw_onCreate")


        // Must be set before any route build, because craeteRoute and updateDistanceRoad
        // dereference it with !!.
        typedArray = resources.obtainTypedArray(R.array.navigation_icons)


        //Receive start and destination coordinates
        try {
            // The defaults are the live-fix fields, which are still 0.0 here, so an absent extra
            // gives a point at 0.0, 0.0.
            cLat0_liveearth = intent.getDoubleExtra("lat_liveearth", cLat_liveearth)
            cLong0_liveearth = intent.getDoubleExtra("lng_liveearth", cLong_liveearth)
            dLat0_liveearth = intent.getDoubleExtra("d_lat_liveearth", dLat_liveearth)
            dLong0_liveearth = intent.getDoubleExtra("d_lng_liveearth", dLong_liveearth)
            noAd = intent.getBooleanExtra("noAd", false)

        } catch (_: Exception) {

        }


        // Caps zoom so users cannot zoom in past level 19.
        binding.mapNavig.setMaxZoomLevel(19.0)

        //Direction overlay for the current location
        myDirectedLocationOverlay = DirectedLocationOverlay(this@NavigationRouteDrawActivity)
        // Added first so that the user's arrow exists before any route; reCreateRoute re-adds this
        // same instance after clearing the map.
        binding.mapNavig.overlays.add(myDirectedLocationOverlay)

        // Enable Rotation Gesture Overlay
        setRotationGesture()

        //Fetch Current Update Location
        fetchCurrentLocation()

        //Start Navigation
        startNavigation()


        // Sets chk three seconds after creation on the IO dispatcher, without blocking onCreate.
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000)
            chk = true
        }
        // Click handlers are wired after navigation has started, so a redraw always finds a road
        // manager and an end point.
        clickEvents()

        try {
            val extras = intent.extras
            // Any exception in this block ends it, including the one from extras!! when the intent
            // has no extras. In that case neither the play listener nor the GONE branch runs.
            val path = extras!!.getString("path")
            if (path != null) {
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(path)
                }
                // Prepared synchronously so that start() in the click handler can play at once;
                // isLooping repeats the file until it is paused.
                mediaPlayer?.prepare()
                mediaPlayer?.isLooping = true
                binding.bntPlay.setOnClickListener {

                    LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@NavigationRouteDrawActivity, "NavigationRouteDraw_bntPlay")
                    // Flips the icon flag first, then pauses a playing player or starts a paused
                    // one.
                    if (isMediaPlay) {
                        isMediaPlay = false
                        binding.imgPlayer.setImageResource(R.drawable.ic_play)
                    } else {
                        isMediaPlay = true
                        binding.imgPlayer.setImageResource(R.drawable.ic_refresh_icon)
                    }
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying)
                        mediaPlayer?.pause()
                    else {
                        try {
                            mediaPlayer?.start()
                        } catch (_: Exception) {
                        }
                    }

                }
            } else
                binding.bntPlay.visibility = View.GONE
        } catch (_: Exception) {
        }


    }

    /**
     * Wires the dismiss, redraw and recenter buttons; each handler logs its click except dismiss,
     * which reaches the log through onBackPressed.
     */
    private fun clickEvents()
    {
        binding.btnDismiss.setOnClickListener {
            onBackPressed()
        }

        binding.btnRedraw.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@NavigationRouteDrawActivity, "NavigationRouteDraw_btnRedraw")
            // Disabled until the Handler below re-enables it after 3500 ms, so repeated taps
            // cannot start overlapping rebuilds within that window.
            binding.btnRedraw.isEnabled = false

            reCreateRoute()

            val midToast: Toast = Toast.makeText(
                this@NavigationRouteDrawActivity, this@NavigationRouteDrawActivity.getString(R.string.refreshing), Toast.LENGTH_LONG
            )
            midToast.setGravity(Gravity.CENTER, 0, 0)
            midToast.show()
            Handler().postDelayed({ binding.btnRedraw.isEnabled = true }, 3500)

        }

        binding.btnCurrentpoint.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@NavigationRouteDrawActivity, "NavigationRouteDraw_btnCurrentpoint")
            // Recentres only when the overlay holds a fix whose latitude and longitude are both
            // non-zero.
            if (myDirectedLocationOverlay?.location != null && myDirectedLocationOverlay?.location!!.latitude != 0.0 && myDirectedLocationOverlay?.location!!.longitude != 0.0) {
                val mapController = binding.mapNavig.controller
                mapController.setCenter(myDirectedLocationOverlay?.location)
                binding.mapNavig.controller.setZoom(17)
            }
        }

    }

    /**
     * Reroutes from the overlay's current fix to endPointLiveearth and returns with nothing
     * changed when there is no fix yet.
     */
    private fun reCreateRoute() {
        val wayPoints = ArrayList<GeoPoint>()
        val latitude = myDirectedLocationOverlay?.location?.latitude
        val longitude = myDirectedLocationOverlay?.location?.longitude
        if (latitude != null && longitude != null) {
            wayPoints.add(GeoPoint(latitude, longitude))
            wayPoints.add(endPointLiveearth)
        } else {
            return
        }
        binding.progressbar.visibility = View.VISIBLE

        val mapController = binding.mapNavig.controller
        mapController.animateTo(myDirectedLocationOverlay?.location)

        // Removes every overlay, including the old route, node markers and the rotation gesture
        // overlay; only the direction arrow is put back.
        binding.mapNavig.overlays.clear()
        binding.mapNavig.overlays.add(myDirectedLocationOverlay)

        // Cancel any route build still running, the first one or an earlier redraw's.
        if (job != null && job!!.isActive) {
            job!!.cancel()
        }

        // The new build runs craeteRoute with the same road manager, which resets indexNo to 0 for
        // the new road.
        job = CoroutineScope(Dispatchers.IO).launch {
            craeteRoute(roadManagerLiveearth, wayPoints)
        }
    }

    /**
     * Registers a listener whose onLocationChanged carries the whole live update path, from map
     * position to speed, bearing and then updateDistanceRoad.
     */
    private fun fetchCurrentLocation() {
        locationRepoLiveearth = GpsLocationRepoLiveearth(
            this@NavigationRouteDrawActivity,
            object : MyLiveearthListener {
                // Any exception during a fix is swallowed, so one bad update skips that fix and
                // leaves later ones unaffected.
                override fun onLocationChanged(location: Location) {
                    try {
                        cLat_liveearth = location.latitude
                        cLong_liveearth = location.longitude

                        //Current Location
                        val point = GeoPoint(location)

                        binding.mapNavig.controller.animateTo(point)
                        myDirectedLocationOverlay?.location = point
                        myDirectedLocationOverlay?.setAccuracy(location.accuracy.toInt())

                        //Current Speed
                        val speed = location.speed * 3.6
                        // Location speed is in m/s, so ×3.6 gives km/h: 5 m/s becomes 18.0 and
                        // shows as "18".
                        val roundedSpeed = speed.roundToInt()
                        binding.speed.text = "$roundedSpeed" + "\n" + "km/h"

                        // On bearing change while moving
                        if (speed >= 0.1) {
                            mAzimuthAngleSpeed = location.bearing
                            myDirectedLocationOverlay?.setBearing(mAzimuthAngleSpeed)
                            binding.mapNavig.controller.animateTo(point)
                            binding.mapNavig.setMapOrientation(-mAzimuthAngleSpeed)
                        }
                        // Runs on every fix, after the overlay's location has been updated,
                        // because updateDistanceRoad reads the position from the overlay.
                        updateDistanceRoad()
                    } catch (_: Exception) {
                    }
                }
            }
        )
    }

    /**
     * Sets up the map, builds the road manager and launches the first route build from the
     * intent's start point to its destination.
     */
    private fun startNavigation() {
        // Apply tile source
        binding.mapNavig.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE)

        // Create route manager
        roadManagerLiveearth = OSRMRoadManager(this, "MY_USER_AGENT")

        // Zoom and touch controls

        binding.mapNavig.setBuiltInZoomControls(false)

        binding.mapNavig.setMultiTouchControls(true)

        // Apply Map Controller
        val mapController = binding.mapNavig.controller
        mapController.setZoom(17)


        // Built from the intent values, so missing extras produce a route request at 0.0, 0.0.
        startPointLiveearth = GeoPoint(cLat0_liveearth, cLong0_liveearth)
        val wayPoints = ArrayList<GeoPoint>()
        wayPoints.add(startPointLiveearth)


        endPointLiveearth = GeoPoint(dLat0_liveearth, dLong0_liveearth)
        wayPoints.add(endPointLiveearth)


        mapController.animateTo(startPointLiveearth)
        binding.mapNavig.setMultiTouchControls(true)
        mapController.setZoom(17)
        // First route build; kept in job so that a redraw or onDestroy can cancel it.
        job = CoroutineScope(Dispatchers.IO).launch {
            craeteRoute(roadManagerLiveearth, wayPoints)

        }

        // Enables the arrow only after the start point and first route request are in place.
        myDirectedLocationOverlay?.isEnabled = true
    }

    /**
     * Fetches a road with getRoad on the IO dispatcher and then draws the route line and node
     * markers. Every overlay change hops to Dispatchers.Main, one hop per node.
     */
    private suspend fun craeteRoute(roadManager: RoadManager?, wayPoints: ArrayList<GeoPoint>) {


        // Resets progress before the new road is assigned, so that updateDistanceRoad starts again
        // from the first node.
        indexNo = 0
        withContext(Dispatchers.IO) {

            //Generate Path
            road = roadManager?.getRoad(wayPoints)

            //Draw Path
            val roadOverlay = RoadManager.buildRoadOverlay(road)
            roadOverlay.width = 13f
            // Route line style: 13 px wide, colour from colorParpel.
            roadOverlay.color = resources.getColor(R.color.colorParpel)
            // Added on the main thread, where a redraw clears the map and cancels this build, so a
            // cancelled build adds no route.
            withContext(Dispatchers.Main) { binding.mapNavig.overlays.add(roadOverlay) }


            //Manage Meters And kilo Meters
            result = if (road!!.mLength >= 100) {
                road!!.mLength
            } else {
                if (road!!.mLength >= 1) {
                    ((road!!.mLength * 10.0).roundToInt() / 10.0)
                } else {
                    (road!!.mLength * 1000)
                }
            }


            //set Marker at Each Node
            if (road?.mNodes == null || road!!.mNodes.isEmpty()) {
                withContext(Dispatchers.Main) { binding.progressbar.visibility = View.GONE }
                return@withContext
            }
            // Each node becomes a marker titled with its index, its instruction and its length and
            // duration text.
            for (i in road!!.mNodes.indices) {
                val node: RoadNode? = try {
                    road?.mNodes?.get(i)
                } catch (_: Exception) {
                    return@withContext
                }


                withContext(Dispatchers.Main) {
                    //update UI

                    if (binding.mapNavig.repository == null) return@withContext

                    val nodeMarker = try {
                        Marker(binding.mapNavig)
                    } catch (_: Exception) {
                        return@withContext
                    }
                    nodeMarker.position = node?.mLocation
                    nodeMarker.title = "Step $i "
                    nodeMarker.snippet = node?.mInstructions
                    nodeMarker.subDescription =
                        if (node != null)
                            Road.getLengthDurationText(
                                this@NavigationRouteDrawActivity, node.mLength, node.mDuration
                            )
                        else null
                    // mManeuverType is the index into navigation_icons; an index with no resource
                    // gives liveearth_empty.
                    val icon: Int =
                        typedArray!!.getResourceId(node!!.mManeuverType, R.drawable.liveearth_empty)

                    // A step image is attached only when a real maneuver icon was found.
                    if (icon != R.drawable.liveearth_empty) {
                        nodeMarker.setImage(ResourcesCompat.getDrawable(resources, icon, null))
                    }


                    //Create Node Bitmap
                    val nodeBitmap = BitmapFactory.decodeResource(resources, icon)
                    nodeMarker.icon = null
                    setMarkerIconAsDrawable(nodeMarker, nodeBitmap)


                    //Add to Map
                    binding.mapNavig.overlays.add(nodeMarker)
                    // Hidden as soon as the first marker is on the map.
                    binding.progressbar.visibility = View.GONE

                }
            }
        }
            // postInvalidate may be called from any thread; it schedules a redraw so the new
            // overlays appear.
            binding.mapNavig.postInvalidate()

    }

    //    Set Node Marker as Bitmap Icon
    internal fun setMarkerIconAsDrawable(marker: Marker, thumbnail: Bitmap) {
        var bitmap = thumbnail
        // Scales the icon to 60×60 px and draws it at offset 2,2 on a 64×64 transparent bitmap.
        // This leaves a 2 px empty border on every side.
        val px = 60
        bitmap = Bitmap.createScaledBitmap(bitmap, px, px, true)

        // Creates a new drawable bitmap
        val bitmapDrawable = Bitmap.createBitmap(
            bitmap.width + 4,
            bitmap.height + 4,
            bitmap.config
        )

        // Prepare the canvas to draw on
        val canvas = Canvas(bitmapDrawable)

        // Setup transparency
        canvas.drawColor(Color.TRANSPARENT)

        // Draw the image
        canvas.drawBitmap(bitmap, 2f, 2f, null)

        marker.icon = BitmapDrawable(resources, bitmapDrawable)
    }


    /**
     * Runs on each fix. It measures the distance to node indexNo and launches an OSRM query for
     * the remaining distance and time. It may then advance to the next node and update the turn
     * banner; otherwise it computes the distances between nodes.
     */
    private fun updateDistanceRoad() {
        try {
            if (myDirectedLocationOverlay?.location != null) {
                val nodeSize = road?.mNodes?.size

                if (nodeSize != null) {
                    // Only a road that has at least one node is processed.
                    if (nodeSize > 0) {

                        val overlayLocation = myDirectedLocationOverlay?.location
                        val nodeLocation = road?.mNodes?.get(indexNo)?.mLocation
                        if (nodeLocation != null) {
                            try {
                                val mylocation =
                                    GeoPoint(overlayLocation!!.latitude, overlayLocation.longitude)
                                val roadlocation = GeoPoint(
                                    road!!.mNodes[indexNo].mLocation.latitude,
                                    road!!.mNodes[indexNo].mLocation.longitude
                                )


                                // Distance in kilometres from the fix to the current node, or 0.0
                                // when the fix has latitude or longitude exactly 0.0.
                                val distance = computeDistance(mylocation, roadlocation)

                                travelledDistance += distance
                                val kiloMeters = df.format(distance)
                                // Launched on every fix. Each one requests a fresh road from the
                                // current position to the destination and writes its length and
                                // duration to the banner on Main.
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        val roadManager = OSRMRoadManager(this@NavigationRouteDrawActivity, "MY_USER_AGENT")

                                        val waypoints = ArrayList<GeoPoint>().apply {
                                            val currentLocation = myDirectedLocationOverlay?.location
                                            add(currentLocation!!) // Start point
                                            add(endPointLiveearth) // End point
                                        }

                                        val road = roadManager.getRoad(waypoints)
                                        val duration = road!!.mDuration
                                        val Roadlength = road.mLength

                                        // One decimal with the "km" suffix added below, so 12.34
                                        // shows as "12.3km".
                                        val lengthText = DecimalFormat("#.#").format(Roadlength)

                                        withContext(Dispatchers.Main) {
                                            binding.progressbar.visibility = View.VISIBLE
                                            binding.remains.text = "$lengthText" + "km"
                                            // The duration is truncated to whole seconds and
                                            // formatted by calculateTime.
                                            binding.remainstime.text =
                                                calculateTime(duration.toInt())
                                            binding.progressbar.visibility = View.GONE
                                            val mapController = binding.mapNavig.controller
                                            mapController.animateTo(myDirectedLocationOverlay?.location)
                                        }
                                    } catch (_: NullPointerException) {
                                    }
                                }

                                // The first non-zero distance is stored in firstDistance. The comparison
                                // below only writes to the log and does not affect navigation.
                                if (firstDistance == 0.0f) {
                                    firstDistance = distance.toFloat()
                                } else if (firstDistance + 5 <= myDirectedLocationOverlay?.location?.distanceToAsDouble(
                                        road!!.mNodes[indexNo].mLocation
                                    )!! && myDirectedLocationOverlay?.location?.distanceToAsDouble(
                                        road!!.mNodes[indexNo].mLocation
                                    )!! <= firstDistance - 10
                                ) {
                                    Log.e("TAG:", "onReceive: Fine")
                                } else {
                                    Log.e("TAG:", "onReceive: Wrong direction")

                                }

                                // Advances only when the current node is not the last and the fix
                                // is within 50 m of it. For example, with 6 nodes, indexNo 2 and
                                // 40 m to go, indexNo becomes 3.
                                if (indexNo < (road?.mNodes?.size?.minus(1)
                                        ?: 0) && myDirectedLocationOverlay?.location?.distanceToAsDouble(
                                        road!!.mNodes[indexNo].mLocation
                                    )!! <= 50.0
                                ) {
                                    indexNo++
                                    val iconCurrent: Int?
                                    val iconNext: Int?
                                    try {
                                        // node1 is the node just advanced to; its maneuver type
                                        // picks the main banner icon.
                                        val node1 = road?.mNodes?.get(indexNo)
                                        iconCurrent = node1?.mManeuverType?.let {
                                            typedArray!!.getResourceId(
                                                it,
                                                R.drawable.liveearth_empty
                                            )
                                        }
                                        // At the last step there is no step after it: node2 is
                                        // null and the "then" part of the banner is left empty.
                                        val node2 = road?.mNodes?.getOrNull(indexNo + 1)
                                        iconNext = node2?.mManeuverType?.let {
                                            typedArray!!.getResourceId(
                                                it,
                                                R.drawable.liveearth_empty
                                            )
                                        }
                                    } catch (_: Exception) {
                                        return
                                    }
                                    // The secondary line shows the instruction of the node after
                                    // the new current one, or an empty string at the end.
                                    binding.turnTxt1.text =
                                        road?.mNodes?.getOrNull(indexNo + 1)?.mInstructions ?: ""
                                    // Distance and duration text of the node just advanced to.
                                    binding.nextstepmeter.text =
                                        if (road?.mNodes?.get(indexNo) != null) Road.getLengthDurationText(
                                            this@NavigationRouteDrawActivity,
                                            road!!.mNodes[indexNo].mLength,
                                            road!!.mNodes[indexNo].mDuration
                                        )
                                            ?: "" else ""


                                    // Glide.with(this) is not called once the activity is
                                    // finishing.
                                    if (!isFinishing) {
                                        // A maneuver that maps to liveearth_empty shows the
                                        // "continue" icon instead.
                                        if (iconNext != R.drawable.liveearth_empty) {
                                            Glide.with(this)
                                                .load(
                                                    iconNext?.let {
                                                        ResourcesCompat.getDrawable(
                                                            resources,
                                                            it,
                                                            null
                                                        )
                                                    }
                                                )
                                                .into(binding.turnImg1)
                                        } else {
                                            Glide.with(this)
                                                .load(
                                                    ResourcesCompat.getDrawable(
                                                        resources,
                                                        R.drawable.liveearth_continue,
                                                        null
                                                    )
                                                )
                                                .into(binding.turnImg1)
                                        }


                                        // The main line shows the instruction of the node just
                                        // advanced to.
                                        binding.turntxt.text =
                                            road?.mNodes?.get(indexNo)?.mInstructions
                                        if (iconCurrent != R.drawable.liveearth_empty) {
                                            Glide.with(this)
                                                .load(
                                                    iconCurrent?.let {
                                                        ResourcesCompat.getDrawable(
                                                            resources,
                                                            it,
                                                            null
                                                        )
                                                    }
                                                )
                                                .into(binding.turnimg)
                                        } else {
                                            Glide.with(this)
                                                .load(
                                                    ResourcesCompat.getDrawable(
                                                        resources,
                                                        R.drawable.liveearth_continue,
                                                        null
                                                    )
                                                )
                                                .into(binding.turnimg)
                                        }
                                    }
                                    // After advancing, the update ends here, so the distance
                                    // calculation below runs only on fixes that did not advance.
                                    return
                                }


                                // At the last node, indexNo + 1 is past the end of mNodes; the
                                // resulting exception goes to the catch below.
                                val nodePoint = GeoPoint(
                                    road!!.mNodes[indexNo].mLocation.latitude,
                                    road!!.mNodes[indexNo].mLocation.longitude
                                )


                                val nextNodePoint = GeoPoint(
                                    road!!.mNodes[indexNo + 1].mLocation.latitude,
                                    road!!.mNodes[indexNo + 1].mLocation.longitude
                                )

                                val distanceToNextNode = OsmUtils.computeDistanceBetween(nodePoint, nextNodePoint)


                                // Allows 10 m on top of the node-to-node distance.
                                val errorRadius = 10
                                val containingRange = distanceToNextNode + errorRadius


                                // Distance from the fix to the current node, computed the same way
                                // as the node-to-node distance.
                                val myLocation = GeoPoint(overlayLocation!!.latitude, overlayLocation.longitude)
                                val nodeLocation2 = GeoPoint(
                                    road!!.mNodes[indexNo].mLocation.latitude,
                                    road!!.mNodes[indexNo].mLocation.longitude
                                )
                                val distance2: Double =
                                    OsmUtils.computeDistanceBetween(myLocation, nodeLocation2)
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
        } catch (_: NullPointerException) {
        }

    }

    /**
     * Splits seconds into days, hours and minutes and drops the seconds from the text. For
     * example, 90061 gives "1 d 1 hrs 1 minutes", 3725 gives "1 hrs 2 minutes" and 300 gives "5
     * minutes".
     */
    internal fun calculateTime(seconds: Int): String {
        val day = TimeUnit.SECONDS.toDays(seconds.toLong()).toInt()
        val hours = (TimeUnit.SECONDS.toHours(seconds.toLong()) - day * 24).toInt()
        // Minutes come from total minutes minus whole hours × 60, which keeps them within 0–59.
        val minute =
            (TimeUnit.SECONDS.toMinutes(seconds.toLong()) - (TimeUnit.SECONDS.toHours(seconds.toLong()) * 60)).toInt()
        val second = (TimeUnit.SECONDS.toSeconds(seconds.toLong()) - (TimeUnit.SECONDS.toMinutes(seconds.toLong()) * 60)).toInt()

        var time = ""
        if (day == 0) {
            time += hours.toString() + " hrs " + minute + " minutes"
            if (hours == 0) time = minute.toString() + " minutes"
        } else time += day.toString() + " d " + hours + " hrs " + minute + " minutes"
        return time
    }


    /**
     * Converts the distance from computeDistanceBetween to kilometres by dividing by 1000, so 1500
     * gives 1.5. A start with latitude or longitude exactly 0.0 returns 0.0.
     */
    private fun computeDistance(lStart: GeoPoint, lEnd: GeoPoint): Double {
        return if (lStart.latitude != 0.0 && lStart.longitude != 0.0) {
            val p1 = GeoPoint(lStart.latitude, lStart.longitude)
            val p2 = GeoPoint(lEnd.latitude, lEnd.longitude)
            val distance = OsmUtils.computeDistanceBetween(
                p1,
                p2
            )
            distance / 1000
        } else 0.0
    }

    /**
     * Location updates stop first so no fix reaches a torn-down view. The pending route build is
     * then cancelled and the media player released.
     */
    override fun onDestroy() {
        locationRepoLiveearth?.stopLocation()

        // Cancel the route build still running, the first one or a redraw's.
        if (job != null && job!!.isActive)
            job!!.cancel()
        mediaPlayer?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The map view follows the activity's resume and pause, as osmdroid expects.
        binding.mapNavig.onResume()
    }


    override fun onPause() {
        binding.mapNavig.onPause()
        super.onPause()
    }

    /**
     * Back navigation is handled first, then the click is logged.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@NavigationRouteDrawActivity, "NavigationRouteDraw_onBackPressed")

    }

    /**
     * Adds two-finger rotation; reCreateRoute's overlay clear removes it and does not add it back.
     */
    private fun setRotationGesture() {
        val overlay = RotationGestureOverlay(this@NavigationRouteDrawActivity, binding.mapNavig)
        overlay.isEnabled = true
        binding.mapNavig.overlays?.add(overlay)
    }



}
