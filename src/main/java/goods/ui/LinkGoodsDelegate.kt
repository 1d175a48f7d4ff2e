/*
 * Shows list items of type 1 as link rows in a MultiTypeAdapter, and a tap on a row passes the
 * row's position and URL to linkCallback. initHolder attaches a new SelectProductItemViewModel to
 * each holder as payState. convert reads that state again to pick the day or night checkbox icon,
 * so the icon is only set once initHolder has bound the view.
 */
package goods.ui

import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_pay.info.GoodsBean
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import pay.DiscountLayouts
import pay.DrawableIds
import pay.databinding.GoodsItemBinding3
import pay.databinding.GoodsPayBinding
import pay.vm.SelectProductItemViewModel
import theme.ThemeColors

class LinkGoodsDelegate(
    val activity: Activity,
    val linkCallback: (Int, String) -> Unit
) : ItemDelegate2<GoodsBean> {

    override fun getItemLayoutId() = DiscountLayouts.linkGoodsItem

    override fun initHolder(adapter: MultiTypeAdapter<GoodsBean>, holder: ItemViewHolder) {
        val viewModel = SelectProductItemViewModel()
        // If the item view is not a data-binding layout, bind gives null, and convert then finds
        // no binding and leaves the row unfilled.
        val binding = DataBindingUtil.bind<GoodsPayBinding>(holder.itemView)
        binding?.setPayState(viewModel)
    }

    override fun isForItemType(item: GoodsBean, position: Int) = item.type == 1

    override fun convert(adapter: MultiTypeAdapter<GoodsBean>, holder: ItemViewHolder, item: GoodsBean, position: Int) {
        val binding = DataBindingUtil.findBinding<GoodsPayBinding>(holder.itemView)
        if (binding != null) {
            binding.setGoods(item)
            binding.executePendingBindings()

            // 按当前主题切换选择框图标
            binding.payState?.let { vm ->
                binding.checkBox.setButtonDrawable(
                    activity.getDrawable(
                        if (vm.theme.value == ThemeColors.Night) DrawableIds.checkNight else DrawableIds.checkDay
                    )
                )
            }

            // The listener is replaced on every convert so it captures the item now shown by this
            // recycled holder.
            binding.root.setOnClickListener {
                // Rows whose url is null ignore taps.
                item.url?.let { url ->
                    val pos = holder.absoluteAdapterPosition
                    linkCallback.invoke(pos, url)
                }
            }
        }
    }
}
