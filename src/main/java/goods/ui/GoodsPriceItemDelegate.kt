/*
 * Binds a GoodsBean to the wide row layout, with the same setup as the narrow goods row plus a
 * price block. initHolder attaches a per-holder SelectProductItemViewModel, the lifecycle owner
 * and a click handler that reports the adapter position. convert sets the bean, tag icon, checkbox
 * theme and explanation texts, then picks the main price and an optional struck-through comparison
 * price. It also adjusts the top padding of the price. The delegate selects the same items as the
 * narrow one, those whose type is 0.
 */
package goods.ui

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.util.DimensionUtils
import com.zenmenix.android.component_pay.info.GoodsBean
import pay.DiscountLayouts
import pay.DrawableIds
import pay.databinding.GoodsItemWideBinding
import pay.vm.SelectProductItemViewModel
import theme.ThemeColors

class GoodsPriceItemDelegate(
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
        val binding = DataBindingUtil.findBinding<GoodsItemWideBinding>(holder.itemView)
        binding?.apply {
            goods = item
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

                explanationText.movementMethod = LinkMovementMethod.getInstance()
                shortExplanationText.movementMethod = LinkMovementMethod.getInstance()
                viewModel.setExplanation(activity, item.explanation)
                viewModel.setShortExplanation(activity, item.shortExplanation)
            }

            // With an introductory price the regular price is shown struck through, otherwise the original price
            originalPriceText.isVisible = true
            priceText.setPadding(0, 0, 0, 0)
            // isNullOrBlank makes a whitespace-only introductory price count as absent, so the
            // regular pricing branch is used.
            if (!item.introductoryPrice.isNullOrBlank()) {
                priceText.text = item.introductoryPrice
                // Example: introductoryPrice "6.00" and price "12.00" show "6.00" as the main
                // price and "12.00" struck through below it.
                if (!item.price.isNullOrEmpty()) {
                    originalPriceText.text = item.price.toString()
                } else {
                    originalPriceText.isVisible = false
                    if (item.shortExplanation.isNullOrEmpty()) {
                        // Padding is only added when there is no comparison price and no short
                        // explanation. Then the price is pushed down by 18dp, converted to pixels.
                        priceText.setPadding(0, DimensionUtils.dpToPx(18F).toInt(), 0, 0)
                    }
                }
            } else {
                // With no introductory price, price is the main figure and originalPrice, if
                // present, is the struck-through comparison.
                priceText.text = item.price.toString()
                if (!item.originalPrice.isNullOrEmpty()) {
                    originalPriceText.text = item.originalPrice.toString()
                } else {
                    originalPriceText.isVisible = false
                    if (item.shortExplanation.isNullOrEmpty()) {
                        priceText.setPadding(0, DimensionUtils.dpToPx(18F).toInt(), 0, 0)
                    }
                }
            }
            // The strike-through flag is ORed in, so it stays set on every later bind, including
            // when the text is hidden.
            originalPriceText.paint.flags = originalPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    override fun initHolder(adapter: MultiTypeAdapter<GoodsBean>, holder: ItemViewHolder) {
        val dataBinding =
            DataBindingUtil.bind<GoodsItemWideBinding>(holder.itemView)

        dataBinding?.run {
            this.viewModel = SelectProductItemViewModel()
            lifecycleOwner = this@GoodsPriceItemDelegate.lifecycleOwner
            root.setOnClickListener {
                callback(holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * This is the same type check as the narrow goods delegate.
     */
    override fun isForItemType(item: GoodsBean, position: Int): Boolean = item.type == 0

    override fun getItemLayoutId(): Int = DiscountLayouts.goodsItemWide
}
