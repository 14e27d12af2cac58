/*
 * A view that draws letters at stored x positions with random heights, then the selected country
 * name near the bottom. One Paint is reused, so onDraw sets its color and text size before each
 * section. All touch events are consumed without further action.
 */
package com.example.liveearthstreetview.Activities.WordSearch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.liveearthstreetview.R
import java.util.Random

class WordSearchCanvas @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val alphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val paint = Paint()
    /**
     * This is resolved once at construction, using the resources' locale at that time.
     */
    private val countryName = context.getString(R.string.selected_country_united_states)
    private val alphabetPositions = mutableListOf<Pair<Char, Float>>()
    private val lines = mutableListOf<Pair<Char, Char>>()
    private val points = mutableListOf<Pair<Float, Float>>()
    private val random = Random()

    val randomWordList = listOf("YourWordToSearch")

    init {
        paint.strokeWidth = 5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw alphabet letters at their x positions and random Y positions
        paint.color = Color.BLACK
        paint.textSize = 24f
        // nextInt needs a positive bound, so the view must be taller than 100 px. For a height of
        // 600, baselines fall in 0..499.
        val yOffsetMax = height - 100
        for ((char, xOffset) in alphabetPositions) {
            // A fresh y is drawn on every onDraw call, so letters move each time the view redraws.
            val yOffset = random.nextInt(yOffsetMax).toFloat()
            canvas.drawText(char.toString(), xOffset, yOffset, paint)
        }

        paint.color = Color.RED
        for ((char1, char2) in lines) {
        }

        // Display country name at the bottom in larger text
        paint.textSize = 30f
        // The baseline sits 20 px above the bottom edge and 20 px from the left.
        canvas.drawText(countryName, 20f, height - 20f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event, down included, makes this view receive the rest of each
        // gesture.
        return true
    }
}
