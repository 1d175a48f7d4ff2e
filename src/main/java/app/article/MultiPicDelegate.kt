/*
 * Binds multi-picture articles to the EllipsizeBinding layout as one delegate of a
 * MultiTypeAdapter. initHolder creates the binding once per holder and sets the values that do not
 * change per item. bindItem then fetches that same binding for each item, refreshes the item's
 * flags, passes it the adapter data and position, and flushes the bindings.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.EllipsizeBinding
import resources.Layouts

class MultiPicDelegate(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int =
        layoutId

    private val layoutId = Layouts.multiPicItem

    override fun isForItemType(item: ArticleInfoOptions, position: Int) = item.articleInfo.isMultiPic()

    override fun bindItem(
        adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int
    ) {
        // getBinding returns null unless initHolder has already bound this view, and in that case
        // the whole bind is skipped.
        DataBindingUtil.getBinding<EllipsizeBinding>(holder.itemView)?.apply {
            item.refreshCollectedFlag()
            item.updateNextVisible(adapter, position)
            setViewModel(item)
            list = adapter.getData()
            count = position

            item.bindTitleTextWithIcon(titleText)
            item.setAudioIcon(iconRight)
            executePendingBindings()
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<EllipsizeBinding>(holder.itemView)?.apply {
            // ArticleInfoOptions.cardWidth is read only here, once per holder, so later binds do
            // not refresh it.
            pageIndex = ArticleInfoOptions.cardWidth
            lifecycleOwner = this@MultiPicDelegate.lifecycleOwner
        }
    }


}
