/*
 * Shows eight planet images that spin without end, and opens SpaceSystemDetails for whichever
 * planet is tapped. onCreate inflates the view binding, logs an analytics event, loads a small
 * banner, starts one rotation animator per image and wires the click listeners. A tap logs the
 * click, then refreshes that planet's label from the bundled spacesystem.json asset through
 * loadJSONFromAsset, then launches the details screen with the label text as the "Planet" extra.
 * The binding must be assigned before any animator, listener or ad call, since all of them reach
 * views through it. Back presses from the system or the on-screen back view both go through
 * onBackPressed, which may show an interstitial before finishing.
 */
package com.example.liveearthstreetview.Activities.SpaceSystem

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AppCompatActivity

import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.databinding.ActivitySolarSystemBinding

import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no planet data between taps; every tap reparses the asset rather than caching it.
 */
class SolarSystem : AppCompatActivity() {
    /**
     * Assigned first thing in onCreate; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySolarSystemBinding
    var view: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySolarSystemBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_onCreate")
        view = findViewById(R.id.smallAd)

        // Loads the banner here, and onResume calls the same routine again, so on first launch it
        // runs twice because onResume always follows onCreate.
        LiveEarthStreetviewBannerAdsSmall()



        // Rotation goes from 0 to 360 degrees over 8000 ms with a LinearInterpolator, a constant
        // 360 / 8 = 45 degrees per second. Animation.INFINITE is -1, the same value as
        // ValueAnimator.INFINITE, so the turn repeats forever. Each repeat restarts at 0, which
        // looks the same as 360, so there is no visible jump.
        var earthImg_Rotator = ObjectAnimator.ofFloat(
            binding.earthImg, "rotation",
            0f, 360f
        )
        earthImg_Rotator.setDuration(8000)
        earthImg_Rotator.setRepeatCount(Animation.INFINITE)
        val earthImg_Interpolator = LinearInterpolator()
        earthImg_Rotator.setInterpolator(earthImg_Interpolator)
        earthImg_Rotator.start()

        // Same 8000 ms linear spin as earth. All eight share one period and start one after
        // another in onCreate, so they turn together.
        var venusImg_Rotator = ObjectAnimator.ofFloat(
            binding.venusImg, "rotation",
            0f, 360f
        )
        venusImg_Rotator.setDuration(8000)
        venusImg_Rotator.setRepeatCount(Animation.INFINITE)
        val venusImg_Interpolator = LinearInterpolator()
        venusImg_Rotator.setInterpolator(venusImg_Interpolator)
        venusImg_Rotator.start()

        // The image id is spelled mercryImg in the binding, while its paired label is
        // binding.mercury.
        var mercuryImg_Rotator = ObjectAnimator.ofFloat(
            binding.mercryImg, "rotation",
            0f, 360f
        )
        mercuryImg_Rotator.setDuration(8000)
        mercuryImg_Rotator.setRepeatCount(Animation.INFINITE)
        val mercuryImg_Interpolator = LinearInterpolator()
        mercuryImg_Rotator.setInterpolator(mercuryImg_Interpolator)
        // The animators are local variables only, so nothing in this class holds a reference to
        // stop them later.
        mercuryImg_Rotator.start()

        var jupiterImg_Rotator = ObjectAnimator.ofFloat(
            binding.jupiterImg, "rotation",
            0f, 360f
        )
        jupiterImg_Rotator.setDuration(8000)
        jupiterImg_Rotator.setRepeatCount(Animation.INFINITE)
        val jupiterImg_Interpolator = LinearInterpolator()
        jupiterImg_Rotator.setInterpolator(jupiterImg_Interpolator)
        jupiterImg_Rotator.start()

        var marsImg_Rotator = ObjectAnimator.ofFloat(
            binding.marsImg, "rotation",
            0f, 360f
        )
        marsImg_Rotator.setDuration(8000)
        marsImg_Rotator.setRepeatCount(Animation.INFINITE)
        val marsImg_Interpolator = LinearInterpolator()
        marsImg_Rotator.setInterpolator(marsImg_Interpolator)
        marsImg_Rotator.start()

        // The image is naptuneImg and its label is neptune; getListNeptune matches the text
        // "Neptune".
        var naptuneImg_Rotator = ObjectAnimator.ofFloat(
            binding.naptuneImg, "rotation",
            0f, 360f
        )
        naptuneImg_Rotator.setDuration(8000)
        naptuneImg_Rotator.setRepeatCount(Animation.INFINITE)
        val naptuneImg_Interpolator = LinearInterpolator()
        naptuneImg_Rotator.setInterpolator(naptuneImg_Interpolator)
        naptuneImg_Rotator.start()

        var saturnImg_Rotator = ObjectAnimator.ofFloat(
            binding.saturnImg, "rotation",
            0f, 360f
        )
        saturnImg_Rotator.setDuration(8000)
        saturnImg_Rotator.setRepeatCount(Animation.INFINITE)
        val saturnImg_Interpolator = LinearInterpolator()
        saturnImg_Rotator.setInterpolator(saturnImg_Interpolator)
        saturnImg_Rotator.start()

        var uranusImg_Rotator = ObjectAnimator.ofFloat(
            binding.uranusImg, "rotation",
            0f, 360f
        )
        uranusImg_Rotator.setDuration(8000)
        uranusImg_Rotator.setRepeatCount(Animation.INFINITE)
        val uranusImg_Interpolator = LinearInterpolator()
        uranusImg_Rotator.setInterpolator(uranusImg_Interpolator)
        uranusImg_Rotator.start()


        // getListEarth runs before putExtra, so the extra carries the label after the JSON scan
        // may have rewritten it. getText() returns a CharSequence, so the value goes in under
        // "Planet" through the CharSequence overload of putExtra.
        binding.earthImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_earthImg")
            getListEarth()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.earth.getText())
            startActivity(intent)
        }

        // Same order as the earth handler: log the tap, refresh the label from JSON, then launch
        // with that label's text.
        binding.venusImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_venusImg")

            getListVenus()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.venus.getText())
            startActivity(intent)
        }

        // Mercury's lookup writes into binding.mercury, the label whose text is sent.
        binding.mercryImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_mercryImg")

            getListMercury()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.mercury.getText())
            startActivity(intent)
        }

        binding.jupiterImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_jupiterImg")

            getListJupiter()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.jupiter.getText())
            startActivity(intent)
        }

        binding.marsImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_marsImg")
            getListMars()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.mars.getText())
            startActivity(intent)
        }

        binding.naptuneImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_naptuneImg")
            getListNeptune()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.neptune.getText())
            startActivity(intent)
        }

        binding.saturnImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_saturnImg")
            getListSaturn()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.saturn.getText())
            startActivity(intent)
        }

        binding.uranusImg.setOnClickListener {
            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SolarSystem_uranusImg")
            getListUranus()
            val intent = Intent(this@SolarSystem, SpaceSystemDetails::class.java)
            intent.putExtra("Planet", binding.uranus.getText())
            startActivity(intent)
        }

        // Sends the on-screen back view through the overridden onBackPressed, so it gets the same
        // interstitial handling as the system back button.
        binding.back.setOnClickListener{
            onBackPressed()
        }
    }

    /**
     * Runs after onCreate on first start and again each time the activity returns to the
     * foreground, requesting the banner again each time.
     */
    override fun onResume() {
        super.onResume()
        LiveEarthStreetviewBannerAdsSmall()

    }

