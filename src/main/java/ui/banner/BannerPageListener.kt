/*
 * Forwards ViewPager2 page events from a Banner to its listeners, turning adapter positions into
 * page indices through the banner adapter. onPageSelected records the selected position. When
 * looping is enabled, onPageScrollStateChanged reuses that position once scrolling goes idle,
 * outside a fake drag, to jump without animation to the adapter's item position for it. Scroll
 * events pass on the page index and offset. Show events fire only when a ViewHolder is found for
 * the selected position.
 */
package ui.banner

import adapter.ItemViewHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenmenix.android.lib_depend.widgets.banner.Banner

class BannerPageListener(private val banner: Banner) :ViewPager2.OnPageChangeCallback(){
    /**
     * Stays -1 until a page is first selected, and it is read by the idle-state jump.
     */
    private var currentPosition: Int = -1

    override fun onPageScrollStateChanged(state: Int) {
        /**
         * 开启循环时,滑动停止后跳到当前页对应的item位置
         * SCROLL_STATE_IDLE = 0 ViewPager 不滚动的时候
         * fakeDragging  是否开启假滑动
         */
        if (banner.isLoopEnabled() && state == ViewPager2.SCROLL_STATE_IDLE &&
            !banner.viewPager.isFakeDragging
        ) {
            banner.adapter?.let {
                // Passing false makes the jump instant, so resetting the loop position is not
                // animated.
                banner.viewPager.setCurrentItem(
                    it.toItemPosition(
                        currentPosition
                    ),
                    false
                )
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val adapter = banner.adapter ?: return

        banner.pageScrolledListener?.invoke(
            // 传递对应的page下标
            adapter.toPageIndex(position),
            positionOffset
        )
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position

        // The holder is looked up in the pager's first child as a RecyclerView. If it is not laid
        // out yet or is not an ItemViewHolder, the show listener is skipped for this selection.
        val currentViewHolder = (banner.viewPager.getChildAt(0) as? RecyclerView)?.let {
            (it.findViewHolderForAdapterPosition(position) as? ItemViewHolder)
        } ?: return

        val adapter = banner.adapter ?: return

        banner.pageShowListener?.invoke(
            currentViewHolder,
            adapter.toPageIndex(position)
        )
    }

}
