/*
 * Displays every entry not flagged as an ad; its check is the complement of the ad delegate's.
 * initHolder attaches the binding to the lifecycle once, and convert reuses it for each item.
 */
package fm.home.item

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import app.binding2.ImageItemBinding
import app.device.IconTextHelper
import app.generated2.LayoutIds

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter

class AudioItemDelegate(private val lifecycleOwner: LifecycleOwner): ItemDelegate2<FmInfoOptions> {

    override fun initHolder(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ImageItemBinding>(holder.itemView)?.setLifecycleOwner(lifecycleOwner)
    }

    override fun isForItemType(data: FmInfoOptions, position: Int): Boolean {
        return !data.audioInfo.isAd
    }

    override fun getItemLayoutId(): Int {
        return LayoutIds.image_item
    }

    override fun convert(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder, item: FmInfoOptions, position: Int) {

        DataBindingUtil.getBinding<ImageItemBinding>(holder.itemView)?.run {
            // The item becomes the layout's view model, then the label is written directly with
            // its title, type icon and fee duration.
            setViewModel(item)
            item.audioInfo.let { info ->
                IconTextHelper.setTextWithIcon(label, info.title, info.aType, info.feeDuration)
            }
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            executePendingBindings()
        }
    }
}
