/*
 * Binds each map of strings in a list to a city row. initHolder attaches data binding once per
 * holder and wires the view model, the fragment as lifecycle owner and a click handler. convert
 * then sets the city name on each bind. isForItemType always returns true, so this delegate
 * handles every item.
 */
package usercenter

import androidx.databinding.DataBindingUtil
import app.binding.UserLocationCityBinding2
import app.generated.AppLayout
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import com.zenmenix.android.component_usercenter.userinfo.UserLocationCityFragment

class CityMapItemBinder(
    private val fragment: UserLocationCityFragment,
    private val viewModel: UserLocationCityViewModel,
    private val callback: (Map<String, String>) -> Unit
) :
    ItemDelegate2<Map<String, String>> {
    override fun initHolder(adapter: MultiTypeAdapter<Map<String, String>>, holder: ItemViewHolder) {
        DataBindingUtil.bind<UserLocationCityBinding2>(holder.itemView)?.apply {
            setViewModel(this@CityMapItemBinder.viewModel)
            lifecycleOwner = this@CityMapItemBinder.fragment
            // The item is looked up by adapterPosition when the click happens, so a recycled
            // holder reports its current row, and the !! throws if getItem returns null.
            containerLayout.setOnClickListener { callback.invoke(adapter.getItem(holder.adapterPosition)!!) }
        }
    }

    override fun isForItemType(item: Map<String, String>, position: Int): Boolean {
        return true
    }

    override fun convert(
        adapter: MultiTypeAdapter<Map<String, String>>,
        holder: ItemViewHolder,
        item: Map<String, String>,
        position: Int
    ) {
        DataBindingUtil.getBinding<UserLocationCityBinding2>(holder.itemView)?.apply {
            // All map values are joined with ", ", so a map with the values X and Y shows "X, Y".
            setCityName(item.values.joinToString())
            // Forces the binding to apply now instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    override fun getItemLayoutId(): Int =
        AppLayout.cityItem
}
