/*
 * Shows ad rows in a multi-type list. It takes items whose article info reports isAd, binds the
 * card layout once per holder with the lifecycle owner, and places the item's prebuilt content
 * view into the card's container.
 */
package app.article

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.core.MultiTypeAdapter
import app.binding5.CardBinding
import resources.Layouts
import app.util.AppUtils

class AdItemProvider(private val lifecycleOwner: LifecycleOwner) : ItemDelegate2<ArticleInfoOptions> {
    override fun getItemLayoutId(): Int = Layouts.adItem

    override fun onHolderCreated(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<CardBinding>(holder.itemView)?.run {
            this.lifecycleOwner = this@AdItemProvider.lifecycleOwner
        }
    }

    override fun isForItemType(item: ArticleInfoOptions, position: Int): Boolean {
        return item.articleInfo.isAd()
    }

    override fun onBindHolder(adapter: MultiTypeAdapter<ArticleInfoOptions>, holder: ItemViewHolder, item: ArticleInfoOptions, position: Int) {
        val binding = DataBindingUtil.getBinding<CardBinding>(holder.itemView) ?: return
        // The container is rebuilt only when its first child is not this item's view, so rebinding
        // the same ad keeps its view. A null contentView leaves the container empty.
        if (binding.container.getChildAt(0) != item.contentView) {
            binding.container.removeAllViews()
            item.contentView?.apply {
                (parent as? ViewGroup)?.removeAllViews()
                binding.container.addView(this)
                binding.setExpanded(AppUtils.instance.isDebug)
                if (AppUtils.instance.isDebug) {
                    binding.title = "Id=${item.articleInfo.adBean?.ad_id}; Type=${item.articleInfo.adBean?.ad_type}; Position=${item.articleInfo.adBean?.ad_position}; Proportion=${item.articleInfo.adBean?.proportion}"
                }
                item.updateNextVisible(adapter, position)
                binding.setViewModel(item)
            }
        }
        binding.executePendingBindings()
    }
}
