/*
 * Draws the strings in data as equal-height rows down the view and turns touches into row indices.
 * onTouchEvent reports onTouchDown on a press and onLetterChanged only when the finger enters a
 * different row; lifting or cancelling resets the tracked row. Row height is always the view
 * height divided by the number of letters, so drawing and hit-testing match.
 */
package com.zenmenix.android.component_usercenter.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A vertical bar of section letters; touching or dragging over it reports the letter under the finger. */
class IndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnIndexChangeListener {
        fun onTouchDown()
        fun onLetterChanged(position: Int, letter: String)
    }

    /**
     * New letters change the row height, so the view is laid out and redrawn again.
     */
    var data: List<String> = emptyList()
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private var listener: OnIndexChangeListener? = null
    /**
     * -1 means no row is being touched; it makes the first row of each gesture always get
     * reported.
     */
    private var current = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF666666")
        textAlign = Paint.Align.CENTER
        // 12 scaled pixels, so the letters follow the user's font size setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setListener(listener: OnIndexChangeListener): IndexBar {
        this.listener = listener
        return this
    }

    /**
     * An empty list gives 0 instead of dividing by zero.
     */
    private fun itemHeight() = if (data.isEmpty()) 0f else height.toFloat() / data.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight()
        // The y offset centres each letter's glyph height in its row; with a 260 px height and 26
        // letters, row 2 is centred at 25 px.
        data.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, h * i + h / 2 - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no letters, the touch is not consumed and goes on to the views below.
        if (data.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.action == MotionEvent.ACTION_DOWN) listener?.onTouchDown()
                // Dragging past either end clamps to the first or last row: with 10 px rows and 26
                // letters, y = 275 gives 27, which becomes 25, and y = -5 truncates to 0.
                val index = (event.y / itemHeight()).toInt().coerceIn(0, data.size - 1)
                if (index != current) {
                    current = index
                    listener?.onLetterChanged(index, data[index])
                }
            }
            // After a reset, touching the same letter again is reported again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = -1
        }
        return true
    }
}
