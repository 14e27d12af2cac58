/*
 * Fetches Firebase Remote Config flags and copies them into static fields and a LiveData on
 * AppClass. The config instance is built lazily on first use, with a zero minimum fetch interval
 * and false defaults for seven keys. fetchRemoteConfigValues triggers fetch-and-activate, and
 * applyRemoteConfigValues writes the flags only when that task succeeds. getSplashAppOpenNew reads
 * one flag on demand instead of copying it.
 */
package com.example.liveearthstreetview.remoteconfig

import android.util.Log
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigManager {

    private val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            // A minimum fetch interval of zero lets every fetch go to the server rather than reuse
            // a cached result.
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            setConfigSettingsAsync(configSettings)

            val defaultValues = mapOf(
                "splashAppOpenNew" to false,
                "firstOnClickOneTime" to false,
                "nativeBelowEvolutionWorld" to false,
                "restOfAllInter" to false,
                "inAppPurchaseMain" to false,
                "subscriptionChristmas" to false,
                "subscriptionNewYear" to false
            )
            // These defaults make getBoolean return false for the listed keys until a fetched
            // value has been activated.
            setDefaultsAsync(defaultValues)
        }
    }

    fun fetchRemoteConfigValues() {
        // The listener runs when the task finishes; on failure the AppClass flags keep whatever
        // values they already held, and only the task is logged.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                applyRemoteConfigValues()
            }
            else {
                Log.i("chkremote", "task: $it")
            }
        }
    }

    private fun applyRemoteConfigValues() {
        // The same splashInterstitial value is posted to the LiveData for observers and also
        // stored in the static field below.
        AppClass._postUiTypeMutable.postValue(firebaseRemoteConfig.getBoolean("splashInterstitial"))

        AppClass.splashInterstitial = firebaseRemoteConfig.getBoolean("splashInterstitial")
        AppClass.firstOnClickOneTime = firebaseRemoteConfig.getBoolean("firstOnClickOneTime")
        AppClass.restOfAllInter = firebaseRemoteConfig.getBoolean("restOfAllInter")
        AppClass.nativeBelowEvolutionWorld = firebaseRemoteConfig.getBoolean("nativeBelowEvolutionWorld")
        AppClass.inAppPurchaseMain = firebaseRemoteConfig.getBoolean("inAppPurchaseMain")
        AppClass.subscriptionChristmas = firebaseRemoteConfig.getBoolean("subscriptionChristmas")
        AppClass.subscriptionNewYear = firebaseRemoteConfig.getBoolean("subscriptionNewYear")

        Log.i("chkremote", "splashAppOpenNew: ${firebaseRemoteConfig.getBoolean("splashAppOpenNew")}")
        Log.i("chkremote", "firstOnClickOneTime: ${firebaseRemoteConfig.getBoolean("firstOnClickOneTime")}")

    }

    /**
     * Returns the currently active value, which is the default false until a fetch has been
     * activated.
     */
    fun getSplashAppOpenNew(): Boolean = firebaseRemoteConfig.getBoolean("splashAppOpenNew")
}
