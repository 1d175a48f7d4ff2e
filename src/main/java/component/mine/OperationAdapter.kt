/*
 * Binds the operation items of the mine tab and routes their clicks. onViewHolderCreated binds
 * each view once, giving it the view model, the lifecycle owner and a click listener, while
 * convert only swaps in the item. A click passes a throttle, then either opens login for a
 * login-only item while logged out or sends the item's url to the router.
 */
package component.mine

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.databinding2.OperationItemBinding
import app.util.ThrottleGate
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import lannoto.MineBrIds
import lannoto.MineTabViewModel

class OperationAdapter(val activity: FragmentActivity, dataList: List<OperationItemInfo>?, val lifecycleOwner: LifecycleOwner, val mViewModel: MineTabViewModel) : ItemBinder<OperationItemInfo>(MineBrIds.operationItem, dataList) {

    var operationItems = dataList

    override fun convert(holder: ItemViewHolder, item: OperationItemInfo, layoutPosition: Int) {
        // findBinding returns null for a view never bound, and the item is then not set.
        DataBindingUtil.findBinding<OperationItemBinding>(holder.itemView)?.run {
            operationItemInfo = item
        }
    }

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<OperationItemBinding>(holder.itemView)?.run {
            viewModel = this@OperationAdapter.mViewModel
            lifecycleOwner = this@OperationAdapter.lifecycleOwner
            holder.itemView.setOnClickListener {
                // Read at click time because holders are recycled; it is negative when the holder
                // has no current position.
                val adapterPosition = holder.bindingAdapterPosition
                if (!ThrottleGate.isValidClick()) {
                    return@setOnClickListener
                }
                if (adapterPosition < 0) {
                    return@setOnClickListener
                }
                val item = getItem(adapterPosition)
                //未登录状态点击需要登录的cell，且cell isLogin为1，则跳登录
                if (this@OperationAdapter.mViewModel.isLoginStateLiveData.value == false && "1".equals(item.isLogin)) {
                    ComponentBus.with<Unit>("Usercenter", "showLoginPage").callSync()
                    return@setOnClickListener
                }
                ComponentBus.with<Unit>("Router", "urlResolve")
                    .setParams { puter ->
                        puter.put("activity", activity)
                        // Without a url, the router gets only the activity.
                        if (!item.url.isNullOrEmpty()) {
                            puter.put("url", item.url)
                        }
                    }
                    .callSync()
            }
        }
    }
}
