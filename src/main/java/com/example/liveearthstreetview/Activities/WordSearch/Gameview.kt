package com.example.liveearthstreetview.Activities.WordSearch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class Gameview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = Color.BLACK
        isAntiAlias = true
        strokeWidth = 10f
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }

    private var currentPath: Path? = null
    private val wordToMatch = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val alphabetPaths = mutableMapOf<Char, Path>()
    private val alphabetPoints = mutableMapOf<Char, PointF>()
    private var isGameCompleted = false
    private val countryName = "CANADA"

    init {
        // Define alphabet paths (letter outlines) and points, one every 100 pixels along a row
        var xOffset = 100f
        var yOffset = 100f
        val letterPaint = Paint().apply { textSize = 60f }
        // Nine letters a row, 100 px apart, so they fit a phone: A at (100, 100), I at (900, 100),
        // J at (100, 200) and Z at (800, 300).
        for (char in 'A'..'Z') {
            val path = Path()
            letterPaint.getTextPath(char.toString(), 0, 1, xOffset, yOffset, path)
            alphabetPaths[char] = path
            alphabetPoints[char] = PointF(xOffset, yOffset)
            xOffset += 100f
            if (xOffset > 900f) {
                xOffset = 100f
                yOffset += 100f
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw alphabets
        for ((_, path) in alphabetPaths) {
            canvas.drawPath(path, paint)
        }

        // Draw word being drawn by user
        currentPath?.let {
            canvas.drawPath(it, paint)
        }

        // Display country name at the bottom center
        canvas.drawText(countryName, width / 2f, height - 50f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After a match, touches are no longer consumed and the last stroke stays as it is.
        if (isGameCompleted) {
            return false
        }

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentPath = Path()
                currentPath?.moveTo(x, y)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                currentPath?.lineTo(x, y)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Check if the entire word is drawn correctly
                checkMatchingWord()
                currentPath?.reset()
            }
        }
        return true
    }

    private fun checkMatchingWord() {
        val drawnWord = getDrawnWord()
        if (drawnWord.equals(wordToMatch, ignoreCase = true)) {
            isGameCompleted = true
        }
    }

    private fun getDrawnWord(): String {
        // Collect every letter whose point lies within the bounds of the drawn path
        val drawnWordBuilder = StringBuilder()
        // Letters are collected in alphabet order, whatever the stroke order. So the result equals
        // wordToMatch only when the stroke's bounds cover all 26 points.
        for (char in 'A'..'Z') {
            if (isPointInPath(alphabetPoints[char], currentPath)) {
                drawnWordBuilder.append(char)
            }
        }
        return drawnWordBuilder.toString()
    }

    private fun isPointInPath(point: PointF?, path: Path?): Boolean {
        if (point == null || path == null) return false
        val pathBounds = RectF()
        path.computeBounds(pathBounds, true)
        // RectF.contains needs a non-empty box with left <= x < right and top <= y < bottom. A
        // perfectly flat stroke along a row has zero height and matches nothing.
        return pathBounds.contains(point.x, point.y)
    }
}
