/*
 * Lists the CityInfo entries held in countriesInfo.city and, when the item binder's callback
 * fires, replaces itself with a UserLocationCityFragment in the same container, using custom
 * animations and adding the change to the back stack. The binding built in onCreateView must exist
 * before onViewCreated, which uses it to set up the RecyclerView. The same binding later supplies
 * the container id when the callback fires. Back presses and closePage both pop the parent
 * manager's back stack.
 */
package com.zenmenix.android.component_usercenter.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.core.MultiTypeAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.AnimIds
import app.binding.UserLocationProvinceBinding2
import app.generated.AppLayout
import com.zenmenix.android.component_usercenter.userinfo.service.CityInfo
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import usercenter.EmptyViewModel
import usercenter.ProvinceItemBinder

class UserLocationProvinceFragment(countriesInfo: CountriesInfo = CountriesInfo()) : BaseFragment() {

    // Kept in the arguments, which a rebuilt fragment gets back.
    init { arguments = bundleOf("countriesInfo" to countriesInfo) }

    val countriesInfo get() = requireArguments().getSerializable("countriesInfo") as CountriesInfo

    override fun onBackPressed() {
        closePage()
    }

    private val viewModel: EmptyViewModel by viewModels()

    lateinit var mBinding: UserLocationProvinceBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, AppLayout.userLocationProvinceLayout, container, false)

        // The layout's bindings can reach the fragment and the view model. Setting the lifecycle
        // owner lets bound LiveData refresh the views.
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this


        return mBinding.coordinatorLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        val adapter = MultiTypeAdapter<CityInfo>()
        adapter.registerDelegate(ProvinceItemBinder(this,viewModel){
            val transaction = parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    AnimIds.enter, AnimIds.exit,
                    AnimIds.popEnter, AnimIds.popExit)
                .addToBackStack(UserLocationCityFragment::class.java.simpleName)
            // The parent of this fragment's root view is the container it was placed in. Replacing
            // that id swaps this page for the city page in the same slot.
            val containerId = (mBinding.coordinatorLayout.parent as View).id
            // The new page gets the same CountriesInfo plus the value the binder passed to the
            // callback.
            val fragment = UserLocationCityFragment(countriesInfo,it)
            val replaced = transaction.replace(containerId, fragment)
            VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
            replaced.commit()
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // A null city list leaves the adapter empty, so the page shows no rows.
        countriesInfo.city?.let {
            adapter.addData(it)
            adapter.notifyDataSetChanged()
        }
    }

    fun closePage(){
        // This pops whichever entry is newest on the parent manager's back stack. That entry is
        // not necessarily the one that added this fragment.
        parentFragmentManager.popBackStack()
    }
}
