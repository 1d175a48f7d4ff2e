/*
 * Draws a bottom divider for each item on top of ItemDecoration. getDecorationInfo answers only
 * for the Bottom side, so the base class reserves height pixels there. This class's own onDraw
 * then paints the strip, indented on the left by inset.
 */
package decoration

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表底部分割线：每一项下方画一条 height 像素、color 颜色的线，左侧可留出 inset 像素
 */
class DividerItemDecoration(private var height: Int, private val color: Int) : ItemDecoration() {

    private var inset = 0

    fun setHeight(height: Int) {
        this.height = height
    }

    fun setInset(inset: Int) {
        this.inset = inset
    }

    fun setStartInset(inset: Int) = setInset(inset)

    /**
     * Left, Top and Right get null, so their offsets are 0.
     */
    override fun getDecorationInfo(location: Direction, position: Int): ItemDecorationInfo? =
        if (location == Direction.Bottom) ItemDecorationInfo(height, ColorDrawable(color)) else null

    override fun onDecorate(location: Direction, info: ItemDecorationInfo, position: Int) {}

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = ColorDrawable(color)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Views with no adapter position, such as items being removed, get no divider.
            if (parent.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) continue
            drawable.setBounds(child.left + inset, child.bottom, child.right, child.bottom + height)
            drawable.draw(c)
        }
    }
}
