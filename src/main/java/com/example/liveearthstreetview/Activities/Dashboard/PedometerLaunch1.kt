/*
 * Zero-argument function object that, when invoked, starts the intent given at construction from
 * the given MainActivity, with invoke delegating to the private start.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal class PedometerLaunch1(
    private val activity: MainActivity,
    private val intent: Intent
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        start()
    }

    private fun start() {
        activity.startActivity(intent)
    }
}
