/*
 * Draws integer values as a line graph inside a fixed margin on every side. setData stores the
 * array and requests a redraw, and onDraw then joins each pair of neighbouring points with a
 * straight line.
 */
package com.example.liveearthstreetview.Activities.PedoMeter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CustonGraphviewClass(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val graphColor = Color.GREEN
    private val graphStrokeWidth = 8f
    private val graphMargin = 32f



    private var data: IntArray? = null

    /**
     * The array reference is kept as given, so later changes to it show only on the next redraw.
     */
    fun setData(data: IntArray) {
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val graphWidth = width - 2 * graphMargin
        val graphHeight = height - 2 * graphMargin
        // Points are spread evenly across the width: a 432 px wide view has a 368 px drawing area,
        // so five values are 92 px apart.
        val columnWidth = graphWidth / (data?.size?.minus(1) ?: 0)

        val paint = Paint().apply {
            color = graphColor
            strokeWidth = graphStrokeWidth
        }

        // Each value is a percentage of the graph height; consecutive points are joined by lines
        for (i in 0 until (data?.size?.minus(1) ?: 0)) {
            val x1 = i * columnWidth + graphMargin
            // Y grows downward, so a value is measured up from the bottom margin: at height 432, a
            // value of 50 sits at 432 - 32 - 184 = 216.
            val y1 = height - graphMargin -  (data!![i] / 100f) * graphHeight
            val x2 = (i + 1) * columnWidth + graphMargin
            val y2 = height - graphMargin - (data!![i + 1] / 100f) * graphHeight
            canvas.drawLine(x1, y1, x2, y2, paint)
        }
    }




}
