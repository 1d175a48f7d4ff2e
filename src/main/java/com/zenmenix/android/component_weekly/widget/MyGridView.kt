/*
 * A GridView that coordinates touch handling with its parent. On each event it tells the parent
 * whether it may intercept, so the parent gets a downward drag only while the grid sits at its
 * top. setScrollState separately stops the grid from intercepting touches aimed at its children.
 * downY and currentY carry the gesture's start and latest vertical positions between events.
 */
package com.zenmenix.android.component_weekly.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.GridView

class MyGridView(context: Context, attrs: AttributeSet) : GridView(context, attrs) {
    private val touchHandlingEnabled = true
    var downY = 0f
    var currentY = 0f
    var firstPosition = 0
    fun setGridViewEnabled(enabled: Boolean) {}
    /**
     * When false, onInterceptTouchEvent returns false, so the grid does not take over gestures
     * that begin on its child views.
     */
    private var interceptTouchEnabled = true

    fun setScrollState(enabled: Boolean) {
        interceptTouchEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!interceptTouchEnabled) false else super.onInterceptTouchEvent(ev)
    }

    /**
     * An empty or missing adapter counts as the top. Otherwise, while the first visible position
     * is 0 or 1, the first child must not be scrolled above the grid's top edge.
     */
    private fun isAtTop(): Boolean {
        if (adapter == null || adapter.isEmpty) {
            return true
        }
        if (firstVisiblePosition <= 1) {
            val firstChildTop = getChildAt(0)?.top
            return if (firstChildTop != null) {
                firstChildTop >= 0
            } else {
                false
            }
        }
        return false
    }

    // The parent may intercept only when the grid is at its top and the finger moves down
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var consume = false
        if (touchHandlingEnabled) {
            currentY = ev.y
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // downY is reset only on ACTION_DOWN, so each later move is measured from the
                // start of the gesture.
                downY = currentY
            }
            firstPosition = firstVisiblePosition
            if (firstPosition == 0) {
                if (ev.action == MotionEvent.ACTION_MOVE) {
                    // For example, a press at y 100 that moves to 140 gives 40, so the parent may
                    // intercept while the grid is at its top; moving to 60 gives -40 and keeps the
                    // parent out.
                    if (currentY - downY >= 0 && isAtTop()) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (ev.action == MotionEvent.ACTION_UP) {
                    // Lifting the finger hands interception back to the parent.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            } else {
                // Once the grid has scrolled past its first item, the parent is barred from
                // intercepting this event.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            // The event is still dispatched to the grid after the parent has been told, so the
            // grid handles it in either case.
            consume = super.dispatchTouchEvent(ev)
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }

        return consume
    }
}
