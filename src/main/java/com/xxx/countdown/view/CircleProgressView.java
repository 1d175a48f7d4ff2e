/*
 * Draws a circular progress ring: a filled disc, a pie wedge from the top, and a smaller disc
 * painted over the wedge's middle, with optional centred text. onMeasure sets the size and centre
 * that onDraw reads, onDraw recomputes the sweep from the model on every pass, and refresh
 * requests that pass.
 */
package com.xxx.countdown.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.download.AppUtil;

import model.AdConfig;
import model.CircleConfig;
import model.Refreshable;

public final class CircleProgressView extends View implements Refreshable {

    public CircleConfig model;
    public float radius;
    public float padding, textSize;
    public float centerX, centerY;
    public int width, height;
    public int sweepAngle, strokeWidth;

    public CircleProgressView(Context context) {
        super(context);
    }

    /**
     * Requires a CircleConfig, or the cast throws; zero padding, text size and stroke width become
     * 5dp, 10sp and 1dp, and the 100dp radius is used only by the AT_MOST measure path.
     */
    public CircleProgressView(Context context, AdConfig config) {
        this(context);
        model = (CircleConfig) config;
        padding = AppUtil.dipToPx(context, model.padding == 0 ? 5 : model.padding);
        textSize = AppUtil.spToPx(context, model.textSize == 0 ? 10 : model.textSize);
        strokeWidth = AppUtil.dipToPx(context, model.strokeWidth == 0 ? 1 : model.strokeWidth);
        radius = AppUtil.dipToPx(context, 100);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only matching EXACTLY or matching AT_MOST modes set a size; other mixes keep the
        // previous width and height, initially 0. An exact 200 by 200 spec gives radius 100 and
        // centre 100, 100.
        if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY) {
            radius = wSize / 2;
            width = wSize;
            height = hSize;
            centerX = width / 2;
            centerY = height / 2;
        }
        if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {
            width = (int) (radius * 2);
            height = (int) (radius * 2);
            centerX = radius;
            centerY = radius;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        double temp = 100;
        if (model.current > 0 && model.total > 0) {
            // The arc is full unless current and total are both positive; then it is empty until
            // current exceeds total, e.g. current 200 and total 100 give 50, a 180 degree sweep.
            temp = model.current <= model.total ? 0 : (model.current - model.total) * 100 / model.current;
        }
        // percentage mapped onto 360 degrees
        sweepAngle = (int) (temp * 3.6);
        Paint pb = new Paint();
        pb.setAntiAlias(true);
        pb.setColor(model.fillColor());
        canvas.drawCircle(centerX, centerY, radius, pb);
        Paint paint = new Paint();
        paint.setColor(model.progressColor());
        paint.setAntiAlias(true);
        RectF rectF = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        // Starts at 270 degrees, the top of the circle, sweeping clockwise as a wedge from the
        // centre.
        canvas.drawArc(rectF, 270, sweepAngle, true, paint);
        Paint paintWhite = new Paint();
        paintWhite.setAntiAlias(true);
        paintWhite.setColor(model.fillColor());
        canvas.drawCircle(centerX, centerY, radius - padding - strokeWidth, paintWhite);
        String showText = model.text();
        if (showText != null && showText.length() > 0) {
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Moves the baseline so the vertical middle of the text's top-to-bottom extent lands
            // on centerY.
            float centerFix = fontHeight / 2 - fontMetrics.bottom;
            float fontWidth = textPaint.measureText(showText);
            textPaint.setColor(model.textColor());
            canvas.drawText(showText, centerX - fontWidth / 2, centerY + centerFix, textPaint);
        }
    }

    @Override
    public final void refresh() {
        postInvalidate();
    }

}
