/*
 * Binds one GoodsBean to a row of a multi-type list and reports taps on that row. initHolder runs
 * once per holder: it creates the data binding, gives it its own SelectProductItemViewModel and
 * the lifecycle owner, and sends row clicks to the callback. convert runs for each bind: it pushes
 * the bean into the binding, then sets the tag icon, the theme checkbox and the explanation texts
 * by hand. convert only finds a binding after initHolder has created one.
 */
package goods.ui

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.zenmenix.android.component_pay.info.GoodsBean
import pay.DiscountLayouts
import pay.DrawableIds
import pay.databinding.GoodsItemBinding3
import pay.vm.SelectProductItemViewModel
import theme.ThemeColors

class GoodsItemDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val callback: (position: Int) -> Unit
) : ItemDelegate2<GoodsBean> {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(
        adapter: MultiTypeAdapter<GoodsBean>,
        holder: ItemViewHolder,
        item: GoodsBean,
        position: Int
    ) {
        // findBinding only looks up the binding made in initHolder and never creates one, so with
        // no binding the whole row is left untouched.
        val binding = DataBindingUtil.findBinding<GoodsItemBinding3>(holder.itemView)
        binding?.apply {
            goods = item
            // Applying the bound values now keeps them in order with the manual view changes
            // below, which override them in the same frame.
            executePendingBindings()

            this.nameText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                when (item.iconTagType) {
                    1 -> DrawableIds.iconTagTypeOne
                    2 -> DrawableIds.iconTagTypeTwo
                    else -> 0
                },
                0
            )

            viewModel?.let { viewModel ->

                this.checkBox.buttonDrawable = activity.getDrawable(
                    when (viewModel.themeMode.value) {
                        ThemeColors.Night -> DrawableIds.checkboxNight
                        else -> DrawableIds.checkboxDay
                    }
                )

                // Without LinkMovementMethod, link spans in these texts would show but would not
                // react to taps.
                explanationText.movementMethod = LinkMovementMethod.getInstance()
                shortExplanationText.movementMethod = LinkMovementMethod.getInstance()
                viewModel.setExplanation(activity, item.explanation)
                viewModel.setShortExplanation(activity, item.shortExplanation)
            }
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<GoodsBean>, holder: ItemViewHolder) {
        val dataBinding =
            DataBindingUtil.bind<GoodsItemBinding3>(holder.itemView)

        dataBinding?.run {
            this.viewModel = SelectProductItemViewModel()
            lifecycleOwner = this@GoodsItemDelegate.lifecycleOwner
            root.setOnClickListener {
                // The position is read at click time, so it follows moves made after binding. It
                // is RecyclerView.NO_POSITION (-1) if the holder has been removed.
                callback(holder.absoluteAdapterPosition)
            }
        }
    }

    override fun isForItemType(item: GoodsBean, position: Int): Boolean = item.type == 0

    override fun getItemLayoutId(): Int = DiscountLayouts.goodsItem
}
