package weekly.delegate

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_weekly.info.Year
import model.BaseViewModel
import weekly.R
import weekly.databinding.TextViewBinding

/**
 * A year row of the shelf's year popup ("全部" at 0, the years from 2 on); a click hands the year
 * and its position to [callback]. Position 1 is the search row of [YearItemDelegate].
 */
class WeeklyItemDelegate(
    private val viewModel: BaseViewModel,
    private val callback: (year: String, index: Int) -> Unit
) : ItemDelegate2<Year> {

    override fun initHolder(adapter: MultiTypeAdapter<Year>, holder: ItemViewHolder) {
        val binding: TextViewBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.executePendingBindings()
    }

    override fun isForItemType(item: Year, position: Int): Boolean {
        return position != 1
    }

    override fun getItemLayoutId(): Int {
        return R.layout.text_view
    }

    override fun bindItem(adapter: MultiTypeAdapter<Year>, holder: ItemViewHolder, item: Year, i: Int) {
        DataBindingUtil.getBinding<TextViewBinding>(holder.itemView)?.apply {
            setViewModel(this@WeeklyItemDelegate.viewModel)
            textView.text = item.year
            root.setOnClickListener { callback(item.year, holder.bindingAdapterPosition) }
            executePendingBindings()
        }
    }
}
