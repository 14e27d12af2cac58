package com.example.liveearthstreetview.Activities.Dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Both the producer and its result may be null; the activity's default extras are read only then.
 */
class ViewModelCreationExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?,
        private val activity: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when no producer is given or it yields null
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
