/*
 * Reserves room above items for section header views and draws them, optionally keeping the
 * current section's header pinned at the top. createSection gives a view per position, sectionOf
 * measures and caches it, and getItemOffsets makes a gap of its height. onDrawOver binds and
 * paints each header in its gap, then draws the pinned copy. The class also registers as an item
 * touch listener that never intercepts.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分组头：子类为某位置给出分组头视图（createSection），此类为其留出位置、绑定并画在该项上方；
 * sticky 时当前分组的头停在列表顶部，直到下一组的头把它推上去
 */
abstract class StickyHeaderSection(private val recyclerView: RecyclerView, private val sticky: Boolean) :
    RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {

    enum class Location { Header, Footer }

    class SectionInfo(val view: View)

    /**
     * Holds null for positions without a header so they are not asked again; it is emptied when
     * the adapter count changes or on clear.
     */
    private val sections = HashMap<Int, SectionInfo?>()
    private var itemCount = -1

    init {
        recyclerView.addItemDecoration(this)
        recyclerView.addOnItemTouchListener(this)
    }

    /** 返回某位置的分组头（或尾），null 表示该位置没有 */
    abstract fun createSection(location: Location, position: Int): SectionInfo?

    /** 画出之前把位置 i 的数据绑定到分组视图上 */
    abstract fun bindSection(location: Location, info: SectionInfo, i: Int)

    /** 丢掉已建的分组头，下次绘制时按当前数据重建 */
    fun clear() {
        sections.clear()
    }

    /**
     * Returns false, so touches always go through to the list.
     */
    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean = false

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private fun sectionOf(parent: RecyclerView, position: Int): SectionInfo? {
        val count = parent.adapter?.itemCount ?: 0
        if (count != itemCount) {
            sections.clear()
            itemCount = count
        }
        if (!sections.containsKey(position)) {
            // Only Header is ever requested, so Footer sections are never built here.
            val info = createSection(Location.Header, position)
            info?.view?.let { measure(parent, it) }
            sections[position] = info
        }
        return sections[position]
    }

    private fun measure(parent: RecyclerView, view: View) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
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
        outRect.top = sectionOf(parent, position)?.view?.measuredHeight ?: 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var firstPosition = RecyclerView.NO_POSITION
        var firstTop = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (firstPosition == RecyclerView.NO_POSITION) {
                firstPosition = position
                firstTop = child.top
            }
            val info = sectionOf(parent, position) ?: continue
            draw(c, parent, info, position, child.top - info.view.measuredHeight)
        }
        if (!sticky || firstPosition == RecyclerView.NO_POSITION) return
        // 第一个可见项所在分组的头停在顶部；下一组的头到达时把它推上去
        var headerPosition = firstPosition
        // Steps back to the nearest position with a section; if there is none down to 0, nothing
        // is pinned.
        while (headerPosition >= 0 && sectionOf(parent, headerPosition) == null) headerPosition--
        if (headerPosition < 0) return
        val info = sectionOf(parent, headerPosition) ?: return
        val height = info.view.measuredHeight
        // When the first visible item owns the header and its top leaves at least the header's
        // height, the header drawn in the gap is fully shown, so no pinned copy is drawn.
        if (headerPosition == firstPosition && firstTop >= height) return
        var top = parent.paddingTop
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Looks for the first later visible item with a section, because only that one can
            // push the pinned header.
            if (position <= firstPosition || position == RecyclerView.NO_POSITION) continue
            val next = sectionOf(parent, position) ?: continue
            val nextTop = child.top - next.view.measuredHeight
            // E.g. paddingTop 0, height 40, a next child top of 70 and a next header of 40 give
            // nextTop 30. That is below 40, so top becomes -10.
            if (nextTop < top + height) top = nextTop - height
            break
        }
        draw(c, parent, info, headerPosition, top)
    }

    private fun draw(c: Canvas, parent: RecyclerView, info: SectionInfo, position: Int, top: Int) {
        // Binds and re-measures before drawing, then draws the view translated by the left padding
        // and the given top.
        bindSection(Location.Header, info, position)
        measure(parent, info.view)
        c.save()
        c.translate(parent.paddingLeft.toFloat(), top.toFloat())
        info.view.draw(c)
        c.restore()
    }
}
