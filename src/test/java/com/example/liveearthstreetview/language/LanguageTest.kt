/*
 * Tests LanguageActivity in two cases. The first opens the screen twice with the extra
 * fromActivity set to SplashToLangToMain. A click on the French row changes both the JVM default
 * locale and the activity's configuration, and the second opening reads that saved choice back.
 * Next then starts MainActivity with the same extra and sets IS_LANGUAGE_DONE in TinyDB. A pick
 * changes the process-wide default locale, so restoreLocale puts back the locale captured when the
 * test instance was made. The second case checks that the banner's listener is cleared when the
 * activity is destroyed.
 */
package com.example.liveearthstreetview.language

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.utils.TinyDB
import com.google.android.gms.ads.AdView
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A picked language becomes the app's locale and is remembered; Next opens the dashboard. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val defaultLocale: Locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun open(): LanguageActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LanguageActivity::class.java).putExtra("fromActivity", "SplashToLangToMain")
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // Runs posts queued on the main thread during setup, so the list has bound rows before
        // row() asks for a view holder.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun row(activity: LanguageActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.rec_language).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun pickedLanguageSwitchesLocaleIsRememberedAndNextOpensDashboard() {
        val app = RuntimeEnvironment.getApplication()
        // Removes the active network so that this test opens the screen offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val first = open()
        row(first, 1).performClick() // French
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", first.resources.configuration.locales[0].language)
        assertEquals("French", first.findViewById<TextView>(R.id.tv_current_lang_name).text.toString())

        // Opened again, the screen applies the saved language, shows it on top and checks its row.
        Locale.setDefault(Locale.ENGLISH)
        // The default was reset to English, so French on this opening can only come from the saved
        // choice.
        val again = open()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        assertEquals("French", again.findViewById<TextView>(R.id.tv_current_lang_name).text.toString())
        assertEquals(View.VISIBLE, row(again, 1).findViewById<View>(R.id.ivCheck).visibility)
        assertEquals(View.GONE, row(again, 0).findViewById<View>(R.id.ivCheck).visibility)

        // Checked before Next, so a true value afterwards is known to come from the click.
        assertFalse(TinyDB(app).getBoolean(LanguageActivity.IS_LANGUAGE_DONE))
        again.findViewById<View>(R.id.tv_next).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("SplashToLangToMain", next.getStringExtra("fromActivity"))
        assertTrue(TinyDB(app).getBoolean(LanguageActivity.IS_LANGUAGE_DONE))
        assertTrue(again.isFinishing)
    }

    /** Online and not purchased, the screen shows a medium banner, which goes with the screen. */
    @Test
    fun mediumBannerIsDestroyedWithTheScreen() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        val banner = screen.get().findViewById<ViewGroup>(R.id.ad_view).getChildAt(0) as AdView
        assertNotNull(banner.adListener)
        screen.pause().stop().destroy()
        assertNull(banner.adListener)
    }
}
