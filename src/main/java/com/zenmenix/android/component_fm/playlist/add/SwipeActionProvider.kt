/*
 * Gives every grid item the same transparent gaps, answering the base decoration's per-direction
 * queries and ignoring the position. Left, Right and Bottom each get a new ItemDecorationInfo with
 * a transparent ColorDrawable, while any other direction returns null and gets no gap. Sizes are
 * converted from dp and truncated by toInt, so a result such as 19.25px becomes 19px.
 */
package com.zenmenix.android.component_fm.playlist.add

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import decoration.ItemDecoration as DirectionItemDecoration
import decoration.ItemDecoration.Direction
import decoration.ItemDecoration.ItemDecorationInfo
import app.util.DimensionUtils

/**
 * Transparent spacing around the grid items: 7dp left, 8dp right, 12dp bottom.
 */
class SwipeActionProvider : DirectionItemDecoration() {

    /**
     * Left empty because the transparent drawables returned by getDecorationInfo need no extra
     * drawing.
     */
    override fun onDecorate(
        direction: Direction,
        info: ItemDecorationInfo,
        position: Int
    ) {
    }

    override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
        return when(direction) {
            Direction.Left -> {
                ItemDecorationInfo().apply {
                    drawable = ColorDrawable(Color.TRANSPARENT)
                    width = DimensionUtils.dpToPx(7).toInt()
                }
            }
            Direction.Right -> {
                ItemDecorationInfo().apply {
                    drawable = ColorDrawable(Color.TRANSPARENT)
                    width = DimensionUtils.dpToPx(8).toInt()
                }
            }
            // The bottom gap is also set through width, the only size field used here.
            Direction.Bottom -> {
                ItemDecorationInfo().apply {
                    drawable = ColorDrawable(Color.TRANSPARENT)
                    width = DimensionUtils.dpToPx(12).toInt()
                }
            }
            else -> {
                null
            }
        }
    }
}
