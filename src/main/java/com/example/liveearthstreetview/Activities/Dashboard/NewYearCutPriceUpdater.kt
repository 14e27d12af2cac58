/*
 * Receives a nullable price string and writes it into the cut-price text of the New Year
 * subscription binding, acting as a one-argument function object.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import com.example.liveearthstreetview.databinding.SubscriptionNewYearBinding
import kotlin.jvm.internal.Lambda

internal class NewYearCutPriceUpdater(private val premiumDialog: SubscriptionNewYearBinding) : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        premiumDialog.textCutPrice.setText(p1)
    }
}
