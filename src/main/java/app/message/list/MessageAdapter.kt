/*
 * Binds each message row through data binding. When a holder is created, its binding gets the
 * shared view model, the lifecycle owner and a click listener once. Each later bind only sets that
 * row's MessageInfo. The click reads the holder's adapter position when the click happens, so the
 * callback gets the item in the row shown now rather than the one it had when created.
 */
package app.message.list

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zenmenix.android.component_message.message.service.MessageInfo
import message.binding.MessageItemBinding

class MessageAdapter(
    layoutId: Int, list: List<MessageInfo>?,
    private val viewModel: MessageViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (item: MessageInfo, position: Int) -> Unit
) : ItemBinder<MessageInfo>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<MessageItemBinding>(holder.itemView)?.apply {
            this.viewModel = this@MessageAdapter.viewModel
            lifecycleOwner = this@MessageAdapter.lifecycleOwner
            root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // The position is NO_POSITION while the row is being removed or adapter changes
                // are pending, and the click is ignored then.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick.invoke(getItem(position)!!, position)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: MessageInfo, position: Int) {
        // This reuses the binding attached in onViewHolderCreated. executePendingBindings applies
        // the new item at once, so a recycled row does not briefly show its previous message.
        DataBindingUtil.findBinding<MessageItemBinding>(holder.itemView)?.apply {
            setMessageInfo(item)
            executePendingBindings()
        }
    }
}
