/*
 * Checks the word-search screen in two independent Robolectric tests. The first builds
 * WordSearchActivity through setup and checks the root layout it installs. The second drives a
 * Gameview directly at a 1080 by 1920 phone size: it renders the view into a bitmap and then feeds
 * it a single swipe. The tests share no state. The second needs native graphics mode so that drawn
 * text really reaches the bitmap's pixels.
 */
package com.example.liveearthstreetview.dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.liveearthstreetview.Activities.WordSearch.Gameview
import com.example.liveearthstreetview.Activities.WordSearch.WordSearchActivity
import com.example.liveearthstreetview.Activities.WordSearch.WordSearchCanvas
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The registered word-search screen opens with its layout. */
@RunWith(RobolectricTestRunner::class)
class WordSearchTest {

    @Test
    fun wordSearchOpensWithItsCanvas() {
        val activity = Robolectric.buildActivity(WordSearchActivity::class.java).setup().get()
        // android.R.id.content is the frame the activity's content view is added to, so its first
        // child is the root of the inflated layout.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(root is FrameLayout)
        assertTrue((root as FrameLayout).getChildAt(0) is WordSearchCanvas)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun gameDrawsItsLettersOnAPhoneAndEndsWhenOneStrokeCoversThemAll() {
        val game = Gameview(RuntimeEnvironment.getApplication())
        // Gives the view its phone-sized bounds before drawing; a view that was never laid out has
        // zero width and height.
        game.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        game.draw(Canvas(bitmap))
        // Letter A sits at (100, 100), its outline above that baseline.
        assertTrue((100 until 150).any { x -> (50 until 100).any { y -> bitmap.getPixel(x, y) == Color.BLACK } })

        // One stroke from the top left corner to (1050, 1500) covers all 26 letters.
        val t = SystemClock.uptimeMillis()
        // All three events share one timestamp, so only the action and the coordinates differ
        // between them.
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 20f, 0))
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1050f, 1500f, 0))
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1050f, 1500f, 0))
        // Completed: touches are no longer taken.
        assertFalse(game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0)))
    }
}
