/*
 * Exercises the dashboard's premium offer dialogs against BillingClient, which here offers
 * clearPurchasesForTest and setPurchasedForTest for stored purchases. The test flips AppClass's
 * offer switches after start-up and opens dialogs through premiumDialogFrom. It then reads prices
 * from views fed by MyViewModel's LiveData, so posting a new price and idling updates the open
 * dialog. Closing a dialog must remove its observers, which the hasObservers checks prove.
 * Finally, a purchase held by the store is recorded in TinyDB and restarts the app at the splash,
 * and a freshly built dashboard hides premium entries, ad views and tile interstitials.
 */
package com.example.liveearthstreetview.dashboard

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.Activities.Dashboard.SplashScreen
import com.example.liveearthstreetview.Activities.SpaceSystem.SolarSystem
import com.example.liveearthstreetview.AdsLiveEarthStreetView.AppClass
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.livedata.MyViewModel
import com.example.liveearthstreetview.utils.Constant
import com.example.liveearthstreetview.utils.LinearGradientSpan
import com.example.liveearthstreetview.utils.TinyDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast

/**
 * The premium dialog shows the price billing gives; buying goes through the billing wrapper
 * to the stand-in, which answers unpaid; a purchase the test sets hides premium and the ads.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grantNotifications() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun reset() {
        // These AppClass and Constant fields are static and outlive the activity, so each is set
        // back to false to keep later tests starting from the defaults.
        AppClass.inAppPurchaseMain = false
        AppClass.subscriptionChristmas = false
        AppClass.firstOnClickOneTime = false
        Constant.isPremiumDialogShowing = false
        // Removes any purchase set with setPurchasedForTest so no later test starts as already
        // bought.
        BillingClient.clearPurchasesForTest()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Taps the entry, idles so the work the tap posts can show the dialog, and returns the newest
     * dialog after asserting that it is showing.
     */
    private fun premiumDialogFrom(main: MainActivity, entry: Int): Dialog {
        main.findViewById<View>(entry).performClick()
        idle()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun priceFromBillingPurchaseAnsweredUnpaidAndPurchasedStateHidesPremiumAndAds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // After the remote-config fetch: the server's switches for the one-time offer and tap ads.
        AppClass.inAppPurchaseMain = true
        AppClass.firstOnClickOneTime = true

        val offer = premiumDialogFrom(main, R.id.iv_premium_dash)
        // $4.99 is the price billing reports before any price is posted through the view model.
        assertEquals("$4.99", offer.findViewById<TextView>(R.id.textPremiumPrice).text.toString())
        // A price that comes while the dialog is open shows in the gradient too.
        val prices = ViewModelProvider(main)[MyViewModel::class.java]
        // The idle that follows the post is what delivers the new value to the open dialog's
        // observer.
        prices.postInAppMainPrice("$3.99")
        idle()
        val price = offer.findViewById<TextView>(R.id.textPremiumPrice).text
        assertEquals("$3.99", price.toString())
        // Exactly one LinearGradientSpan must cover the whole new text; plain, unspanned text
        // would give null here and fail against 1.
        assertEquals(1, (price as? Spanned)?.getSpans(0, price.length, LinearGradientSpan::class.java)?.size)
        offer.findViewById<View>(R.id.buttonPurchase).performClick()
        idle()
        // The purchase tap closes the dialog first, and billing's answer only arrives as the toast
        // checked below.
        assertFalse(offer.isShowing)
        // The dialog's price observers go with it.
        assertFalse(prices.inAppMainPrice.hasObservers())
        // Billing answers unpaid, so nothing is stored as bought and no screen starts.
        assertEquals("Play Billing is not available, nothing can be bought", ShadowToast.getTextOfLatestToast())
        assertFalse(TinyDB(app).isAppPurchased)
        assertNull(shadowOf(app).nextStartedActivity)

        // The Christmas subscription offer shows its full and first-month prices from billing.
        AppClass.inAppPurchaseMain = false
        AppClass.subscriptionChristmas = true
        val christmas = premiumDialogFrom(main, R.id.iv_premium_dash)
        // textCutPrice holds the full price and textOffPrice the first-month price, both from
        // billing.
        assertEquals("$4.99", christmas.findViewById<TextView>(R.id.textCutPrice).text.toString())
        assertEquals("$1.25", christmas.findViewById<TextView>(R.id.textOffPrice).text.toString())
        // Closing through the cross must drop the subscription price observers just as the
        // purchase button dropped the one-time ones.
        christmas.findViewById<View>(R.id.imageCross).performClick()
        idle()
        assertFalse(prices.subsChristmasOffPrice.hasObservers())
        // Switching back makes the next dialog the one-time offer again.
        AppClass.subscriptionChristmas = false
        AppClass.inAppPurchaseMain = true

        // The store already holds the purchase: the drawer's entry records it and restarts at the splash.
        BillingClient.setPurchasedForTest("ads_free")
        // cl_premium is the drawer's premium entry; with the purchase already held, the purchase
        // tap records it instead of showing the unpaid toast.
        premiumDialogFrom(main, R.id.cl_premium).findViewById<View>(R.id.buttonPurchase).performClick()
        idle()
        assertTrue(TinyDB(app).isAppPurchased)
        assertEquals(SplashScreen::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A new dashboard reads the stored purchase when it is created, so the hidden views are
        // checked on it rather than on main.
        val paid = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, paid.binding.ivPremiumDash.visibility)
        assertEquals(View.GONE, paid.binding.drawer.clPremium.visibility)
        assertEquals(View.GONE, paid.binding.smallAd.shimmerIncluded.visibility)
        assertEquals(View.GONE, paid.binding.nativeBelowWorld.visibility)
        // A tile opens its screen with no interstitial asked for.
        val shown = ShadowDialog.getLatestDialog()
        paid.findViewById<View>(R.id.constsoacesystem).performClick()
        assertTrue(ShadowDialog.getLatestDialog() === shown)
        assertEquals(SolarSystem::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
