/*
 * Binds each CityInfo in the province list to a row, and isForItemType returns true for every
 * item. initHolder wires EmptyViewModel and the fragment once per holder and sends taps on the
 * title view to the callback. convert sets the row's CityInfo and flushes the binding.
 */
package usercenter

import androidx.databinding.DataBindingUtil
import app.binding.UserLocationProvinceBinding
import app.generated.AppLayout
import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import com.zenmenix.android.component_usercenter.userinfo.UserLocationProvinceFragment
import com.zenmenix.android.component_usercenter.userinfo.service.CityInfo

class ProvinceItemBinder(
    private val fragment: UserLocationProvinceFragment,
    private val viewModel: EmptyViewModel,
    private val callback: (CityInfo) -> Unit
) :
    ItemDelegate2<CityInfo> {
    override fun initHolder(adapter: MultiTypeAdapter<CityInfo>, holder: ItemViewHolder) {
        DataBindingUtil.bind<UserLocationProvinceBinding>(holder.itemView)?.apply {
            setProvinceViewModel(viewModel)
            lifecycleOwner = fragment

            // The item is resolved from adapterPosition when the tap happens, and the !! throws if
            // getItem returns null.
            titleView.setOnClickListener { callback.invoke(adapter.getItem(holder.adapterPosition)!!) }
        }
    }

    override fun isForItemType(item: CityInfo, position: Int): Boolean {
        return true
    }

    override fun convert(
        adapter: MultiTypeAdapter<CityInfo>,
        holder: ItemViewHolder,
        item: CityInfo,
        position: Int
    ) {
        DataBindingUtil.getBinding<UserLocationProvinceBinding>(holder.itemView)?.apply {
            setCityInfo(item)
            // Applies the new CityInfo at once, so a recycled row does not keep its previous
            // content until the next frame.
            executePendingBindings()
        }
    }

    override fun getItemLayoutId(): Int =
        AppLayout.provinceItem
}
