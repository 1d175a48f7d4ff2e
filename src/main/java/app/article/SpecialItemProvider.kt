/*
 * Shows rows whose article info reports isZL. The card width is set once per holder at creation.
 * Each bind refreshes the item, wires its title, summary, action and audio icons, and gives the
 * binding the whole adapter list plus this row's index.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.core.MultiTypeAdapter
import app.binding5.ArticleItemBinding
import resources.Layouts

class SpecialItemProvider(private val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int = Layouts.zlItem

    override fun onHolderCreated(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ArticleItemBinding>(holder.itemView)?.run {
            // Set only here, so the width is not rebound for each item that reuses the holder.
            setCount(ArticleInfoOptions.cardWidth)
            this.lifecycleOwner = this@SpecialItemProvider.lifecycleOwner
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isZL()
    }

    override fun onBindHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int) {
        val binding = DataBindingUtil.getBinding<ArticleItemBinding>(holder.itemView) ?: return
        // Both item updates run before setViewModel and executePendingBindings, so the binding is
        // evaluated against the refreshed flag and visibility.
        item.refreshCollectedFlag()
        item.updateNextVisible(adapter, position)
        item.bindTitle(binding.titleView, binding.summaryView, binding.actionIcon)
        binding.setViewModel(item)
        binding.setItems(adapter.getData())
        binding.setIndex(position)
        binding.titleView.apply {
            item.bindTitleTextWithIcon(this)
        }
        binding.leftIcon.apply {
            item.setAudioIcon(this)
        }
        // Applies the bindings now rather than on the next frame, so a recycled row is laid out
        // with this item's data.
        binding.executePendingBindings()
    }
}