    /**
     * Parses the whole asset and scans every row of the "Sheet1" array. A row whose planet_name
     * equals "Earth" ignoring case writes the JSON spelling into the label, so a row "EARTH" turns
     * the label into "EARTH". With no match, the label keeps its layout text.
     */
    private fun getListEarth() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                // The loop does not break on a match, so a later duplicate row overwrites an
                // earlier one with its own spelling.
                if (currentDynamicValue.equals("Earth", ignoreCase = true)) {
                    binding.earth.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same scan as getListEarth, matching "Neptune" and writing into binding.neptune.
     */
    private fun getListNeptune() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                if (currentDynamicValue.equals("Neptune", ignoreCase = true)) {
                    binding.neptune.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same scan, matching "Venus" and writing into binding.venus.
     */
    private fun getListVenus() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                if (currentDynamicValue.equals("Venus", ignoreCase = true)) {
                    binding.venus.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same scan, matching "Uranus" and writing into binding.uranus.
     */
    private fun getListUranus() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                if (currentDynamicValue.equals("Uranus", ignoreCase = true)) {
                    binding.uranus.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same scan, matching "Saturn" and writing into binding.saturn.
     */
    private fun getListSaturn() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                if (currentDynamicValue.equals("Saturn", ignoreCase = true)) {
                    binding.saturn.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same scan, matching "Jupiter" and writing into binding.jupiter.
     */
    private fun getListJupiter() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                if (currentDynamicValue.equals("Jupiter", ignoreCase = true)) {
                    binding.jupiter.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same scan, matching "Mars" and writing into binding.mars.
     */
    private fun getListMars() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                if (currentDynamicValue.equals("Mars", ignoreCase = true)) {
                    binding.mars.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same scan, matching "Mercury" and writing into binding.mercury.
     */
    private fun getListMercury() {
        try {
            val jsonObject = JSONObject(loadJSONFromAsset())
            val jsonArray = jsonObject.getJSONArray("Sheet1")
            for (i in 0 until jsonArray.length()) {
                val jsonObject1 = jsonArray.getJSONObject(i)
                val currentDynamicValue = jsonObject1.getString("planet_name")
                if (currentDynamicValue.equals("Mercury", ignoreCase = true)) {
                    binding.mercury.setText(currentDynamicValue)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads spacesystem.json from the app's assets and returns it as a UTF-8 string, or null if
     * opening or reading throws IOException. Every getList call comes through here from a click
     * listener, so each tap reopens and rereads the file on the main thread.
     */
    fun loadJSONFromAsset(): String? {
        var json: String? = null
        try {
            val inputStream: InputStream = assets.open("spacesystem.json")
            // The buffer is sized from available() and filled by a single read() call, so the
            // result holds exactly what that one call delivered.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Hands the shimmer placeholder inside the smallAd include, together with this activity, to
     * AdmobBannerAd.liveEarthStreetViewBannerAD.
     */
    private fun LiveEarthStreetviewBannerAdsSmall() {
        AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded, this)
    }


    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this, "SolarSystemActivity_onBackPressed")
        // When AppClass.restOfAllInter is false, no interstitial logic runs and the activity
        // finishes at once.
        if (AppClass.restOfAllInter) {
            // An interstitial is shown only on the first back press towards the dashboard
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0) {
                // finish() waits for the ad call's callback, so the activity stays open until that
                // flow calls back. The counter is incremented as soon as loadAndShowInterstitialAd
                // returns, not inside the callback. It lives on LiveEaethStreetVewMyAppLoadAds
                // rather than on this activity, so its value outlives this instance.
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(this) {
                    finish()

                }
                LiveEaethStreetVewMyAppLoadAds.backPressToDashboard++
            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1) {
                // At count 1 the press finishes directly, with no ad.
                finish()
            }

        } else {
            finish()
        }
    }
}
