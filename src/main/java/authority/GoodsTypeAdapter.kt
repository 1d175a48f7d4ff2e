/*
 * Binds goods type cells in a list. Each holder is bound once when created, which attaches the
 * shared AuthorityViewModel, the lifecycle owner and a click handler. Each bind then sets the
 * item, sizes the cell to the width the fragment computes, and styles the cell by the item's
 * isDefault flag: the default item gets a large icon and visible name text. The logo is loaded
 * with Glide, or cleared when there is none.
 */
package authority

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.authority.binding.GoodsTypeItemBinding
import app.util.DimensionUtils
import com.bumptech.glide.Glide
import com.zenmenix.android.component_authority.right.AuthorityFragment
import com.zenmenix.android.component_authority.right.service.GoodsTypeInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

class GoodsTypeAdapter(
    layoutId: Int,
    private val fragment: AuthorityFragment,
    dataList: List<GoodsTypeInfo>?,
    private val viewModel: AuthorityViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (Int) -> Unit // 点击回调
) : ItemBinder<GoodsTypeInfo>(layoutId, dataList) {

    private val goodsTypes: List<GoodsTypeInfo>? = dataList

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<GoodsTypeItemBinding>(holder.itemView)?.apply {
            this.viewModel = this@GoodsTypeAdapter.viewModel
            this.lifecycleOwner = this@GoodsTypeAdapter.lifecycleOwner
            root.setOnClickListener {
                ClickTracker.trackClick(it)
                VdsAgent.lambdaOnClick(it)
                // The position is read at click time, so it follows moves. It can be
                // RecyclerView.NO_POSITION (-1) if the item was removed before the click.
                onItemClick(holder.bindingAdapterPosition)
            }
        }
    }


    override fun onBindItem(holder: ItemViewHolder, item: GoodsTypeInfo, position: Int) {
        // get binding associated with data item
        val binding = DataBindingUtil.bind<GoodsTypeItemBinding>(holder.itemView) ?: return
        binding.setGoodsType(item)
        binding.executePendingBindings()
        applyRootWidth(binding)
        val nameText = binding.nameText
        val isDefault = item.isDefault
        // Only isDefault == 1 gives opaque grey text (0xFFB4B4B4). Any other value, including
        // null, sets alpha 0, which makes the name invisible.
        val textColor = Color.argb(
            if (isDefault == 1) 255 else 0, 0xB4, 0xB4, 0xB4
        )
        nameText.setTextColor(textColor)
        applyItemLayout(binding, item.isDefault, item.logoUrl)
    }

    private fun applyItemLayout(binding: GoodsTypeItemBinding, isDefault: Int?, logoUrl: String?) {
        val iconImage = binding.iconImage
        val layoutParams = iconImage.layoutParams as ConstraintLayout.LayoutParams
        // The default item's icon is 80dp square with a 5dp top margin. All other items get 50dp
        // with a 20dp margin, so the smaller icons sit lower in the cell.
        val dimension = if (isDefault == 1) {
            DimensionUtils.dpToPx(80)
        } else {
            DimensionUtils.dpToPx(50)
        }
        layoutParams.width = dimension.toInt()
        layoutParams.height = dimension.toInt()
        val topMargin = DimensionUtils.dpToPx(if (isDefault == 1) 5 else 20)
        layoutParams.topMargin = topMargin.toInt()
        // The params are assigned back so the view lays out again with the new size.
        iconImage.layoutParams = layoutParams
        // A null logo URL clears whatever image the recycled view already shows.
        logoUrl?.let {
            Glide.with(iconImage.context)
                .asDrawable()
                .load(it)
                .into(iconImage)
        } ?: run {
            Glide.with(iconImage.context).clear(iconImage)
            iconImage.setImageDrawable(null)
        }
    }

    private fun applyRootWidth(binding: GoodsTypeItemBinding) {
        val root = binding.root
        // The width is read from the fragment on every bind, so a new item width applies to
        // recycled cells as well.
        val layoutParams = root.layoutParams.apply { width = fragment.getItemWidth() }
        root.layoutParams = layoutParams
    }
}
