/*
 * Shows a horizontally scrolling row of tab views built by a TabAdapter, with an indicator bar
 * under the selected tab. setAdapter links the adapter both ways, and notifyDataSetChanged
 * rebuilds the row inside a LinearLayout strip and reselects a tab. selectTab drives the adapter's
 * select and unselect callbacks and scrolls the tab toward the centre. setScrollPosition moves the
 * bar part-way toward the next tab, and setupWithViewPager feeds both paths from a ViewPager2.
 */
package com.zenmenix.android.lib_depend.widgets.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A scrolling strip of tab views made by a [TabAdapter], with an indicator line under the
 * selected tab. [setupWithViewPager] / [bindViewPager] keep it in step with a ViewPager2.
 */
class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** One tab: its position and the view the adapter made for it. */
    class TabItem(val position: Int, val view: View)

    abstract class TabAdapter {
        /**
         * Set by setAdapter and cleared when another adapter replaces this one; while it is null,
         * notifyDataSetChanged does nothing.
         */
        internal var layout: TabLayout? = null

        /** Rebuilds the tab views of the layout this adapter is set on. */
        fun notifyDataSetChanged() {
            layout?.notifyDataSetChanged()
        }

        abstract fun getCount(): Int
        abstract fun createTabView(parent: ViewGroup, position: Int): View
        abstract fun onTabSelected(item: TabItem)
        abstract fun onTabUnselected(item: TabItem)
        /**
         * onTabEnter and onTabLeave are called only from setScrollPosition, with the same drag
         * fraction. The tab at the scroll position is left with isFront true, and the tab after it
         * is entered with isFront false.
         */
        abstract fun onTabEnter(item: TabItem, fraction: Float, isFront: Boolean)
        abstract fun onTabLeave(item: TabItem, fraction: Float, isFront: Boolean)
    }

    private val strip = LinearLayout(context)
    private val items = mutableListOf<TabItem>()
    private var tabAdapter: TabAdapter? = null
    val adapter: TabAdapter?
        get() = tabAdapter
    private var fillContainer = false
    /**
     * -1 means no selection. notifyDataSetChanged and reset also set it so that the next selectTab
     * is not skipped as a repeat.
     */
    private var selected = -1
    /**
     * scrollPosition and scrollOffset place the indicator, and they can differ from selected while
     * a page is being dragged.
     */
    private var scrollPosition = 0
    private var scrollOffset = 0f
    private var onSelect: ((Int) -> Unit)? = null

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var indicatorHeight = 6
    private var indicatorLeftMargin = 0
    private var indicatorRightMargin = 0

    init {
        isHorizontalScrollBarEnabled = false
        // Fill-viewport stretches the strip to the view's size when the tabs are narrower.
        // setWillNotDraw(false) is needed for onDraw to run at all in a ViewGroup.
        isFillViewport = true
        setWillNotDraw(false)
        strip.orientation = LinearLayout.HORIZONTAL
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: TabAdapter) {
        // Unlinking the old adapter stops its notifyDataSetChanged from rebuilding this layout.
        tabAdapter?.layout = null
        adapter.layout = this
        tabAdapter = adapter
        notifyDataSetChanged()
    }

    /** Rebuilds the tab views from the adapter, keeping the selection when it is still valid. */
    fun notifyDataSetChanged() {
        val adapter = tabAdapter ?: return
        strip.removeAllViews()
        items.clear()
        for (i in 0 until adapter.getCount()) {
            val view = adapter.createTabView(strip, i)
            // In fill mode each tab gets width 0 and weight 1, so the strip's width is split
            // equally.
            strip.addView(view, if (fillContainer) {
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            })
            items.add(TabItem(i, view))
        }
        val keep = selected
        // Clearing selected lets selectTab run again for the kept index and skips onTabUnselected
        // on a removed view. For example, if tab 3 is selected and four tabs become two, tab 0 is
        // selected; with no tabs, selected stays -1.
        selected = -1
        if (items.isNotEmpty()) selectTab(if (keep in items.indices) keep else 0)
    }

    fun getTabCount(): Int = items.size

    /** Whether the tabs share the layout's width equally instead of taking their own widths. */
    fun setTabFillContainer(fill: Boolean) {
        fillContainer = fill
        // The strip must match the parent's width for the weights to share it; wrap width lets the
        // row scroll instead.
        strip.layoutParams = LayoutParams(
            if (fill) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        notifyDataSetChanged()
    }

    /** Forgets the selection and the indicator position, before the tabs are rebuilt. */
    fun reset() {
        selected = -1
        scrollPosition = 0
        scrollOffset = 0f
        // The tab views stay; a later notifyDataSetChanged selects tab 0 because selected is now
        // -1.
        scrollTo(0, 0)
        invalidate()
    }

    fun selectTab(position: Int) {
        // A repeated position returns early, which also ends the round trip when onSelect sets the
        // pager's page and the pager reports it back.
        if (position !in items.indices || position == selected) return
        val adapter = tabAdapter ?: return
        if (selected in items.indices) adapter.onTabUnselected(items[selected])
        selected = position
        scrollPosition = position
        scrollOffset = 0f
        adapter.onTabSelected(items[position])
        onSelect?.invoke(position)
        val view = items[position].view
        // Scrolls so the tab's centre sits at the layout's centre, clamped at 0: a 100 px tab at
        // left 400 in a 300 px layout scrolls to 300.
        smoothScrollTo((view.left - (width - view.width) / 2).coerceAtLeast(0), 0)
        invalidate()
    }

    fun getSelectedTabPosition(): Int = selected

    /** Moves the indicator between [position] and the next tab by [offset] (0..1). */
    fun setScrollPosition(position: Int, offset: Float) {
        scrollPosition = position
        scrollOffset = offset
        val adapter = tabAdapter
        // At offset 0, or on the last tab, no enter or leave callback is made.
        if (adapter != null && offset > 0f && position + 1 in items.indices) {
            adapter.onTabLeave(items[position], offset, true)
            adapter.onTabEnter(items[position + 1], offset, false)
        }
        invalidate()
    }

    fun setIndicatorColor(color: Int) {
        indicatorPaint.color = color
        invalidate()
    }

    fun setIndicatorHeight(height: Int) {
        indicatorHeight = height
        invalidate()
    }

    fun setIndicatorLeftMargin(margin: Int) {
        indicatorLeftMargin = margin
        invalidate()
    }

    fun setIndicatorRightMargin(margin: Int) {
        indicatorRightMargin = margin
        invalidate()
    }

    /**
     * Runs before the children draw, so the tab views paint over the bar where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (scrollPosition !in items.indices) return
        val current = items[scrollPosition].view
        var left = current.left.toFloat()
        var right = current.right.toFloat()
        if (scrollOffset > 0f && scrollPosition + 1 in items.indices) {
            val next = items[scrollPosition + 1].view
            // The edges move linearly toward the next tab: current 0..100, next 100..250 and
            // offset 0.5 give 50..175.
            left += (next.left - current.left) * scrollOffset
            right += (next.right - current.right) * scrollOffset
        }
        canvas.drawRect(
            left + indicatorLeftMargin, (height - indicatorHeight).toFloat(),
            right - indicatorRightMargin, height.toFloat(), indicatorPaint
        )
    }

    companion object {
        /** Pages follow the tabs and the tabs follow the pages. */
        @JvmStatic
        fun setupWithViewPager(viewPager: ViewPager2, tabLayout: TabLayout) {
            // The page is set only when it differs, so a selection that came from the pager itself
            // is not sent back to it.
            tabLayout.onSelect = { position ->
                if (viewPager.currentItem != position) viewPager.currentItem = position
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    tabLayout.setScrollPosition(position, positionOffset)
                }

                override fun onPageSelected(position: Int) {
                    tabLayout.selectTab(position)
                }
            })
            // Observes only the adapter the pager has at this moment. Range changes and moves are
            // not overridden, so they trigger no rebuild.
            viewPager.adapter?.registerAdapterDataObserver(object :
                androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    tabLayout.notifyDataSetChanged()
                    // After the rebuild, the pager's current page takes priority over the kept
                    // selection.
                    tabLayout.selectTab(viewPager.currentItem)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
            })
            tabLayout.selectTab(viewPager.currentItem)
        }

        @JvmStatic
        fun bindViewPager(viewPager: ViewPager2, tabLayout: TabLayout) = setupWithViewPager(viewPager, tabLayout)
    }
}
