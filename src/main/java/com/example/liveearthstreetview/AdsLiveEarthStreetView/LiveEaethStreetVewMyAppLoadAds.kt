/*
 * Keeps interstitial state and remote ad settings in one object shared by the whole process. The
 * init block attaches a lasting listener to the ADS_IDS node and copies each snapshot into
 * current_counter, the show flags, nextAdsTime and the splash unit id. preReLoadAdsLiveEarth fills
 * admobInterstitialAd and uses isAdRequesting so only one load is pending at a time. The two
 * setHandler methods lower shouldGoForAds and raise it again after nextAdsTime seconds on the main
 * looper. Callers read and write the public flags and counters directly.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.example.liveearthstreetview.Constants.MyConnectionUtils
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Process-wide interstitial and ad-setting state. On first use it starts listening to the
 * database's "ADS_IDS" node (a LiveEaethStreetVewMyAdModelNew); each snapshot that exists updates
 * the settings below and raises haveGotSnapshot.
 */
object LiveEaethStreetVewMyAppLoadAds {
    private const val TAG = "MyAppLoadAds"

    /** The database root; the ad settings live under its "ADS_IDS" child. */
    val adsDatabaseReferenceStreetView: DatabaseReference = FirebaseDatabase.getInstance().reference

    /** Raised by each database snapshot; SplashScreen lowers it once it has used current_counter. */
    var haveGotSnapshot = false

    /** Shared key rotation index, 0..7, kept in the database as ADS_IDS/current_counter. */
    var current_counter = 0

    /** should_show_admob from the database; true until a snapshot says otherwise. */
    var shouldShowAdmob = true
    /**
     * Copied from the same should_show_admob value as shouldShowAdmob, so the two always change
     * together on a snapshot.
     */
    var shouldShowAdmobAppOpenAdd = true

    /** Pause, in seconds, after an interstitial before the next one may show (next_ads_time). */
    private var nextAdsTime = 0.0

    /** The splash app-open unit: app_open_splash from the database, else the built-in id. */
    var splash_app_open_admob_inApp: String = ""
        get() = field.ifEmpty { AppClass.getStr(R.string.splash_app_open_ad_id) }
    /**
     * Read from resources on every access; unlike splash_app_open_admob_inApp it has no database
     * value that can replace it.
     */
    val splash_app_open_new: String
        get() = AppClass.getStr(R.string.splash_app_open_new_id)

    /** False while an interstitial is up or during the pause after one. */
    var shouldGoForAds = true
    var isShowingInterstitial = false
    /**
     * Raised while a load is pending and lowered by both load callbacks, so preReLoadAdsLiveEarth
     * starts no second request meanwhile.
     */
    var isAdRequesting = false
    /**
     * Set by onAdLoaded. While it is non-null, preReLoadAdsLiveEarth returns at once, so a new
     * load starts only after a caller sets it back to null.
     */
    var admobInterstitialAd: InterstitialAd? = null
    var admobInterstitialAdNew: InterstitialAd? = null
    var showInterstitialAdOnSecondCLick = false

    /** Per-screen counters deciding when a back press or tap shows an interstitial. */
    var backPressToDashboard = 0
    var dashboardCounter = 0
    var streetView360 = 0

    /**
     * Runs on first access to the object, so the listener is attached once per process and stays
     * attached. Until the first snapshot arrives, the settings keep their defaults.
     */
    init {
        adsDatabaseReferenceStreetView.child("ADS_IDS").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing node gives null, which leaves every setting and haveGotSnapshot
                // unchanged.
                val model = snapshot.getValue(LiveEaethStreetVewMyAdModelNew::class.java) ?: return
                current_counter = model.current_counter
                shouldShowAdmob = model.should_show_admob
                shouldShowAdmobAppOpenAdd = model.should_show_admob
                nextAdsTime = model.next_ads_time
                // A null app_open_splash keeps the previous id rather than clearing it.
                model.app_open_splash?.let { splash_app_open_admob_inApp = it }
                // Set after the copies above; every later snapshot raises it again, even one that
                // changes nothing.
                haveGotSnapshot = true
            }

            // The error is only logged; the settings keep their last values.
            override fun onCancelled(error: DatabaseError) {
                Log.d(TAG, "onCancelled: ${error.message}")
            }
        })
    }

    /**
     * Loads an interstitial into admobInterstitialAd unless one is held or being requested, the
     * app is purchased or there is no connection.
     */
    fun preReLoadAdsLiveEarth(context: Context) {
        if (admobInterstitialAd != null || isAdRequesting) return
        // A new TinyDB is built from the given context on each call. These checks run only after
        // the cheaper field checks above have passed.
        if (TinyDB(context).isAppPurchased() || !MyConnectionUtils.isConnectedInternet(context)) return
        // Raised before the load starts, so a call made while the request is pending returns at
        // the first check.
        isAdRequesting = true
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interstitial_ad_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    admobInterstitialAd = ad
                    isAdRequesting = false
                }

                // No retry is scheduled after a failure; the next call to preReLoadAdsLiveEarth
                // tries again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, "preReLoadAdsLiveEarth: ${error.message}")
                    admobInterstitialAd = null
                    isAdRequesting = false
                }
            })
    }

    /** Holds interstitials back for nextAdsTime seconds. */
    fun setHandlerForAd() {
        shouldGoForAds = false
        // nextAdsTime is in seconds: 2.5 becomes 2500 ms, and toLong truncates, so 1.2345 becomes
        // 1234 ms. With the default of 0 the flag comes back on the next main-loop turn. Posted
        // runnables are never cancelled, so the first of two close calls raises the flag at the
        // end of its own delay.
        Handler(Looper.getMainLooper()).postDelayed({ shouldGoForAds = true }, (nextAdsTime * 1000).toLong())
    }

    /** Holds interstitials back like setHandlerForAd, then requests the next one. */
    fun setHandlerGPSNavigationForAdRequest(context: Context) {
        shouldGoForAds = false
        // The reload runs only after the pause, so its held-ad, pending, purchase and connection
        // checks are made at that moment, and the context is kept until then.
        Handler(Looper.getMainLooper()).postDelayed({
            shouldGoForAds = true
            preReLoadAdsLiveEarth(context)
        }, (nextAdsTime * 1000).toLong())
    }
}
