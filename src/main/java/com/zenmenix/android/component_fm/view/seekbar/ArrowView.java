/*
 * Draws a small filled triangle pointing downward, 10dp wide and 5dp tall, and sizes the view to
 * exactly that box. The path and paint are built once in the constructor; setColor only changes
 * the paint colour and redraws.
 */
package com.zenmenix.android.component_fm.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import style.DensityUtils;

/**
 * 气泡下边的方向箭头控件
 *
 */
public class ArrowView extends View {

    public final int arrowWidth;
    public final int arrowHeight;
    public final Path arrowPath;
    public final Paint arrowPaint;

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //箭头 宽,高
        arrowWidth = DensityUtils.dp2px(context, 10f);
        arrowHeight = DensityUtils.dp2px(context, 5f);

        //绘制时建立图形  一个倒三角形
        arrowPath = new Path();
        //箭头位于画布左上角
        arrowPath.moveTo(0, 0);
        arrowPath.lineTo(arrowWidth, 0);
        // The apex sits at the middle of the bottom edge, so the top edge is the base and the
        // triangle points down.
        arrowPath.lineTo(arrowWidth / 2f, arrowHeight);
        arrowPath.close();

        //箭头画笔
        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeWidth(1f);

    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and reports the arrow's own size.
        setMeasuredDimension(arrowWidth, arrowHeight);
    }

    /**
     * 设置三角形颜色
     *
     * @param color 颜色
     */
    public void setColor(int color) {
        arrowPaint.setColor(color);
        // The path is unchanged, so only a redraw is needed, not a new layout.
        invalidate();
    }

}
