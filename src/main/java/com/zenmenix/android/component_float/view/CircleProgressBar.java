/*
 * A View that draws circular progress in one of three styles: a ring of tick lines, a stroked arc,
 * or a filled pie sector. The constructor reads XML attributes and then configures the paints from
 * those fields. onSizeChanged derives the bounds, centre, radius and progressRect, and builds the
 * gradient shader from them. onDraw rotates the canvas by startDegree about the centre and
 * dispatches on style. Each setter stores its value, refreshes the affected paint or shader, and
 * invalidates. Only progress survives instance state saving, through ProgressSavedState.
 */
package com.zenmenix.android.component_float.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import floatwindow.CircleProgressBarStyleable;

public class CircleProgressBar extends View {

    /**
     * Gradient for the progress paint: 0 is linear, 1 radial, 2 sweep. Any other value leaves the
     * paint without a shader.
     */
    public int shaderMode;

    /**
     * 1 draws a filled pie, 2 a stroked arc, and any other value draws tick lines. The paints use
     * FILL only for 1 and STROKE otherwise.
     */
    public int style;

    /**
     * Width of the progress line, default to 4dp.
     */
    public float lineWidth;

    /**
     * No clamping: progress above max sweeps past 360 degrees and lights every tick line. A max of
     * 0 makes the float divisions infinite or NaN.
     */
    public long progress;
    public long max = 100L;


    /**
     * Half the shorter side of the padded bounds, set in onSizeChanged and 0 before the first
     * layout.
     */
    public float outerRadius;
    /**
     * Number of tick lines in the lines style, 45 unless set by attribute.
     */
    public int lineCount;
    /**
     * boundsRect inset by half the stroke width, so a stroke centred on its edge stays inside the
     * bounds.
     */
    public final RectF progressRect = new RectF();
    /**
     * View area minus padding, kept so progressRect can be rebuilt when the stroke width changes.
     */
    public final RectF boundsRect = new RectF();
    public final Rect textBounds = new Rect();

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read from the attribute as an index into Paint.Cap.values(), so 0 is BUTT, 1 ROUND and 2
     * SQUARE.
     */
    public Paint.Cap cap;

    /**
     * Size of the progress text in pixels, default to 11dp.
     */
    public float textSize;

    /**
     * Stroke width of the progress and background paints, default to 1dp.
     */
    public float strokeWidth;

    /**
     * Start progress color, default to {@link Color#parseColor(String)} with "#FFF2A670".
     */
    public int startColor;

    /**
     * End progress color, default to {@link Color#parseColor(String)} with "#FFF2A670"
     */
    public int endColor;

    /**
     * Progress text color, default to {@link Color#parseColor(String)} with "#FFF2A670"
     */
    public int textColor;

    /**
     * Background color behind the progress filler, default to {@link Color#parseColor(String)}
     * with "#FFE3E3E5"
     */
    public int backgroundColor;
    /**
     * Set the progress starting tweak angle in degrees, default to -90, which is the top of the
     * canvas.
     */
    public int startDegree;
    /**
     * Center coordinates of the progress.
     */
    public float centerX;
    public float centerY;
    /**
     * When true, background is drawn only over the unfilled part instead of under the whole
     * circle.
     */
    public boolean drawBackgroundOutsideProgress;
    /**
     * In pixels; 0 or less disables the blur mask.
     */
    public int blurRadius;
    public BlurMaskFilter.Blur blurStyle;
    public ProgressFormatter formatter = new DefaultProgressFormatter();


    /**
     * readAttributes must run first, because initPaints copies the style, stroke width, colours
     * and cap it reads.
     */
    public CircleProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 4dp at density 2.625 gives
     * 10.5 + 0.5 = 11.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void drawByStyle(final Canvas canvas) {
        // 1 = filled arc, 2 = stroked arc, anything else draws lines
        switch (style) {
            case 1:
                drawFilledArc(canvas);
                break;
            case 2:
                drawStrokeArc(canvas);
                break;
            default:
                drawLines(canvas);
                break;
        }
    }


