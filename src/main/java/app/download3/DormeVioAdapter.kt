/*
 * Binds DormeVioInfo rows through data binding. When a holder is created, its binding receives the
 * shared view model, the lifecycle owner and a click listener. Each bind sets the row's item and
 * applies it at once. Clicks pass back the item at the holder's current position.
 */
package app.download3

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.databinding3.DormeVioBinding
import com.zenmenix.android.component_download.database.info.DormeVioInfo

class DormeVioAdapter(
    private val layoutId: Int,
    private val dataList: List<DormeVioInfo>?,
    private val viewModel: ChooseDownloadViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (DormeVioInfo) -> Unit
) : ItemBinder<DormeVioInfo>(layoutId, dataList) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding: DormeVioBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.apply {
            setViewModel(viewModel)
            lifecycleOwner = this@DormeVioAdapter.lifecycleOwner
            root.setOnClickListener {
                // The position is read at click time because the row may have moved; NO_POSITION
                // (-1) and out-of-range values are ignored.
                val newPos = holder.bindingAdapterPosition
                if (newPos >= 0 && newPos < itemCount) {
                    onItemClick.invoke(getItemAt(holder.bindingAdapterPosition))
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: DormeVioInfo, position: Int) {
        DataBindingUtil.findBinding<DormeVioBinding>(holder.itemView)?.run {
            setDormeVioInfo(t)
            // Applies the new item now so that a recycled row does not briefly show the previous
            // item's data.
            executePendingBindings()
        }
    }
}
