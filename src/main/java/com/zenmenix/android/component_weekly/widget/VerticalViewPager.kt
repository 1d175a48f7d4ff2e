/*
 * Lets a horizontal ViewPager follow vertical drags by rescaling each touch point so that the
 * vertical position drives the pager's horizontal logic. It also exposes thin wrappers for the
 * page transformer and the current page.
 */
package com.zenmenix.android.component_weekly.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages up and down: touch events are handed on with x and y swapped, and the
 * page transformer lays the pages out vertically.
 */
class VerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun applyPageTransformer(reverseDrawingOrder: Boolean, transformer: PageTransformer?) {
        setPageTransformer(reverseDrawingOrder, transformer)
    }

    fun switchPage(item: Int, smoothScroll: Boolean) {
        setCurrentItem(item, smoothScroll)
    }

    /**
     * Scales rather than simply swaps: y becomes the same fraction of the width, and x the same
     * fraction of the height. In a 1080×1920 view, a touch at (1080, 0) becomes (0, 1920). A
     * zero-sized view leaves the event unchanged, which avoids division by zero.
     */
    private fun swapXY(event: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        if (width > 0 && height > 0) {
            val newX = event.y / height * width
            val newY = event.x / width * height
            event.setLocation(newX, newY)
        }
        return event
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The second call undoes the first, because two swaps give back the original point.
        // Children that receive this event after the pager declines it therefore see their own
        // coordinates.
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev)
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapXY(ev))
    }
}
