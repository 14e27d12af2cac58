/*
 * Robolectric helpers for the screen tests. idleUntil polls the paused main looper, nextStarted
 * uses it to wait for a particular activity start, and tapDashboardTile combines both for a
 * dashboard tile.
 */
package com.example.liveearthstreetview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import com.example.liveearthstreetview.Activities.Dashboard.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main looper run (its clock moving on with the real one, so frames get drawn) until
 * done() holds, for at most timeoutMs: answers from other threads (web calls, Room, image loads)
 * are posted on it.
 */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor moves the looper clock 50 ms on and runs what falls due, so delayed posts such
        // as dialog timers fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        // The real sleep gives background threads time to post their answers, so the default 5000
        // ms allows at most about 100 passes.
        Thread.sleep(50)
    }
}

/** The next activity the given one starts of the expected class (other starts are passed over). */
fun nextStarted(from: Activity, expected: Class<out Activity>): Intent {
    var found: Intent? = null
    assertTrue("${expected.simpleName} not started", idleUntil {
        val next = shadowOf(from).nextStartedActivity
        // nextStartedActivity removes each start from the queue, so starts that do not match are
        // used up and cannot be checked later.
        if (next?.component?.className == expected.name) found = next
        found != null
    })
    // Not null here, since assertTrue has already failed otherwise.
    return found!!
}

/** Opens the dashboard, taps one of its tiles and returns the intent it starts, past the interstitial gate. */
fun tapDashboardTile(tileId: Int, expected: Class<out Activity>): Intent {
    val dashboard = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    dashboard.findViewById<View>(tileId).performClick()
    return nextStarted(dashboard, expected)
}
