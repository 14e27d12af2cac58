package com.example.liveearthstreetview.ads

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.Dashboard.SplashScreen
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.R
import com.google.android.gms.ads.AdView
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
 * Job 21: banner, native, app-open on the splash and on resume all ask the ad stand-in, which
 * answers no-fill, and the code's own fallback carries on. (The tap interstitial's no-fill is in
 * DashboardTilesTest.)
 */
@RunWith(RobolectricTestRunner::class)
class AdsFallbackTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        AppClass.nativeBelowEvolutionWorld = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun adViewsIn(group: ViewGroup): Int =
        (0 until group.childCount).map { group.getChildAt(it) }
            .sumOf { if (it is AdView) 1 else if (it is ViewGroup) adViewsIn(it) else 0 }

    @Test
    fun everyAdFormatFallsThroughOnNoFill() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A device starts the manifest's startup provider with the process; Robolectric creates
        // providers only when asked, so the test starts the process lifecycle the same way.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")

        // Splash app-open: once consent allows ads the splash loads its app-open; no fill moves on.
        val splash = Robolectric.buildActivity(SplashScreen::class.java).get()
        SplashScreen::class.java.getDeclaredMethod("initializeMobileAdsSdk").apply { isAccessible = true }.invoke(splash)
        assertNull(shadowOf(app).nextStartedActivity)
        idle()
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // Language screen's medium banner: no fill turns the shimmering placeholder black and shows no ad.
        val languageScreen = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        val language = languageScreen.get()
        idle()
        val placeholder = language.findViewById<View>(R.id.shimmerlayout).background as ColorDrawable
        assertEquals(ContextCompat.getColor(app, R.color.black), placeholder.color)
        assertEquals(View.GONE, language.findViewById<View>(R.id.ad_view).visibility)
        languageScreen.pause().stop().destroy()

        // Dashboard: the native slot closes on no fill and the banner never enters its slot.
        AppClass.nativeBelowEvolutionWorld = true // the server's switch, set after the remote-config fetch
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        fun nativeFailed() = ShadowLog.getLogsForTag("checknativeee").any { it.msg == "onAdFailedToLoad: native failed" }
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowLog.clear()
        controller.start().resume()
        idle()
        val resumeAnswers = ShadowLog.getLogsForTag("ResumeAppOpenAdInfo").map { it.msg }
        assertTrue(resumeAnswers.toString(), resumeAnswers.contains("onAdFailedToLoad: resume ad fail to load"))
        assertEquals(Lifecycle.State.RESUMED, main.lifecycle.currentState)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
