/*
 * Binds audio list rows. Each new row's binding gets the shared theme state and the lifecycle
 * owner once. Each later bind only sets the title text and flushes the binding.
 */
package app.article

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.binding5.ItemSummaryBinding
import com.zenmenix.android.component_news.info.AudioHomeDetail
import resources.Layouts
import theme.ThemeState

class AudioAdapter(private val lifecycleOwner: LifecycleOwner) :
    ItemBinder<AudioHomeDetail>(Layouts.audioItem, null) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<ItemSummaryBinding>(holder.itemView)?.run {
            setModel(ThemeState)
            setLifecycleOwner(this@AudioAdapter.lifecycleOwner)
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: AudioHomeDetail, position: Int) {
        // The binding created in onViewHolderCreated is looked up here, not rebound.
        // executePendingBindings applies the title at once, so a recycled row never shows its old
        // text.
        DataBindingUtil.getBinding<ItemSummaryBinding>(holder.itemView)?.run {
            setContent(item.title)
            executePendingBindings()
        }
    }

}
