/*
 * Displays feed entries whose audio info is flagged as an ad. The adapter picks this delegate
 * through isForItemType, inflates the ad layout, and initHolder binds it once; convert does
 * nothing per item, so the layout's own bindings show the content.
 */
package fm.home.item

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import app.binding2.PlayerContainerBinding
import app.generated2.LayoutIds

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter

class AdItemDelegate(private val lifecycleOwner: LifecycleOwner): ItemDelegate2<FmInfoOptions> {

    override fun initHolder(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder) {
        // Runs once per holder, so LiveData in the layout follows lifecycleOwner. If the view has
        // no binding, the call is skipped.
        DataBindingUtil.bind<PlayerContainerBinding>(holder.itemView)?.setLifecycleOwner(lifecycleOwner)
    }

    override fun isForItemType(data: FmInfoOptions, position: Int): Boolean {
       return data.audioInfo.isAd
    }

    override fun getItemLayoutId(): Int {
        return LayoutIds.ad_item
    }

    override fun convert(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder, item: FmInfoOptions, position: Int) {
    }

}
