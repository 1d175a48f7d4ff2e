/*
 * Draws a filled triangle with its apex at the top centre and its base along the bottom edge,
 * painted in the colour passed to setBackgroundColor.
 */
package com.zenmenix.android.component_authority.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Upward triangle that points at the selected goods type; the background colour fills the triangle.
 */
class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    override fun setBackgroundColor(color: Int) {
        // The colour goes to the paint rather than the view background, so the area outside the
        // triangle stays clear. Until this is called, the paint keeps its default colour.
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw from the current width and height, so a resized view
        // still gets a full-size triangle.
        path.reset()
        path.moveTo(width / 2f, 0f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