    /**
     * Spaces lineCount radial lines evenly, e.g. 45 lines at 2π/45, which is 8 degrees apart. Each
     * runs from radius outerRadius - lineWidth out to outerRadius. Negating the angle and
     * subtracting the sine from centerY gives y = centerY + r·sin(arc·i), so lines advance
     * clockwise on screen from the rotated start.
     */
    public final void drawLines(final Canvas canvas) {
        final float arc = (float) (Math.PI * 2 / lineCount);
        final float lineLength = outerRadius - lineWidth;
        // Truncates toward zero, e.g. progress 50 of max 100 with 45 lines gives 22.5 and so 22
        // lit lines.
        final int lightLines = (int) (progress / (float) max * lineCount);
        for (int i = 0; i < lineCount; i++) {
            final float startX1 = centerX + lineLength * (float) Math.cos(-arc * i);
            final float startY1 = centerY - lineLength * (float) Math.sin(-arc * i);
            final float stopX1 = centerX + outerRadius * (float) Math.cos(-arc * i);
            final float stopY1 = centerY - outerRadius * (float) Math.sin(-arc * i);
            // With the flag set, lit lines get no background beneath them; otherwise the
            // background goes under every line and progress is painted over it.
            if (!drawBackgroundOutsideProgress || i >= lightLines) {
                canvas.drawLine(startX1, startY1, stopX1, stopY1, backgroundPaint);
            }
            if (i < lightLines) {
                canvas.drawLine(startX1, startY1, stopX1, stopY1, progressPaint);
            }
        }
    }

    public final void drawOverlay(final Canvas canvas) {
    }

    /**
     * Angles start at 0, the canvas's 3 o'clock. onDraw has already rotated the canvas, so
     * startDegree -90 puts the start at the top. For example, progress 25 of 100 gives a 90-degree
     * arc, and the outside background starts at 90 and sweeps 270.
     */
    public final void drawStrokeArc(final Canvas canvas) {
        if (drawBackgroundOutsideProgress) {
            final float progressInDegree = (360.f * progress) / max;
            // draw the background only outside the progress
            canvas.drawArc(progressRect, progressInDegree, (360.f - progressInDegree), false,
                    backgroundPaint);
        } else {
            // draw the full background ring
            canvas.drawArc(progressRect, 0, 360, false, backgroundPaint);
        }
        // draw the progress arc
        canvas.drawArc(progressRect, 0, (360.f * progress) / max, false, progressPaint);
    }

    /**
     * Same angles as drawStrokeArc, but useCenter is true, so each arc closes through the centre
     * into a pie wedge.
     */
    public final void drawFilledArc(final Canvas canvas) {
        if (drawBackgroundOutsideProgress) {
            final float progressInDegree = (360.f * progress) / max;
            // draw the background only outside the progress
            canvas.drawArc(progressRect, progressInDegree, (360.f - progressInDegree), true,
                    backgroundPaint);
        } else {
            // draw the full background circle
            canvas.drawArc(progressRect, 0, 360, true, backgroundPaint);
        }
        // draw the progress arc
        canvas.drawArc(progressRect, 0, (360.f * progress) / max, true, progressPaint);
    }

