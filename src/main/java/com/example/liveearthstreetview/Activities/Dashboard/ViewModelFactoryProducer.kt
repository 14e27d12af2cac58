/*
 * Zero-argument producer that returns the activity's default ViewModelProvider.Factory. The
 * property is read at each invocation, not when the producer is constructed.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
