/*
 * Groups two small helpers, one that swallows exceptions and one that spins a view.
 */
package com.example.liveearthstreetview.utils

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

object Extension {

    /** Runs the block; an exception it throws is logged instead of raised. */
    fun handleError(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            // Only Exception is caught; an Error from the block still propagates.
            Log.e("Extension", "handleError: ${e.message}", e)
        }
    }

    /** Turns the view once through 360 degrees at an even pace over the given milliseconds. */
    fun rotateViewAnimation(view: View, duration: Long) {
        // Starts at once and runs a single turn; the view is left at rotation 360, which looks the
        // same as 0.
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }
    }
}
