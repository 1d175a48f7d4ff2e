/*
 * Binds photo-type articles to the ArticleCardBinding layout inside a MultiTypeAdapter. initHolder
 * attaches the binding and the lifecycle owner once per holder. bindItem reuses that binding,
 * updates the item's collected and title flags for its position, and passes the whole adapter list
 * and the position. It then sets the header text and audio icon and flushes.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.ArticleCardBinding
import resources.Layouts

class PhotosDelegate(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int =
        layoutId

    private val layoutId = Layouts.photosItem

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isPhotos()
    }

    override fun bindItem(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ArticleCardBinding>(holder.itemView)?.apply {
            // Per-item state is recomputed on every bind, because a recycled holder may have shown
            // another article.
            item.refreshCollectedFlag()
            item.updateTitleFlags(position)
            setViewModel(item)
            articleList = adapter.getData()
            this.position = position
            item.bindTitleTextWithIcon(headerTv)
            item.setAudioIcon(listItemPlayAudioBtn)
            executePendingBindings()
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ArticleCardBinding>(holder.itemView)?.apply {
            // With a lifecycle owner set, LiveData read by the layout's binding expressions keeps
            // updating the views.
            lifecycleOwner = this@PhotosDelegate.lifecycleOwner
        }
    }
}
