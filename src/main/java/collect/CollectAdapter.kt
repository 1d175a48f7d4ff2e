/*
 * Binds each saved-item row to a CollectItemBinding. Holder creation attaches the view model, the
 * lifecycle owner and a click listener once per holder. Each bind then pushes the CollectInfo into
 * the binding and, on narrow screens, sizes the icon from the view model.
 */
package collect

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.zenmenix.android.component_collect.collect.service.CollectInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker
import app.collect.ViewIds
import app.collect.binding.CollectItemBinding

/**
 * 个人中心，我的收藏列表的adapter
 */
internal class CollectAdapter(
    layoutId: Int,
    items: MutableList<CollectInfo>?,
    private val viewModel: CollectFragmentViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick:(CollectInfo)->Unit
) : ItemBinder<CollectInfo>(layoutId,items) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<CollectItemBinding>(holder.itemView)?.apply {
            this.viewModel = this@CollectAdapter.viewModel
            this.lifecycleOwner = this@CollectAdapter.lifecycleOwner
            // The position is read when the click happens, so a reused holder reports its current
            // row; a null item from getItem is skipped.
            root.setOnClickListener { view ->
                ClickTracker.onClick(view)
                VdsAgent.lambdaOnClick(view)
                getItem(holder.bindingAdapterPosition)?.let(onItemClick)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: CollectInfo, position: Int) {
        // executePendingBindings applies the new item immediately rather than on the next frame.
        // The cast below requires the icon to sit inside a ConstraintLayout.
        DataBindingUtil.findBinding<CollectItemBinding>(holder.getView(ViewIds.COLLECT_ITEM))?.let {
            it.setCollectInfo(item)
            it.executePendingBindings()
            if (!viewModel.isWideScreen()){
                //宽屏不限制图片宽度
                it.iconImage.layoutParams = (it.iconImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = viewModel.calcItemWidth()
                }
            }
        }
    }
}
