/*
 * Lets the user reorder channels by long-pressing one and dragging it. A long press records the
 * drag position and puts the DragChannelAdapter into dragging mode. From then on, onTouchEvent
 * takes every event, moves the item to the cell under the finger and ends the drag on lift or
 * cancel. The first countFixed() positions can neither be picked up nor be dropped on.
 */
package com.zenmenix.android.component_custom_channel.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AdapterView
import channel.DragChannelAdapter

/**
 * The grid of subscribed channels: a long press on a channel that is not fixed picks it up, and
 * moving the finger moves it to the cell under the finger ([DragChannelAdapter.moveItem]).
 */
class DragGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OtherGridView(context, attrs, defStyleAttr) {

    /**
     * INVALID_POSITION means no drag is in progress; any other value is the carried item's current
     * position, updated after each move.
     */
    private var dragPosition = AdapterView.INVALID_POSITION
    private var longClickListener: (() -> Unit)? = null

    /** Called when a long press starts (the page enters its editing mode). */
    fun setOnMyItemLongClickListener(listener: () -> Unit) {
        longClickListener = listener
    }

    init {
        // The page callback fires for every long press, even one on a fixed channel, before any
        // check. Returning false for a fixed position, such as 1 when countFixed() is 2, leaves
        // the press unhandled and starts no drag.
        setOnItemLongClickListener { _, _, position, _ ->
            longClickListener?.invoke()
            val adapter = adapter as? DragChannelAdapter ?: return@setOnItemLongClickListener false
            if (position < adapter.countFixed()) return@setOnItemLongClickListener false
            dragPosition = position
            adapter.setDragging(true)
            adapter.setHiddenPosition(position)
            adapter.notifyDataSetChanged()
            true
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val adapter = adapter as? DragChannelAdapter
        if (adapter == null || dragPosition == AdapterView.INVALID_POSITION) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val target = pointToPosition(ev.x.toInt(), ev.y.toInt())
                // Example: while dragging from 3 with the finger over 5, the item moves to 5 and 5
                // becomes the drag position. Gaps between cells and fixed cells are ignored.
                if (target != AdapterView.INVALID_POSITION && target != dragPosition && target >= adapter.countFixed()) {
                    adapter.moveItem(dragPosition, target)
                    dragPosition = target
                    adapter.setHiddenPosition(target)
                    adapter.notifyDataSetChanged()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragPosition = AdapterView.INVALID_POSITION
                adapter.setDragging(false)
                adapter.clearHiddenPosition()
                adapter.notifyDataSetChanged()
            }
        }
        // During a drag every event is consumed and super never sees it, so the grid fires no item
        // clicks until the finger lifts.
        return true
    }
}
