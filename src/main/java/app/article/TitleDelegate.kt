/*
 * Binds title rows. initHolder gives an ItemBaseBinding the lifecycle owner once per holder.
 * convert sets the item as view model, writes its title into titleView and then flushes the
 * bindings.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding5.ItemBaseBinding
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import resources.Layouts

class TitleDelegate(
    val lifecycleOwner: LifecycleOwner
) : ItemDelegate2<ArticleInfoOptions> {

    override fun getItemLayoutId(): Int = Layouts.title

    override fun initHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ItemBaseBinding>(holder.itemView)?.run {
            lifecycleOwner = this@TitleDelegate.lifecycleOwner
        }
    }

    /**
     * Accepts every non-ad item, so it overlaps with the other delegates' type checks; the adapter
     * decides which delegate handles such an item.
     */
    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean = !item.articleInfo.isAd()

    override fun convert(
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        holder: ItemViewHolder,
        item: ArticleInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ItemBaseBinding>(holder.itemView)?.run {
            setViewModel(item)
            item.bindTitleText(titleView)
            executePendingBindings()
        }
    }
}
