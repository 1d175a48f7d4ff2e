/*
 * Shows each login-type entry in a data-bound item view and passes icon taps back to the caller.
 * Each view holder gets its binding once, where the view model, lifecycle owner and click handler
 * are attached. Each later bind only swaps in the entry and may hand the icon view to the view
 * model.
 */
package app.usercenter.login

import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding.LoginTypeBinding
import com.zenmenix.android.component_usercenter.login.service.LoginTypeInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker
import adapter.ItemViewHolder

internal class LoginTypeAdapter(
    layoutId: Int,
    list: List<LoginTypeInfo>,
    private val viewModel: LoginViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (String) -> Unit,
) : ItemBinder<LoginTypeInfo>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<LoginTypeBinding>(holder.itemView)?.apply {
            setViewModel(this@LoginTypeAdapter.viewModel)
            lifecycleOwner = this@LoginTypeAdapter.lifecycleOwner
            this.iconImage.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // The position is read when the tap happens, so the channel passed on belongs to
                // the entry shown at that moment.
                onItemClick(getItem(holder.bindingAdapterPosition)!!.channel)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: LoginTypeInfo, itemPosition: Int) {
        DataBindingUtil.findBinding<LoginTypeBinding>(holder.itemView)?.apply {
            setLoginType(t)
            if (t.isShowTopText) {
                this@LoginTypeAdapter.viewModel.emitView(this.iconImage)
            }
            // Applies the new entry right away instead of on the next frame.
            executePendingBindings()
        }
    }
}
