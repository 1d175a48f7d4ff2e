/*
 * Binds audiovisual article rows through data binding: initHolder ties each holder's binding to
 * the lifecycle owner once, and convert refreshes the item's collected flag and next-row
 * visibility, sets the item and draws the title with its icon.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.ArticleItemBinding2
import resources.Layouts

class AudiovisualViewBinder(val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId() = Layouts.listItemAudiovisual

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        val viewBinder = DataBindingUtil.bind<ArticleItemBinding2>(holder.itemView)
        viewBinder?.setLifecycleOwner(lifecycleOwner)
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int) = item.articleInfo.isAudiovisual()

    override fun convert(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int) {
        val viewBinder = DataBindingUtil.getBinding<ArticleItemBinding2>(holder.itemView)
        viewBinder?.run {
            item.refreshCollectedFlag()
            item.updateNextVisible(adapter, position)
            setItem(item)
            item.bindTitleTextWithIcon(titleText)
            // Pending bindings are applied at once, so the row shows the new item in this pass.
            executePendingBindings()
        }
    }
}
