package app.onelogin

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import binding.generated.LoginTypeBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenmenix.android.component_one_click_login.LoginTypeInfo
import tracking.ClickTracker

/**
 * The one-key page's row of login types; a tap hands on the type's channel, and the type used last
 * time hands its icon to the view model, which points the page's arrow at it.
 */
internal class LoginTypeAdapter(
    layoutId: Int,
    list: List<LoginTypeInfo>,
    private val viewModel: OneKeyLoginViewModel,
    private val onItemClick: (String) -> Unit,
) : ItemBinder<LoginTypeInfo>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<LoginTypeBinding>(holder.itemView)?.apply {
            iconView.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                onItemClick(getItem(holder.bindingAdapterPosition)!!.channel)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: LoginTypeInfo, itemPosition: Int) {
        DataBindingUtil.findBinding<LoginTypeBinding>(holder.itemView)?.apply {
            setLoginType(t)
            if (t.isShowTopText) {
                viewModel.postClickedView(iconView)
            }
            executePendingBindings()
        }
    }
}
