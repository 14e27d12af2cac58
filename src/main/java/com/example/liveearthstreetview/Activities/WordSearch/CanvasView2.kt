/*
 * A touch-drawing view that paints letter paths and the user's finger stroke with one shared black
 * stroke paint. A touch-down starts a new subpath at the finger. Each move adds a line segment,
 * requests a redraw and runs the word check. onDraw paints the letter paths first and then the
 * stroke on top of them.
 */
package com.example.liveearthstreetview.Activities.WordSearch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class CanvasView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * STROKE style outlines paths rather than filling them, and round joins smooth the corners
     * between short move segments.
     */
    private val paint: Paint =  Paint().apply {
        color = Color.BLACK
        isAntiAlias = true
        strokeWidth = 10f
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * Never reset, so each new touch adds a subpath alongside the earlier strokes.
     */
    private val path = Path()
    private val wordToMatch = "HELLO"
    private val alphabetPaths = mapOf<Char, Path>(
        'H' to Path(),
        'E' to Path(),
        'L' to Path(),
        'O' to Path()
    )

    init {
        // Every alphabet path starts at the same point
        for (alphabet in alphabetPaths.keys) {
            // A lone moveTo adds no segment, so these paths draw nothing until lines are appended.
            alphabetPaths[alphabet]?.moveTo(100f, 100f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw alphabets
        for ((_, alphabetPath) in alphabetPaths) {
            canvas.drawPath(alphabetPath, paint)
        }

        // Draw user's drawn path (word)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            // Returning true on the down event claims the gesture, so the following move events
            // reach this view.
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(x, y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(x, y)
                invalidate()
                checkMatchingWord()
            }
        }
        return false
    }

    private fun checkMatchingWord() {
        // The comparison result is not used yet
        val drawnWord = recognizeDrawnWord()
        drawnWord.equals(wordToMatch, ignoreCase = true)
    }

    private fun recognizeDrawnWord(): String {
        return ""
    }
}
