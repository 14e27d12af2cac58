/*
 * Robolectric tests for what the app does when an ad does not arrive or does not show. The first
 * test runs the splash, language screen, dashboard and a return from the background in one go,
 * with no ad ever filled. The second plants filled interstitials and an app-open in the loaders'
 * fields, reaching private ones by reflection, and plays the SDK's callbacks by hand. The third
 * feeds two natives through the native loader's queue. AppClass.nativeBelowEvolutionWorld is
 * process-wide, so it is switched off after every test.
 */
package com.example.liveearthstreetview.ads

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.Dashboard.SplashScreen
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.AdsLiveEarthStreetView.FirstInterstitialForSplashAppOpenFailedCase
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppLoadAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.LiveEaethStreetVewMyAppShowAds
import com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads.AdmobNativeAdsLiveEarth
import com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads.NativeCallBackLiveEarth
import com.example.liveearthstreetview.AdsLiveEarthStreetView.nativeads.NativeTypeLiveEarth
import com.example.liveearthstreetview.AdsLiveEarthStreetView.resumenew.ResumeAppOpenAd
import com.example.liveearthstreetview.AdsLiveEarthStreetView.splash.LiveEarthSplashAppOpen
import com.example.liveearthstreetview.AdsLiveEarthStreetView.splash.SplashAdCallBack
import com.example.liveearthstreetview.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Banner, native, app-open on the splash and on resume all ask the ad stand-in, which
 * answers no-fill, and the code's own fallback carries on. (The tap interstitial's no-fill is in
 * DashboardTilesTest.)
 */
@RunWith(RobolectricTestRunner::class)
class AdsFallbackTest {
    /**
     * A getter, so each use gets the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // If left on, the flag would change the dashboard of whichever test runs next.
        AppClass.nativeBelowEvolutionWorld = false
    }

    /**
     * Runs only what is due now on the paused main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A filled interstitial: show() only counts; the test gives the SDK's answer to it. */
    private class FilledInterstitial : InterstitialAd() {
        // Counts show calls, so the test can check that an ad is shown exactly once and never
        // again.
        var shown = 0
        // Keeps whatever callback the code under test installs, so the test can answer it as the
        // SDK would.
        private var callback: FullScreenContentCallback? = null
        override fun show(activity: Activity) { shown++ }
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        // Plays a failed show to the installed callback; the !! fails the test if the code never
        // installed one.
        fun failToShow() = callback!!.onAdFailedToShowFullScreenContent(AdError(0, "Ad can't show", "", null))
        // Moves the main looper two seconds on, so the show that follows the loading dialog has
        // run before the test answers.
        fun showAfterDialog() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * A filled native ad with fixed texts, a 4.0 rating and no icon; destroy only records the
     * call.
     */
    private class FilledNative : NativeAd() {
        var destroyed = false
        override fun getHeadline() = "Headline"
        override fun getBody() = "Body"
        override fun getCallToAction() = "Install"
        override fun getIcon(): Image? = null
        override fun getStarRating() = 4.0
        override fun destroy() { destroyed = true }
    }

    /**
     * Counts AdViews anywhere below the group by recursing into nested ViewGroups; a slot holding
     * a FrameLayout with one AdView inside gives 1.
     */
    private fun adViewsIn(group: ViewGroup): Int =
        (0 until group.childCount).map { group.getChildAt(it) }
            .sumOf { if (it is AdView) 1 else if (it is ViewGroup) adViewsIn(it) else 0 }

