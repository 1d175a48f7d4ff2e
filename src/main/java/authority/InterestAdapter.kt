/*
 * Binds interest cells in a list. The binding is created once per holder, where the view model,
 * the lifecycle owner and the click callback are attached. Each bind then sets the item, resizes
 * the icon and sets the divider's alpha from the item.
 */
package authority

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.authority.ScreenUtils
import app.authority.binding.InterestItemBinding
import com.zenmenix.android.component_authority.right.service.InterestListInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

class InterestAdapter(
    layoutId: Int,
    dataList: List<InterestListInfo>?,
    private val viewModel: InterestViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (Int) -> Unit // 点击回调
) : ItemBinder<InterestListInfo>(layoutId, dataList) {
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<InterestItemBinding>(holder.itemView)?.apply {
            this.viewModel = this@InterestAdapter.viewModel
            this.lifecycleOwner = this@InterestAdapter.lifecycleOwner
            root.setOnClickListener {
                ClickTracker.trackClick(it)
                VdsAgent.lambdaOnClick(it)
                // The adapter position is read when the click happens, which can be -1 if the item
                // is gone.
                onItemClick(holder.bindingAdapterPosition)
            }
        }
    }


    override fun onBindItem(holder: ItemViewHolder, item: InterestListInfo, position: Int) {
        // get binding associated with data item
        val binding = DataBindingUtil.findBinding<InterestItemBinding>(holder.itemView) ?: return
        binding.interestInfo = item
        binding.executePendingBindings()
        // The icon height is the content width divided by 4 on large wide screens and by 3
        // elsewhere, for example 1080 / 3 = 360px.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getContentWidth() / (if (ScreenUtils.isWideScreenLarge()) 4 else 3)
        )
        binding.iconImage.layoutParams = layoutParams
        // The item's alpha must be non-null here; a null alpha throws.
        binding.dividerView.alpha = item.alpha!!
    }

}
