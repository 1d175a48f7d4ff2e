/*
 * Shows banner rows as a pager whose pages are audio items or ads, and moves each ad's prebuilt
 * view into the page that shows it. initHolder creates the banner's adapter with one delegate for
 * audio pages and one for ad pages, stores it in mAdapter and registers a page-show listener. That
 * listener fills the shown page and its neighbours through attachAdView. convert reconfigures the
 * banner by item count and swaps in new data. All of these go through mAdapter, so initHolder must
 * run before convert or attachAdView, and mAdapter holds the adapter of the holder initialised
 * last.
 */
package fm.home.item

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PlayerContainerBinding as ItemFmBannerAdBinding
import app.binding2.BannerBinding as ItemFmHomeBannerBinding
import app.generated2.LayoutIds
import app.util.Logger2 as LogUtils
import com.zenmenix.android.lib_depend.widgets.banner.Banner

class FmListItemBanner(
    private val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<FmInfoOptions> {

    /**
     * Reading this before initHolder has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: Banner.BannerAdapter<FmInfoOptions>

    override fun getItemLayoutId(): Int = LayoutIds.fmListItemBanner

    override fun initHolder(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ItemFmHomeBannerBinding>(holder.itemView)?.let { binding ->
            val bannerAdapter = binding.banner.createAdapter<FmInfoOptions>()
            bannerAdapter.addDelegate(AudioItemDelegate(lifecycleOwner))
            bannerAdapter.addDelegate(AdItemDelegate(lifecycleOwner))
            mAdapter = bannerAdapter

            binding.banner.setPageShowListener { vh: ItemViewHolder, position: Int ->
                attachNeighborAds(binding.banner)
                // A null item means there is no data for that position, so the page is left alone.
                val bannerItem = mAdapter.getItem(position) ?: return@setPageShowListener
                if (bannerItem.audioInfo.isAd) {
                    try {
                        val adBinding = DataBindingUtil.getBinding<ItemFmBannerAdBinding>(vh.itemView)
                        // A view can have only one parent, so it is detached from its old
                        // container first. The move is skipped when the view is already the
                        // container's first child, so a page shown again is not rebuilt.
                        if (adBinding != null && bannerItem.view != adBinding.container.getChildAt(0)) {
                            (bannerItem.view?.parent as? ViewGroup)?.removeAllViews()
                            adBinding.container.addView(bannerItem.view)
                            adBinding.executePendingBindings()
                        }
                    } catch (e: Exception) {
                        // After logging, every page is rebound so no page keeps a half-moved ad.
                        LogUtils.error(e.stackTraceToString(), "NewsListItemBanner")
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            binding.indicator.setUnColor(Color.DKGRAY)
            binding.indicator.setSelectedColor(Color.WHITE)
            binding.indicator.attachToBanner(binding.banner)

            binding.lifecycleOwner = lifecycleOwner
        }
    }

    // Moves the ad view of the item at the given page into that page's container
    fun attachAdView(manager: LinearLayoutManager, position: Int) {
        // Turns the pager position into the index that getItem uses; the check below keeps that
        // index inside the adapter's count.
        val realPosition = mAdapter.toPageIndex(position)
        if (mAdapter.itemCount > realPosition) {
            val bannerItem = mAdapter.getItem(realPosition) ?: return
            if (bannerItem.audioInfo.isAd) {
                // Null when that page is not laid out yet, and then nothing is attached for it.
                val view = manager.findViewByPosition(position)
                if (view != null) {
                    val adBinding = DataBindingUtil.getBinding<ItemFmBannerAdBinding>(view)
                    if (adBinding != null && bannerItem.view != adBinding.container.getChildAt(0)) {
                        (bannerItem.view?.parent as? ViewGroup)?.removeAllViews()
                        adBinding.container.addView(bannerItem.view)
                        adBinding.executePendingBindings()
                    }
                }
            }
        }
    }

    // Prepares the ad views of the pages before and after the current one
    private fun attachNeighborAds(banner: Banner) {
        (banner.viewPager.getChildAt(0) as? RecyclerView)?.let { recyclerView ->
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                val itemCount = mAdapter.itemCount
                // With four items and current page 3, next is 4, equal to the count, so page 0 is
                // prepared; previous is 2.
                val currentItem = banner.viewPager.currentItem
                val next = currentItem + 1
                if (itemCount > next) {
                    attachAdView(manager, next)
                } else if (itemCount == next) {
                    attachAdView(manager, 0)
                }
                val previous = currentItem - 1
                // With current page 0, previous is -1, so the last page (itemCount - 1) is
                // prepared instead.
                if (previous < 0) {
                    attachAdView(manager, itemCount - 1)
                } else {
                    attachAdView(manager, previous)
                }
            }
        }
    }

    override fun isForItemType(item: FmInfoOptions, position: Int): Boolean {
        return item.audioInfo.isBanner
    }

    override fun convert(
        adapter: MultiTypeAdapter<FmInfoOptions>,
        holder: ItemViewHolder,
        item: FmInfoOptions,
        position: Int
    ) {

        DataBindingUtil.getBinding<ItemFmHomeBannerBinding>(holder.itemView)?.let { binding ->
            with(binding.banner) {
                // configure is only called when the count crosses one item, compared with what the
                // adapter held before, so it is not called again on every bind.
                if (item.bannerItems.size > 1) {
                    if (mAdapter.itemCount <= 1) {
                        configure(true, true, 8, 20, 20)
                    }
                } else {
                    if (mAdapter.itemCount > 1) {
                        configure(false, false, 0, 15, 15)
                    }
                }
            }
            // The first bind fills the adapter; later binds replace the data only when the list is
            // not equal to the current one, so the same list does not reset the pages.
            if (mAdapter.realItemCount == 0) {
                mAdapter.addData(item.bannerItems)
            } else if (mAdapter.getData() != item.bannerItems) {
                mAdapter.clearData()
                mAdapter.addData(item.bannerItems)
            }
            // Hands the row's item to the layout's bindings, applied right away by the next line.
            binding.setViewModel(item)
            binding.executePendingBindings()
        }
    }
}
