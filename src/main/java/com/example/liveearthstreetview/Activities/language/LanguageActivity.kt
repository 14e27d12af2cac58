/*
 * Lets the user choose the app language, shows the current choice and then moves on to the main
 * screen. onCreate applies the language from LanguageUtility before inflating the layout. It then
 * restores the saved name and flag icon from the "MyPrefs" preferences and wires a list whose
 * click handler switches the language, saves the choice and refreshes the header. Meanwhile a
 * medium-rectangle banner loads for online users who have not purchased the app, and its shimmer
 * placeholder stops once the ad loads or fails. The Next button records that language setup is
 * done and opens MainActivity, passing along a tag based on how this screen was launched.
 */
package com.example.liveearthstreetview.Activities.language

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Adapters.LanguageAdapter
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivityLanguageBinding
import com.example.liveearthstreetview.utils.LanguageData
import com.example.liveearthstreetview.utils.LanguageUtility
import com.example.liveearthstreetview.utils.TinyDB
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class LanguageActivity : AppCompatActivity()
{
    private lateinit var binding: ActivityLanguageBinding
    private lateinit var adView: AdView
    private var doubleBackToExitPressedOnce = false
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Set in onCreate and read by the Next button to choose which fromActivity tag MainActivity
     * receives.
     */
    lateinit var fromActivityValue:String
    /**
     * Used only by the Next button; progressbar and loadMediumBanner create their own TinyDB
     * instances.
     */
    private val db by lazy { TinyDB(this) }
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * These two keys are shared by saveLanguageData and loadLanguageData, so renaming either one
     * loses a previously saved choice.
     */
    val KEY_LANGUAGE_NAME = "language_name"
    val KEY_LANGUAGE_IMAGE = "language_image"

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        var languageCode = LanguageUtility.getAppLanguage(this@LanguageActivity)
        // The language is applied before the layout is inflated, so the views are created after
        // the change.
        LanguageUtility.applyLanguage(this@LanguageActivity, languageCode)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        shimmerFrameLayout = binding.shimmerlayout
        // The shimmer runs until shimmerGone is called from the ad listener; when no ad is
        // requested, the whole ads layout is hidden instead.
        shimmerFrameLayout.startShimmer()
        loadMediumBanner()
        progressbar()

        // A missing extra yields the string "null" here rather than a null reference, so
        // fromActivityValue is always initialised and a missing extra takes the "fromLang" route.
        fromActivityValue = intent?.getStringExtra("fromActivity").toString()

        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"Language_oncreate")

        // This must run after binding is assigned, because it writes into the header views.
        loadLanguageData()

        binding.recLanguage.layoutManager = LinearLayoutManager(this@LanguageActivity)
        // For each click the handler switches the language, saves its name and image, then shows
        // them in the header; the list itself is left unchanged.
        languageAdapter = LanguageAdapter(LanguageData.languageList,this@LanguageActivity) { language ->

            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"Language_click")

            LanguageUtility.changeAppLanguage(this@LanguageActivity, language.languageCode)
            saveLanguageData(language.languageName, language.imageResId)

            Glide.with(this@LanguageActivity).load(language.imageResId).into(binding.ivCurrentLangIcon)
            binding.tvCurrentLangName.text = language.languageName
        }

        binding.recLanguage.adapter = languageAdapter
        clickListener()
    }

    /**
     * Next stays hidden behind the progress view. For online users who have not purchased the app
     * it appears after 2000 ms; in every other case it appears at once.
     */
    private fun progressbar()
    {
        if (MyConnectionUtils.isConnectedInternet(this@LanguageActivity))
        {
            if (!TinyDB(this@LanguageActivity).isAppPurchased())
            {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.progress.visibility = View.GONE
                    binding.tvNext.visibility = View.VISIBLE
                }, 2000)
            }
            else
            {
                binding.progress.visibility = View.GONE
                binding.tvNext.visibility = View.VISIBLE
            }
        }
        else
        {
            binding.progress.visibility = View.GONE
            binding.tvNext.visibility = View.VISIBLE
        }
    }

    /**
     * apply() writes in the background, and the flag is stored as a drawable resource id rather
     * than a name.
     */
    private fun saveLanguageData(name: String, imageResId: Int) {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(KEY_LANGUAGE_NAME, name)
        editor.putInt(KEY_LANGUAGE_IMAGE, imageResId)
        editor.apply()
    }

    private fun loadLanguageData() {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // On first run nothing is saved, so the header shows "English" with R.drawable.ic_eng.
        val name = sharedPreferences.getString(KEY_LANGUAGE_NAME, "English")
        val imageResId = sharedPreferences.getInt(KEY_LANGUAGE_IMAGE, R.drawable.ic_eng)

        binding.tvCurrentLangName.text = name
        Glide.with(this@LanguageActivity).load(imageResId).into(binding.ivCurrentLangIcon)
    }

    private fun clickListener(){
        binding.tvNext.setOnClickListener {

            LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this,"Language_next_button")

            // The flag is stored before navigating, and finish() removes this screen so back from
            // MainActivity does not return here.
            db.putBoolean(IS_LANGUAGE_DONE ,true)
            // Only an exact "SplashToLangToMain" keeps that tag; any other value, including the
            // string "null", becomes "fromLang".
            if (fromActivityValue.equals("SplashToLangToMain"))
            {
                val intent = Intent(this@LanguageActivity,MainActivity::class.java)
                intent.putExtra("fromActivity","SplashToLangToMain")
                startActivity(intent)
                finish()
            }
            else
            {
                val intent = Intent(this@LanguageActivity,MainActivity::class.java)
                intent.putExtra("fromActivity","fromLang")
                startActivity(intent)
                finish()
            }
        }
    }

    companion object{
        const val IS_LANGUAGE_DONE = "IS_LANGUAGE_DONE"
    }

    /**
     * This stops the animation and paints a black background, but the shimmer layout stays
     * visible.
     */
    private fun shimmerGone() {
        binding.shimmerlayout.stopShimmer()
        binding.shimmerlayout.setBackgroundColor(ContextCompat.getColor(this@LanguageActivity, R.color.black))
    }

    /**
     * There are three outcomes: purchased or offline hides the ads layout, and otherwise a banner
     * is built. adView is assigned only in that last branch, which is why onDestroy checks
     * isInitialized.
     */
    private fun loadMediumBanner()
    {
        if (!TinyDB(this@LanguageActivity).isAppPurchased())
        {
            if (MyConnectionUtils.isConnectedInternet(this@LanguageActivity))
            {
                adView = AdView(this@LanguageActivity)
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.setAdUnitId(getString(R.string.admob_medium_banner_id))
                binding.adView.addView(adView)

                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        shimmerGone()
                        // The ad container is shown only on success; on failure only the shimmer
                        // stops.
                        binding.adView.visibility = View.VISIBLE
                    }
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        shimmerGone()
                    }
                }
            }
            else
            {
                binding.adsLayout.visibility = View.GONE
            }
        }
        else
        {
            binding.adsLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The medium banner exists only when loadMediumBanner made one.
        if (::adView.isInitialized) adView.destroy()
        super.onDestroy()
    }

    // A second back press within five seconds closes the screen.
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finish()
        } else {
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 5000)
        }
    }
}
