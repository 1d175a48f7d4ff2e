/*
 * Binds UserBoughtInfo items to rows through data binding and hands the tapped item to
 * onItemClick. Each holder's binding is created once with the shared BoughtFragmentViewModel, the
 * lifecycle owner and a click listener. onBindItem finds that binding again and sets only
 * boughtInfo.
 */
package bought.list

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.bought.databinding.AbstractBoughtInfoBinding
import com.zenmenix.android.component_bought.bought.service.UserBoughtInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

class UserBoughtAdapter(
    val layoutId: Int,
    @JvmField
    val list: List<UserBoughtInfo>?,
    @JvmField
    val viewModel: BoughtFragmentViewModel,
    @JvmField
    val lifecycleOwner: LifecycleOwner,
    @JvmField
    val onItemClick: (UserBoughtInfo) -> Unit,
) :
    ItemBinder<UserBoughtInfo>(layoutId, list) {
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<AbstractBoughtInfoBinding>(holder.itemView)?.apply {
            this.viewModel = this@UserBoughtAdapter.viewModel
            this.lifecycleOwner = this@UserBoughtAdapter.lifecycleOwner
            root.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // The position is read when the tap happens, so a recycled row passes the item it
                // currently displays.
                onItemClick.invoke(getItemAt(holder.bindingAdapterPosition))
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: UserBoughtInfo, position: Int) {
        DataBindingUtil.findBinding<AbstractBoughtInfoBinding>(holder.itemView)?.apply {
            this.boughtInfo = item
            // Applies the new boughtInfo at once instead of on the next frame, so the row is
            // measured with current data.
            executePendingBindings()
        }
    }
}
