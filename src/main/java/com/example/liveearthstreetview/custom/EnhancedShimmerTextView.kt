/*
 * Text view that draws its own text through a moving linear gradient instead of the normal text
 * rendering. A ValueAnimator sweeps translateX from -1 to 1 forever, invalidating on each frame.
 * onDraw then shifts the gradient by that fraction of the view size. The gradient is rebuilt on
 * size changes and when angle or width change, and the animator is rebuilt when duration changes.
 * Animation runs only while the view is attached to a window.
 */
package com.example.liveearthstreetview.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

class EnhancedShimmerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val gradientMatrix = Matrix()
    /**
     * Stays null until the view has a nonzero size, and while it is null onDraw falls back to
     * plain text drawing.
     */
    private var gradient: LinearGradient? = null
    private val paint = Paint()
    private var shimmerAnimator: ValueAnimator? = null
    /**
     * Current sweep fraction in [-1, 1]. At width 300, a value of 0.5 shifts the gradient 150px.
     */
    private var translateX = 0f

    // Shimmer properties
    var shimmerAngle: Float = 0f
        set(value) {
            field = value
            updateGradient()
        }

    /**
     * Gradient length as a fraction of width, so 0.4 on a 500px view gives a 200px band.
     */
    var shimmerWidth: Float = 0.4f // Percentage of width (0-1)
        set(value) {
            field = value
            updateGradient()
        }

    var shimmerDuration: Long = 2000 // Animation duration in milliseconds
        set(value) {
            field = value
            updateAnimator()
        }

    /**
     * Assigning this directly does not rebuild the gradient; setShimmerColors does.
     */
    var shimmerColors: IntArray = intArrayOf(
        0xFFFFFFFF.toInt(),  // Start color
        0xFFFF0000.toInt(),  // Middle color
        0xFFFFFFFF.toInt()   // End color
    )

    /**
     * LinearGradient requires this to have the same length as shimmerColors.
     */
    var shimmerColorPositions: FloatArray = floatArrayOf(0f, 0.5f, 1f)

    init {
        // Initialize shimmer
        setupShimmer()
    }

    private fun setupShimmer() {
        updateAnimator()
    }

    private fun updateAnimator() {
        // Cancels the previous animator so two animators never both drive translateX.
        shimmerAnimator?.cancel()
        shimmerAnimator = ValueAnimator.ofFloat(-1f, 1f).apply {
            duration = shimmerDuration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                translateX = it.animatedValue as Float
                invalidate()
            }
        }
        // During init the view is not yet attached, so starting is deferred to onAttachedToWindow.
        if (isAttachedToWindow) {
            shimmerAnimator?.start()
        }
    }

    private fun updateGradient() {
        // Before layout the size is zero, and onSizeChanged calls this again once the size is
        // known.
        if (width == 0 || height == 0) return

        val angleRad = Math.toRadians(shimmerAngle.toDouble())
        val gradientLength = width * shimmerWidth
        // An angle of 0 gives a horizontal band from (0,0) to (gradientLength,0), and 90 gives a
        // vertical one.
        val dx = (gradientLength * cos(angleRad)).toFloat()
        val dy = (gradientLength * sin(angleRad)).toFloat()

        gradient = LinearGradient(
            0f, 0f, dx, dy,
            shimmerColors, shimmerColorPositions,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    override fun onDraw(canvas: Canvas) {
        if (gradient == null) {
            super.onDraw(canvas)
            return
        }

        val translateX2D = width * translateX
        // The vertical shift follows the angle's slope: at 45°, height 100 and translateX 0.5, it
        // shifts 50px.
        val translateY2D = height * translateX * tan(Math.toRadians(shimmerAngle.toDouble())).toFloat()

        gradientMatrix.setTranslate(translateX2D, translateY2D)
        gradient?.setLocalMatrix(gradientMatrix)

        paint.apply {
            shader = gradient
            textSize = this@EnhancedShimmerTextView.textSize
            color = currentTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
        }

        val text = text.toString()
        // Ascent is negative, so this places the baseline so the glyphs are centered vertically in
        // the view.
        val yPos = (height / 2f) - ((paint.descent() + paint.ascent()) / 2f)
        // Draws a single line at the left padding, with super.onDraw skipped so only the shaded
        // text appears.
        canvas.drawText(text, paddingLeft.toFloat(), yPos, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the animator from invalidating the view after it is detached.
        shimmerAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    // Control methods
    fun startShimmer() {
        shimmerAnimator?.start()
    }

    fun stopShimmer() {
        shimmerAnimator?.cancel()
    }

    /**
     * When positions is null the existing positions are kept, so colors must still match their
     * length.
     */
    fun setShimmerColors(colors: IntArray, positions: FloatArray? = null) {
        shimmerColors = colors
        positions?.let { shimmerColorPositions = it }
        updateGradient()
    }
}
