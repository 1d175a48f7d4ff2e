/*
 * Turns per-side divider info from a subclass into item offsets and drawing. getItemOffsets and
 * onDraw both ask infoOf for each side of each item; infoOf calls getDecorationInfo and then lets
 * onDecorate adjust the result. A side's size becomes the gap on that side, and its drawable, if
 * any, fills that gap, narrowed by the margins on top and bottom.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：子类按方向与位置给出分割信息（尺寸与颜色），偏移与绘制都由此类完成
 */
abstract class ItemDecoration : RecyclerView.ItemDecoration() {

    enum class Direction { Left, Top, Right, Bottom }

    /**
     * size serves as both width and height, and color and drawable are the same field, so setting
     * either alias changes both readings.
     */
    class ItemDecorationInfo(var size: Int = 0, var color: Drawable? = null) {
        constructor(itemDecorationLength: Int) : this(itemDecorationLength, null)

        var drawable: Drawable? get() = color; set(value) { color = value }
        var width: Int get() = size; set(value) { size = value }
        var height: Int get() = size; set(value) { size = value }
        fun setBackground(drawable: Drawable?) { color = drawable }
        fun setSpace(space: Int) { size = space }

        /** Insets of a top or bottom divider from the item's left and right edges. */
        var leftMargin: Int = 0
        var rightMargin: Int = 0
    }

    /** 返回某一位置在某一方向上的分割信息，null 表示没有分割 */
    abstract fun getDecorationInfo(location: Direction, position: Int): ItemDecorationInfo?

    /** 分割信息生效（偏移已计算）后回调，可在此调整 info */
    open fun onDecorate(location: Direction, info: ItemDecorationInfo, position: Int) = applyDecoration(location, info, position)

    /** The other name of [onDecorate]. */
    open fun applyDecoration(location: Direction, info: ItemDecorationInfo, position: Int) {}

    /**
     * Runs once per side in getItemOffsets and again in onDraw, so getDecorationInfo and
     * onDecorate run several times per item. They must give the same answer each time for the gaps
     * and the painted bars to line up.
     */
    private fun infoOf(location: Direction, position: Int): ItemDecorationInfo? =
        getDecorationInfo(location, position)?.also { onDecorate(location, it, position) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // A side with null info gets 0; e.g. Bottom info of size 2 and nothing else gives the rect
        // (0, 0, 0, 2).
        outRect.set(
            infoOf(Direction.Left, position)?.size ?: 0,
            infoOf(Direction.Top, position)?.size ?: 0,
            infoOf(Direction.Right, position)?.size ?: 0,
            infoOf(Direction.Bottom, position)?.size ?: 0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            for (location in Direction.values()) {
                val info = infoOf(location, position) ?: continue
                val drawable = info.color ?: continue
                // A side is painted only when it has info, a drawable and a positive size.
                if (info.size <= 0) continue
                when (location) {
                    Direction.Left -> drawable.setBounds(child.left - info.size, child.top, child.left, child.bottom)
                    // Margins apply only to Top and Bottom; e.g. leftMargin 16 on a child spanning
                    // 0 to 300 paints from 16 to 300.
                    Direction.Top -> drawable.setBounds(child.left + info.leftMargin, child.top - info.size, child.right - info.rightMargin, child.top)
                    Direction.Right -> drawable.setBounds(child.right, child.top, child.right + info.size, child.bottom)
                    Direction.Bottom -> drawable.setBounds(child.left + info.leftMargin, child.bottom, child.right - info.rightMargin, child.bottom + info.size)
                }
                drawable.draw(c)
            }
        }
    }
}
