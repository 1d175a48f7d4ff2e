/*
 * Binds a feed row showing a banner carousel built from the item's nested items list. initHolder
 * gives each banner its own inner adapter with title and ad delegates, keeps it on banner.tag and
 * in the mAdapter field, and installs a page listener that moves ad content views into the shown
 * page. Since mAdapter is one field for every holder of this binder, both methods repoint it to
 * the banner at hand before use. convert then picks a banner configuration from the page count and
 * syncs the inner adapter's data with the item.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding5.BannerBinding
import app.binding5.FrameBinding
import app.util.Logger2
import com.zenmenix.android.lib_depend.widgets.banner.Banner
import resources.Layouts

class BannerViewBinder(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId() = Layouts.listItemBanner

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        val viewBinder = DataBindingUtil.bind<BannerBinding>(holder.itemView)
        viewBinder?.run {
            val innerAdapter = banner.obtainAdapter<ArticleInfoOptions>().apply {
                addItemViewDelegate(TitleDelegate(this@BannerViewBinder.lifecycleOwner))
                addItemViewDelegate(AdDelegate(this@BannerViewBinder.lifecycleOwner))
            }
            mAdapter = innerAdapter
            // The tag keeps the adapter with its own banner, so convert can recover the right one
            // after another holder has repointed mAdapter.
            banner.tag = innerAdapter
            banner.setPageShowListener { vh, position ->
                mAdapter = innerAdapter
                try {
                    this@run.banner.checkVisibleAd()
                    // Positions at or beyond realItemCount are skipped, so only pages backed by
                    // real data are looked up.
                    if (position < mAdapter.realItemCount) {
                        val item = mAdapter.getItem(position)!!
                        if (item.articleInfo.isAd()) {
                            val adViewBinder = DataBindingUtil.getBinding<FrameBinding>(vh.itemView)
                            // A view can have only one parent, so the ad view is detached from its
                            // old parent before being added; if it is already the container's
                            // first child, nothing moves.
                            if (adViewBinder != null && item.contentView != adViewBinder.container.getChildAt(0)) {
                                (item.contentView?.parent as? ViewGroup)?.removeAllViews()
                                adViewBinder.container.addView(item.contentView)
                                adViewBinder.executePendingBindings()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // On any failure the whole inner adapter is refreshed so its pages rebind.
                    Logger2.error(e.stackTraceToString())
                    mAdapter.notifyDataSetChanged()
                }
            }
            indicator.setUnColor(Color.DKGRAY)
            indicator.setSelectedColor(Color.WHITE)
            indicator.attachToBanner(banner)
            setLifecycleOwner(this@BannerViewBinder.lifecycleOwner)
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int) = item.articleInfo.isBanner()

    override fun convert(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int) {
        val viewBinder = DataBindingUtil.getBinding<BannerBinding>(holder.itemView)
        viewBinder?.run {
            @Suppress("UNCHECKED_CAST")
            val bannerAdapter = banner.tag as? Banner.BannerAdapter<ArticleInfoOptions>
            bannerAdapter?.let { this@BannerViewBinder.mAdapter = it }
            // Moving from at most one adapter item to several items switches to the first
            // configuration; e.g. 3 items with an adapter holding 1 reconfigures, while an adapter
            // already holding 3 is left alone.
            if (item.items.size > 1) {
                if (this@BannerViewBinder.mAdapter.itemCount <= 1) {
                    banner.configure(true, true, 8, 20, 20)
                }
            } else {
                if (this@BannerViewBinder.mAdapter.itemCount != 1) {
                    banner.configure(false, false, 0, 15, 15)
                }
            }

            if (item.items.isNotEmpty()) {
                for (article in item.items) {
                    if (!article.articleInfo.isAd() && article.articleInfo.appChannel == "首页") {
                        Logger2.info("标题：${article.articleInfo.title}，文章id: ${article.articleInfo.id}", "BANNER-UiBanner数据列表")
                    }
                }
            }
            this@BannerViewBinder.mAdapter.getData().forEach {
                if (!it.articleInfo.isAd() && it.articleInfo.appChannel == "首页") {
                    Logger2.info("标题：${it.articleInfo.title}，文章id: ${it.articleInfo.id}", "BANNER-初始banner展示列表")
                }
            }

            // An empty adapter takes the items; otherwise an empty list clears it, a differing
            // list replaces it, and an equal list leaves the pages untouched.
            if (this@BannerViewBinder.mAdapter.realItemCount == 0) {
                this@BannerViewBinder.mAdapter.addData(item.items)
            } else {
                if (item.items.isEmpty()) {
                    // The count is read before clearData, since afterwards it would be 0 and the
                    // removal notice would cover no rows.
                    val itemCount = this@BannerViewBinder.mAdapter.itemCount
                    this@BannerViewBinder.mAdapter.clearData()
                    this@BannerViewBinder.mAdapter.notifyItemRangeRemoved(0, itemCount)
                } else {
                    if (this@BannerViewBinder.mAdapter.getData() != item.items) {
                        this@BannerViewBinder.mAdapter.clearData()
                        this@BannerViewBinder.mAdapter.addData(item.items)
                        this@BannerViewBinder.mAdapter.notifyDataSetChanged()
                    }
                }
            }

            this@BannerViewBinder.mAdapter.getData().forEach {
                if (!it.articleInfo.isAd() && it.articleInfo.appChannel == "首页") {
                    Logger2.info("标题：${it.articleInfo.title}，文章id: ${it.articleInfo.id}", "BANNER-最终banner展示列表")
                }
            }

            bannerData = item
            executePendingBindings()
        }
    }

    /**
     * Declared lateinit, so reading it before any initHolder has run throws.
     */
    private lateinit var mAdapter: Banner.BannerAdapter<ArticleInfoOptions>

    // Makes sure the ad views of the pages next to and before the current one are attached
    private fun Banner.checkVisibleAd() {
        val childAt = viewPager.getChildAt(0)
        (childAt as? RecyclerView)?.let {
            val manager = it.layoutManager as? LinearLayoutManager
            manager?.let { layoutManager ->
                val itemCount = mAdapter.itemCount
                val currentItem = viewPager.currentItem
                // Neighbors wrap around: with 5 items, current 4 gives next 5, equal to the count,
                // so page 0 is attached; current 0 gives previous -1, so page 4 is attached.
                val nextItem = currentItem + 1
                if (itemCount > nextItem) {
                    attachAdView(layoutManager, nextItem)
                } else if (itemCount == nextItem) {
                    attachAdView(layoutManager, 0)
                }

                val preItem = currentItem - 1
                if (preItem < 0) {
                    attachAdView(layoutManager, itemCount - 1)
                } else {
                    attachAdView(layoutManager, preItem)
                }
            }
        }
    }

    /**
     * The layout position is converted to a page index for the data lookup, but the view is found
     * by the layout position itself; a page not laid out yields no view, and any exception is
     * ignored, leaving that page as it is.
     */
    private fun attachAdView(manager: LinearLayoutManager, position: Int) {
        try {
            val currentItem = mAdapter.toPageIndex(position)
            if (mAdapter.itemCount > currentItem) {
                val item = mAdapter.getItem(currentItem)!!
                if (item.articleInfo.isAd()) {
                    val view = manager.findViewByPosition(position)
                    view?.let { innerView ->
                        val adViewBinder = DataBindingUtil.getBinding<FrameBinding>(innerView)
                        if (adViewBinder != null && item.contentView != adViewBinder.container.getChildAt(0)) {
                            (item.contentView?.parent as? ViewGroup)?.removeAllViews()
                            adViewBinder.container.addView(item.contentView)
                            adViewBinder.executePendingBindings()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
