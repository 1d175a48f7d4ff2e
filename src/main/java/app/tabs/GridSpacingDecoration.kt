/*
 * Spaces the fixed-width items of a multi-column grid evenly, so the first column sits on the left
 * edge and the last on the right. It also puts a top gap above every row after the first. Layouts
 * that are not GridLayoutManager, or have one column, get no offsets.
 */
package app.tabs

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmenix.android.component_data.R

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    // 辅助方法，将 dp 转换为 px
    fun dpToPx(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // 确保 LayoutManager 是 GridLayoutManager
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return

        val spanCount = layoutManager.spanCount // 获取列数
        val parentWidth = parent.measuredWidth - parent.paddingStart - parent.paddingEnd // 可用宽度
        val itemWidth = view.resources.getDimension(R.dimen.dp_10) // item 的固定宽度（px）

        // Integer division; a worked case with parentWidth 300, 3 spans and itemWidth 10px gives a
        // cell width of 100 and a gap of 135. Span 1 is shifted by 145-100=45 and span 2 by
        // 290-200=90, so the last item ends at 300.
        val avgWidthPerItem = parentWidth / spanCount // 单列的初始宽度

        // 每行只有一个 item 时不处理
        if (spanCount == 1) {
            // Returns before any offset is set, so single-column grids also get no top spacing.
            return
        }

        val spanSizeLookup = layoutManager.spanSizeLookup
        val currentPosition = parent.getChildAdapterPosition(view) // 当前 item 的位置
        val spanIndex = spanSizeLookup.getSpanIndex(currentPosition, spanCount) // 当前 item 的列索引

        // 让固定宽度的 item 在可用宽度内均匀分布：首列贴左，末列贴右
        outRect.left = ((itemWidth + (parentWidth - spanCount * itemWidth) / (spanCount - 1)) * spanIndex - avgWidthPerItem * spanIndex).toInt()
        // 非首行的 item 顶部留出 20dp
        if (spanSizeLookup.getSpanGroupIndex(currentPosition, spanCount) > 0) {
            outRect.top = dpToPx(20f).toInt()
        }
    }
}
