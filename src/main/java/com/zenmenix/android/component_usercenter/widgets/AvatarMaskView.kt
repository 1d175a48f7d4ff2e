/*
 * Covers the picture outside the largest circle centred in the view with translucent black,
 * leaving the circle itself clear.
 */
package com.zenmenix.android.component_usercenter.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/** Dims the picture outside the round avatar area. */
class AvatarMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // With even-odd filling, the circle inside the rectangle counts as outside the path, so
        // the clip below covers only the area around the circle.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        // The circle's diameter is the shorter side; on a 300 by 400 view that is a radius of 150
        // centred at (150, 200).
        path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.save()
        // The fill is limited to the clipped ring; restore removes the clip again, so it never
        // affects later drawing.
        canvas.clipPath(path)
        canvas.drawColor(Color.parseColor("#99000000"))
        canvas.restore()
    }
}
