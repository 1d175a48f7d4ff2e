/*
 * Renders type-0 goods as product cards: it sets margins, the name, a tag label, price and
 * discount texts, and a bold, highlighted style while the item's stateLiveData reports it as
 * selected. initHolder binds each view once and installs its view model, lifecycle owner and a
 * click listener that reports the tapped position to clickCallback. convert refills every field
 * for each item. boundObservers carries a cleanup from one convert to the next, so a reused holder
 * stops observing its previous item before it observes the new one.
 */
package goods.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import app.util.DimensionUtils
import com.zenmenix.android.component_pay.info.GoodsBean
import pay.DiscountLayouts
import pay.GridFooterProductBinding
import pay.databinding.GoodsItemBinding2
import pay.vm.SelectProductItemViewModel
import theme.ThemeColors
import theme.ThemeState
import java.math.BigDecimal

class NormalGoodsDelegate(
    val lifecycleOwner: LifecycleOwner,
    val activity: Activity,
    val clickCallback: (Int) -> Unit
) : ItemDelegate2<GoodsBean> {

    // Removes the selection observer that a holder registered for the item it showed before.
    private val boundObservers = HashMap<ItemViewHolder, () -> Unit>()

    override fun getItemLayoutId() = DiscountLayouts.normalGoodsItem

    override fun initHolder(adapter: MultiTypeAdapter<GoodsBean>, holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<GoodsItemBinding2>(holder.itemView)
        if (binding != null) {
            binding.setViewModel(SelectProductItemViewModel())
            binding.setLifecycleOwner(lifecycleOwner)
            binding.container.setOnClickListener {
                // The position is read when the tap happens, not when the holder is created, so it
                // stays correct as the holder is reused.
                clickCallback.invoke(holder.absoluteAdapterPosition)
            }
        }
    }

    override fun isForItemType(item: GoodsBean, position: Int) = item.type == 0

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(adapter: MultiTypeAdapter<GoodsBean>, holder: ItemViewHolder, item: GoodsBean, position: Int) {
        val binding = DataBindingUtil.findBinding<GoodsItemBinding2>(holder.itemView)
        if (binding != null) {
            binding.setGoodsBean(item)
            binding.executePendingBindings()

            // DP 转 PX 设置边距：
            if (position == 0) {
                // 第一个元素的左边距：15dp
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DimensionUtils.dpToPx(15).toInt()
            } else {
                // 其余元素的左边距：10dp
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).marginStart = DimensionUtils.dpToPx(10).toInt()
            }

            // 右边距恒为：10dp
            (binding.container.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = DimensionUtils.dpToPx(10).toInt()

            // If the short name is at most 19 bytes, the text set by data binding is kept.
            item.shopGoodsNameShort?.apply {
                // Length is counted in UTF-8 bytes, so each CJK character counts as 3: eight of
                // them give 24 bytes and are split after the seventh character, while a 10-letter
                // ASCII name gives 10 bytes and is not split.
                val lenByByte = this.toByteArray(Charsets.UTF_8).size
                if (lenByByte > 19) {
                    // 只有当字节长度大于 19 时，才去手动断行
                    binding.nameText.text =
                        this.substring(0..6) + "\n" + this.substring(7..this.lastIndex) + item.shopGoodsNameShortDesc
                }
            }
            // Each branch sets visibility explicitly, because a recycled holder may still show the
            // previous item's tag.
            when(item.iconTagType){
                // 试读
                1->{
                    binding.tagText.apply {
                        visibility = View.VISIBLE
                        text = "试读"
                    }
                }
                // 优惠
                2->{
                    binding.tagText.apply {
                        visibility = View.VISIBLE
                        text = "优惠"
                    }
                }
                // 其他类型不显示标签
                else->{
                    binding.tagText.apply {
                        visibility = View.GONE
                    }
                }
            }
            // Both texts are hidden first so values from a previously bound item cannot remain,
            // and the branches below reveal only what applies.
            binding.dayPriceText.visibility = View.GONE // 每天价格
            binding.originalPriceText.visibility = View.GONE // 原价
            // compareTo ignores scale, so "0", "0.00" and "0.0" all count as no original price.
            if (!item.originalPrice.isNullOrEmpty() && BigDecimal(item.originalPrice).compareTo(BigDecimal(0)) != 0) {
                // Example: original "30.00" and price "19.9" give 10.10, which is shown as
                // "立减10.1元".
                val discount = BigDecimal(item.originalPrice.toString())
                    .subtract(BigDecimal(item.price.toString()))
                // When the price is equal to or above the original price, the strike-through price
                // stays hidden and the per-day price may be shown instead.
                if (discount > BigDecimal(0)) {
                    binding.originalPriceText.apply {
                        visibility = View.VISIBLE
                        // 添加删除线效果
                        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = "￥" + formatPlainPrice(item.originalPrice)
                    }
                    binding.discountText.apply {
                        text = "立减" + formatPlainPrice(discount.toString()) + "元"
                        visibility = View.VISIBLE // 有优惠展现优惠文字
                    }

                } else {
                    binding.discountText.apply {
                        visibility = View.GONE // 没有优惠隐藏优惠文字
                    }
                    if (item.dayPrice.isNullOrEmpty().not() && BigDecimal(item.dayPrice) > BigDecimal(0)) {
                        binding.dayPriceText.apply {
                            visibility = View.VISIBLE
                            text = "${formatPlainPrice(item.dayPrice)}元/天"
                        }
                    }
                }
            } else {
                binding.discountText.apply {
                    visibility = View.GONE // 没有优惠隐藏优惠文字
                }
                if (item.dayPrice.isNullOrEmpty().not() && BigDecimal(item.dayPrice) > BigDecimal(0)) {
                    binding.dayPriceText.apply {
                        visibility = View.VISIBLE
                        text = "${formatPlainPrice(item.dayPrice)}元/天"
                    }
                }
            }

            // Runs and drops the cleanup stored by this holder's previous convert, which detaches
            // the observer from the old item's LiveData.
            boundObservers.remove(holder)?.invoke()
            // The closure captures this holder's binding, so only this card is restyled.
            val stateObserver = Observer<Boolean> { selected ->
                if (selected) {
                    binding.nameText.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                    binding.highlightText.setTextColor(activity.getColor(GridFooterProductBinding.selectedText))
                } else {
                    binding.nameText.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
                    binding.highlightText.setTextColor(
                        Color.parseColor(
                            if (ThemeState.mode.value == ThemeColors.Day) "#FF333333" else "#FFE0E0E0"
                        )
                    )
                }
            }
            // Once the owner is active, LiveData sends its latest value to a new observer, so a
            // rebound card picks up its selection style at once.
            item.stateLiveData.observe(lifecycleOwner, stateObserver)
            boundObservers[holder] = { item.stateLiveData.removeObserver(stateObserver) }
            // The full name overrides the bound text only when both short fields are null or
            // empty.
            if (item.shopGoodsNameShort.isNullOrEmpty() && item.shopGoodsNameShortDesc.isNullOrEmpty()) {
                binding.nameText.text = item.shopGoodsName
            }
        }
    }

    /**
     * Removes trailing zeros and prints without an exponent: "10.00" becomes "10", "10.50" becomes
     * "10.5", and "100" stays "100" rather than 1E+2. The callers here pass only strings they have
     * already checked as non-empty, or a computed BigDecimal.
     */
    fun formatPlainPrice(priceStr: String?): String {
        val bd = BigDecimal(priceStr)
        val stripped = bd.stripTrailingZeros()
        return stripped.toPlainString()
    }
}
