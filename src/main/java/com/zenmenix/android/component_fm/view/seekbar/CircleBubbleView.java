/*
 * Draws a bubble shape: a circle whose bottom narrows to a point, with text centred inside.
 * layoutText measures the text with the shared paint and derives the width (text width plus 4dp,
 * at least 36dp) and the height (1.2 times the width). buildBubblePath then traces the outline
 * from those two values, and onMeasure reports the same size. setText only swaps the drawn string,
 * so the size and path still come from the text given to the constructor.
 */
package com.zenmenix.android.component_fm.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import style.DensityUtils;
import style.ViewStyle;

/**
 * 圆形气泡控件
 *
 */
class CircleBubbleView extends View {

    public Paint bubblePaint;
    public float bubbleWidth;
    public float bubbleHeight;
    public Path bubblePath;
    public String text;
    public float textHeight;

    public Context context;
    public int textSize;
    public int textColor;
    public int backgroundColor;


    public CircleBubbleView(ViewStyle viewStyle, String text) {
        super(viewStyle.context, null, 0);
        this.context = viewStyle.context;
        this.textSize = viewStyle.textSize;
        this.textColor = viewStyle.textColor;
        this.backgroundColor = viewStyle.primaryColor;
        this.text = text;
        layoutText(text);
    }

    public final void layoutText(String text) {
        bubblePaint = new Paint();
        //抗锯齿
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStrokeWidth(1f);
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setTextSize(textSize);

        //计算文字宽高
        Rect rect = new Rect();
        // The text must not be null, since its length is read here.
        bubblePaint.getTextBounds(text, 0, text.length(), rect);

        //文本宽度 文字宽度 + 4padding
        bubbleWidth = rect.width() + DensityUtils.dp2px(context, 4f);
        int minSize = DensityUtils.dp2px(context, 36f);
        if (bubbleWidth < minSize) bubbleWidth = minSize;

        textHeight = rect.height();
        // For example, a width of 100px gives a height of 120px, and the extra 20px below the
        // circle holds the point.
        bubbleHeight = bubbleWidth * 1.2f;
        buildBubblePath();
    }

    /**
     * 构建气泡路径
     */
    public final void buildBubblePath() {
        bubblePath = new Path();
        //绘制弧形
        RectF circleRect = new RectF(0, 0, bubbleWidth, bubbleWidth);
        // Android angles run clockwise from three o'clock, so the arc starts at the lower left
        // (135°), passes over the top and ends at the lower right (45°), leaving the bottom
        // quarter open for the point.
        bubblePath.arcTo(circleRect, 135, 270);

        //连到底部尖角
        bubblePath.lineTo(bubbleWidth / 2, bubbleHeight);
        // Closing joins the tip back to the arc's start at the lower left, giving the second side
        // of the point.
        bubblePath.close();
    }

    /**
     * 设置文字
     *
     * @param text 文字
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        //绘制背景形状
        bubblePaint.setColor(backgroundColor);
        canvas.drawPath(bubblePath, bubblePaint);

        //设置文字颜色
        bubblePaint.setColor(textColor);
        // The x is the centre because the paint aligns text to the centre. The y is the middle of
        // the whole bubble plus a quarter of the text height, e.g. height 120 and text height 16
        // give a baseline at 64.
        canvas.drawText(text, bubbleWidth / 2f, bubbleHeight / 2f + textHeight / 4, bubblePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) bubbleWidth, (int) bubbleHeight);
    }
}
