/*
 * Binds ProductInfo rows through data binding. The binding is created once per view holder with
 * the view model, lifecycle owner and click handler, and each later bind only swaps in the
 * product.
 */
package app.tabs

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import com.zenmenix.android.component_data.info.ProductInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import databinding.ProductBaseBinding2
import tracking.ClickTracker

/**
 * 产品
 */
class ProductAdapter(
    private val layoutId: Int,
    private var products: List<ProductInfo>?,
    private val viewModel: DataViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (ProductInfo?, Int) -> Unit,
) : ItemBinder<ProductInfo>(layoutId, products) {

    override fun onBindItem(holder: ItemViewHolder, productInfo: ProductInfo, position: Int) {
        DataBindingUtil.findBinding<ProductBaseBinding2>(holder.itemView)?.also {
            it.setProductInfo(productInfo)
        }
    }

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // Must run before onBindItem, whose findBinding returns null and skips the update if no
        // binding exists yet.
        DataBindingUtil.bind<ProductBaseBinding2>(holder.itemView)?.also {
            it.setViewModel(viewModel)
            it.lifecycleOwner = lifecycleOwner
            holder.itemView.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // The position is read at click time rather than captured at creation, so it
                // follows moves after binding.
                onItemClick(getItem(holder.bindingAdapterPosition), holder.bindingAdapterPosition)
            }
        }
    }
}