    /**
     * One continuous run in which no ad is ever filled, checked screen by screen.
     */
    @Test
    fun everyAdFormatFallsThroughOnNoFill() {
        // Granted beforehand, so any check of POST_NOTIFICATIONS during the run finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A device starts the manifest's startup provider with the process; Robolectric creates
        // providers only when asked, so the test starts the process lifecycle the same way.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")

        // Splash app-open: once consent allows ads the splash loads its app-open; no fill moves on.
        val splash = Robolectric.buildActivity(SplashScreen::class.java).get()
        // The activity is only constructed, not created. Reflection calls the private
        // initializeMobileAdsSdk as if consent had just allowed ads.
        SplashScreen::class.java.getDeclaredMethod("initializeMobileAdsSdk").apply { isAccessible = true }.invoke(splash)
        // Nothing has started before the looper runs, so moving on waits for the app-open's
        // answer.
        assertNull(shadowOf(app).nextStartedActivity)
        idle()
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The splash finishes itself after starting the language screen.
        assertTrue(splash.isFinishing)

        // Language screen's medium banner: no fill turns the shimmering placeholder black and shows no ad.
        val languageScreen = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        val language = languageScreen.get()
        // Lets the banner's answer arrive before the placeholder is inspected.
        idle()
        // The cast fails the test unless the placeholder's background is a plain ColorDrawable.
        val placeholder = language.findViewById<View>(R.id.shimmerlayout).background as ColorDrawable
        assertEquals(ContextCompat.getColor(app, R.color.black), placeholder.color)
        assertEquals(View.GONE, language.findViewById<View>(R.id.ad_view).visibility)
        // Torn down fully, so it is not still running while the dashboard is tested.
        languageScreen.pause().stop().destroy()

        // Dashboard: the native slot closes on no fill and the banner never enters its slot.
        AppClass.nativeBelowEvolutionWorld = true // the server's switch, set after the remote-config fetch
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Native no-fill is detected by the log line that the native loader writes under the tag
        // checknativeee.
        fun nativeFailed() = ShadowLog.getLogsForTag("checknativeee").any { it.msg == "onAdFailedToLoad: native failed" }
        // Up to 60 rounds of a 50 ms sleep and a looper drain give the load about three seconds of
        // real time to fail.
        for (i in 0 until 60) {
            if (nativeFailed()) break
            Thread.sleep(50)
            idle()
        }
        assertTrue(nativeFailed())
        assertEquals(View.GONE, main.binding.nativeBelowWorld.visibility)
        assertEquals(0, adViewsIn(main.binding.smallAd.shimmerIncluded))

        // Back from the background, the app asks for the resume app-open; no fill leaves the screen as it was.
        controller.pause().stop()
        // ProcessLifecycleOwner reports the app as stopped only after a short delay, so the clock
        // moves a full second on before the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Clears earlier logs, so the assertions see only what the return triggers.
        ShadowLog.clear()
        controller.start().resume()
        idle()
        val resumeAnswers = ShadowLog.getLogsForTag("ResumeAppOpenAdInfo").map { it.msg }
        // The collected messages serve as the failure text, so a failure shows what the resume ad
        // did log.
        assertTrue(resumeAnswers.toString(), resumeAnswers.contains("onAdFailedToLoad: resume ad fail to load"))
        // Still RESUMED and no new activity: the failed resume ad neither finishes nor replaces
        // the dashboard.
        assertEquals(Lifecycle.State.RESUMED, main.lifecycle.currentState)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aFilledAdThatIsSpentFailsOrExpiresLetsTheJobGoOn() {
        // A bare Activity hosts every step, so no app screen's own ad logic runs alongside.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val target = Intent(screen, LanguageActivity::class.java)

        // loadAndShowAd shows the preloaded ad it finds held; a failed show lets the caller go on
        // and drops the ad.
        val preloaded = FilledInterstitial()
        // Placed in the loader's public field as if a preload had filled it.
        LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd = preloaded
        var goneOn = 0
        // The lambda counts how often the caller is let through; it must end at exactly one.
        LiveEaethStreetVewMyAppShowAds.loadAndShowAd(screen, R.string.admob_interstitial_ad_id) { goneOn++ }
        // Shown at once, with no two-second wait, unlike the helpers below.
        assertEquals(1, preloaded.shown)
        preloaded.failToShow()
        assertEquals(1, goneOn)
        assertNull(LiveEaethStreetVewMyAppLoadAds.admobInterstitialAd)
        // Drains whatever the failed show posted before the next case reuses the same activity.
        idle()

        // A tapped adapter row opens its screen when the ad fails to show.
        val tapped = FilledInterstitial()
        // Here the ad is handed in directly instead of through a loader field.
        LiveEaethStreetVewMyAppShowAds.mediation_For_Click_adapter_LiveEarth(screen, tapped, target)
        tapped.showAfterDialog()
        tapped.failToShow()
        // Only the component is compared, not extras.
        assertEquals(target.component, shadowOf(screen).nextStartedActivity?.component)

        // The dashboard interstitial after a failed splash app-open is spent once dismissed: the
        // next tap opens its screen at once.
        val dashboard = FilledInterstitial()
        // mInterstitialAd is a private static field, so it is set by reflection with a null
        // receiver.
        FirstInterstitialForSplashAppOpenFailedCase::class.java.getDeclaredField("mInterstitialAd")
            .apply { isAccessible = true }.set(null, dashboard)
        FirstInterstitialForSplashAppOpenFailedCase.showInterstitialForDashboard(screen, target)
        dashboard.showAfterDialog()
        // Plays the user closing the ad, which must start the target and use the ad up.
        dashboard.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(target.component, shadowOf(screen).nextStartedActivity?.component)
        // The second call must open the target again without a new show, so shown stays 1.
        FirstInterstitialForSplashAppOpenFailedCase.showInterstitialForDashboard(screen, target)
        assertEquals(target.component, shadowOf(screen).nextStartedActivity?.component)
        assertEquals(1, dashboard.shown)

        // A resume app-open held past its four hours gives way to a new request.
        val resume = ResumeAppOpenAd(app)
        fun hold(name: String, value: Any) =
            ResumeAppOpenAd::class.java.getDeclaredField(name).apply { isAccessible = true }.set(resume, value)
        // A filled app-open that does nothing when shown and keeps no callback.
        hold("resumeAppOpen", object : AppOpenAd() {
            override fun show(activity: Activity) {}
            override fun getFullScreenContentCallback(): FullScreenContentCallback? = null
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
        })
        // Five hours back is now minus 18,000,000 ms, which puts the held ad past its limit.
        hold("resumeAdLoadingTime", System.currentTimeMillis() - Duration.ofHours(5).toMillis())
        // Passing a destroyed activity makes ResumeAppOpenAd look at its held ad; the expired one
        // leads to the request logged below.
        resume.onActivityDestroyed(screen)
        assertTrue(ShadowLog.getLogsForTag("ResumeAppOpenAdInfo").any { it.msg == "loadResumeAppOpen: sending request app open resume" })

        // Back finishes the screen when the ad fails to show.
        val back = FilledInterstitial()
        // The back-press helper gets its ad handed in; after the wait, its failed show must still
        // finish the screen.
        LiveEaethStreetVewMyAppShowAds.mediationBackPressedSimple(screen, back)
        back.showAfterDialog()
        back.failToShow()
        assertTrue(screen.isFinishing)
        idle()

        // Offline, the splash app-open load reports its failure at once.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        var failure: Int? = null
        // The callback records the error code; no looper runs before the assertion, so the failure
        // arrives synchronously.
        LiveEarthSplashAppOpen(screen).loadAppOpenSplash(object : SplashAdCallBack {
            override fun onLoadedAndShowed() {}
            override fun onAdFailedToLoad(loadAdError: Int) { failure = loadAdError }
        })
        assertEquals(AdRequest.ERROR_CODE_NETWORK_ERROR, failure)
    }

    @Test
    fun aNewNativeAdDestroysTheOneItReplacesAndStarsTakeBothColors() {
        // Host activity for the native views.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppClass.nativeBelowEvolutionWorld = true // the server's switch, set after the remote-config fetch
        val slot = FrameLayout(screen)
        // adQueue is a private static queue of preloaded natives; ads pushed into it are taken by
        // loadNativeAds in place of a request.
        @Suppress("UNCHECKED_CAST")
        val preloaded = AdmobNativeAdsLiveEarth::class.java.getDeclaredField("adQueue")
            .apply { isAccessible = true }.get(null) as ArrayDeque<NativeAd>
        // Colour resource ids under the keys the native loader reads: black for filled stars and
        // white for empty ones, checked below against the resolved colours.
        val colors = Bundle().apply {
            putInt("AD_RATING_BAR_FILLED_START_COLOR", R.color.black)
            putInt("AD_RATING_BAR_EMPTY_START_COLOR", R.color.white)
        }
        // A dynamic proxy implements every NativeCallBackLiveEarth method as a no-op returning
        // null.
        val callBack = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NativeCallBackLiveEarth::class.java)) { _, _, _ -> null } as NativeCallBackLiveEarth
        // Each ad is pushed just before its own load call, so the first load shows ad one and the
        // second replaces it with ad two.
        val ads = List(2) { FilledNative() }
        for (ad in ads) {
            preloaded.addLast(ad)
            AdmobNativeAdsLiveEarth.loadNativeAds(screen, slot, "unit", true, false, NativeTypeLiveEarth.SMALL, true, callBack, colors)
        }
        // Only the replaced first ad is destroyed; the one still on screen stays alive.
        assertEquals(listOf(true, false), ads.map { it.destroyed })
        val stars = slot.findViewById<RatingBar>(R.id.ad_stars)
        // progressTintList colours the filled stars and progressBackgroundTintList the empty ones;
        // each must resolve to the colour passed in the bundle.
        assertEquals(ContextCompat.getColor(app, R.color.black), stars.progressTintList!!.defaultColor)
        assertEquals(ContextCompat.getColor(app, R.color.white), stars.progressBackgroundTintList!!.defaultColor)
    }
}
