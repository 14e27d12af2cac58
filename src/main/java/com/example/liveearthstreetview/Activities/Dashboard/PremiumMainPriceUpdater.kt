/*
 * Receives a nullable price string and writes it into the premium-price text of the main one-time
 * purchase binding, acting as a one-argument function object.
 */
package com.example.liveearthstreetview.Activities.Dashboard

import com.example.liveearthstreetview.databinding.OneTimePurchaseMainBinding
import kotlin.jvm.internal.Lambda

internal class PremiumMainPriceUpdater(private val premiumDialog: OneTimePurchaseMainBinding) : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        premiumDialog.textPremiumPrice.setText(p1)
    }
}
