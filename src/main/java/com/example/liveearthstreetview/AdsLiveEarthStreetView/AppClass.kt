/*
 * The Application class stores itself in a static field for resource lookups. On start it connects
 * billing, creates the resume app-open ad handler, fetches remote config and initializes Firebase.
 * Billing runs as a chain: on connection, in-app purchases are restored and saved to TinyDB, then
 * subscriptions are restored. A subscription result is written only when no purchase is already
 * recorded. The companion object holds process-wide mutable flags and a LiveData seeded from
 * splashInterstitial.
 */
package com.example.liveearthstreetview.AdsLiveEarthStreetView

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.liveearthstreetview.AdsLiveEarthStreetView.resumenew.ResumeAppOpenAd
import com.example.liveearthstreetview.inapp.BillingPurchaseListenerLiveEarth
import com.example.liveearthstreetview.inapp.BillingServiceLiveEarth
import com.example.liveearthstreetview.inapp.BillingStateListenerLiveEarth
import com.example.liveearthstreetview.remoteconfig.RemoteConfigManager
import com.example.liveearthstreetview.utils.Extension
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.FirebaseApp

class AppClass: MultiDexApplication() {

    companion object {

        @SuppressLint("StaticFieldLeak")
        var myLiveEarthApplication: AppClass? = null
        var splashInterstitial = false

        var inAppPurchaseMain = false
        var subscriptionNewYear = false
        var subscriptionChristmas = false
        var nativeBelowEvolutionWorld = false
        var restOfAllInter = false
        var firstOnClickOneTime = false

        fun getStr(resID: Int): String {
            return myLiveEarthApplication!!.getString(resID)
        }

        /** UI Type Mutable **/
        val _postUiTypeMutable: MutableLiveData<Boolean> = MutableLiveData(splashInterstitial)

    }
    
    
    private var resumeAppOpenAd: ResumeAppOpenAd? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Both installs run in attachBaseContext, before onCreate and any code it triggers.
        SplitCompat.install(this)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // It is assigned first so that getStr works for everything onCreate starts below.
        myLiveEarthApplication = this


        initBilling()
        resumeAppOpenAd = ResumeAppOpenAd(this)
        RemoteConfigManager.fetchRemoteConfigValues()


        try {
            Log.i("chkmobileads", "onCreate  app class: MobileAds initialize")
            FirebaseApp.initializeApp(this)
        }catch (e:Exception){
            Log.d("nsdmmbcfs", "onCreate: ${e.message}")
        }
    }
    /**
     * The instance is created lazily on first use, which is initBilling during onCreate.
     */
    private val mBilling: BillingServiceLiveEarth by lazy {
        BillingServiceLiveEarth.getInstance(this)
    }
    private fun initBilling() {
        mBilling.initializeBilling(object : BillingStateListenerLiveEarth {
            override fun onConnected(isConnected: Boolean, billingResult: BillingResult) {
                // Restoring starts only after a successful connection. onDisconnected is empty, so
                // nothing is restored when the connection drops.
                checkInApp()
            }

            override fun onDisconnected(isConnected: Boolean, responseCode: Int) {}
        })
    }

    private fun checkInApp() {
        Extension.handleError {
            mBilling.restoreInAppPurchases(object : BillingPurchaseListenerLiveEarth {
                override fun onRestoreBillingFinished(
                    isAppPurchased: Boolean,
                    productDetails: List<Purchase>
                ) {
                    // This overwrites the stored flag with the in-app result, whether true or
                    // false.
                    TinyDB(this@AppClass).putInAppPurchases(isAppPurchased)
                    // Subscriptions are checked after the in-app step whether that step succeeded
                    // or failed.
                    checkSubs()
                }

                override fun onRestoreBillingFailed(billingError: Int) {
                    checkSubs()
                }

            })
        }
    }

    fun checkSubs() {
        Extension.handleError {
            mBilling.restoreSubscription(object : BillingPurchaseListenerLiveEarth {
                override fun onRestoreBillingFinished(
                    isAppPurchased: Boolean,
                    productDetails: List<Purchase>
                ) {

                    // If the in-app step stored true, the subscription result is ignored; if it
                    // stored false, the subscription result replaces it. This way a missing
                    // subscription cannot clear a recorded in-app purchase.
                    if (!TinyDB(this@AppClass).isAppPurchased()) {
                        TinyDB(this@AppClass).putInAppPurchases(isAppPurchased)
                    }
                }

                // On failure the flag stays as the in-app step left it.
                override fun onRestoreBillingFailed(billingError: Int) {

                }

            })
        }
    }


    private fun setTestingDevices() {
        // Hashed device IDs that receive test ads instead of live ads
        val testDeviceIds = listOf(
            "CE087BD18DE985B69B11B7F4BE6522F8",
            "BD89561259E4E97705249A7532A7874F",
            "028F132BA23392AAA7267FB74E6F1FEA",
            "5CDCD67BF4287DD0F466540EB9A621A5",
            "B01A4B0A964BC51E0ACF907A3D8DFAFE",
            "231F1DDA2AFBD7182B276353AA498EDE"
        )
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // This configuration is global to the Mobile Ads SDK and applies to ad requests made after
        // it is set.
        MobileAds.setRequestConfiguration(configuration)
    }
}
