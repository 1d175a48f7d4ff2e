/*
 * Reserves room for per-position header and footer views on a list and draws them, with an
 * optional sticky header. createDecoration supplies a view per position, decorationOf measures and
 * caches it, and getItemOffsets sizes the gaps from the measured heights. onDrawOver then binds
 * and paints each view in its gap. The caches hold until the adapter's item count changes or clear
 * is called.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分组的头与尾：子类按位置给出头（尾）视图，此类为其留出位置并画在该项上方（下方）；
 * sticky 时第一个可见项所在分组的头停在顶部，直到分组的最后一项把它推上去。
 * 子类可以给出 createDecoration/bindDecoration，也可以按分组给出 isGroupFirst/isGroupLast/
 * getGroupLastPosition 与 getHeaderView/getFooterView。
 */
abstract class StickyHeaderDecoration(private val recyclerView: RecyclerView, private val sticky: Boolean) :
    RecyclerView.ItemDecoration() {

    enum class Location { Header, Footer }

    class HeaderInfo(val view: View)

    /**
     * Null is stored too, so containsKey tells a position known to have no view apart from one not
     * yet asked.
     */
    private val headers = HashMap<Int, HeaderInfo?>()
    private val footers = HashMap<Int, HeaderInfo?>()
    /**
     * -1 never equals an item count, so the first lookup starts from empty caches.
     */
    private var itemCount = -1

    init {
        // The decoration adds itself to the list on construction, so callers do not call
        // addItemDecoration.
        recyclerView.addItemDecoration(this)
    }

    open fun isGroupFirst(position: Int): Boolean = false

    open fun isGroupLast(position: Int): Boolean = false

    /** 位置所在分组最后一项的位置，-1 表示不属于任何分组 */
    open fun getGroupLastPosition(position: Int): Int = -1

    open fun getHeaderView(position: Int): View? = null

    open fun getFooterView(position: Int): View? = null

    /** 位置的头（尾）；默认用 getHeaderView（每一位置）与分组最后一项的 getFooterView */
    open fun createDecoration(location: Location, position: Int): HeaderInfo? = when (location) {
        Location.Header -> getHeaderView(position)?.let { HeaderInfo(it) }
        // A footer is asked for only at a group's last position, so each group gets at most one.
        Location.Footer -> if (isGroupLast(position)) getFooterView(position)?.let { HeaderInfo(it) } else null
    }

    /** 画出之前把位置 i 的数据绑定到头（尾）上 */
    open fun bindDecoration(location: Location, info: HeaderInfo, i: Int) {}

    /** 丢掉已建的头与尾，下次绘制时按当前数据重建 */
    fun clear() {
        headers.clear()
        footers.clear()
    }

    private fun decorationOf(parent: RecyclerView, location: Location, position: Int): HeaderInfo? {
        val count = parent.adapter?.itemCount ?: 0
        // Only a count change empties the caches. Data that changes while the count stays the same
        // keeps the old views until clear is called.
        if (count != itemCount) {
            clear()
            itemCount = count
        }
        val cache = if (location == Location.Header) headers else footers
        if (!cache.containsKey(position)) {
            val info = createDecoration(location, position)
            info?.view?.let { measure(parent, it) }
            cache[position] = info
        }
        return cache[position]
    }

    private fun measure(parent: RecyclerView, view: View) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The width is exactly the list's content width, never negative, and the height is left
        // unspecified so the view takes its natural height.
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        view.measure(
            View.MeasureSpec.makeMeasureSpec(maxOf(width, 0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = decorationOf(parent, Location.Header, position)?.view?.measuredHeight ?: 0
        outRect.bottom = decorationOf(parent, Location.Footer, position)?.view?.measuredHeight ?: 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var firstPosition = RecyclerView.NO_POSITION
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (firstPosition == RecyclerView.NO_POSITION) firstPosition = position
            decorationOf(parent, Location.Header, position)?.let {
                draw(c, parent, Location.Header, it, position, child.top - it.view.measuredHeight)
            }
            decorationOf(parent, Location.Footer, position)?.let {
                draw(c, parent, Location.Footer, it, position, child.bottom)
            }
        }
        if (!sticky || firstPosition == RecyclerView.NO_POSITION) return
        // 第一个可见项所在分组的头停在顶部，分组最后一项的底部把它推上去
        var headerPosition = firstPosition
        // Walks back from the first visible position until it reaches position 0, a group's first
        // item, or a position with a nonzero header. E.g. first visible 7 with a header only at 5
        // stops at 5.
        while (headerPosition > 0 && !isGroupFirst(headerPosition) && decorationOf(parent, Location.Header, headerPosition)?.view?.measuredHeight ?: 0 == 0) {
            headerPosition--
        }
        val info = decorationOf(parent, Location.Header, headerPosition) ?: return
        val height = info.view.measuredHeight
        if (height == 0) return
        var top = parent.paddingTop
        // The group's last item pushes the header up once its bottom rises above the header's
        // bottom. E.g. paddingTop 0, height 40 and a last bottom of 25 give top -15. If that item
        // has no view on screen, the header stays at paddingTop.
        val last = getGroupLastPosition(firstPosition)
        if (last >= 0) {
            parent.findViewHolderForAdapterPosition(last)?.itemView?.let { lastView ->
                if (lastView.bottom < top + height) top = lastView.bottom - height
            }
        }
        draw(c, parent, Location.Header, info, headerPosition, top)
    }

    private fun draw(c: Canvas, parent: RecyclerView, location: Location, info: HeaderInfo, position: Int, top: Int) {
        // Binding comes first and the view is measured again, since bound data can change its
        // height.
        bindDecoration(location, info, position)
        measure(parent, info.view)
        c.save()
        c.translate(parent.paddingLeft.toFloat(), top.toFloat())
        info.view.draw(c)
        c.restore()
    }
}
