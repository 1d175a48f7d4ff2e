package com.zenmenix.android.lib_depend.widgets.banner

import adapter.ItemViewDelegate
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import ui.banner.BannerPageListener

/**
 * A horizontal banner of pages on a [ViewPager2]. With looping on and more than one page, a copy of
 * the last page sits before the first and a copy of the first after the last; when scrolling stops
 * on a copy the pager jumps to the real page. With auto play it moves on every [autoPlayInterval] ms.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager: ViewPager2 = ViewPager2(context)

    var adapter: BannerAdapter<*>? = null
        private set

    private var scrolledListener: ((Int, Float) -> Unit)? = null
    private var showListener: ((ItemViewHolder, Int) -> Unit)? = null

    /** Called with the page index and the scroll offset while the pages move. */
    val pageScrolledListener: ((Int, Float) -> Unit)?
        get() = scrolledListener

    /** Called with the holder and the page index of each page that is selected. */
    val pageShowListener: ((ItemViewHolder, Int) -> Unit)?
        get() = showListener

    var autoPlayInterval = 3000L

    private var loopEnabled = false
    private var autoPlay = false

    private val autoPlayTask = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (autoPlay && count > 1) {
                viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
            }
            if (autoPlay) postDelayed(this, autoPlayInterval)
        }
    }

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(BannerPageListener(this))
    }

    fun isLoopEnabled(): Boolean = loopEnabled && (adapter?.realItemCount ?: 0) > 1

    /**
     * Looping, auto play, the gap between pages and how far the neighbouring pages show on the
     * left and right (all in dp).
     */
    fun configure(loop: Boolean, autoPlay: Boolean, pageMargin: Int, leftPadding: Int, rightPadding: Int) {
        loopEnabled = loop
        (viewPager.getChildAt(0) as? RecyclerView)?.apply {
            setPadding(dp(leftPadding), 0, dp(rightPadding), 0)
            clipToPadding = false
        }
        viewPager.setPageTransformer(MarginPageTransformer(dp(pageMargin)))
        adapter?.notifyDataSetChanged()
        moveToFirstPage()
        setAutoPlay(autoPlay)
    }

    fun setAutoPlay(enabled: Boolean) {
        autoPlay = enabled
        removeCallbacks(autoPlayTask)
        if (enabled && isAttachedToWindow) postDelayed(autoPlayTask, autoPlayInterval)
    }

    /** Makes a new adapter for this banner's pages and shows it. */
    fun <T> createAdapter(): BannerAdapter<T> = BannerAdapter<T>(this).also {
        adapter = it
        viewPager.adapter = it
    }

    fun <T> obtainAdapter(): BannerAdapter<T> = createAdapter()

    fun <T> getBannerAdapter(): BannerAdapter<T> = createAdapter()

    /** Looping and auto play, the pages kept as they are. */
    fun setup(loop: Boolean, autoPlay: Boolean) {
        loopEnabled = loop
        adapter?.notifyDataSetChanged()
        moveToFirstPage()
        setAutoPlay(autoPlay)
    }

    fun setPageShowListener(listener: (ItemViewHolder, Int) -> Unit) {
        showListener = listener
    }

    fun setPageScrolledListener(listener: (Int, Float) -> Unit) {
        scrolledListener = listener
    }

    internal fun moveToFirstPage() {
        viewPager.setCurrentItem(if (isLoopEnabled()) 1 else 0, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setAutoPlay(autoPlay)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoPlayTask)
        super.onDetachedFromWindow()
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * The banner's pages; rows are added as delegates as in any [MultiTypeAdapter]. Adapter
     * positions include the two looping copies, page indexes do not.
     */
    class BannerAdapter<T>(private val banner: Banner) : MultiTypeAdapter<T>() {

        val realItemCount: Int
            get() = items.size

        private val looping: Boolean
            get() = banner.isLoopEnabled()

        fun addItemViewDelegate(delegate: ItemViewDelegate<T>): BannerAdapter<T> {
            registerDelegate(delegate)
            return this
        }

        fun addDelegate(delegate: ItemViewDelegate<T>): BannerAdapter<T> = addItemViewDelegate(delegate)

        /** The page index shown at an adapter position. */
        fun toPageIndex(position: Int): Int {
            val count = realItemCount
            if (!looping || count == 0) return position
            return (position - 1 + count) % count
        }

        /** The adapter position of the real page for an adapter position (copies map to their page). */
        fun toItemPosition(position: Int): Int {
            val count = realItemCount
            if (!looping) return position
            return when (position) {
                0 -> count
                count + 1 -> 1
                else -> position
            }
        }

        override fun onDataChanged() {
            notifyDataSetChanged()
            banner.moveToFirstPage()
        }

        override fun getItemCount(): Int = if (looping) realItemCount + 2 else realItemCount

        override fun getItemViewType(position: Int): Int = super.getItemViewType(toPageIndex(position))

        override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) =
            super.onBindViewHolder(viewHolder, toPageIndex(position))
    }
}
