/*
 * Renders the mini-card row: a view flipper that cycles through the article's rolling news
 * entries, plus up to two fixed headline containers taken from its article list. Each tap first
 * logs a tracking record through the Statistics component with a position code: 1 for a flipper
 * entry, 2 for the left headline and 3 for the centre one. It then routes through the Router
 * component to open the entry. initHolder binds the view and starts observing the theme once per
 * holder, while bindItem sets the data, fills the headlines and defers filling the flipper.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.FlipperItemBinding
import app.util.ActivityTracker
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.MiniInfo
import news.stats.buildArticleLogJson
import resources.Layouts
import resources.ViewIds
import theme.ThemeState

class RollingNewsDelegate(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int =
        layoutId

    private val layoutId = Layouts.miniCard


    /**
     * Sends a synchronous analytics event, then asks the Router to resolve the entry's URL when
     * thirdPartyJump is true, or to start a page with its target id and article type when false.
     * Flipper entries pass true and the two headlines pass false.
     */
    private fun openMiniArticle(miniInfo: MiniInfo, thirdPartyJump: Boolean) {
        ComponentBus.with("Statistics", "gioEvent").apply {
            params["eventId"] = "miniCardArticleClick"
            params["map"] = mutableMapOf<String, String>().apply {
                // A null title leaves the event map empty rather than adding a null value.
                miniInfo.title?.let {
                    put("articleTitle_var", it)
                }
            }
        }.callSync()
        ComponentBus.with(
            "Router", if (thirdPartyJump) "urlResolve" else "startPage"
        ).apply {
            params["activity"] = ActivityTracker.getCurrentActivity().get() as Activity
            miniInfo.url?.let {
                params["url"] = it
            }
        }.apply {
            if (!thirdPartyJump) {
                miniInfo.target_id?.let {
                    params["id"] = it
                }
                params["article_type"] = miniInfo.article_type
            }
        }.callSync()
    }


    /**
     * Rebuilds the flipper's children from miniInfoList. It inflates one view per entry, stores
     * each entry in its view's tag for the click handler, sets the flip interval, and starts
     * flipping only when there are at least two entries.
     */
    private fun bindMiniList(bean: ArticleInfo, itemBinding: FlipperItemBinding, miniInfoList: List<MiniInfo>) {
        val views = mutableListOf<View>()

        // Clearing first keeps a recycled holder from piling the previous item's entries under the
        // new ones.
        itemBinding.flipper.removeAllViews()

        if (miniInfoList.isNotEmpty()) {
            // views is still empty here, so this inflates exactly miniInfoList.size views; for 3
            // entries that is 3 - 0 = 3.
            repeat(miniInfoList.size - views.size) {
                View.inflate(
                    itemBinding.contentLayout.context, Layouts.miniFlipperItem, null
                ).let {
                    // The entry is read from the view's tag when tapped rather than captured now,
                    // because the tag is only assigned further down.
                    it.setOnClickListener { _ ->
                        val miniInfo = it.tag as? MiniInfo
                        miniInfo?.run {
                            val targetId = miniInfo.target_id ?: ""
                            val articleType = miniInfo.article_type.toString()
                            val tabName = bean.tabFrom
                            val linePlace = bean.impPosition
                            val preSessionId = bean.sourceSessionId
                            val appChannel = bean.appChannel ?: ""
                            trackClick(1, targetId, articleType, tabName, linePlace, preSessionId, appChannel)
                            openMiniArticle(miniInfo, true)
                        }
                    }
                    views.add(it)
                    // Takes the current title colour kept on the flipper; the holder's theme
                    // observer recolours the flipper's children on later theme changes.
                    (itemBinding.flipper.getTag(ViewIds.miniTitle) as? Int)?.let { color ->
                        it.findViewById<TextView>(ViewIds.miniTitle)?.setTextColor(color)
                    }
                }
            }
        }

        // views[i] lines up with entry i because exactly one view was inflated per entry above.
        miniInfoList.forEachIndexed { i, miniInfo ->
            val itemView = views[i]
            itemView.findViewById<TextView>(ViewIds.miniTitle).text = miniInfo.title

            itemView.tag = miniInfo
            itemBinding.flipper.addView(itemView)
        }

        val info = itemBinding.data?.articleInfo?.miniInfos

        // rollingTime is given in seconds; 4 seconds when no mini list info is bound
        itemBinding.flipper.flipInterval = if (info == null) {
            4000
        } else {
            itemBinding.data!!.articleInfo.miniInfos!!.rollingTime * 1000
        }
        // With one entry its single view stays shown without flipping; with no entries the flipper
        // is left empty.
        if (miniInfoList.size > 1) itemBinding.flipper.startFlipping()
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isMini()
    }

    /**
     * Builds a throwaway ArticleInfo holding only the clicked entry's id and type plus the card's
     * tab, impression position and session id. It saves this as a click_special log record with
     * the given position code.
     */
    private fun trackClick(
        position: Int, id: String, articleType: String, tabFrom: String, impPosition: String, sourceSessionId: String, appChannel: String
    ) {
        ComponentBus.with("Statistics", "saveCxTracking").apply {
            params["cxTrackingBean"] = buildArticleLogJson("click_special", position, ArticleInfo().apply {
                this.id = id
                this.article_type = articleType
                this.tabFrom = tabFrom
                this.impPosition = impPosition
                this.sourceSessionId = sourceSessionId
            }, appChannel, true)
        }.callSync()
    }

    override fun bindItem(
        adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int
    ) {
        DataBindingUtil.getBinding<FlipperItemBinding>(holder.itemView)?.apply {
            data = item
            // post defers filling the flipper until after this bind returns. By then data is
            // already set, so bindMiniList can read the rolling time from itemBinding.data.
            flipper.post {
                item.articleInfo.miniInfos?.let {
                    it.rollingArticleNews?.run { bindMiniList(item.articleInfo, this@apply, this) }
                }
            }
            item.articleInfo.miniInfos?.run {
                articleList?.run {
                    // Zero entries hide both headline containers, one entry shows only the left
                    // container, and two or more show both, using the first two titles.
                    when (size) {
                        0 -> {
                            leftContainer.visibility = View.GONE
                            centerContainer.visibility = View.GONE
                        }

                        1 -> {
                            title.text = this[0].title
                            leftContainer.visibility = View.VISIBLE
                            centerContainer.visibility = View.GONE
                        }

                        else -> {
                            title.text = this[0].title
                            subtitle.text = this[1].title
                            leftContainer.visibility = View.VISIBLE
                            centerContainer.visibility = View.VISIBLE
                        }
                    }
                    // Both listeners are attached for every size. A container set to GONE above
                    // receives no taps, so this[1] is read only when the centre container is
                    // shown.
                    leftContainer.setOnClickListener {
                        val targetId = this[0].target_id ?: ""
                        val articleType = this[0].article_type.toString()
                        val tabName = item.articleInfo.tabFrom
                        val linePlace = item.articleInfo.impPosition
                        val preSessionId = item.articleInfo.sourceSessionId
                        val appChannel = item.articleInfo.appChannel ?: ""
                        trackClick(2, targetId, articleType, tabName, linePlace, preSessionId, appChannel)
                        openMiniArticle(this[0], false)
                    }
                    centerContainer.setOnClickListener {
                        val targetId = this[1].target_id ?: ""
                        val articleType = this[1].article_type.toString()
                        val tabName = item.articleInfo.tabFrom
                        val linePlace = item.articleInfo.impPosition
                        val preSessionId = item.articleInfo.sourceSessionId
                        val appChannel = item.articleInfo.appChannel ?: ""
                        trackClick(3, targetId, articleType, tabName, linePlace, preSessionId, appChannel)
                        openMiniArticle(this[1], false)
                    }
                }
            }
            executePendingBindings()
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<FlipperItemBinding>(holder.itemView)?.apply {
            lifecycleOwner = this@RollingNewsDelegate.lifecycleOwner
            // Registered once per holder here rather than in bindItem, so rebinding adds no
            // further observers. The colour is also stored on the flipper so views inflated later
            // start with it.
            ThemeState.observe(this@RollingNewsDelegate.lifecycleOwner) { theme ->
                val color = theme.color(
                    "#FF181818", "#FFE0E0E0"
                )
                flipper.setTag(ViewIds.miniTitle, color)
                // Children already in the flipper are recoloured directly; the safe call skips any
                // child without a miniTitle view.
                for (i in 0 until flipper.childCount) {
                    flipper.getChildAt(i).findViewById<TextView>(ViewIds.miniTitle)?.setTextColor(color)
                }
            }
        }
    }

}
