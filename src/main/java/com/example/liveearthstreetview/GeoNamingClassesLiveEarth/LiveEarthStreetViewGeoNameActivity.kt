/*
 * Lets the user search place names through a Retrofit geonames service while typing, and returns
 * the chosen place to the calling activity. Each text change fires an asynchronous request. A
 * response that still matches the field replaces the recycler adapter, and tapping a row sends
 * that model back. The done icon and the keyboard action instead geocode the typed text with the
 * platform geocoder and send a model built from its coordinates. Both paths set RESULT_OK with the
 * same extra key and then finish.
 */
package com.example.liveearthstreetview.GeoNamingClassesLiveEarth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityGeoNamesBinding
import com.example.liveearthstreetview.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveEarthStreetViewGeoNameActivity : AppCompatActivity(), TextWatcher,
    TextView.OnEditorActionListener {
    lateinit var binding: ActivityGeoNamesBinding
    /**
     * Sent to the service, as a string, as the row limit on every query.
     */
    private var maxRowsArealiveearth = 100
    private var listResultsArealiveearth = arrayListOf<LiveEarthStreetViewGeonameModelClass>()
    /**
     * Gates the geocoder path in doneBtnClick; it starts true, and unsuccessful or failed
     * responses set it to true.
     */
    private var isGeoNameFailedArealiveearth = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeoNamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // The back icon just pops this activity, so the caller gets the platform's default
        // RESULT_CANCELED and no extra.
        binding.delIcon.setOnClickListener { onBackPressed() }
        binding.doneIcon.setOnClickListener {
            doneBtnClick()
        }
        // The activity is its own watcher and editor listener, so onTextChanged and onEditorAction
        // are the hooks that act.
        binding.editText.addTextChangedListener(this)
        binding.editText.setOnEditorActionListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Every change that leaves non-blank text starts a new request. Only the response for the text
     * now in the field changes the list.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the field rather than s and trims it, so " Paris" and "Paris" send the same query;
        // blank text sends nothing.
        val value = binding.editText.text.toString().trim()
        if (value.isNotEmpty()) {
            getDataFromGeoNames(value)
        }

    }

    private fun getDataFromGeoNames(value: String) {
        // A service is created on each keystroke and the calls run asynchronously, so replies can
        // arrive out of order.
        LiveEarthStreetViewRetrofitInstanceGeoName.getInstance(this@LiveEarthStreetViewGeoNameActivity)
            .create(LiveEarthStreetViewGeoNamesInterface::class.java)
            .getGeoResultsLiveearth(value, maxRowsArealiveearth.toString(),Util.dynamicgeonameKey)
            .enqueue(object : Callback<LiveEarthStreetViewGeoNameModel> {
                override fun onResponse(
                    call: Call<LiveEarthStreetViewGeoNameModel>,
                    response: Response<LiveEarthStreetViewGeoNameModel>,
                ) {
                    // Uses the same trimming as onTextChanged; the reply for "Par" is dropped once
                    // the field reads "Paris".
                    if (value != binding.editText.text.toString().trim()) return
                    if (response.isSuccessful) {
                        // Empties the list the current adapter holds before the variable is
                        // pointed at the new body's list.
                        listResultsArealiveearth.clear()
                        val body = response.body()
                        if (body != null) {
                            try {
                                // If geonames is not an ArrayList, the cast throws, the catch logs
                                // it, and the previous adapter stays attached.
                                listResultsArealiveearth =
                                    body.geonames as ArrayList<LiveEarthStreetViewGeonameModelClass>
                                // A fresh adapter is built for each accepted reply; its click
                                // callback returns the tapped model and closes this screen.
                                val geoNamesAdapter = LiveEarthStreetViewGeoNamesAdapter(
                                    listResultsArealiveearth, this@LiveEarthStreetViewGeoNameActivity,
                                    LiveEarthStreetViewGeoNamingAdapterClickCallback { model ->
                                        val intent = Intent()
                                        // The caller reads the model under this key, and
                                        // doneBtnClick uses the same key.
                                        intent.putExtra(
                                            "GEONAME_CLASS_TO_ACTIVITY_RESULTS",
                                            model
                                        )
                                        this@LiveEarthStreetViewGeoNameActivity.setResult(
                                            Activity.RESULT_OK,
                                            intent
                                        )
                                        finish()
                                    }
                                )
                                binding.recyclerView.adapter = geoNamesAdapter
                            } catch (e: Exception) {
                                Log.e("sfsdfsdfsd", "onResponse: ${e.message}")
                            }
                        }
                    } else {
                        isGeoNameFailedArealiveearth = true
                    }
                }

                override fun onFailure(call: Call<LiveEarthStreetViewGeoNameModel>, t: Throwable) {
                    isGeoNameFailedArealiveearth = true

                }

            })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Consumes every editor action, whatever actionId is, and handles it like the done icon.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        doneBtnClick()
        return true
    }

    private fun doneBtnClick() {
        if (isGeoNameFailedArealiveearth) {
            // The trimmed text goes to the geocoder as typed; an empty field is not filtered out
            // here.
            val address = binding.editText.text.toString().trim()
            val adminCodes = LiveEarthStreetViewAdminCodes(
                "Code"
            )
            // Blocks this thread until the geocoder answers, because the helper uses runBlocking.
            val latlng = LiveEarthStreetViewGeocoder.getPlaceLocationFromAddressLiveearth(
                this@LiveEarthStreetViewGeoNameActivity,
                address
            )
            if (latlng != null) {
                // Only the address, longitude and latitude come from input; every other field is a
                // fixed literal, including the admin code "Code" and the ints 1 and 100.
                val model = LiveEarthStreetViewGeonameModelClass(
                    "Code",
                    latlng.longitude.toString(),
                    1,
                    "toponymName",
                    "countryId",
                    "fcl",
                    100,
                    "countryCode",
                    address,
                    "fclName",
                    adminCodes,
                    "Country Name",
                    "fcodeName",
                    "adminName1",
                    latlng.latitude.toString(),
                    "fcode"
                )
                val intent = Intent()
                intent.putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", model)
                this@LiveEarthStreetViewGeoNameActivity.setResult(
                    Activity.RESULT_OK,
                    intent
                )
                finish()
            } else {
                // When no coordinates are found, the screen stays open and a long toast is shown.
                Toast.makeText(
                    this@LiveEarthStreetViewGeoNameActivity,
                    getString(R.string.location_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
