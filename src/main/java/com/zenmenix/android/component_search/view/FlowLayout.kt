/*
 * Places children in rows from left to right, with a fixed gap of 8 dp between items and between
 * rows, and stops after maxLine rows when a limit is set. onMeasure and onLayout use the same wrap
 * test, so the rows they count agree: a child wraps when adding the gap and its width would pass
 * the available width, and the row already holds something. Children that do not fit under the row
 * limit count for no height and are laid out at zero size.
 */
package com.zenmenix.android.component_search.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out left to right, wrapping to a new line when a line is full, and shows at
 * most [setMaxLine] lines (0 means no limit); children past the last line are not shown.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var maxLine = 0
    /**
     * Converted from dp to pixels once, at construction.
     */
    private val spacing = (8 * resources.displayMetrics.density).toInt()

    fun setMaxLine(maxLine: Int) {
        this.maxLine = maxLine
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an unspecified width, no child ever wraps, so everything goes on one line.
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var height = 0
        var lines = 1
        var maxWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // measureChild subtracts this view's padding from the parent spec before measuring
            // each child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            // A row that is still empty accepts its first child whatever its width, so an
            // oversized child gets a row of its own instead of an endless wrap.
            if (lineWidth > 0 && lineWidth + spacing + w > available) {
                // A limit of 0 never matches. With maxLine 2, the first wrap moves to row 2 and
                // the second one stops measuring, so later children add no height.
                if (maxLine in 1..lines) break
                // The finished row adds its tallest child plus one vertical gap; the last row is
                // added after the loop, with no gap.
                height += lineHeight + spacing
                maxWidth = maxOf(maxWidth, lineWidth)
                lineWidth = w
                lineHeight = h
                lines++
            } else {
                lineWidth += if (lineWidth > 0) spacing + w else w
                lineHeight = maxOf(lineHeight, h)
            }
        }
        height += lineHeight
        maxWidth = maxOf(maxWidth, lineWidth)
        // An exact width is kept; otherwise the widest row plus padding is reported, and the
        // height is resolved against its spec.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) widthSize else maxWidth + paddingLeft + paddingRight,
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the width actually assigned, which may differ from the width measured.
        val available = r - l - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var lines = 1
        var hidden = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            // x already includes the gap after the previous child, so this is the same test as
            // lineWidth + spacing + w > available in onMeasure.
            if (x > paddingLeft && x + w > paddingLeft + available) {
                // Once the limit is passed, hidden stays true, so every later child is hidden too.
                if (maxLine in 1..lines) hidden = true
                x = paddingLeft
                y += lineHeight + spacing
                lineHeight = 0
                lines++
            }
            if (hidden) {
                // Zero bounds keep hidden children in the hierarchy but invisible and untouchable.
                child.layout(0, 0, 0, 0)
                continue
            }
            child.layout(x, y, x + w, y + h)
            x += w + spacing
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
