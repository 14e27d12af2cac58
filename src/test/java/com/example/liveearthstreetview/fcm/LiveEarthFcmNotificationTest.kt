/*
 * Tests the LiveEarthFcmNotification messaging service. Each case builds a RemoteMessage, hands it
 * straight to onMessageReceived and waits for the notification with id 101. It then sends that
 * notification's content intent and reads which activity or view intent was started. The custom
 * expanded layout in bigContentView is inflated to read back the title, body and app icon that
 * were shown. Notification permission is granted before every test.
 */
package com.example.liveearthstreetview.fcm

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import com.example.liveearthstreetview.Activities.Dashboard.SplashScreen
import com.example.liveearthstreetview.R
import com.example.liveearthstreetview.idleUntil
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveEarthFcmNotificationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Title, body and optional image go in the notification payload, while the promotion fields
     * travel in the data map.
     */
    private fun message(title: String, body: String, image: Uri?, data: Map<String, String> = emptyMap()) =
        RemoteMessage.Builder("liveearth").setData(data)
            .setNotification(RemoteMessage.Notification(title, body, image)).build()

    /** Hands the message to the service; the notification it posts and what a tap on it opens. */
    private fun receive(service: LiveEarthFcmNotification, message: RemoteMessage): Pair<Notification, Intent> {
        // Clears what an earlier message posted, so the wait below can only be satisfied by this
        // message's notification.
        notifications.cancelAll()
        service.onMessageReceived(message)
        // Runs the main looper until id 101 is posted and fails on timeout, so posting is not
        // assumed to be done when onMessageReceived returns.
        assertTrue(idleUntil { shadowOf(notifications).getNotification(101) != null })
        val posted = shadowOf(notifications).getNotification(101)
        // Sending the PendingIntent is what a tap does; the started activity is recorded and
        // nextStartedActivity takes it off the queue.
        posted.contentIntent.send()
        return posted to shadowOf(app).nextStartedActivity
    }

    /** The title and body of a notification's expanded layout, as shown. */
    @Suppress("DEPRECATION") // bigContentView holds the custom expanded layout the code sets
    private fun texts(notification: Notification): Pair<String, String> {
        // RemoteViews.apply inflates the layout into a real view tree under a throwaway
        // FrameLayout, so the TextViews hold the text the service set.
        val shown = notification.bigContentView.apply(app, FrameLayout(app))
        return shown.findViewById<TextView>(R.id.titleTv).text.toString() to
            shown.findViewById<TextView>(R.id.bodyTv).text.toString()
    }

    @Test
    fun eachKindOfMessagePostsItsNotificationAndATapOpensItsTarget() {
        val service = Robolectric.buildService(LiveEarthFcmNotification::class.java).create().get()

        // Images can't be fetched here: each kind falls back to its notification without them.
        // A promotion of an app that is not installed:
        val (promotion, promoted) = receive(service, message("Try Maps", "A new maps app", null, mapOf(
            "promotionAppPackageName" to "com.example.promoted",
            "feature" to "https://images.example.com/feature.png",
            "AppIcon" to "https://images.example.com/icon.png"
        )))
        assertEquals("Try Maps" to "A new maps app", texts(promotion))
        assertEquals(Intent.ACTION_VIEW, promoted.action)
        // An app that is not installed is promoted through a view intent to its Play Store page,
        // built from promotionAppPackageName.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promoted", promoted.dataString)

        val (plain, opened) = receive(service, message("Hello", "World news", null))
        assertEquals("Hello" to "World news", texts(plain))
        assertEquals(SplashScreen::class.java.name, opened.component?.className)

        val picture = Uri.parse("https://images.example.com/big.png")
        val (big, openedBig) = receive(service, message("Big", "With a picture", picture))
        assertEquals("Big" to "With a picture", texts(big))
        assertEquals(SplashScreen::class.java.name, openedBig.component?.className)
    }

    @Test
    fun anImagePushAfterAPromotionShowsNoStaleAppIcon() {
        val service = Robolectric.buildService(LiveEarthFcmNotification::class.java).create().get()
        // Writes an 8 by 8 PNG to the cache directory and passes its file URI, so the image loads
        // without a network and is recognisable by its width.
        val image = File(app.cacheDir, "picture.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.toURI().toString()
        @Suppress("DEPRECATION") // bigContentView holds the custom expanded layout the code sets
        fun iconShown(notification: Notification) = (notification.bigContentView.apply(app, FrameLayout(app))
            .findViewById<ImageView>(R.id.appIcon).drawable as BitmapDrawable).bitmap.width == 8

        val (promotion, _) = receive(service, message("Try Maps", "A new maps app", null, mapOf(
            "promotionAppPackageName" to "com.example.promoted", "feature" to image, "AppIcon" to image)))
        assertTrue(iconShown(promotion))
        val (big, _) = receive(service, message("Big", "With a picture", Uri.parse(image)))
        // Both messages go to the same service instance, so a false here shows the promotion's
        // icon was not carried into the next notification's layout.
        assertFalse(iconShown(big))
    }
}
