/*
 * Shows rows whose article info reports isVideo, using the image grid layout. The badge count is
 * set from the card width once per holder. Each bind refreshes the item, passes it with the full
 * adapter list and position to the binding, and sets the title and audio icon.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.core.MultiTypeAdapter
import app.binding5.ImageGridItemBinding
import resources.Layouts

class VideoItemProvider(private val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int = Layouts.videoItem

    override fun onHolderCreated(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ImageGridItemBinding>(holder.itemView)?.run {
            // Applied once at holder creation, not on every bind.
            setBadgeCount(ArticleInfoOptions.cardWidth)
            this.lifecycleOwner = this@VideoItemProvider.lifecycleOwner
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isVideo()
    }

    override fun onBindHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int) {
        val binding = DataBindingUtil.getBinding<ImageGridItemBinding>(holder.itemView) ?: return
        // Runs before setViewModel and executePendingBindings, so the binding reads the refreshed
        // flag and next-row visibility.
        item.refreshCollectedFlag()
        item.updateNextVisible(adapter, position)
        binding.setViewModel(item)
        binding.setListItems(adapter.getData())
        binding.setPosition(position)
        binding.titleView4.apply {
            item.bindTitleTextWithIcon(this)
        }
        binding.iconView2.apply {
            item.setAudioIcon(this)
        }
        // Forces the binding to apply immediately, so the recycled view shows this item's data
        // before layout.
        binding.executePendingBindings()
    }
}
