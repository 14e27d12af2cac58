/*
 * Runs the launch screen. It applies the saved app language, then checks for a network connection
 * and for internet access. When both pass, it requests ad consent and starts installing the
 * on-demand "DynamicHereWebCams" module; when either fails, it goes straight to the next screen.
 * Consent that allows ads leads to a one-time Mobile Ads initialization, a first-install key setup
 * in shared preferences, and, for users who have not purchased, an app-open ad whose callbacks
 * both call showSplash. navigateNext chooses the language screen or the main screen from a TinyDB
 * flag and finishes this activity.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.splash.LiveEarthSplashAppOpen
import com.example.liveearthstreetview.AdsLiveEarthStreetView.splash.SplashAdCallBack
import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.databinding.ActivitySplashScreenBinding
import com.example.liveearthstreetview.utils.LanguageUtility
import com.example.liveearthstreetview.utils.TinyDB
import com.example.liveearthstreetview.utils.Util
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

class SplashScreen : AppCompatActivity(), SplashAdCallBack {
    private lateinit var binding: ActivitySplashScreenBinding
    private var sharedPreferencesliveearth: SharedPreferences? = null
    private var liveEarthSplashAppOpen: LiveEarthSplashAppOpen? = null
    private lateinit var consentInformation: ConsentInformation
    /**
     * Guards initializeMobileAdsSdk so it runs once, because showConsentDialog can reach it both
     * from its immediate check and from the consent form callback.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    // Dynamic module install and download Start Here

    private var splitInstallManager: SplitInstallManager? = null
    /**
     * Kept so that onDestroy unregisters the same listener instance that
     * downloadDynamicModuleWebCams registered.
     */
    private var splitInstallListener: SplitInstallStateUpdatedListener? = null
    /**
     * Set by the startInstall success callback, and stays 0 until that callback fires.
     */
    private var MySessionId = 0
    private var isModuleDownloading: Boolean = false
    /**
     * Set by the PENDING status and blocks a second install request. It is cleared on DOWNLOADING,
     * CANCELED and FAILED.
     */
    private var isModulePending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied before setContentView, so the layout is inflated afterwards.
        val language = LanguageUtility.getAppLanguage(this)
        LanguageUtility.applyLanguage(this, language)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The preferences file is named after the package. updateCounterOnFirstInstall uses it for
        // the first-time flag and the stored keys.
        sharedPreferencesliveearth = this@SplashScreen.getSharedPreferences(
            this@SplashScreen.packageName, Context.MODE_PRIVATE
        )
        consentInformation = UserMessagingPlatform.getConsentInformation(this)


        // The first check uses the activity context and the second is isInternetAvailable. If
        // either fails, the app moves on with no consent request, ads or module download.
        lifecycleScope.launch {

            if (!MyConnectionUtils.isConnectedInternet(this@SplashScreen)) {
                navigateNext()

            } else {
                if (MyConnectionUtils.isInternetAvailable()) {
                    showConsentDialog()
                    // The module install starts right after the consent request is sent, without
                    // waiting for its result.
                    initializeDynamicModule()

                } else {
                    navigateNext()

                }
            }
        }

        // Runs whatever the connectivity, right after the coroutine is launched.
        initFirebaseAndAds()
        LiveEaethStreetVewMyAppShowAds.logAnalyticsForClicks(this@SplashScreen, "SplashScreen_onCreate")
    }

    private fun showConsentDialog() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        // requestConsentInfoUpdate answers asynchronously. On success the form is shown only if
        // required, and its dismissal callback either starts ads or moves to the next screen.
        consentInformation.requestConsentInfoUpdate(this, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {

                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk()
                } else {
                    navigateNext()
                }
            }
        }, {
            // Without an update, only consent cached from an earlier session starts the ads below;
            // otherwise the app moves on without them.
            if (!consentInformation.canRequestAds()) {
                navigateNext()
            }
        })

        // Consent cached from an earlier session can start ads here, before the update returns;
        // the AtomicBoolean keeps the later callback from initializing twice.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first call sees false and proceeds, while
        // every later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.d("TAG", "already initialized: true")
            return
        }
        MobileAds.initialize(this)
        // loadSplash is called right after initialize, with no completion callback passed.
        loadSplash()
    }

    private fun initFirebaseAndAds() {
        Log.i("chkmobileads", "initFirebaseAndAds: MobileAds initialize")
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("com.example.liveearthstreetview")
        } catch (_: Exception) {
        }
    }

    private fun initializeDynamicModule() {
        val mContext = this@SplashScreen
        splitInstallManager = SplitInstallManagerFactory.create(mContext)

        // If the module is already installed, nothing more happens. Otherwise a download starts
        // only when a connection exists; without one, a toast is shown.
        if (splitInstallManager?.installedModules?.contains("DynamicHereWebCams") == true) {
            Log.d("trtrtrtr", "initializeViews Dynamic Module Exist: ")

        } else {
            if (MyConnectionUtils.isConnectedInternet(mContext)) {
                downloadDynamicModuleWebCams()
            } else {
                Toast.makeText(
                    mContext,
                    getString(R.string.please_check_your_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    private fun downloadDynamicModuleWebCams() {
        // A request is built only while no session is marked pending. A repeat call during PENDING
        // shows the "please wait" toast instead.
        if (!isModulePending) {
            val request = SplitInstallRequest
                .newBuilder()
                .addModule("DynamicHereWebCams")
                .build()

            // PENDING marks the module pending. DOWNLOADING sets the shared
            // MyConnectionUtils.downloading flag and the local downloading flag. DOWNLOADED clears
            // only the shared flag, and INSTALLED clears both. CANCELED and FAILED reset all three
            // flags. Any other status leaves them unchanged.
            val listener = SplitInstallStateUpdatedListener { state ->
                when (state.status()) {
                    SplitInstallSessionStatus.PENDING -> {
                        isModulePending = true
                    }

                    SplitInstallSessionStatus.DOWNLOADING -> {
                        MyConnectionUtils.downloading = true
                        isModulePending = false
                        isModuleDownloading = true
                    }

                    SplitInstallSessionStatus.DOWNLOADED -> {
                        MyConnectionUtils.downloading = false
                    }

                    SplitInstallSessionStatus.INSTALLED -> {
                        MyConnectionUtils.downloading = false
                        isModuleDownloading = false
                        // The flags are already reset before the toast, so a failure while showing
                        // it is only printed.
                        try {
                            Toast.makeText(
                                this,
                                getString(R.string.module_is_downloaded_successfully),
                                Toast.LENGTH_SHORT
                            ).show()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    SplitInstallSessionStatus.CANCELED -> {
                        MyConnectionUtils.downloading = false
                        isModuleDownloading = false
                        isModulePending = false
                        Toast.makeText(
                            this,
                            getString(R.string.cancelled),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    SplitInstallSessionStatus.FAILED -> {
                        MyConnectionUtils.downloading = false
                        isModuleDownloading = false
                        isModulePending = false
                    }
                }
            }



            // Registered before startInstall is called, so updates from the new session reach it.
            // The !! relies on initializeDynamicModule having created the manager before calling
            // this method.
            splitInstallManager!!.registerListener(listener)
            splitInstallListener = listener
            splitInstallManager!!.startInstall(request)
                .addOnFailureListener { exception: Exception? ->
                    Toast.makeText(
                        this,
                        getString(R.string.module_download_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                .addOnSuccessListener { sessionId: Int ->
                    MySessionId = sessionId
                }

        } else {
            Toast.makeText(
                this,
                getString(R.string.starting_download_please_wait),
                Toast.LENGTH_LONG
            ).show()
        }
    }


    private fun loadSplash() {
        // Reached only on the ad path, that is, once consent allows ads.
        updateCounterOnFirstInstall()
        val tinyDB = TinyDB(this)

        // Purchased users skip the app-open ad and go on directly.
        if (!tinyDB.isAppPurchased()) {
            liveEarthSplashAppOpen = LiveEarthSplashAppOpen(this)
            // This activity, which implements SplashAdCallBack, is passed to both the constructor
            // and the load call.
            liveEarthSplashAppOpen!!.loadAppOpenSplash(this)
        } else {
            navigateNext()
        }
    }

    private fun showSplash() {
        // Does nothing when no loader was created, as on the purchased path.
        liveEarthSplashAppOpen?.showAppOpenSplash(this@SplashScreen)
    }


    private fun updateCounterOnFirstInstall() {
        try {
            if (sharedPreferencesliveearth != null) {
                // The "firstTime" flag defaults to true and is written false before the keys are
                // chosen, so this block runs once per install even if a later step throws. Any
                // exception is only logged.
                if (sharedPreferencesliveearth!!.getBoolean("firstTime", true)) {
                    sharedPreferencesliveearth!!.edit().putBoolean("firstTime", false).apply()
                    // With a snapshot, the geoname key index comes from the shared
                    // current_counter, which then cycles through 0..7. For example, 7 wraps to 0
                    // and 3 becomes 4. The new value is written back to the database and the
                    // snapshot flag is cleared.
                    if (LiveEaethStreetVewMyAppLoadAds.haveGotSnapshot) {
                        geonamingKeyliveearth =
                            Util().gettingGeoNamingKeyLiveEarth(
                                LiveEaethStreetVewMyAppLoadAds.current_counter
                            )
                        if (LiveEaethStreetVewMyAppLoadAds.current_counter >= 7) {
                            LiveEaethStreetVewMyAppLoadAds.current_counter = 0
                        } else {
                            LiveEaethStreetVewMyAppLoadAds.current_counter++
                        }
                        sharedPreferencesliveearth!!.edit().putString(
                            "geoname_key_liveearth",
                            geonamingKeyliveearth
                        ).apply()
                        // Stores the companion's current bingkeyliveearth, which this branch does
                        // not recompute.
                        sharedPreferencesliveearth!!.edit()
                            .putString("bing_key_liveearth", bingkeyliveearth).apply()
                        LiveEaethStreetVewMyAppLoadAds.haveGotSnapshot = false
                        LiveEaethStreetVewMyAppLoadAds.adsDatabaseReferenceStreetView
                            .child("ADS_IDS").child("current_counter").setValue(
                                LiveEaethStreetVewMyAppLoadAds.current_counter
                            )
                    } else {
                        // Without a snapshot, the last element of a shuffled 0..7 range gives one
                        // random index, and that index picks both keys.
                        val randomIndex = (0..7).shuffled().last()
                        geonamingKeyliveearth =
                            Util().gettingGeoNamingKeyLiveEarth(randomIndex)
                        bingkeyliveearth = Util().gettingKey(randomIndex)
                        sharedPreferencesliveearth!!.edit().putString(
                            "geoname_key_liveearth",
                            geonamingKeyliveearth
                        ).apply()
                        sharedPreferencesliveearth!!.edit()
                            .putString("bing_key_liveearth", bingkeyliveearth).apply()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "updateCounterOnFirstInstall: " + e.message)
        }
    }

    override fun onDestroy() {
        // Unregisters only if a download was started and its listener registered.
        splitInstallListener?.let { splitInstallManager?.unregisterListener(it) }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back ends the whole process with status 0 rather than just finishing this activity.
        exitProcess(0)
    }

    /**
     * Calls showSplash on the loader created in loadSplash.
     */
    override fun onLoadedAndShowed() {
        Log.d("checkadspalshhh", "onLoadedAndShowed: ")
        showSplash()

    }

    /**
     * A load failure also calls showSplash, the same as a successful load; the error code is not
     * used here.
     */
    override fun onAdFailedToLoad(loadAdError: Int) {
        Log.d("checkadspalshhh", "onAdFailedToLoad: ")
        showSplash()
    }


    private fun navigateNext() {
        // Until IS_LANGUAGE_DONE is stored as true, the language screen comes before the main
        // screen.
        if (!TinyDB(this).getBoolean(LanguageActivity.IS_LANGUAGE_DONE)) {
            launchLanguageAfterAd(this@SplashScreen)
        } else {
            launchMainActivityAfterSplashAd(this@SplashScreen)
        }
    }

    private fun launchMainActivityAfterSplashAd(context: Activity) {
        Intent(context, MainActivity::class.java).apply {
            // The "fromActivity" extra tells the receiving screen which route led to it.
            putExtra("fromActivity", "SplashToMain")
            context.startActivity(this)
            // Finishing here removes the splash screen from the back stack.
            context.finish()
        }
    }

    private fun launchLanguageAfterAd(context: Activity) {
        Intent(context, LanguageActivity::class.java).apply {
            // This route's tag differs from the direct route's "SplashToMain".
            putExtra("fromActivity", "SplashToLangToMain")
            context.startActivity(this)
            context.finish()
        }
    }

    /**
     * These start with the keys for index 0 and are replaced process-wide when
     * updateCounterOnFirstInstall picks new ones.
     */
    companion object {
        var bingkeyliveearth = Util().gettingKey(0)
        var geonamingKeyliveearth =
            Util().gettingGeoNamingKeyLiveEarth(0)
    }
}
