/*
 * Draws a text string over and over in a grid across the whole view, turned -35 degrees about its
 * centre, in a light grey 16sp paint. setWaterMarkText stores the string, rebuilds the
 * StaticLayout and invalidates, so the next onDraw tiles the new text. init builds a layout from
 * the empty string first, because onDraw reads staticLayout and would fail if it were never set.
 */
package com.zenmenix.android.component_content.content.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil
import kotlin.math.max

class WatermarkView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var text: String = ""
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private lateinit var staticLayout: StaticLayout

    init {
        paint.color = Color.parseColor("#E8E8E8")
        paint.isAntiAlias = true
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16F, context.resources.displayMetrics)
        updateLayout()
    }

    fun updateLayout() {
        // The layout width is the measured width of the whole string, rounded up, so a single-line
        // text is never wrapped.
        staticLayout = StaticLayout.Builder
            .obtain(text, 0, text.length, paint, ceil(paint.measureText(text)).toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        // The loops run from -side to +side on both axes so the rotated grid still reaches every
        // corner; for a 1080x1920 view, x and y each span -1920 to 1920.
        val side = max(width.toFloat(), height.toFloat())
        val maxOffset = side
        // For multi-line text the horizontal step uses the widest single line.
        val w = if (text.contains("\n")) {
            text.split("\n").maxOf { paint.measureText(it) }
        } else {
            staticLayout.width.toFloat()
        }
        val step = w + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, resources.displayMetrics)
        // Rows are one layout height plus 30dp apart, and columns one text width plus 30dp apart.
        val stepY = staticLayout.height.toFloat() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, resources.displayMetrics)
        canvas.save()
        canvas.rotate(-35F, width.toFloat() / 2, height.toFloat() / 2)
        // Tile the text over the whole rotated canvas
        var x = -maxOffset
        while (x < maxOffset) {
            var y = -maxOffset
            while (y < maxOffset) {
                // Each tile is saved and restored so every translate starts from the rotated
                // origin and offsets don't add up.
                canvas.save()
                canvas.translate(x, y)
                staticLayout.draw(canvas)
                canvas.restore()
                y += stepY
            }
            x += step
        }
        canvas.restore()
    }

    fun setWaterMarkText(newText: String) {
        this.text = newText
        updateLayout()
        invalidate()
    }
}
