/*
 * Renders the header row of the country list and claims only adapter position 0. The row binds to
 * the view model, not to its CountriesInfo item. A click passes the view model's city value, which
 * may be null, to the callback.
 */
package usercenter

import androidx.databinding.DataBindingUtil
import app.binding.UserLocationBaseBinding
import app.generated.AppLayout
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo

class CountryHeaderBinder(
    private val fragment: UserLocationFragment,
    private val viewModel: UserLocationViewModel,
    private val callback: (String?) -> Unit
) :
    ItemDelegate2<CountriesInfo> {
    override fun initHolder(adapter: MultiTypeAdapter<CountriesInfo>, holder: ItemViewHolder) {
        DataBindingUtil.bind<UserLocationBaseBinding>(holder.itemView)?.apply {
            setViewModel(viewModel)
            lifecycleOwner = fragment
            // The city is read when the click happens, so the callback gets the latest value and
            // not the one at bind time.
            rootLayout.setOnClickListener { callback.invoke(viewModel.city.value) }
        }
    }

    override fun isForItemType(item: CountriesInfo, position: Int): Boolean {
        return position == 0
    }

    override fun convert(
        adapter: MultiTypeAdapter<CountriesInfo>,
        holder: ItemViewHolder,
        item: CountriesInfo,
        position: Int
    ) {
        DataBindingUtil.getBinding<UserLocationBaseBinding>(holder.itemView)?.apply {
            // No item data is set here, because the header shows only view-model state, so convert
            // only flushes pending bindings.
            executePendingBindings()
        }
    }

    override fun getItemLayoutId(): Int =
        AppLayout.countryHeader
}
