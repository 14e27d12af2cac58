/*
 * Zero-argument producer that returns the activity's ViewModelStore, reading the property at each
 * invocation rather than at construction.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
