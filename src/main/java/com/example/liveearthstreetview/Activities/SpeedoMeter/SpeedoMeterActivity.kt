/*
 * Runs a start/stop speed session. Start records a start position, starts a one-second
 * elapsed-time ticker and builds a GoogleApiClient. When that client connects, it subscribes this
 * activity to fused location updates. Each update stores the position in AppConstantsLiveEarth and
 * shows the current, average and maximum speed in km/h. Stop reads the last stored position, ends
 * updates and the ticker, and shows the great-circle distance in whole kilometres. startBoolean
 * switches the single button between these two modes, and the companion coordinates are shared by
 * all instances.
 */
package com.example.liveearthstreetview.Activities.SpeedoMeter

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.databinding.ActivitySpeedoMeterClassBinding
import com.example.liveearthstreetview.utils.AppConstantsLiveEarth
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SpeedoMeterActivity : AppCompatActivity(), LocationListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    lateinit var binding: ActivitySpeedoMeterClassBinding
    private lateinit var locationRequest: LocationRequest
    private lateinit var googleApiClient: GoogleApiClient
    var view: View? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedoMeterClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
            this,
            "SpeedoMeterActivity_onCreate"
        )

        view = findViewById(R.id.smallAd)
        LiveEarthStreetviewBannerAdsSmall()

        // The no-argument Handler binds to the looper of the thread running onCreate. startTimer
        // and stopTimer dereference it with !!, so it must be set before either runs.
        handler = Handler()

        // The clock time is written once at creation and is not refreshed afterwards.
        val timetxt = findViewById<TextView>(R.id.timetxt)
        val currentTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val timeString = sdf.format(currentTime)
        timetxt.text = timeString

        binding.startbtn.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
                this,
                "SpeedoMeterActivity_startbtn"
            )
            // A true startBoolean means idle, so this branch begins a session and the else branch
            // ends it.
            if (startBoolean) {
                // The start point is the last position stored in AppConstantsLiveEarth. It is
                // taken before this session's updates begin; with none stored yet (0.0), the
                // session's first fix becomes the start point.
                mylat1 = AppConstantsLiveEarth.myLat
                mylng1 = AppConstantsLiveEarth.myLng
                binding.startbtn.setCardBackgroundColor(resources.getColor(R.color.red))
                binding.starttxt.text = "Stop"
                startBoolean = false
                // Zeroing the sum and count restarts the average for the new session without
                // touching maxSpeed.
                speedSum = 0.0
                speedCount = 0

                startTimer()
                getingNewCurrentLocation()
            } else {
                // The end point is whatever onLocationChanged last stored, read before updates are
                // stopped.
                mylat2 = AppConstantsLiveEarth.myLat
                mylng2 = AppConstantsLiveEarth.myLng
                binding.startbtn.setCardBackgroundColor(resources.getColor(R.color.blue))
                binding.starttxt.text = "Start"
                // Only the current speed display is reset; the average, maximum, time and distance
                // texts keep their last values.
                binding.speedz.text = "00"
                startBoolean = true

                try {
                    // If googleApiClient was never assigned, reading this lateinit throws, and the
                    // catch lets Stop still compute the distance and stop the timer.
                    if (googleApiClient.isConnected) {
                        googleApiClient.disconnect()
                    }
                    stopLocationUpdates()
                } catch (e: java.lang.Exception) {
                }

                // The four coordinates are read from the companion object, so they may include a
                // start point left by an earlier instance.
                calculateDistance(mylat1, mylng1, mylat2, mylng2)

                stopTimer()
            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }


    // timer
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var startTime: Long = 0
    private var isRunning = false

    private fun startTimer() {
        if (!isRunning) {
            isRunning = true
            startTime = System.currentTimeMillis()
            // Each run formats the elapsed time and reschedules itself for 1000 ms later. For
            // example, 3725000 ms gives 3725 s, which is 62 minutes and 5 seconds, shown as
            // "01:02:05".
            runnable = object : Runnable {
                @SuppressLint("DefaultLocale")
                override fun run() {
                    if (isRunning) {
                        val currentTime = System.currentTimeMillis()
                        val elapsedTime = currentTime - startTime
                        val seconds = (elapsedTime / 1000).toInt()
                        val minutes = seconds / 60
                        val remainingSeconds = seconds % 60
                        val hours = minutes / 60
                        val remainingMinutes = minutes % 60
                        val formattedTime =
                            String.format("%02d:%02d:%02d", hours, remainingMinutes, remainingSeconds)
                        binding.totaltimeshow.text = formattedTime
                        handler!!.postDelayed(this, 1000)
                    }
                }
            }
            // The first tick runs as soon as the looper reaches it, so the display updates
            // immediately instead of after one second.
            handler!!.post(runnable!!)
        }
    }

    private fun stopTimer() {
        if (isRunning) {
            isRunning = false
            // Clearing isRunning alone would stop rescheduling, but removeCallbacks also drops the
            // tick that is already queued.
            handler!!.removeCallbacks(runnable!!)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onLocationChanged(location: Location) {
        try {
            // A fix with a latitude or longitude of exactly 0.0 is ignored entirely: nothing is
            // stored and nothing is displayed.
            if (location.latitude != 0.0 && location.longitude != 0.0) {

                AppConstantsLiveEarth.myLat = location.latitude
                AppConstantsLiveEarth.myLng = location.longitude
                if (mylat1 == 0.0 && mylng1 == 0.0) {
                    mylat1 = location.latitude
                    mylng1 = location.longitude
                }

                Log.i("MyLocationspeedo", "latitude : " + location.latitude)
                Log.i("MyLocation", "longitude : " + location.longitude)
                Log.i("MyLocation", "speed : " + location.speed)
                Log.i("MyLocation", "height : " + location.altitude)


                // Location.speed is in m/s, and multiplying by 3.6 converts it to km/h. For
                // example, 10 m/s becomes 36.0 and is displayed as "36".
                val speedKmh = location.speed * 3.6
                // The mean of this session's speeds in km/h, rounded: 8, 14 and 6 m/s give 34.
                speedSum += speedKmh
                speedCount++
                val averageSpeed = Math.round(speedSum / speedCount)

                Log.i("MyLocation", "speednewspeedKMH : $speedKmh")
                // Math.round on a Double returns a Long, which matches the Long type of maxSpeed
                // in the comparison below.
                val newspeed = Math.round(speedKmh)
                Log.i("MyLocation", "newspeed : $newspeed")

                binding.speedz.text = newspeed.toString()
                binding.averagespeedshow.text = "$averageSpeed"

                // maxSpeed is never reset by Stop, so the maximum carries over from one session to
                // the next within this activity.
                if (newspeed > maxSpeed) {
                    binding.maximumspeedshow.text = "$newspeed"
                    maxSpeed = newspeed
                }
            }

        } catch (e: java.lang.Exception) {
        }
    }


    private fun stopLocationUpdates() {
        try {
            val locationProvider = LocationServices.FusedLocationApi
            // This detaches this activity as the listener registered in onConnected. Any failure
            // is swallowed.
            locationProvider.removeLocationUpdates(googleApiClient, this)
        } catch (e: Exception) {
        }
    }

    /**
     * The maximum rounded km/h reached so far. It starts at 0, so the first positive reading is
     * always shown.
     */
    var maxSpeed: Long = 0
    var startBoolean = true
    private var speedSum = 0.0
    private var speedCount = 0

    companion object {
        /**
         * Start sets the first pair and Stop sets the second. Because both pairs live in the
         * companion, they outlive the activity instance within the process.
         */
        var mylat1 = 0.0
        var mylng1 = 0.0
        var mylat2 = 0.0
        var mylng2 = 0.0
    }


    private fun getingNewCurrentLocation() {
        try {
            // A new request and a new client are built on every Start. The one-second interval
            // sets how often onLocationChanged normally fires.
            locationRequest = LocationRequest()
            locationRequest.interval = 1000
            locationRequest.fastestInterval = 1000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            googleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()

            // connect returns before the connection is made. Updates are requested only later, in
            // onConnected, which reads the locationRequest assigned just above.
            googleApiClient.connect()

        } catch (e: java.lang.Exception) {
        }
    }

    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double) {
        val r = 6371000 // Radius of the earth in meters
        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        // This is the haversine term: a is the squared half-chord between the two points on a unit
        // sphere.
        val a = sin(latDistance / 2) * sin(latDistance / 2) + (cos(Math.toRadians(lat1))
                * cos(Math.toRadians(lat2)) * sin(lonDistance / 2)
                * sin(lonDistance / 2))
        // c is the central angle in radians, and multiplying it by r gives metres. For example, a
        // 0.01° latitude difference gives about 0.0001745 rad, or about 1112 m.
        val c = 2 * asin(sqrt(a))
        val distance = Math.round(r * c)
        // Integer division of the Long truncates, so the 1112 m example above is shown as 1 and
        // anything under 1000 m shows 0.
        val km = distance / 1000

        binding.totaldistanceshow.text = "" + km
    }

    override fun onConnected(p0: Bundle?) {

        try {
            // Updates are requested only if fine or coarse permission is already granted.
            // Otherwise it returns silently, and the session shows only the timer.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            val locationProvider = LocationServices.FusedLocationApi
            // Every fix is delivered to onLocationChanged on this activity, at the rate set in
            // getingNewCurrentLocation.
            locationProvider.requestLocationUpdates(googleApiClient, locationRequest, this)

        } catch (e: java.lang.Exception) {
        }
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        // The timer is stopped first so no tick touches the binding while the activity is being
        // destroyed.
        stopTimer()
        try {
            // If Start was never pressed, this access throws because googleApiClient is
            // uninitialized. The catch absorbs it so super.onDestroy still runs.
            if (googleApiClient.isConnected) {
                googleApiClient.disconnect()
            }
            stopLocationUpdates()
        } catch (e: java.lang.Exception) {
        }

        super.onDestroy()
    }

    private val db by lazy { TinyDB(this) }

    private var TAG = "mainactivitads"

    // small banner ad
    private fun LiveEarthStreetviewBannerAdsSmall() {
        // The included shimmer layout of the smallAd binding is passed on with this activity as
        // the host.
        AdmobBannerAd.liveEarthStreetViewBannerAD(
            binding.smallAd.shimmerIncluded,
            this
        )
    }



    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(
            this,
            "SpeedoMeterActivity_onBackPressed"
        )

        // When restOfAllInter is set, the shared backPressToDashboard counter decides the outcome.
        // At 0, an interstitial is shown, the activity finishes in its callback, and the counter
        // becomes 1. At 1, the activity finishes directly. At any other value, nothing happens and
        // the activity stays open.
        if (AppClass.restOfAllInter) {
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0) {
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(
                    this
                ) { finish() }
                LiveEaethStreetVewMyAppLoadAds.backPressToDashboard =
                    LiveEaethStreetVewMyAppLoadAds.backPressToDashboard + 1
            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1) {
                finish()
            }
        } else {
            finish()
        }
    }

}
