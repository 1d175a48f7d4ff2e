/*
 * ImageSpan that resizes its drawable before measuring and drawing: either a fixed width and
 * height, the intrinsic size, or the intrinsic size shrunk by 10. getSize sets the line metrics
 * around the drawable, and draw centers it vertically inside the line.
 */
package adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class SizedImageSpan : ImageSpan {
    /**
     * The three fields are mutable and are read again on every getSize and draw call.
     */
    @JvmField
    var reduce: Boolean = false
    @JvmField
    var width: Int = 0
    @JvmField
    var height: Int = 0

    constructor(
        context: Context,
        resourceId: Int,
        width: Int = 0,
        height: Int = 0,
        reduce: Boolean = false) : super(context, resourceId) {
        this.reduce = reduce
        this.width = width
        this.height = height
    }

    constructor(
        drawable: Drawable,
        width: Int = 0,
        height: Int = 0,
        reduce: Boolean = false) : super(drawable) {
        this.reduce = reduce
        this.width = width
        this.height = height
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Sizing again here keeps the bounds the same as those getSize reported, whichever of the
        // two runs first.
        val drawable = drawable
        applySize(drawable)
        // Centers the drawable between top + 5 and bottom - 5. With top 0, bottom 50 and a
        // drawable 20 high: (40 - 20) / 2 + 5 = 15.
        val transY = ((bottom - 5 - (top + 5)) - drawable.bounds
            .bottom) / 2 + (top + 5)
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    private fun applySize(drawable: Drawable) {
        // reduce takes precedence over the fixed size, and the fixed size applies only when both
        // width and height are positive.
        val realWidth = if (reduce) {
            drawable.intrinsicWidth - 10
        } else if (this.width > 0 && this.height > 0) {
            this.width
        } else {
            drawable.intrinsicWidth
        }
        val realHeight = if (reduce) {
            drawable.intrinsicHeight - 10
        } else if (this.width > 0 && this.height > 0) {
            this.height
        } else {
            drawable.intrinsicHeight
        }
        drawable.setBounds(0, 0, realWidth, realHeight)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        applySize(drawable)
        val rect = drawable.bounds
        if (fm != null) {
            val fmImpl = paint.fontMetricsInt
            val fontHeight = fmImpl.bottom - fmImpl.top
            val drHeight = rect.bottom - rect.top
            // Splits the drawable's height evenly around the baseline, then shifts it up by a
            // quarter of the font height. A drawable 40 high with a font height of 20 gives ascent
            // -25 and descent 15.
            fm.ascent = -(drHeight / 2 + fontHeight / 4)
            fm.descent = drHeight / 2 - fontHeight / 4
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width reported to layout is the one draw uses.
        return rect.right
    }

}
