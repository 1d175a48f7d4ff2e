/*
 * A FrameLayout that can be dragged down to dismiss. Interception starts once a drag is clearly
 * downward, then the view follows the finger, shrinks, and fades an optional background drawable.
 * On release it either animates away or snaps back. The down point is shared between intercept and
 * touch handling, and a LayoutScrollListener receives drag progress, reset and close events.
 */
package com.zenmenix.android.component_content.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DropdownCloseView extends FrameLayout {

    /**
     * Optional; every call on it is null-checked.
     */
    public LayoutScrollListener layoutScrollListener;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, which both touch handlers measure offsets
     * from.
     */
    public int downY;
    public int downX;
    /**
     * Set on each move and read on release, so only the last move decides whether a dismiss is
     * possible.
     */
    public boolean dragUpward;
    /**
     * Translation the dismiss animation ends at; with the default 0 the view shrinks toward its
     * original place.
     */
    public float targetX = 0, targetY = 0;
    /**
     * When false, touches always go to the children.
     */
    public boolean interceptEnabled = true;

    public DropdownCloseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateDismiss() {
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(TRANSLATION_X, getTranslationX(), targetX);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(TRANSLATION_Y, this.getTranslationY(), targetY), translationX,
                PropertyValuesHolder.ofFloat(SCALE_X, this.getScaleX(), 0.2f),
                PropertyValuesHolder.ofFloat(SCALE_Y, this.getScaleY(), 0.2f),
                PropertyValuesHolder.ofFloat(ALPHA, this.getAlpha(), 0));
        // The start alpha is captured once so each update can scale it down linearly over the
        // animation.
        final int alpha = gradualBackground != null ? gradualBackground.getAlpha() : 0;
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces full transparency at the end whatever the last computed fraction was.
                if (gradualBackground != null) {
                    gradualBackground.setAlpha(0);
                }
                if (layoutScrollListener != null) {
                    layoutScrollListener.onClosed();
                }
            }
        });
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (gradualBackground != null) {
                    long currentTime = animation.getCurrentPlayTime() - animation.getStartDelay();
                    // Example: start alpha 200 and 150 ms played of 300 gives alpha 100.
                    gradualBackground.setAlpha((int) (alpha * (1.0f - (currentTime * 1.0f / animation.getDuration()))));
                }
            }
        });
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    public final void resetPosition() {
        // Animates back to full scale over 100 ms.
        animate().x(0).y(0).scaleX(1f).scaleY(1f).setDuration(100).start();
        if (gradualBackground != null) {
            gradualBackground.setAlpha(255);
            // onReset is sent only when a background drawable is set.
            if (layoutScrollListener != null) {
                layoutScrollListener.onReset();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Multi-touch gestures are left to the children.
        if (!interceptEnabled || ev.getPointerCount() > 1) {
            return false;
        }
        int rawY = (int) ev.getRawY();
        int rawX = (int) ev.getRawX();
        boolean result = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int offsetY = rawY - downY;
                int offsetX = rawX - downX;
                // Intercepts only a downward move whose vertical distance beats the horizontal by
                // more than 50 px; example: 120 down and 30 sideways gives 80 < 120, so the drag
                // is taken over.
                if (offsetY > 0 && Math.abs(offsetX) + 50 < Math.abs(offsetY)) {
                    result = true;
                }
                break;
            // The down point is recorded here because, once interception starts on a move,
            // onTouchEvent never sees the ACTION_DOWN that went to the child.
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int rawY = (int) ev.getRawY();
        int rawX = (int) ev.getRawX();
        int heightPixels = getHeight();
        switch (ev.getAction()) {
            // Covers gestures that no child consumed, where the down reaches this view directly.
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = rawX - downX;
                int offsetY = rawY - downY;
                dragUpward = offsetY <= 0;
                setTranslationY(offsetY);
                setTranslationX(offsetX);
                if (offsetY > 0) {
                    // Example: downY 200, height 1000 and offset 400 give 1 - 400/800 = 0.5;
                    // smaller results are clamped to 0.5.
                    float scale = 1 - offsetY * 1f / (heightPixels - downY);
                    if (scale <= 0.5f) {
                        scale = 0.5f;
                    }
                    setScaleX(scale);
                    setScaleY(scale);
                } else {
                    setScaleX(1f);
                    setScaleY(1f);
                }
                if (!dragUpward && gradualBackground != null) {
                    // Example: offset 250 on height 1000 gives (int)(250*255)/1000 = 63, so the
                    // background alpha becomes 192 and onDrag gets about 0.25.
                    int alpha = (int) (Math.abs(offsetY * 1.0f) * 0xff) / getHeight();
                    gradualBackground.setAlpha(0xff - alpha);
                    if (layoutScrollListener != null) {
                        layoutScrollListener.onDrag(alpha / 255.0f);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Dismisses only after a downward drag past a third of the height; example: height
                // 900 needs more than 300 px.
                if (!dragUpward && Math.abs(getTranslationY()) > (heightPixels / 3f)) {
                    animateDismiss();
                } else {
                    resetPosition();
                }
                break;
        }
        // Always consumes, so the remaining events of the gesture keep arriving here.
        return true;
    }

    public static Drawable getGradualBackground(DropdownCloseView dropdownCloseView) {
        return dropdownCloseView.gradualBackground;
    }

    public static LayoutScrollListener getLayoutScrollListener(DropdownCloseView dropdownCloseView) {
        return dropdownCloseView.layoutScrollListener;
    }

    public Drawable gradualBackground;

    public void setGradualBackground(Drawable gradualBackground) {
        this.gradualBackground = gradualBackground;
    }

    public void setLayoutScrollListener(LayoutScrollListener layoutScrollListener) {
        this.layoutScrollListener = layoutScrollListener;
    }

    /**
     * onDrag gets the faded fraction of the background alpha, onReset fires after a snap-back, and
     * onClosed fires when the dismiss animation ends.
     */
    public interface LayoutScrollListener {
        void onDrag(float alpha);

        void onReset();

        void onClosed();
    }
}
