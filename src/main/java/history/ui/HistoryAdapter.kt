/*
 * Binds History items into list rows through data binding. The shared view model and lifecycle
 * owner are attached once per view holder, and the item is set on every bind.
 */
package history.ui

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding.history.HistoryItemBaseBinding
import com.zenmenix.android.component_history.history.service.History

class HistoryAdapter(
    layoutId: Int,
    list: List<History>?,
    private val viewModel: HistoryViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (History, Int) -> Unit
) : ItemBinder<History>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<HistoryItemBaseBinding>(holder.itemView)
        binding?.run {
            setViewModel(viewModel)
            setLifecycleOwner(this@HistoryAdapter.lifecycleOwner)
            root.setOnClickListener {
                // The position is checked against the data range because it can be -1 or stale
                // while the list changes. Only a valid position is passed, with its item, to the
                // callback.
                if (holder.bindingAdapterPosition in 0..getData().lastIndex)
                    onItemClick(this@HistoryAdapter.getItem(holder.bindingAdapterPosition)!!, holder.bindingAdapterPosition)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: History, position: Int) {
        val binding = DataBindingUtil.findBinding<HistoryItemBaseBinding>(holder.itemView)
        binding?.run {
            setHistory(item)
            executePendingBindings()
        }
    }
}
