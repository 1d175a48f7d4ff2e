/*
 * Renders section title rows, chosen for items flagged isTitle, by binding the item as the
 * layout's view model once per holder and refreshing it on each bind.
 */
package fm.home.item

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding2.ItemStatusBinding
import app.generated2.LayoutIds

class FmListItemTitle(private val lifecycleOwner: LifecycleOwner) : ItemDelegate2<FmInfoOptions> {

    @Override
    override fun onHolderCreated(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ItemStatusBinding>(holder.itemView)?.apply {
            // An empty listener still marks the row clickable, so taps on a title are consumed and
            // do nothing.
            holder.itemView.setOnClickListener {}
            lifecycleOwner = this@FmListItemTitle.lifecycleOwner
        }
    }

    @Override
    override fun getItemLayoutId() = LayoutIds.fm_list_item_title

    @Override
    override fun isForItemType(item: FmInfoOptions, position: Int): Boolean {
        return item.audioInfo.isTitle
    }

    @Override
    override fun onBindHolder(
        adapter: MultiTypeAdapter<FmInfoOptions>,
        holder: ItemViewHolder,
        item: FmInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ItemStatusBinding>(holder.itemView)?.apply {
            setViewModel(item)
            // The new view model is applied now rather than on the next frame, so a recycled row
            // does not briefly show the previous title.
            executePendingBindings()
        }
    }

}
