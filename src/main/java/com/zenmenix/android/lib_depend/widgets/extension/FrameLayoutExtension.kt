/*
 * Subclasses FrameLayout and makes its attach, detach, size-change and touch callbacks public,
 * with each one passing straight through to the superclass.
 */
package com.zenmenix.android.lib_depend.widgets.extension

import android.view.MotionEvent
import android.widget.FrameLayout

class FrameLayoutExtension protected constructor(
) : FrameLayout(null) {
    /**
     * Each override does exactly what FrameLayout does and returns its result unchanged; only the
     * visibility becomes public.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    public override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

}
