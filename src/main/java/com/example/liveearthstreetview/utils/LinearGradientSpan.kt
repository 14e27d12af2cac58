/*
 * A text span that sets a horizontal gradient shader on the paint each time the text is drawn.
 */
package com.example.liveearthstreetview.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints the spanned text with a horizontal gradient from startColor to endColor across textWidth
 * pixels.
 */
class LinearGradientSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val textWidth: Float
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        // CLAMP holds the edge colours past the ends, so with textWidth 200 every pixel past x =
        // 200 is endColor.
        tp.shader = LinearGradient(0f, 0f, textWidth, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
