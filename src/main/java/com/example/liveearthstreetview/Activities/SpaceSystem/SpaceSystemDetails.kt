/*
 * Shows one planet's facts. onCreate reads the "Planet" intent extra and picks one of eight
 * loaders. That loader parses the bundled spacesystem.json through loadJSONFromAsset and takes a
 * fixed row of its Sheet1 array. It then fills a title, a spinning image and a three-column grid
 * of twelve fact cards. All loaders share dataList, planetAdapter and planetAnimator: each clears
 * the list, rebuilds it, wraps it in a new adapter and stores its animator so onDestroy can cancel
 * the spin. A small banner ad is requested at start, and leaving goes through onBackPressed, which
 * may show an interstitial first depending on a flag and a counter held outside this class.
 */
package com.example.liveearthstreetview.Activities.SpaceSystem

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.liveearthstreetview.Adapters.PlannetAdapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AdmobBannerAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Models.PlannetModel
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivitySpaceSystemDetailsBinding
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Single-screen activity whose state is rebuilt on every onCreate. A recreated instance reparses
 * the asset and starts a new animator from 0 degrees rather than resuming the old angle.
 */
class SpaceSystemDetails : AppCompatActivity() {

    /**
     * Assigned in onCreate before the banner helper or any loader runs. Because it is lateinit,
     * reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySpaceSystemDetailsBinding
    /**
     * One of eight per-planet strings filled in onCreate from the extra under the matching
     * planet-name key; this one comes from the "Mercury" key.
     */
    var planetnamemercry: String = ""
    var planetnamevenus: String = ""
    var planetnameearth: String = ""
    var planetnamejupiter: String = ""
    var planetnamemars: String = ""
    var planetnamenaputune: String = ""
    var planetnamesaturn: String = ""
    var planetnameuranus: String = ""
    /**
     * Backing list for the fact grid. It stays null until onCreate assigns an ArrayList, and the
     * loaders run only after that, which is what lets them use !! on it. Each loader clears it and
     * then adds exactly twelve PlannetModel rows.
     */
    private var dataList: MutableList<PlannetModel>? = null
    /**
     * Holds the adapter for whichever planet was loaded.
     */
    private var planetAdapter: PlannetAdapter? = null
    /** The planet's endless spin, cancelled when the screen is destroyed. */
    private var planetAnimator: ObjectAnimator? = null
    /**
     * Holds the small ad container looked up in onCreate. The banner helper reaches the same
     * container through binding.smallAd instead of this field.
     */
    var view: View? = null
    /**
     * Order matters here. The binding must be inflated and set as content before the banner helper
     * or a loader touches its views, and dataList must exist before a loader clears and fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpaceSystemDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Records an analytics event named for this screen's creation before any ad or data work
        // starts.
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SpaceSystemDetails_onCreate")


        // Runs after setContentView, so the id is looked up in the layout already inflated from
        // the binding.
        view = findViewById(R.id.smallAd)
        // Starts the banner request now that binding is set; the helper needs binding.smallAd to
        // exist.
        LiveEarthStreetviewBannerAdsSmall()

        // Created here, before the planet dispatch below, so whichever loader runs finds a
        // non-null, empty list.
        dataList = ArrayList()

        // getStringExtra returns null for a missing key, and toString() on the String? turns that
        // into the literal text "null", never an empty string.
        planetnamemercry = (intent.getStringExtra("Mercury") as String?).toString()
        planetnamevenus = (intent.getStringExtra("Venus") as String?).toString()
        planetnameearth = (intent.getStringExtra("Earth") as String?).toString()
        planetnamejupiter = (intent.getStringExtra("Jupiter") as String?).toString()
        planetnamemars = (intent.getStringExtra("Mars") as String?).toString()
        planetnamenaputune = (intent.getStringExtra("Neptune") as String?).toString()
        planetnamesaturn = (intent.getStringExtra("Saturn") as String?).toString()
        planetnameuranus = (intent.getStringExtra("Uranus") as String?).toString()
        // The planet key that drives the dispatch below. A missing "Planet" extra becomes the text
        // "null", which matches no branch. In that case no title, image, animation or grid is set,
        // and only the back button and banner are active.
        val planetdetails: String = if (intent != null) intent.getStringExtra("Planet").toString() else ""

        // Each name maps to a loader that reads one fixed Sheet1 row: Mercury 0, Earth 1, Jupiter
        // 2, Mars 3, Neptune 4, Saturn 5, Uranus 6, Venus 7. Matching is exact and case-sensitive,
        // so "earth" selects nothing.
        when (planetdetails) {
            "Mercury" -> {
                // Row 0 of the asset.
                getListmercry()
            }

            "Venus" -> {

                // Row 7, the highest index any loader reads.
                getListvenus()
            }

            "Earth" -> {

                // Row 1, and the only loader with localized labels.
                getListearth()
            }

            "Jupiter" -> {
                // Row 2 of the asset.
                getListjupiter()
            }

            "Mars" -> {
                // Row 3 of the asset.
                getListmars()
            }

            "Neptune" -> {

                // Row 4 of the asset.
                getListnaptune()
            }

            "Saturn" -> {

                // Row 5 of the asset.
                getListsaturn()
            }

            "Uranus" -> {
                // Row 6 of the asset.
                getListuranus()

            }


        }

        // The on-screen back button goes through the same onBackPressed override as the system
        // back key, so both get the same ad and counter handling.
        binding.back.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Earth loader. It reads row 1 of Sheet1 and, unlike the other seven loaders, takes its twelve
     * labels from string resources via getString. Its labels therefore follow the device language,
     * while the values stay exactly as stored in the asset. The image, spin, list and grid steps
     * match the other loaders.
     */
    private fun getListearth() {
        try {

            // Parses the whole asset on each call. Only one loader runs per onCreate, so there is
            // no cached copy to keep in sync.
            val obj = JSONObject(loadJSONFromAsset())


            // All planet records sit in the array under the key "Sheet1". A missing key throws
            // JSONException, and control jumps to the catch below.
            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 1 holds Earth's record. An index beyond the array's end also throws
            // JSONException.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(1)

            // All twelve values are read before any view changes. If one key is absent, control
            // jumps to the catch with the title, image and grid left untouched. Keys must match
            // the asset exactly, including the spaced "Axial tilt" and "Unit Area" and the
            // spelling "dnsity". getString returns numbers and other non-string values as their
            // text, so the asset may store either.
            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Set only after every read has succeeded, so the title never names a planet whose
            // data failed to load.
            binding.plantnamemain.setText("Earth")

            // The same ImageView serves every planet; only the drawable differs per loader.
            binding.liveearthimg.setImageResource(R.drawable.earthimg_no3)

            // Spins the image from 0 to 360 degrees. At 8000 ms per cycle with a linear
            // interpolator that is 45 degrees per second, and an INFINITE repeat restarts each
            // cycle at 0, which looks seamless because 0 and 360 are the same angle.
            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Kept so onDestroy can cancel it. The field holds only the most recently started
            // animator.
            planetAnimator = rotationAnimator

            // Empties the list first so the grid holds one planet's twelve cards, even if a loader
            // ran on a list that already had rows.
            dataList!!.clear()

            // Cards are added in a fixed order, temperature first and orbit eccentricity last, and
            // the grid shows them in that order. Each card is a label, an icon and a value, with
            // the icon passed as the drawable id's decimal text rather than as an Int.
            dataList!!.add(
                PlannetModel(
                    getString(R.string.temperature), R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.mean_velocity),
                    R.drawable.mean_velocity_icon.toString(),
                    mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.escape_velocity),
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.mass), R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.radius), R.drawable.radius_icon.toString(), radius
                )
            )
            // gravitiy_icon must match the drawable's file name as spelled; renaming one side
            // alone fails the build.
            dataList!!.add(
                PlannetModel(
                    getString(R.string.gravity), R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    getString(R.string.volume), R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.density), R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.axial_tilt),
                    R.drawable.axial_tilt_icon.toString(),
                    aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.orbit_distance),
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.unit_area), R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    getString(R.string.orbit_eccentricity),
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            // Three columns laid out top to bottom: twelve cards fill four rows of three. Because
            // the layout is staggered, cards of unequal height need not line up across columns.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // A new adapter over the same list on each call. The list is complete before it is
            // handed over, so no change notification is needed afterwards.
            planetAdapter = PlannetAdapter(this, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Mercury loader. It reads row 0 of Sheet1, shows mercryimg_no1 and uses fixed English labels.
     * Apart from that, it follows the same read, animate, fill and attach steps as the Earth
     * loader.
     */
    private fun getListmercry() {


        try {
            // Parsed afresh here; nothing is shared with other loaders except the fields written
            // further down.
            val obj = JSONObject(loadJSONFromAsset())


            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 0 holds Mercury's record.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(0)

            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Reached only if all twelve getString calls above succeeded.
            binding.plantnamemain.setText("Mercury")

            binding.liveearthimg.setImageResource(R.drawable.mercryimg_no1)

            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Replaces the field's reference with this loader's animator for onDestroy.
            planetAnimator = rotationAnimator

            // Clearing before adding keeps the list at exactly twelve rows.
            dataList!!.clear()

            // Labels here are literal English text, not string resources, so they stay the same
            // whatever the device language.
            dataList!!.add(
                PlannetModel(
                    "Temperature", R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mean Velocity", R.drawable.mean_velocity_icon.toString(), mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Escape Velocity",
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mass", R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Radius", R.drawable.radius_icon.toString(), radius
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Gravity", R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    "Volume", R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Density", R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Axial Tilt", R.drawable.axial_tilt_icon.toString(), aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Distance",
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Unit Area", R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Eccentricity",
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            // Same three-column vertical grid as the other loaders; twelve cards give four rows.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // this@SpaceSystemDetails names the activity explicitly; inside this method it is the
            // same object as plain this.
            planetAdapter = PlannetAdapter(this@SpaceSystemDetails, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Venus loader. It reads row 7 of Sheet1, shows venusimg_no2 and uses fixed English labels.
     * Since 7 is the highest index read, Sheet1 needs at least eight entries for Venus to load.
     */
    private fun getListvenus() {
        try {

            val obj = JSONObject(loadJSONFromAsset())


            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 7 holds Venus's record; with seven or fewer entries this throws JSONException.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(7)

            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Title and image are set together, after all reads, so both always describe the same
            // planet.
            binding.plantnamemain.setText("Venus")
            binding.liveearthimg.setImageResource(R.drawable.venusimg_no2)


            // The same 8000 ms linear, endless 0 to 360 spin as every loader.
            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Stored for cancellation in onDestroy.
            planetAnimator = rotationAnimator

            // Clears any previous rows before the twelve Venus cards are added.
            dataList!!.clear()

            dataList!!.add(
                PlannetModel(
                    "Temperature", R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mean Velocity", R.drawable.mean_velocity_icon.toString(), mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Escape Velocity",
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mass", R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Radius", R.drawable.radius_icon.toString(), radius
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Gravity", R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    "Volume", R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Density", R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Axial Tilt", R.drawable.axial_tilt_icon.toString(), aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Distance",
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Unit Area", R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Eccentricity",
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            // Three columns, vertical, as in the other loaders.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // Attaching the adapter is the last step, so the grid first appears already holding
            // all twelve cards.
            planetAdapter = PlannetAdapter(this@SpaceSystemDetails, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Neptune loader. It reads row 4 of Sheet1, shows neptuneimg_no8 and otherwise follows the
     * same steps with English labels.
     */
    private fun getListnaptune() {
        try {

            val obj = JSONObject(loadJSONFromAsset())


            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 4 holds Neptune's record.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(4)

            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Only runs once every field of row 4 has been read.
            binding.plantnamemain.setText("Neptune")


            binding.liveearthimg.setImageResource(R.drawable.neptuneimg_no8)


            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Kept for onDestroy's cancel.
            planetAnimator = rotationAnimator

            // Empties the shared list before refilling it.
            dataList!!.clear()

            dataList!!.add(
                PlannetModel(
                    "Temperature", R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mean Velocity", R.drawable.mean_velocity_icon.toString(), mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Escape Velocity",
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mass", R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Radius", R.drawable.radius_icon.toString(), radius
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Gravity", R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    "Volume", R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Density", R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Axial Tilt", R.drawable.axial_tilt_icon.toString(), aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Distance",
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Unit Area", R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Eccentricity",
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // New adapter bound to the freshly filled list.
            planetAdapter = PlannetAdapter(this@SpaceSystemDetails, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Saturn loader. It reads row 5 of Sheet1, shows saturnimg_no6 and otherwise follows the same
     * steps with English labels.
     */
    private fun getListsaturn() {
        try {

            val obj = JSONObject(loadJSONFromAsset())


            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 5 holds Saturn's record.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(5)

            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Reached only when row 5 has all twelve keys.
            binding.plantnamemain.setText("Saturn")

            binding.liveearthimg.setImageResource(R.drawable.saturnimg_no6)

            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Stored so the endless spin can be stopped in onDestroy.
            planetAnimator = rotationAnimator

            // Clears before adding so the grid shows twelve cards.
            dataList!!.clear()

            dataList!!.add(
                PlannetModel(
                    "Temperature", R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mean Velocity", R.drawable.mean_velocity_icon.toString(), mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Escape Velocity",
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mass", R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Radius", R.drawable.radius_icon.toString(), radius
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Gravity", R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    "Volume", R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Density", R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Axial Tilt", R.drawable.axial_tilt_icon.toString(), aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Distance",
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Unit Area", R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Eccentricity",
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // Adapter attached after the list is complete.
            planetAdapter = PlannetAdapter(this@SpaceSystemDetails, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Uranus loader. It reads row 6 of Sheet1, shows uranusimg_no7 and otherwise follows the same
     * steps with English labels.
     */
    private fun getListuranus() {
        try {
            val obj = JSONObject(loadJSONFromAsset())


            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 6 holds Uranus's record.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(6)

            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Set only after the reads above have all succeeded.
            binding.plantnamemain.setText("Uranus")
            binding.liveearthimg.setImageResource(R.drawable.uranusimg_no7)

            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Latest animator, cancelled in onDestroy.
            planetAnimator = rotationAnimator

            // Starts the list from empty.
            dataList!!.clear()

            dataList!!.add(
                PlannetModel(
                    "Temperature", R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mean Velocity", R.drawable.mean_velocity_icon.toString(), mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Escape Velocity",
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mass", R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Radius", R.drawable.radius_icon.toString(), radius
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Gravity", R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    "Volume", R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Density", R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Axial Tilt", R.drawable.axial_tilt_icon.toString(), aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Distance",
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Unit Area", R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Eccentricity",
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // Adapter created and attached last.
            planetAdapter = PlannetAdapter(this@SpaceSystemDetails, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Jupiter loader. It reads row 2 of Sheet1, shows jupiterimg_no5 and otherwise follows the
     * same steps with English labels.
     */
    private fun getListjupiter() {
        try {

            val obj = JSONObject(loadJSONFromAsset())


            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 2 holds Jupiter's record.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(2)

            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Title set only once every key in row 2 has been read.
            binding.plantnamemain.setText("Jupiter")
            binding.liveearthimg.setImageResource(R.drawable.jupiterimg_no5)


            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Stored for onDestroy.
            planetAnimator = rotationAnimator

            // Clears the shared list before the twelve Jupiter cards go in.
            dataList!!.clear()

            dataList!!.add(
                PlannetModel(
                    "Temperature", R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mean Velocity", R.drawable.mean_velocity_icon.toString(), mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Escape Velocity",
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mass", R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Radius", R.drawable.radius_icon.toString(), radius
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Gravity", R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    "Volume", R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Density", R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Axial Tilt", R.drawable.axial_tilt_icon.toString(), aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Distance",
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Unit Area", R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Eccentricity",
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // Adapter attached after the list is filled.
            planetAdapter = PlannetAdapter(this@SpaceSystemDetails, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Mars loader. It reads row 3 of Sheet1, shows marsimg_no4 and otherwise follows the same
     * steps with English labels.
     */
    private fun getListmars() {
        try {

            val obj = JSONObject(loadJSONFromAsset())


            val m_jArry: JSONArray = obj.getJSONArray("Sheet1")

            // Row 3 holds Mars's record.
            val m_jArry1: JSONObject = m_jArry.getJSONObject(3)

            val average_orbit_distance: String = m_jArry1.getString("average_orbit_distance")
            val mean_orbit_velocity: String = m_jArry1.getString("mean_orbit_velocity")
            val orbit_eccentricity: String = m_jArry1.getString("orbit_eccentricity")
            val radius: String = m_jArry1.getString("radius")
            val volume: String = m_jArry1.getString("volume")
            val dnsity: String = m_jArry1.getString("dnsity")
            val Temp: String = m_jArry1.getString("Temp")
            val aixaltilt: String = m_jArry1.getString("Axial tilt")

            val mass: String = m_jArry1.getString("mass")
            val area: String = m_jArry1.getString("Unit Area")
            val gravity: String = m_jArry1.getString("Gravity")
            val escapvelocity: String = m_jArry1.getString("escape_velocity")


            // Reached only after all twelve values of row 3 are read.
            binding.plantnamemain.setText("Mars")
            binding.liveearthimg.setImageResource(R.drawable.marsimg_no4)

            val rotationAnimator =
                ObjectAnimator.ofFloat(binding.liveearthimg, "rotation", 0f, 360f)
            rotationAnimator.duration = 8000 // Duration in milliseconds
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE // Repeat indefinitely
            rotationAnimator.interpolator = LinearInterpolator() // Constant rotation speed
            rotationAnimator.start()
            // Stored so onDestroy can cancel the endless spin.
            planetAnimator = rotationAnimator

            // Empties the list before refilling.
            dataList!!.clear()

            dataList!!.add(
                PlannetModel(
                    "Temperature", R.drawable.temperature_icon.toString(), Temp
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mean Velocity", R.drawable.mean_velocity_icon.toString(), mean_orbit_velocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Escape Velocity",
                    R.drawable.escape_velocity_icon.toString(),
                    escapvelocity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Mass", R.drawable.mass_icon.toString(), mass
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Radius", R.drawable.radius_icon.toString(), radius
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Gravity", R.drawable.gravitiy_icon.toString(), gravity
                )
            )

            dataList!!.add(
                PlannetModel(
                    "Volume", R.drawable.volume_icon.toString(), volume
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Density", R.drawable.density_icon.toString(), dnsity
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Axial Tilt", R.drawable.axial_tilt_icon.toString(), aixaltilt
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Distance",
                    R.drawable.orbit_distance_icon.toString(),
                    average_orbit_distance
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Unit Area", R.drawable.unit_area_icon.toString(), area
                )
            )
            dataList!!.add(
                PlannetModel(
                    "Orbit Eccentricity",
                    R.drawable.orbit_eccentricity_icon.toString(),
                    orbit_eccentricity
                )
            )


            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.plannetrecyclerview.setLayoutManager(staggeredGridLayoutManager)


            // Adapter over the completed list, attached last.
            planetAdapter = PlannetAdapter(this@SpaceSystemDetails, dataList!!)
            binding.plannetrecyclerview.setAdapter(planetAdapter)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * Reads spacesystem.json from the app's assets and decodes it as UTF-8 text. It returns null
     * if opening or reading throws IOException. The buffer is sized from available() and filled by
     * a single read call. Each loader passes the result straight into JSONObject.
     */
    fun loadJSONFromAsset(): String? {

        // Receives the value of the try expression below; its null start is only reached as a
        // return value through that expression.
        var json: String? = null
        json = try {
            val inputStream: InputStream = assets.open("spacesystem.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // Last expression of the try block, so the decoded text becomes the value assigned to
            // json.
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Returns from the whole function, so the assignment to json is skipped on this path.
            return null
        }
        // On success, the full decoded asset text.
        return json
    }
/**
 * Hands the shimmer placeholder inside the small ad layout, plus this activity, to the banner
 * loader. It reads binding, so it must run after binding is inflated, which onCreate ensures.
 */
private fun LiveEarthStreetviewBannerAdsSmall() {

    AdmobBannerAd.liveEarthStreetViewBannerAD(binding.smallAd.shimmerIncluded, this)

}
    override fun onDestroy() {
        // Cancelled before super.onDestroy so the INFINITE animator stops updating the image of a
        // destroyed screen. It stays null, and this call is skipped, if no loader ran.
        planetAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Logs the back press. Then, when AppClass.restOfAllInter is on, the first exit while
     * LiveEaethStreetVewMyAppLoadAds.backPressToDashboard is 0 goes through an interstitial;
     * otherwise the activity finishes directly.
     */
    override fun onBackPressed() {
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"SpaceSystemDetailsActivity_onBackPressed")

        // The interstitial is shown only while the shared back-press counter is still 0
        if (AppClass.restOfAllInter) {

            // With the counter at 0, the ad helper receives finish as its callback, so this
            // activity closes only when that helper invokes it.
            if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 0) {
                LiveEaethStreetVewMyAppShowAds.loadAndShowInterstitialAd(this) { finish() }
            // Raised as soon as the ad request is handed off, not when the ad closes, so a second
            // press before then takes the branch for 1. The counter lives in
            // LiveEaethStreetVewMyAppLoadAds, not in this activity, so its value carries over to
            // later visits.
            LiveEaethStreetVewMyAppLoadAds.backPressToDashboard++
            } else if (LiveEaethStreetVewMyAppLoadAds.backPressToDashboard == 1) {
                // Counter already at 1: finish with no ad.
                finish()
            }
        } else {
            // With the flag off, there is no ad and no counter change; the screen closes at once.
            finish()
        }
    }
}
