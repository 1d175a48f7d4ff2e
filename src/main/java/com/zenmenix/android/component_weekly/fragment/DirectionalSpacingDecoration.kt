/*
 * Adds a 13 dp gap on the left of every list item except the first, so entries are spaced apart
 * with no leading gap; onDecorate draws nothing.
 */
package com.zenmenix.android.component_weekly.fragment

import app.util.DimensionUtils
import decoration.ItemDecoration

class DirectionalSpacingDecoration : ItemDecoration() {
    override fun onDecorate(
        direction: ItemDecoration.Direction,
        info: ItemDecoration.ItemDecorationInfo,
        i: Int
    ) {
    }

    override fun getDecorationInfo(
        direction: ItemDecoration.Direction,
        position: Int
    ): ItemDecoration.ItemDecorationInfo? {
        val key = direction
        return if (key == ItemDecoration.Direction.Left) {
            if (position != 0) {
                ItemDecoration.ItemDecorationInfo(DimensionUtils.dpToPx(13).toInt(), null)
            } else null
        } else null
    }
}
