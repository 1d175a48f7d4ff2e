/*
 * Replacement span that draws its text over a filled rounded rectangle, optionally at its own text
 * size. Both getSize and draw measure with a copy made by copyPaintWithTextSize, so the host paint
 * is never changed. getSize reserves the text width plus 60 px. draw fills the text width plus 40
 * px starting at x, insets that rectangle vertically by half the font-height difference, and draws
 * the text 20 px in from x.
 */
package app.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import app.util.DimensionUtils;

public class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Text size in sp; -1 keeps the host paint's size, otherwise it is converted to px for the
     * copy.
     */
    public int textSize;

    public int backgroundColor;
    public int textColor;

    public RoundedBackgroundSpan(int backgroundColor, int textColor,int textSize) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public final TextPaint copyPaintWithTextSize(Paint oldPaint){
        TextPaint paint = new TextPaint(oldPaint);
        if (textSize!=-1) {
            paint.setTextSize(DimensionUtils.spToPx(textSize));
        }
        return paint;
    }

    /**
     * Host glyph height minus the new glyph height, each measured from ascent to descent. The
     * result is positive when the span text is smaller: a host height of 40 and a new height of 30
     * give 10, which shrinks the rectangle by 5 px at the top and 5 px at the bottom.
     */
    public final int getVerticalPaddingDiff(Paint oldPain,Paint newPaint){
        Paint.FontMetricsInt oldFontMetricsInt = oldPain.getFontMetricsInt();
        int oldHeight = oldFontMetricsInt.descent-oldFontMetricsInt.ascent;
        Paint.FontMetricsInt newFontMetricsInt = newPaint.getFontMetricsInt();
        int newHeight = newFontMetricsInt.descent-newFontMetricsInt.ascent;
        return oldHeight-newHeight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        //copy a new paint.
        TextPaint copy = copyPaintWithTextSize(paint);
        int paddingDiff = getVerticalPaddingDiff(paint, copy);
        Paint.FontMetricsInt fm = copy.getFontMetricsInt();
        // The midpoint of the new glyph box minus the midpoint of the line, subtracted from the
        // baseline to centre the text. For y 100, ascent −28, descent 7, top 70 and bottom 110,
        // this gives 89 − 90 = −1, so the text is drawn at 101.
        int centerOffset = (y + fm.ascent + y + fm.descent) / 2 - (top + bottom) / 2;
        int color = copy.getColor();
        copy.setColor(backgroundColor);
        canvas.drawRoundRect(
                new RectF(x, top + paddingDiff / 2, x
                        + (int) copy.measureText(text, start, end) + 40,
                        bottom - paddingDiff / 2),
                5, 5, copy);
        copy.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y - centerOffset, copy);
        //恢复画笔
        copy.setColor(color);
    }

    /**
     * draw()代表的是在背景上绘制，而getSize()中我们不仅要制定绘制的大小，
     * 而且也需要对padding进行制定，
     * @return int
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {

        return (int) copyPaintWithTextSize(paint).measureText(text, start, end) + 60;
    }
}
