/*
 * Renders the Year item at adapter position 1 only, using the image_view layout bound to the view
 * model, and any tap on the row runs the constructor callback.
 */
package weekly.delegate

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_weekly.info.Year
import model.BaseViewModel
import weekly.R
import weekly.databinding.ImageViewBinding

class YearItemDelegate(private val viewModel: BaseViewModel, private val callback: () -> Unit) :
    ItemDelegate2<Year> {
    private val layoutId: Int = R.layout.image_view

    private fun onRetryClick(view:View) {
        callback()

    }

    override fun initHolder(adapter: MultiTypeAdapter<Year>, holder: ItemViewHolder) {
        val binding: ImageViewBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.executePendingBindings()
    }

    override fun isForItemType(item: Year, position: Int): Boolean {
        // Matching depends on position alone, so any Year item at position 1 uses this delegate
        // whatever its content.
        return position == 1
    }

    override fun getItemLayoutId(): Int {
        return layoutId
    }

    override fun bindItem(
        adapter: MultiTypeAdapter<Year>,
        holder: ItemViewHolder,
        item: Year,
        i: Int
    ) {
        DataBindingUtil.getBinding<ImageViewBinding>(holder.itemView)?.apply {
            setViewModel(this@YearItemDelegate.viewModel)

            // Every tap on the row calls the callback; the clicked view is not used.
            this.root.setOnClickListener { onRetryClick(it) }
        }
    }
}
