/*
 * Binds plain-text, default and related-topic articles to FeedItemBinding for a MultiTypeAdapter.
 * initHolder attaches the binding and lifecycle owner once per holder. bindItem refreshes the
 * item's flags, passes the list and position, sets the tag text and audio icon, then flushes.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.FeedItemBinding
import resources.Layouts

class TextDelegate(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int =
        layoutId

    private val layoutId = Layouts.textItem

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        // Any one of the three article kinds selects this row, so one layout serves all of them.
        return item.articleInfo.isOnlyText() || item.articleInfo.isDef() || item.articleInfo.isRelatedTopic()
    }

    override fun bindItem(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        // Returns null when initHolder has not bound this view, and the bind is then skipped.
        DataBindingUtil.getBinding<FeedItemBinding>(holder.itemView)?.apply {
            item.refreshCollectedFlag()
            item.updateNextVisible(adapter, position)
            setViewModel(item)
            setItems(adapter.getData())
            setPosition(position)
            item.bindTitleTextWithIcon(tvTag)
            item.setAudioIcon(ivLeft)
            // Evaluates pending binding expressions now instead of on the next frame, so the
            // recycled row shows this item's values at once.
            executePendingBindings()
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<FeedItemBinding>(holder.itemView)?.apply {
            lifecycleOwner = this@TextDelegate.lifecycleOwner
        }
    }


}
