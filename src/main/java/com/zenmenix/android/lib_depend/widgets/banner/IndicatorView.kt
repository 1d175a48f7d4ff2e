/*
 * Draws a row of dots that follows a Banner's pages. attachToBanner reads the state once and then
 * on every page selection. update stores the dot count and the current index, and hides the view
 * when there are fewer than two pages. onMeasure and onDraw size and paint the row from those two
 * numbers.
 */
package com.zenmenix.android.lib_depend.widgets.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Dots under a [Banner], one per real page, the current one in the selected colour.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var unColor = Color.LTGRAY
    private var selectedColor = Color.WHITE
    private var count = 0
    private var current = 0
    /**
     * Radius and gap are 3 and 6 dp converted to pixels; at density 2 they are 6 and 12 px.
     */
    private val radius = 3f * resources.displayMetrics.density
    private val gap = 6f * resources.displayMetrics.density

    fun setUnColor(color: Int) {
        unColor = color
        invalidate()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    /** Follows [banner]'s pages; the dot count is read again on every page change. */
    fun attachToBanner(banner: Banner) {
        update(banner, banner.viewPager.currentItem)
        banner.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                update(banner, position)
            }
        })
    }

    private fun update(banner: Banner, position: Int) {
        val adapter = banner.adapter
        count = adapter?.realItemCount ?: 0
        // Without an adapter the count is 0, so no dot is drawn whatever current holds.
        current = adapter?.toPageIndex(position) ?: position
        visibility = if (count > 1) VISIBLE else GONE
        // requestLayout is needed because the measured width depends on count.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is count diameters plus count-1 gaps: 3 dots at density 2 give 3*12 + 2*12 = 60
        // px, before padding.
        val width = if (count > 0) (count * radius * 2 + (count - 1) * gap).toInt() else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((radius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        // Each dot's centre moves one diameter plus a gap from the last, starting one radius in
        // from the left padding.
        var cx = paddingLeft + radius
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else unColor
            canvas.drawCircle(cx, cy, radius, paint)
            cx += radius * 2 + gap
        }
    }
}
