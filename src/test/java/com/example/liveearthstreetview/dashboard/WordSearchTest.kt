package com.example.liveearthstreetview.dashboard

import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.liveearthstreetview.Activities.WordSearch.WordSearchActivity
import com.example.liveearthstreetview.Activities.WordSearch.WordSearchCanvas
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 19: the registered word-search screen opens with its layout. */
@RunWith(RobolectricTestRunner::class)
class WordSearchTest {

    @Test
    fun wordSearchOpensWithItsCanvas() {
        val activity = Robolectric.buildActivity(WordSearchActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(root is FrameLayout)
        assertTrue((root as FrameLayout).getChildAt(0) is WordSearchCanvas)
    }
}
