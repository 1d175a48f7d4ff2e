/*
 * Adds a 10 dp gap to the right of each item in the picture strip and none on the other sides.
 */
package com.zenmenix.android.component_feedback

import app.util.DimensionUtils
import decoration.ItemDecoration
import decoration.ItemDecoration.Direction
import decoration.ItemDecoration.ItemDecorationInfo

internal class SpacingDecoration: ItemDecoration() {
    /**
     * A null result leaves that side without spacing; itemPosition is not checked, so the last
     * item gets the gap too.
     */
    override fun getDecorationInfo(direction: Direction, itemPosition: Int): ItemDecorationInfo? =
        when(direction){
            Direction.Right -> ItemDecorationInfo(
                itemDecorationLength = DimensionUtils.dpToPx(10).toInt()
            )
            else -> null
        }

    override fun applyDecoration(direction: Direction, info: ItemDecorationInfo, itemPosition: Int) {

    }
}
