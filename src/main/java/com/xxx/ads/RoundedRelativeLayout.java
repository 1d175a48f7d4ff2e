/*
 * Draws a `RelativeLayout` clipped to a rounded rectangle. `onLayout` copies the view size into
 * `bounds`. When `radius` is positive, `draw` paints a white rounded shape in an offscreen layer,
 * then draws the children through a second layer whose SRC_IN paint keeps only pixels over that
 * shape, then strokes a border. With a zero radius it draws like a plain `RelativeLayout`.
 */
package com.xxx.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.download.AppUtil;

/**
 * 支持圆角的RelativeLayout
 * The rounded Relative Layout
 */
public final class RoundedRelativeLayout extends RelativeLayout {

    /**
     * Empty until the first `onLayout`, so a rounded draw before layout covers no area.
     */
    public final RectF bounds = new RectF();
    // 默认背景为白色
    public final Paint backgroundPaint;
    public final Paint borderPaint;
    //圆角的半径
    public float radius = 0;
    // 画笔
    public final Paint clipPaint;
    public float extraPadding = 0;

    public RoundedRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * @param context 上下文
     * @param dpi     dpi
     */
    public RoundedRelativeLayout(Context context, int dpi) {
        this(context);
        // The int argument goes through `AppUtil.dipToPx`, and the result becomes the corner
        // radius.
        radius = AppUtil.dipToPx(context, dpi);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);

        clipPaint = new Paint();
        backgroundPaint = new Paint();
        borderPaint = new Paint();

        clipPaint.setAntiAlias(true);
        // SRC_IN keeps source pixels only where the destination already has coverage, which is
        // what clips the children to the rounded shape.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clipPaint.setStyle(Paint.Style.FILL);


        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.WHITE);


        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.TRANSPARENT);
        // Transparent with width 0 (a hairline), so no border is visible unless these are changed.
        borderPaint.setStrokeWidth(0.0F);
        borderPaint.setStyle(Paint.Style.STROKE);
        this.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void draw(Canvas canvas) {
        RectF inner =
                new RectF();

        if (this.radius > 0) {
            // 31 is `Canvas.ALL_SAVE_FLAG`. This outer layer receives the white rounded shape that
            // acts as the mask.
            canvas.saveLayer(this.bounds, this.backgroundPaint, 31);
            canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.backgroundPaint);
            canvas.saveLayer(this.bounds, this.clipPaint, 31);
            // Background and children draw into the inner layer, which is masked on `restore`.
            super.draw(canvas);
            canvas.restore();

            // Only the left and top are inset by `extraPadding`: with padding 2 on 100x100 bounds
            // the border rect is (2,2,100,100).
            inner.set(this.bounds.left + this.extraPadding,
                    this.bounds.top + this.extraPadding,
                    this.bounds.right,
                    this.bounds.bottom);

            canvas.drawRoundRect(inner, this.radius, this.radius, this.borderPaint);
            // Composites the masked outer layer onto the real canvas.
            canvas.restore();
        } else {
            super.draw(canvas);
        }

    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = this.getWidth();
        int height = this.getHeight();
        // Refreshed on every layout, so the mask follows size changes.
        this.bounds.set(0, 0, (float) width, (float) height);

    }


}
