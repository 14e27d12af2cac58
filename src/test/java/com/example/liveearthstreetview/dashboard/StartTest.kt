/*
 * Confirms that SplashScreen is the app's only launcher activity and checks where it routes.
 * launch builds the splash from the resolved launcher intent, idles the looper so its posted
 * navigation runs, and returns the splash together with the intent it started. The first launch
 * has no language choice stored and goes to LanguageActivity. Once IS_LANGUAGE_DONE is stored in
 * TinyDB, the second launch goes to MainActivity. Each route carries its own fromActivity value
 * and finishes the splash.
 */
package com.example.liveearthstreetview.dashboard

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.Dashboard.SplashScreen
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's splash moves on to the language screen on a first run, to the dashboard after it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensLanguageOnFirstRunAndDashboardOnceLanguageIsDone() {
        val app = RuntimeEnvironment.getApplication()
        // No active network: the splash then moves on without probing a real host.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity answers the launcher intent.
        val found = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        assertEquals(SplashScreen::class.java.name, found)

        fun launch(): Pair<SplashScreen, Intent> {
            val splash = Robolectric.buildActivity(SplashScreen::class.java, Intent(launcher).setClassName(app, found))
                .setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return splash to shadowOf(app).nextStartedActivity
        }

        val (first, toLanguage) = launch()
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)
        assertEquals("SplashToLangToMain", toLanguage.getStringExtra("fromActivity"))
        assertTrue(first.isFinishing)

        // Writing the flag straight to TinyDB takes the place of completing the language screen,
        // so the second launch sees a finished first run.
        TinyDB(app).putBoolean(LanguageActivity.IS_LANGUAGE_DONE, true)
        val (second, toMain) = launch()
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertEquals("SplashToMain", toMain.getStringExtra("fromActivity"))
        assertTrue(second.isFinishing)
    }
}
