/*
 * Receives a nullable price string and writes it into the cut-price text of the Christmas one-time
 * premium binding, acting as a one-argument function object.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import com.example.liveearthstreetview.databinding.OneTimePremiumChristmasBinding
import kotlin.jvm.internal.Lambda

internal class ChristmasCutPriceUpdater(private val premiumDialog: OneTimePremiumChristmasBinding) : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        premiumDialog.textCutPrice.setText(p1)
    }
}
