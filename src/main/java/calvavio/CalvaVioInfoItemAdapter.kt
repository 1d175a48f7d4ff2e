/*
 * Shows one card's products as icons and sends their clicks back through two callbacks. The card's
 * editMode (its position) picks the remove or add icon and what a management click means. The view
 * model's editMode LiveData decides whether a click manages the selection or opens the product.
 * Each bind gives the row view fresh observers on editMode and, on cards other than 0, on
 * productList. Those observers replace the ones kept for that view in two maps, so a recycled row
 * never reacts for an item it no longer shows.
 */
package calvavio

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.resource.DimenRes
import app.util.ThrottleGate
import com.zenmenix.android.component_data.info.ProductInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import databinding.ProductImageBaseBinding
import tracking.ClickTracker

class CalvaVioInfoItemAdapter(
    private var layoutId: Int, private var dataList: List<ProductInfo>?,
    private val viewModel: CalvaVioViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (ProductInfo, Int) -> Unit,
    private val onManageClick: (ProductInfo, Boolean) -> Unit
) : ItemBinder<ProductInfo>(layoutId, dataList) {
    /**
     * 0 makes this card show the selected products, with a remove icon, and a click removes the
     * item from this list. Any other value makes it a card that offers products to add.
     * CalvaVioInfoAdapter sets this to the card's position.
     */
    var editMode: Int = 0
    /**
     * Both maps are keyed by row view and hold at most one observer per view; onBindItem removes
     * the old one before adding the new one.
     */
    private val editModeObservers = HashMap<View, Observer<Boolean>>()
    private val productListObservers = HashMap<View, Observer<List<ProductInfo>>>()
    override fun onViewHolderCreated(holder: ItemViewHolder) {

        DataBindingUtil.bind<ProductImageBaseBinding>(holder.itemView)?.let {
            it.setPresenter(viewModel)
            it.lifecycleOwner = lifecycleOwner

            holder.itemView.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // Read at click time so earlier removals are reflected; a negative value (row no
                // longer bound) is ignored.
                val position = holder.bindingAdapterPosition
                if (ThrottleGate.instance.tryAcquire()) {
                    if (position >= 0) {
                        val productInfo = getItem(position) ?: return@setOnClickListener
                        if (viewModel.editMode.value == true) {
                            // A hidden icon means the product can't be managed here: a top product
                            // on card 0, or one already chosen on another card.
                            if (it.iconView.visibility == View.GONE) return@setOnClickListener
                            if (editMode == 0) {
                                //模式 0 下点击即从列表移除
                                removeData(productInfo)
                                notifyItemRemoved(position)
                            }
                            // The flag means add: card 0 reports a removal it has already applied
                            // locally, and every other card reports an addition.
                            onManageClick(productInfo, editMode != 0)
                        } else {
                            onItemClick(productInfo, position)
                        }

                    }
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: ProductInfo, position: Int) {
        DataBindingUtil.findBinding<ProductImageBaseBinding>(holder.itemView)?.let {
            it.setProductInfo(item)
            // Chosen once per bind from editMode, while visibility is left to the observers below.
            it.iconView.setImageResource(if (editMode == 0) DimenRes.iconRemove else DimenRes.iconAdd)
            // Without this cleanup a recycled view would keep old observers that set the icon for
            // the previous item.
            editModeObservers.remove(holder.itemView)?.let { old -> viewModel.editMode.removeObserver(old) }
            productListObservers.remove(holder.itemView)?.let { old -> viewModel.productList.removeObserver(old) }
            val editObserver = Observer<Boolean> { isEdit ->
                onEditModeChanged(isEdit, item, binding = it)
            }
            editModeObservers[holder.itemView] = editObserver
            viewModel.editMode.observe(lifecycleOwner, editObserver)
            // Card 0 does not watch productList, because its icons depend only on isTop.
            if (editMode != 0) {//非 0 模式下需根据已选列表刷新图标
                val listObserver = Observer<List<ProductInfo>> { list ->
                    onProductListChanged(item, list, binding = it)
                }
                productListObservers[holder.itemView] = listObserver
                // When the owner is active, LiveData sends its current value at once, so the icon
                // state is applied at bind time, not only on the next change.
                viewModel.productList.observe(lifecycleOwner, listObserver)
            }
        }
    }

    /**
     * 监听编辑模式
     */
    private fun onEditModeChanged(it: Boolean, item: ProductInfo, binding: ProductImageBaseBinding) {
        if (it) {
            if (editMode == 0) {
                //非置顶其他显示
                binding.iconView.visibility = if (item.isTop == 1) View.GONE else View.VISIBLE
            } else {
                //已经选择的不显示图标
                if (viewModel.productList.value!!.contains(item)) {
                    binding.iconView.visibility = View.GONE
                } else {
                    binding.iconView.visibility = View.VISIBLE
                }
            }
        } else {
            binding.iconView.visibility = View.GONE
        }
    }

    /**
     * 要区分哪些已经选择了
     */
    private fun onProductListChanged(item: ProductInfo, it: List<ProductInfo>, binding: ProductImageBaseBinding) {
        // Example: in edit mode a product missing from the list shows its add icon; once it is
        // added and the list is posted again, the icon is hidden on this card.
        if (viewModel.editMode.value == true && !it.contains(item)) {
            binding.iconView.visibility = View.VISIBLE
        } else {
            binding.iconView.visibility = View.GONE
        }
    }

}
