/*
 * An ImageSpan that caches its drawable, can shrink it by 10 pixels in each dimension, and centers
 * it vertically in the line. getSize sizes the drawable and reports its width while setting the
 * font metrics; draw sizes it again and moves the canvas to the centered offset.
 */
package app.device

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class IconImageSpan : ImageSpan {
    @JvmField
    var reduced = false

    private var cachedDrawable: Drawable? = null

    /**
     * The drawable is fetched once and kept; bounds are set again on each call, so a change to
     * reduced after construction still takes effect.
     */
    private fun cachedIcon(): Drawable {
        val d = cachedDrawable ?: drawable.also { cachedDrawable = it }
        val reduce = if (reduced) 10 else 0
        d.setBounds(0, 0, d.intrinsicWidth - reduce, d.intrinsicHeight - reduce)
        return d
    }

    constructor(context: Context, resourceId: Int) : super(context, resourceId)

    constructor(context: Context, resourceId: Int, isReduce: Boolean) : this(context, resourceId) {
        reduced = isReduce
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
        val drawable = cachedIcon()
        val reduce = if (reduced) 10 else 0
        val sz = drawable.intrinsicWidth - reduce
        val ik = drawable.intrinsicHeight - reduce
        val rt = ik
        drawable.setBounds(0, 0, sz, rt)

        val t = top + 5
        val b = bottom - 5
        canvas.save()
        // Example: top 0 and bottom 40 give t 5 and b 35; a 20-pixel-high icon is drawn from y =
        // (30 - 20) / 2 + 5 = 10.
        val offset = (b - t - drawable.bounds.bottom) / 2 + t
        canvas.translate(x, offset.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val drawable = cachedIcon()
        val bounds = drawable.bounds
        fontMetricsInt?.let {
            val originFontMetricsInt = paint.fontMetricsInt
            val originHeight = originFontMetricsInt.bottom - originFontMetricsInt.top
            val drawableHeight = bounds.bottom - bounds.top

            // Example: a font 40 high and an icon 30 high give top -25 and bottom 5, so the line
            // box is exactly the icon's height and centered 10 pixels above the baseline.
            val infoHeight = originHeight / 4
            val topInfoHeight = drawableHeight / 2
            val top = -(topInfoHeight + infoHeight)
            val bottom = topInfoHeight - infoHeight
            it.ascent = top
            it.top = top
            it.descent = bottom
            it.bottom = bottom
        }
        return bounds.right
    }
}
