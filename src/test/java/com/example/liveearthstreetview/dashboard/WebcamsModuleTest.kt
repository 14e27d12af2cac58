/*
 * Checks that the webcams tile's Download choice starts a feature-delivery install for
 * DynamicHereWebCams. Setup clears feature delivery's cached component. It then writes
 * local-testing metadata into the app's package info and puts an APK named after the module in the
 * local-testing folder under the external files directory. The test taps the tile and then
 * Download. It polls the session states until one reaches a terminal status or 100 tries pass, and
 * asserts that the session names only the webcams module.
 */
package com.example.liveearthstreetview.dashboard

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import com.example.liveearthstreetview.R
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The webcams tile offers the module download; Download asks Play feature delivery for
 * "DynamicHereWebCams". Play's store app is absent here, so the request goes to feature delivery's
 * own local-testing mode (what bundletool's local-testing build switches on through the manifest's
 * metadata), which records the install session the library started.
 */
@RunWith(RobolectricTestRunner::class)
class WebcamsModuleTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Feature delivery keeps its component, built with the first Application it saw, in a static;
     * each Robolectric test has a new Application, so the test clears it before and after.
     */
    private fun forgetFeatureDeliveryComponent() =
        Class.forName("com.google.android.play.core.splitinstall.zzu").getDeclaredField("zza")
            .apply { isAccessible = true }.set(null, null)

    @Before
    fun localTestingBuild() {
        // Cleared before anything asks feature delivery for a manager, so the component is rebuilt
        // against this test's Application.
        forgetFeatureDeliveryComponent()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // bundletool's metadata: the local-testing folder, and the splits list (an XML without
        // language splits).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply {
                putString("local_testing_dir", "local_testing")
                putInt("com.android.vending.splits", android.R.layout.simple_list_item_1)
            }
        val splits = File(app.getExternalFilesDir(null), "local_testing").apply { mkdirs() }
        // The APK is named after the module that the Download tap requests.
        File(splits, "DynamicHereWebCams.apk").writeBytes(ByteArray(16))
    }

    @After
    fun forget() = forgetFeatureDeliveryComponent()

    @Test
    fun downloadRequestsTheWebcamsModuleFromFeatureDelivery() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.constearthwebcamt).performClick()
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        offer.findViewById<View>(R.id.tv_download).performClick()
        // Download closes the offer dialog at once, before any install progress is known.
        assertFalse(offer.isShowing)

        var session: SplitInstallSessionState? = null
        // Polls up to 100 times with 50 ms sleeps, about five seconds, because the session updates
        // asynchronously and the sleep gives that work time.
        for (i in 0 until 100) {
            val states = SplitInstallManagerFactory.create(app).sessionStates
            // Idling lets the sessionStates task complete on the main looper before its result is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            session = states.result.singleOrNull()
            // A session without a terminal status is polled again; after 100 tries, the last
            // session seen, possibly null, goes to the asserts.
            if (session?.hasTerminalStatus() == true) break
            Thread.sleep(50)
        }
        assertNotNull(session)
        assertEquals(listOf("DynamicHereWebCams"), session!!.moduleNames())
    }
}
