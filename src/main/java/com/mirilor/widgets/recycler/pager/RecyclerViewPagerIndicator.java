/*
 * Draws a row of page dots and a selected dot that glides with the pager's scroll offset, acting
 * as the pager's OnPageScrollListener. The pager pushes size, page and offset through
 * onScrollListener, which stores them and invalidates. onDraw places the dots from those values
 * and the size cached in onSizeChanged. Look and layout come from the same styleable as the pager,
 * and drawing happens only in direction 0 and mode 0.
 */
package com.mirilor.widgets.recycler.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mirilor.widgets.R;

/**
 * Describe: indicator views
 * 只支持水平滚动
 */
public class RecyclerViewPagerIndicator extends View implements RecyclerViewPager.OnPageScrollListener {

    private int mDirection = 0;
    /**
     * 0 centers the row, 1 aligns it to the left and 2 to the right.
     */
    private int mLayoutGravity = 0;
    private int mMode = 0;
    /**
     * Dot diameter; both it and mSpacing must be positive for anything to be drawn.
     */
    private float mLength = 0;
    private float mSpacing = 0;

    private int mSelectedColor = Color.WHITE;
    private int mDefaultColor = Color.LTGRAY;

    private int mSize = 0;
    private int mPosition = 0;
    private float mOffset = 0;

    private int mWidth = 0;
    private int mHeight = 0;

    private Paint mPaintFill = new Paint();
    private Paint mPaintStroke = new Paint();

    public RecyclerViewPagerIndicator(Context context) {
        super(context);
        init(null, 0);
    }

    public RecyclerViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RecyclerViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.RecyclerViewPager, defStyleAttr, 0);
            mDirection = a.getInt(R.styleable.RecyclerViewPager_rvp_direction, 0);
            mLayoutGravity = a.getInt(R.styleable.RecyclerViewPager_rvpi_layout_gravity, 0);
            mMode = a.getInt(R.styleable.RecyclerViewPager_rvpi_mode, 0);
            mLength = a.getDimension(R.styleable.RecyclerViewPager_rvpi_length, 0);
            mSpacing = a.getDimension(R.styleable.RecyclerViewPager_rvpi_spacing, 0);
            mSelectedColor = a.getColor(R.styleable.RecyclerViewPager_rvpi_selected_color, Color.WHITE);
            mDefaultColor = a.getColor(R.styleable.RecyclerViewPager_rvpi_default_color, Color.LTGRAY);
            a.recycle();
        }

        // Paint for the selected dot; unselected dots use mPaintStroke in the default color.
        mPaintFill.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFill.setColor(mSelectedColor);
        mPaintFill.setAntiAlias(true);
        mPaintFill.setStrokeWidth(2.0f);

        mPaintStroke.setStyle(Paint.Style.FILL);
        mPaintStroke.setColor(mDefaultColor);
        mPaintStroke.setAntiAlias(true);
        mPaintStroke.setStrokeWidth(2.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLength <= 0 || mSpacing <= 0) return;
        if (mSize > 0 && mDirection == 0 && mMode == 0) {
            // Example: 3 dots of 10 with gaps of 5 give 50; centered in a 200 wide view, startX is
            // 10 + 75 = 85 and the centers fall at 85, 100 and 115.
            float lineSize = mSize * mLength + (mSize - 1) * mSpacing + mLength;
            float startX = mLength;
            if (mLayoutGravity == 1) {
                startX = startX;
            } else if (mLayoutGravity == 2) {
                startX += (mWidth - lineSize);
            } else {
                startX += (mWidth - lineSize) / 2f;
            }
            for (int i = 0; i < mSize; i++) {
                canvas.drawCircle(startX + (mLength + mSpacing) * i, mHeight / 2f, mLength / 2f, mPaintStroke);
            }
            float startXF = 0;
            // Wrap from last to first: lineSize minus two lengths equals (size - 1) pitches, the
            // distance from the last dot to the first, so offset 0 to 1 slides the dot all the way
            // back; e.g. the last of 3 with offset 0.5 sits on the middle dot.
            if (mPosition == mSize - 1 && mOffset > 0) {
                startXF = startX + mPosition * (mLength + mSpacing) - mOffset * (lineSize - mLength - mLength);
            } else if (mPosition == 0 && mOffset < 0) {
                startXF = startX + mPosition * (mLength + mSpacing) - mOffset * (lineSize - mLength - mLength);
            } else {
                // Otherwise the dot moves one pitch per whole page of offset.
                startXF = startX + mPosition * (mLength + mSpacing) + mOffset * (mLength + mSpacing);
            }
            canvas.drawCircle(startXF, mHeight / 2f, mLength / 2f, mPaintFill);
        }
    }

    @Override
    public void onScrollListener(int size, int position, float offset) {
        mSize = size;
        mPosition = position;
        mOffset = offset;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }
}