    /**
     * Dimension defaults are converted from dp. getDimensionPixelSize returns whole pixels, which
     * are then stored in float fields.
     */
    public final void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, CircleProgressBarStyleable.attributes);

        lineCount = typedArray.getInt(CircleProgressBarStyleable.lineCount, 45);

        style = typedArray.getInt(CircleProgressBarStyleable.style, 0);
        shaderMode = typedArray.getInt(CircleProgressBarStyleable.shaderMode, 0);

        final int capSettingsIndex = CircleProgressBarStyleable.cap;
        if (typedArray.hasValue(capSettingsIndex)) {
            // Values outside 0 to 2 index past Paint.Cap.values() and throw
            // ArrayIndexOutOfBoundsException.
            cap = Paint.Cap.values()[typedArray.getInt(capSettingsIndex, 0)];
        } else {
            cap = Paint.Cap.BUTT;
        }
        lineWidth = typedArray.getDimensionPixelSize(CircleProgressBarStyleable.lineWidth, dpToPx(getContext(), 4));
        textSize = typedArray.getDimensionPixelSize(CircleProgressBarStyleable.textSize, dpToPx(getContext(), 11));
        strokeWidth = typedArray.getDimensionPixelSize(CircleProgressBarStyleable.strokeWidth, dpToPx(getContext(), 1));
        startColor = typedArray.getColor(CircleProgressBarStyleable.startColor, Color.parseColor("#fff2a670"));
        endColor = typedArray.getColor(CircleProgressBarStyleable.endColor, Color.parseColor("#fff2a670"));
        textColor = typedArray.getColor(CircleProgressBarStyleable.textColor, Color.parseColor("#fff2a670"));
        backgroundColor = typedArray.getColor(CircleProgressBarStyleable.backgroundColor, Color.parseColor
                ("#ffe3e3e5"));
        startDegree = typedArray.getInt(CircleProgressBarStyleable.startDegree, -90);
        drawBackgroundOutsideProgress = typedArray.getBoolean(CircleProgressBarStyleable.drawBackgroundOutsideProgress, false);
        blurRadius = typedArray.getDimensionPixelSize(CircleProgressBarStyleable.blurRadius, 0);
        // 0 and any unlisted value both give NORMAL.
        switch (typedArray.getInt(CircleProgressBarStyleable.blurStyle, 0)) {
            case 0:
            default:
                blurStyle = BlurMaskFilter.Blur.NORMAL;
                break;
            case 1:
                blurStyle = BlurMaskFilter.Blur.SOLID;
                break;
            case 2:
                blurStyle = BlurMaskFilter.Blur.OUTER;
                break;
            case 3:
                blurStyle = BlurMaskFilter.Blur.INNER;
                break;
        }
        // The TypedArray is returned to the system here, so every read must come before this call.
        typedArray.recycle();
    }

    public long getMax() {
        return max;
    }

    public long getProgress() {
        return progress;
    }

    /**
     * progressPaint gets the plain start colour here; any gradient is attached only later by
     * updateShader, once sizes are known.
     */
    public final void initPaints() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        progressPaint.setStyle(style == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(startColor);
        progressPaint.setStrokeCap(cap);
        updateBlurFilter();

        backgroundPaint.setStyle(style == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(cap);
    }

    /**
     * BlurMaskFilter is not drawn on hardware-accelerated layers, so the view switches to a
     * software layer before applying it.
     */
    public final void updateBlurFilter() {
        if (blurStyle != null && blurRadius > 0) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, progressPaint);
            progressPaint.setMaskFilter(new BlurMaskFilter(blurRadius, blurStyle));
        } else {
            progressPaint.setMaskFilter(null);
        }
    }

    /**
     * Reads progressRect, centerX, centerY, outerRadius and strokeWidth, so the result only fits
     * the view after onSizeChanged has set them. Equal start and end colours skip the gradient and
     * use a solid colour.
     */
    public final void updateShader() {
        if (startColor == endColor) {
            progressPaint.setShader(null);
            progressPaint.setColor(startColor);
            return;
        }
        Shader shader = null;
        // 0 = linear, 1 = radial, 2 = sweep
        switch (shaderMode) {
            case 0:
                // Runs from the top to the bottom of progressRect. The matrix then turns it 90
                // degrees about the centre, so the colour change is horizontal before the canvas
                // is rotated by startDegree.
                shader = new LinearGradient(progressRect.left, progressRect.top, progressRect.left,
                        progressRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
                final Matrix matrix = new Matrix();
                matrix.setRotate(90, centerX, centerY);
                shader.setLocalMatrix(matrix);
                break;
            case 2:
                // (strokeWidth / π) * 2 divided by outerRadius is taken as radians and negated,
                // e.g. stroke 10 and radius 100 give about 0.0637 rad, roughly -3.65 degrees.
                final float offsetDegrees = (float) -Math.toDegrees((float) ((strokeWidth / Math.PI * 2)
                        / outerRadius));
                // The seam of the sweep is shifted back by that angle unless the cap is BUTT on a
                // stroked arc.
                final float degrees = cap == Paint.Cap.BUTT && style == 2 ? 0
                        : offsetDegrees;
                shader = new SweepGradient(centerX, centerY, new int[]{startColor, endColor},
                        new float[]{0.f, 1.f});
                final Matrix m = new Matrix();
                m.setRotate(degrees, centerX, centerY);
                shader.setLocalMatrix(m);
                break;
            case 1:
                shader = new RadialGradient(centerX, centerY, outerRadius, startColor, endColor, Shader.TileMode.CLAMP);
                break;
        }
        progressPaint.setShader(shader);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // save and restore keep the startDegree rotation to drawByStyle, so drawOverlay draws on
        // the unrotated canvas.
        super.onDraw(canvas);
        // rotate canvas to correct position
        canvas.save();
        canvas.rotate(startDegree, centerX, centerY);
        drawByStyle(canvas);
        // restore canvas
        canvas.restore();
        drawOverlay(canvas);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // The cast expects the object built by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        final ProgressSavedState ss = (ProgressSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.setProgress(ss.progress);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final ProgressSavedState ss = new ProgressSavedState(superState);
        ss.progress = this.progress;
        return ss;
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Example: a 200×300 view with padding 10 on every side gives bounds (10,10)-(190,290),
        // centre (100,150) and outerRadius min(180,280)/2 = 90.
        super.onSizeChanged(w, h, oldw, oldh);

        // Set bounds for the inner circle
        boundsRect.left = getPaddingLeft();
        boundsRect.top = getPaddingTop();
        boundsRect.right = w - getPaddingRight();
        boundsRect.bottom = h - getPaddingBottom();

        centerX = boundsRect.centerX();
        centerY = boundsRect.centerY();

        outerRadius = Math.min(boundsRect.width(), boundsRect.height()) / 2.f;

        // Set bounds for the progress circle
        progressRect.set(boundsRect);


        // The shader is built before the inset, so a linear gradient spans the full padded bounds
        // rather than the inset ring.
        updateShader();
        progressRect.inset(strokeWidth / 2.f, strokeWidth / 2.f);
    }

    public void setBlurRadius(final int blurRadius) {
        this.blurRadius = blurRadius;
        updateBlurFilter();
        invalidate();
    }

    public void setBlurStyle(final BlurMaskFilter.Blur blurStyle) {
        this.blurStyle = blurStyle;
        updateBlurFilter();
        invalidate();
    }

    public void setCap(final Paint.Cap cap) {
        this.cap = cap;
        progressPaint.setStrokeCap(cap);
        backgroundPaint.setStrokeCap(cap);
        invalidate();
    }

    public void setDrawBackgroundOutsideProgress(final boolean val) {
        drawBackgroundOutsideProgress = val;
        invalidate();
    }

    public void setLineCount(final int lineCount) {
        this.lineCount = lineCount;
        invalidate();
    }

    /**
     * Only the tick-line style reads lineWidth.
     */
    public void setLineWidth(final float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /**
     * Not validated; see the note on progress about a max of 0.
     */
    public void setMax(final long max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(final long progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressBackgroundColor(final int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    /**
     * The gradient is rebuilt with the new end colour; an end colour equal to the start colour
     * drops the gradient.
     */
    public void setProgressEndColor(final int endProgressColor) {
        this.endColor = endProgressColor;
        updateShader();
        invalidate();
    }

    public void setProgressFormatter(final ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setProgressStartColor(final int startProgressColor) {
        this.startColor = startProgressColor;
        updateShader();
        invalidate();
    }

    /**
     * Repeats the onSizeChanged steps in the same order: reset progressRect, rebuild the shader,
     * then inset by half the new width. Before the first layout boundsRect is still empty.
     */
    public void setProgressStrokeWidth(final float progressStrokeWidth) {
        this.strokeWidth = progressStrokeWidth;
        progressPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressRect.set(boundsRect);
        updateShader();
        progressRect.inset(strokeWidth / 2.f, strokeWidth / 2.f);
        invalidate();
    }

    public void setProgressTextColor(final int progressTextColor) {
        textColor = progressTextColor;
        invalidate();
    }

    public void setProgressTextSize(final float progressTextSize) {
        textSize = progressTextSize;
        invalidate();
    }

    /**
     * Same mode numbers as shaderMode.
     */
    public void setShader(final int mode) {
        shaderMode = mode;
        updateShader();
        invalidate();
    }

    public void setStartDegree(final int startDegree) {
        this.startDegree = startDegree;
        invalidate();
    }

    /**
     * Both paints switch between FILL and STROKE so the background and progress match the new
     * drawing style.
     */
    public void setStyle(final int style) {
        this.style = style;
        progressPaint.setStyle(style == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStyle(this.style == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        invalidate();
    }

    public interface ProgressFormatter {


    }

    public static final class DefaultProgressFormatter implements ProgressFormatter {
    }


    /**
     * Carries only the progress value; the other settings come back from the XML attributes when
     * the view is recreated.
     */
    public static final class ProgressSavedState extends BaseSavedState {
        /**
         * Parcelable requires this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Creator<ProgressSavedState> CREATOR = new Creator<ProgressSavedState>() {
            @Override
            public ProgressSavedState createFromParcel(final Parcel source) {
                return new ProgressSavedState(source);
            }

            @Override
            public ProgressSavedState[] newArray(final int size) {
                return new ProgressSavedState[size];
            }
        };
        public long progress;

        public ProgressSavedState(final Parcel source) {
            super(source);
            // Must read in the order writeToParcel writes: the superclass fields first, then the
            // long.
            progress = source.readLong();
        }


        public ProgressSavedState(final Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(progress);
        }
    }
}
