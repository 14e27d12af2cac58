/*
 * Checks the dashboard's navigation drawer, the links its entries open, the rate-us dialog and the
 * back-button sequence, all in one test because each step relies on the state the last left
 * behind. Setup registers a browser activity for https VIEW intents so that link taps resolve to a
 * started intent that openedUrl can read. settle draws frames and advances the looper so the
 * drawer's slide finishes before its state is asserted. starColours reads the drawable resource
 * behind each star, so ratings are compared as lists of resource ids.
 */
package com.example.liveearthstreetview.dashboard

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.language.LanguageActivity
import com.example.liveearthstreetview.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer and its entries, the rate-us dialog, and back: rate-us first, then the exit dialog. */
@RunWith(RobolectricTestRunner::class)
class DrawerAndDialogsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceWithBrowser() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The package and class only need to exist in the package manager; no code behind them
        // runs.
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        // Matching ACTION_VIEW with the default category and the https scheme lets the app's link
        // taps resolve, so startActivity records an intent the test can pop.
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
    }

    /** Lets the drawer's slide run: a second of frames, each drawn as the screen would draw it. */
    private fun settle(activity: Activity) {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size, which it rejects, when the
        // decor view has not been laid out.
        val frame = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // 50 frames at 20 ms each make one second of looper time; drawing every frame lets
        // animations that advance on draw keep moving.
        repeat(50) {
            root.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun openedUrl(): String {
        // Pops the next started intent, so each call consumes one link tap; if nothing was
        // started, reading action on null fails the test.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    /**
     * createdFromResId is the resource each star's drawable came from, so the list holds
     * star_selected or star_unselected ids in star order.
     */
    private fun starColours(dialog: Dialog) = listOf(R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5)
        .map { shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId }

    @Test
    fun drawerEntriesRateUsAndBackDialogs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(main)
        val drawer = main.binding.drawerLayoutmain

        // The view with id back opens the drawer here, and settle lets the slide finish before
        // isDrawerOpen is read.
        main.findViewById<View>(R.id.back).performClick()
        settle(main)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        main.findViewById<View>(R.id.privcaypolicycon).performClick()
        assertEquals("https://policy.example/privacy-policy.html", openedUrl())
        main.findViewById<View>(R.id.moreappscon).performClick()
        assertTrue(openedUrl().startsWith("https://play.google.com/store/apps/developer?id="))

        // Rate us: four stars to start with, a tap sets the rating, submit opens the app's store page.
        main.findViewById<View>(R.id.rateuscon).performClick()
        settle(main)
        // The rate-us entry closes the drawer before showing its dialog, so settle is needed again
        // before this check.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        val on = R.drawable.star_selected
        val off = R.drawable.star_unselected
        assertEquals(listOf(on, on, on, on, off), starColours(rate))
        // Tapping the second star sets a rating of two, so the list goes from four on to two on
        // and three off.
        rate.findViewById<View>(R.id.iv_star2).performClick()
        assertEquals(listOf(on, on, off, off, off), starColours(rate))
        rate.findViewById<View>(R.id.bt_submit).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", openedUrl())
        assertFalse(rate.isShowing)

        // Back: first the rate-us dialog, then the exit dialog, whose "yes" closes the app.
        main.onBackPressed()
        val backRate = ShadowDialog.getLatestDialog()
        assertTrue(backRate.isShowing)
        assertNotNull(backRate.findViewById<View>(R.id.iv_star1))
        backRate.findViewById<View>(R.id.tv_no_thanks).performClick()
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        exit.findViewById<View>(R.id.nobtnliveearth).performClick()
        assertFalse(exit.isShowing)
        // No only dismisses the dialog; the activity keeps running and back can show the dialog
        // again.
        assertFalse(main.isFinishing)
        main.onBackPressed()
        // The same exit dialog object shows again, so the dialog is reused across presses rather
        // than rebuilt.
        assertTrue(exit.isShowing)
        exit.findViewById<View>(R.id.yesbtnliveearth).performClick()
        assertTrue(main.isFinishing)
        // Yes finishes the dashboard without starting another screen.
        assertNull(shadowOf(app).nextStartedActivity)

        // The drawer's language entry opens the language screen in place of the dashboard.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A fresh dashboard is built because the first one is already finishing.
        again.findViewById<View>(R.id.cl_language).performClick()
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The dashboard finishes itself when it opens the language screen, so the language screen
        // replaces it instead of stacking on top.
        assertTrue(again.isFinishing)
    }
}
