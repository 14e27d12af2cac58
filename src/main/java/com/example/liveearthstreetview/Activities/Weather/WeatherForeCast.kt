/*
 * Fills the weather screen from two OpenWeather calls plus the geocoder. Four fixed cities each
 * get a current-weather request into their own card. The current location comes from the cache or
 * a new fix and drives the main views and the daily list. Every answer is turned into text by
 * celsius() and into an image by weatherIcon(). All Retrofit callbacks write the views directly,
 * and the requests run in parallel, so their order isn't fixed. globalLatitude and globalLongitude
 * are shared through the companion object.
 */
package com.example.liveearthstreetview.Activities.Weather

import android.Manifest
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.liveearthstreetview.Adapters.WeeklyForecastAdapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Interfaces.weatherApiInterface
import com.example.liveearthstreetview.Models.WeeklyForecastModel
import com.example.liveearthstreetview.Models.openweatherapi.ApiClientWeather
import com.example.liveearthstreetview.Models.openweatherapi.WeatherApiModel
import com.example.liveearthstreetview.Models.weeklyforecastapi.ForecastItem
import com.example.liveearthstreetview.Models.weeklyforecastapi.ForecastApiModel
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityWeatherForeCastBinding
import com.example.liveearthstreetview.utils.LocationUtilWeather

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Weather for the current location (address, date, temperature, description, icon), the coming
 * days from the 3-hour forecast, and the current weather of the famous places. OpenWeather answers
 * in Kelvin; the screen shows °C.
 */
class WeatherForeCast : AppCompatActivity() {

    lateinit var binding: ActivityWeatherForeCastBinding
    var view: View? = null

    /**
     * The last location whose weather was asked for; set before any request.
     */
    companion object {
        var globalLatitude = 0.0
        var globalLongitude = 0.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherForeCastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "WeatherForeCast_onCreate")

        view = findViewById(R.id.smallAd)
        LiveEarthStreetviewBannerAdsSmall()

        binding.dailyurecycler.layoutManager = LinearLayoutManager(this)
        // The date line is set once, from the device clock in the default locale, and isn't
        // updated while the screen stays open.
        binding.dat.text = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(Date())

        // The city cards are requested first. They don't depend on location or permission.
        famousPlacesWeather()
        getCurrentLocationWeather()

