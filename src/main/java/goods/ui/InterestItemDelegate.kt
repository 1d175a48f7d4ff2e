/*
 * Binds one InterestListInfo to a card in a list and reports card taps by adapter position.
 * initHolder sets the lifecycle owner, a fresh SubscribeViewModel and a click listener on the
 * container. convert sets the bound item and applies the item's alpha. It also sets margins that
 * depend on position.
 */
package goods.ui

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.util.DimensionUtils
import com.zenmenix.android.component_pay.info.InterestListInfo
import pay.DiscountLayouts
import pay.databinding.InterestItemBinding
import pay.vm.SubscribeViewModel

class InterestItemDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val callback: (position: Int) -> Unit
) : ItemDelegate2<InterestListInfo> {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(
        adapter: MultiTypeAdapter<InterestListInfo>,
        holder: ItemViewHolder,
        item: InterestListInfo,
        position: Int
    ) {
        val binding = DataBindingUtil.findBinding<InterestItemBinding>(holder.itemView)
        binding?.apply {
            interestInfo = item
            executePendingBindings()
            // The non-null assertion throws a NullPointerException when an item has no alpha.
            container.alpha = item.alpha!!
            // The cast needs the container's parent to supply margin layout params, and otherwise
            // throws ClassCastException.
            val lp = container.layoutParams as ViewGroup.MarginLayoutParams
            // Example: position 0 gets a 15dp start margin and an 8dp end margin. Position 3 gets
            // 8dp on both sides, which leaves a 16dp gap between neighbouring cards.
            val startMargin = if (position == 0) {
                DimensionUtils.dpToPx(15)
            } else {
                DimensionUtils.dpToPx(8)
            }
            lp.marginStart = startMargin.toInt()
            lp.marginEnd = DimensionUtils.dpToPx(8).toInt()
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<InterestListInfo>, holder: ItemViewHolder) {
        val dataBinding =
            DataBindingUtil.bind<InterestItemBinding>(holder.itemView)

        dataBinding?.run {
            lifecycleOwner = this@InterestItemDelegate.lifecycleOwner
            this.viewModel = SubscribeViewModel()
            container.setOnClickListener {
                callback(holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Returning true for every item means this delegate claims every item in its adapter.
     */
    override fun isForItemType(item: InterestListInfo, position: Int): Boolean = true

    override fun getItemLayoutId(): Int = DiscountLayouts.interestItem
}
