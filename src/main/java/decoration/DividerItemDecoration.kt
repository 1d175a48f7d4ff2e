package decoration

import android.graphics.drawable.ColorDrawable

/**
 * 列表底部分割线：每一项下方画一条 height 像素、color 颜色的线
 */
class DividerItemDecoration(private val height: Int, private val color: Int) : ItemDecoration() {

    override fun getDecorationInfo(location: Direction, position: Int): ItemDecorationInfo? =
        if (location == Direction.Bottom) ItemDecorationInfo(height, ColorDrawable(color)) else null

    override fun onDecorate(location: Direction, info: ItemDecorationInfo, position: Int) {}
}
