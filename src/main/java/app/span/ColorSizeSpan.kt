package app.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Colours the spanned text, gives it a text size in px and a typeface style. */
class ColorSizeSpan(private val style: Int, private val color: Int, private val size: Float) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        updateMeasureState(tp)
        tp.color = color
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.textSize = size
        tp.typeface = Typeface.create(tp.typeface, style)
    }
}
