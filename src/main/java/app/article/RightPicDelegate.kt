/*
 * Binds right-picture articles to ArticleListItemBinding for a MultiTypeAdapter, using the same
 * pattern of creating the binding once and binding it per item. Unlike the other list rows, it
 * also calls bindTitle with the title, summary and arrow views before the view model is set. It
 * writes the item list and position through setter methods.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.ArticleListItemBinding
import resources.Layouts

class RightPicDelegate(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int =
        layoutId

    private val layoutId = Layouts.rightPicItem

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isRightPic()
    }

    override fun bindItem(
        adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int
    ) {
        // Returns null when initHolder has not bound this view, and the bind is then skipped.
        DataBindingUtil.getBinding<ArticleListItemBinding>(holder.itemView)?.apply {
            item.refreshCollectedFlag()
            item.updateNextVisible(adapter, position)
            item.bindTitle(tvTitle, tvSummary, ivArrow)
            setViewModel(item)
            setItems(adapter.getData())
            setCount(position)
            item.bindTitleTextWithIcon(tvTitle)
            item.setAudioIcon(ivBadge)
            // Evaluates pending binding expressions now instead of on the next frame, so a
            // recycled row shows this item's values at once.
            executePendingBindings()
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ArticleListItemBinding>(holder.itemView)?.apply {
            // ArticleInfoOptions.cardWidth is read once here, per holder, so later binds do not
            // refresh it.
            setSelectedIndex(ArticleInfoOptions.cardWidth)
            lifecycleOwner = this@RightPicDelegate.lifecycleOwner
        }
    }


}
