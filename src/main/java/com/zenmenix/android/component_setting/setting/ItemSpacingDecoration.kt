/*
 * Sets horizontal gaps for RecyclerView items: the first item gets a wide left gap and the last a
 * wide right gap, and all others get equal narrow gaps.
 */
package com.zenmenix.android.component_setting.setting

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.dp

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // An adapter must be attached. With a single item, position 0 matches the first branch, so
        // only the first-item gaps apply.
        val itemCount = parent.adapter!!.itemCount
        if (position == 0) {
            outRect.left = 25.dp.toInt()
            outRect.right = 6.dp.toInt()
        } else if (position == itemCount - 1) {
            outRect.left = 6.dp.toInt()
            outRect.right = 25.dp.toInt()
        } else {
            outRect.left = 6.dp.toInt()
            outRect.right = 6.dp.toInt()
        }
    }
}
