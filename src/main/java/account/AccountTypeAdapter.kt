/*
 * Binds a list of account type entries into item views through data binding and reports taps back
 * to the caller. Each view holder gets its binding, view model, lifecycle owner and click listener
 * once, when it is created. Each later bind only swaps in the item and flushes pending bindings.
 * The click handler looks up the item from the holder's current position at tap time, so it stays
 * correct after the list changes.
 */
package account

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.zenmenix.android.component_usercenter.account.service.AccountTypeInfo
import adapter.core.ItemBinder
import adapter.ItemViewHolder
import app.binding.AccountTypeBinding

//账号类型列表
class AccountTypeAdapter(
    layoutId: Int,
    list: MutableList<AccountTypeInfo>?,
    private val viewModel: AccountManagerViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (accountType: String, accountName: CharSequence?) -> Unit
) : ItemBinder<AccountTypeInfo>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<AccountTypeBinding>(holder.itemView)
        if (binding != null) {
            binding.setAccountViewModel(viewModel)
            binding.lifecycleOwner = lifecycleOwner
            binding.root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // A negative adapter position means the holder has no current item, so the tap is
                // ignored.
                if (position < 0) return@setOnClickListener
                val item = getItem(position) ?: return@setOnClickListener
                onItemClick.invoke(
                    item.channel,
                    item.nickname
                )
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: AccountTypeInfo, position: Int) {
        val binding = DataBindingUtil.findBinding<AccountTypeBinding>(holder.itemView)
        binding?.let {
            it.setAccountType(t)
            // Runs the bindings now rather than on the next frame, so a reused view does not
            // briefly show the previous item.
            it.executePendingBindings()
        }
    }

}
