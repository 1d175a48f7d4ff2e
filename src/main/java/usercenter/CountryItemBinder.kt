/*
 * Renders every country row after the header at position 0. initHolder binds each holder once and
 * sends taps on the code text to the callback, passing the item at the holder's current position.
 * convert sets the item and decides whether the name text, the flag image or neither is shown.
 */
package usercenter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.CountryInfoBinding
import app.generated.AppLayout
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo

class CountryItemBinder(
    private val fragment: UserLocationFragment,
    private val viewModel: UserLocationViewModel,
    private val callback: (CountriesInfo) -> Unit
) :
    ItemDelegate2<CountriesInfo> {
    override fun initHolder(adapter: MultiTypeAdapter<CountriesInfo>, holder: ItemViewHolder) {
        DataBindingUtil.bind<CountryInfoBinding>(holder.itemView)?.apply {
            setViewModel(viewModel)
            lifecycleOwner = fragment
            // The !! throws if getItem returns null for the holder's current adapterPosition.
            codeText.setOnClickListener { callback.invoke(adapter.getItem(holder.adapterPosition)!!) }
        }
    }

    // Position 0 is the location header row
    override fun isForItemType(item: CountriesInfo, position: Int): Boolean {
        return position != 0
    }

    override fun convert(
        adapter: MultiTypeAdapter<CountriesInfo>,
        holder: ItemViewHolder,
        item: CountriesInfo,
        position: Int
    ) {
        DataBindingUtil.getBinding<CountryInfoBinding>(holder.itemView)?.apply {
            countriesInfo = item

            // The branches are checked in order, so the first match wins. For example, a row at
            // position 1 whose name equals nationality shows only the name, even when its city is
            // non-null.
            when {
                // Position 1 is the first row after the header, so only that row can show the name
                // text.
                position == 1 && viewModel.nationality == item.name -> {
                    nameText.visibility = View.VISIBLE
                    flagImage.visibility = View.GONE
                }
                item.city != null -> {
                    flagImage.visibility = View.VISIBLE
                    nameText.visibility = View.GONE
                }
                else -> {
                    nameText.visibility = View.GONE
                    flagImage.visibility = View.GONE
                }
            }

            executePendingBindings()
        }
    }

    override fun getItemLayoutId(): Int =
        AppLayout.countryItem
}