        binding.llCurrentLocation.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "WeatherForeCast_llCurrentLocation")
            getCurrentLocationWeather()
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * A fix already held in LocationUtilWeather.locate is used as it is; only when there is none
     * is a new one asked for, once location permission is granted. The address is looked up on
     * IO, the weather requests start on Main.
     */
    private fun getCurrentLocationWeather() {
        // The bar is hidden only by getWeather's callbacks or by a denied permission.
        binding.progressBar.visibility = View.VISIBLE
        val location = LocationUtilWeather.locate
        if (location != null) {
            // With a cached fix there's no permission check here; the fix is used as it stands.
            lifecycleScope.launch(Dispatchers.IO) {
                weatherForeCastOnCreateLocation(location)
            }
        } else if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationUtilWeather.getLocation(this) { locate ->
                lifecycleScope.launch(Dispatchers.IO) {
                    weatherForeCastPermissionLocation(locate)
                }
            }
        } else {
            // The answer comes back through onRequestPermissionsResult with request code 123.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant the whole path runs again, and this time it takes the permission
                // branch.
                getCurrentLocationWeather()
            } else {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this,
                    getString(R.string.location_permission_not_enabled),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Geocoder blocks, so this runs on the caller's (background) dispatcher; only the address
     * view is written on Main. With no address found the view keeps its text.
     */
    suspend fun getAddress(location: Location) {
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Asks for one address at most; a null or empty result returns before anything is
            // written.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val address = addresses?.firstOrNull()?.getAddressLine(0) ?: return
            withContext(Dispatchers.Main) {
                binding.addressweather.text = address
            }
        } catch (ex: Exception) {
            // Any geocoder failure, such as no network or no backend, is only logged and leaves
            // the address line unchanged.
            Log.e("WeatherForeCast", "getAddress: " + ex.message)
        }
    }

    /**
     * Current weather at lat/lon into the current-location views. With flag set, the address line
     * shows the place name from the answer instead of the geocoded address.
     */
    fun getWeather(lat: Double, lon: Double, flag: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        weatherApi().getweather(lat, lon, ApiClientWeather.appId)
            .enqueue(object : Callback<WeatherApiModel> {
                override fun onResponse(
                    call: Call<WeatherApiModel>,
                    response: Response<WeatherApiModel>
                ) {
                    // The bar is hidden before the body is checked, so it also goes away on an
                    // empty answer.
                    binding.progressBar.visibility = View.GONE
                    val body = response.body()
                    val main = body?.main
                    val weather = body?.weather?.firstOrNull()
                    // Needs both the main block and a first weather entry. If either is missing,
                    // only the toast shows and no view changes.
                    if (main == null || weather == null) {
                        Toast.makeText(
                            this@WeatherForeCast,
                            getString(R.string.weather_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    binding.temperature.text = celsius(main.temp)
                    binding.discription.text = weather.description
                    binding.liveearthimg.setImageResource(weatherIcon(weather.icon))
                    val name = body?.name
                    // Without flag, or without a name in the answer, the address line keeps
                    // whatever getAddress wrote.
                    if (flag && name != null) {
                        binding.addressweather.text = name
                    }
                }

                override fun onFailure(call: Call<WeatherApiModel>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    Log.e("WeatherForeCast", "getWeather: " + t.message)
                    Toast.makeText(
                        this@WeatherForeCast,
                        getString(R.string.please_check_your_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * The coming days from the 5-day forecast: one row per day after today, from the 3-hour step
     * nearest to midday.
     */
    fun getweeklyweather(lat: Double, lon: Double) {
        weatherApi().getweeklyweather(lat, lon, ApiClientWeather.appId)
            .enqueue(object : Callback<ForecastApiModel> {
                override fun onResponse(call: Call<ForecastApiModel>, response: Response<ForecastApiModel>) {
                    // With no body or no list, the daily list keeps its previous rows.
                    val steps = response.body()?.list ?: return
                    binding.dailyurecycler.adapter = WeeklyForecastAdapter(comingDays(steps))
                }

                override fun onFailure(call: Call<ForecastApiModel>, t: Throwable) {
                    Log.e("WeatherForeCast", "getweeklyweather: " + t.message)
                }
            })
    }

    /**
     * Steps are grouped by calendar day in the device's time zone, and today's steps are skipped.
     * For each day, the step nearest to 12:00 is kept. If a day has steps at 09:00, 12:00 and
     * 15:00, the 12:00 one wins with distance 0. On a tie such as 09:00 against 15:00 (both 3),
     * the earlier one in the list stays, because the comparison is strict. The LinkedHashMap keeps
     * the days in the order they first appear.
     */
    private fun comingDays(steps: List<ForecastItem>): List<WeeklyForecastModel> {
        val dayKey = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val today = dayKey.format(Date())
        val days = LinkedHashMap<String, ForecastItem>()
        for (step in steps) {
            // dt is in seconds and is multiplied by 1000 for Date's milliseconds.
            val key = dayKey.format(Date(step.dt * 1000))
            if (key == today) continue
            val chosen = days[key]
            if (chosen == null || hoursFromMidday(step) < hoursFromMidday(chosen)) {
                days[key] = step
            }
        }
        val dayLabel = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
        return days.values.map { step ->
            val weather = step.weather?.firstOrNull()
            WeeklyForecastModel(
                dayLabel.format(Date(step.dt * 1000)),
                weatherIcon(weather?.icon),
                weather?.description ?: "",
                step.main?.let { celsius(it.temp) } ?: ""
            )
        }
    }

    /**
     * Uses the local hour only, ignoring minutes: 15:00 gives 3, 00:00 gives 12, and 23:00 gives
     * 11.
     */
    private fun hoursFromMidday(step: ForecastItem): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = step.dt * 1000
        return abs(calendar.get(Calendar.HOUR_OF_DAY) - 12)
    }

    /**
     * Four independent requests; each callback writes only the card it was given.
     */
    private fun famousPlacesWeather() {
        placeWeather(43.6532, -79.3832, binding.temptoronto, binding.discriptoronto, binding.icontoronto)
        placeWeather(40.7128, -74.0060, binding.tempnewyourk, binding.discripnewyork, binding.iconnewyork)
        placeWeather(35.6762, 139.6503, binding.temptokiyo, binding.discriptokiyo, binding.icontokiyo)
        // Canada's card shows its capital, Ottawa.
        placeWeather(45.4215, -75.6972, binding.tempcanada, binding.discripcanada, binding.iconcanada)
    }

    /**
     * Current weather of one famous place into its card; a failed request leaves the card as it
     * is.
     */
    private fun placeWeather(
        lat: Double,
        lon: Double,
        temp: TextView,
        discription: TextView,
        icon: ImageView
    ) {
        // Shares the weatherApi path with getWeather but shows no progress bar and no toasts.
        weatherApi().getweather(lat, lon, ApiClientWeather.appId)
            .enqueue(object : Callback<WeatherApiModel> {
                override fun onResponse(
                    call: Call<WeatherApiModel>,
                    response: Response<WeatherApiModel>
                ) {
                    val body = response.body()
                    // A body missing main or a first weather entry leaves the card as it is, like
                    // a failure.
                    val main = body?.main ?: return
                    val weather = body?.weather?.firstOrNull() ?: return
                    temp.text = celsius(main.temp)
                    discription.text = weather.description
                    icon.setImageResource(weatherIcon(weather.icon))
                }

                override fun onFailure(call: Call<WeatherApiModel>, t: Throwable) {
                    Log.e("WeatherForeCast", "placeWeather: " + t.message)
                }
            })
    }

    /**
     * A new service proxy is made from ApiClientWeather's instance on every call.
     */
    private fun weatherApi(): weatherApiInterface =
        ApiClientWeather.getRetrofitInstance().create(weatherApiInterface::class.java)

    /**
     * Kelvin to whole degrees Celsius: 293.65 K shows as "21°C".
     */
    private fun celsius(kelvin: Double): String = "${(kelvin - 273.15).roundToInt()}°C"

    /**
     * OpenWeather icon codes ("01d", "10n", ...) to the app's weather icons.
     */
    private fun weatherIcon(code: String?): Int = when (code?.take(2)) {
        "01" -> R.drawable.clear_sky_icon
        "02", "03", "04" -> R.drawable.clouds_icon
        "09", "10" -> R.drawable.rain_icon
        "11" -> R.drawable.thunderstorm_icon
        "13" -> R.drawable.snow_icon
        else -> R.drawable.mist_icon
    }

    private fun LiveEarthStreetviewBannerAdsSmall() {
        AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded, this)
    }

    /**
     * Uses the same backPressToDashboard counter and rules as NearByPlaces.onBackPressed.
     */
    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "WeatherForeCast_onBackPressed")
        if (AppClass.restOfAllInter) {
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0) {
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(this) {
                    finish()
                }
                // The counter goes up right after the ad is asked for, without waiting for its
                // callback. So the next back press on any screen that checks the counter takes the
                // branch for 1.
                LiveEaethStreetVewMyAppLoadAds.backPressToDashboard++
            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1) {
                finish()
            }
        } else {
            finish()
        }
    }
}
