/*
 * Shows a list of countries and lets the user pick one as their location. Country entries come
 * from the view model's locationLiveData into a multi-type adapter, with one binder for the header
 * and one for each row. Both binders pass the chosen entry to openCountry. An entry with no cities
 * saves the user's info. An entry with cities opens a province screen. Separately, after the view
 * is set up, the location component is asked for the current province and city so the view model
 * can show or hide those indicators.
 */
package com.zenmenix.android.component_usercenter.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.AnimIds
import app.binding.UserLocationBinding
import app.device.ToastUtils
import app.generated.AppLayout
import app.generated.StringRes
import app.util.ThrottleGate
import adapter.core.MultiTypeAdapter
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import usercenter.CountryHeaderBinder
import usercenter.CountryItemBinder
import usercenter.UserLocationViewModel

class UserLocationFragment : BaseFragment("UserLocationFragment") {

    private val viewModel: UserLocationViewModel by viewModels()
    lateinit var mBinding: UserLocationBinding

    override fun onBackPressed() {
        goBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here. The binding gets the fragment and view model so the
        // layout can call into both, and the view lifecycle owner lets LiveData bound in the
        // layout refresh itself.
        mBinding = DataBindingUtil.inflate(inflater, AppLayout.uecuc_layout_fragment_user_location, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()

        val adapter = MultiTypeAdapter<CountriesInfo>()
        // The header only hands back a name, which may be null. It is matched against the
        // currently loaded list, and if there is no match nothing happens.
        adapter.registerDelegate(CountryHeaderBinder(this, viewModel) { name ->
            name?.let {
                viewModel.locationLiveData.value?.data?.find { it.name == name }?.let {
                    openCountry(it)
                }
            }
        })
        adapter.registerDelegate(CountryItemBinder(this, viewModel) {
            openCountry(it)
        })

        mBinding.listView.layoutManager = LinearLayoutManager(context)
        mBinding.listView.adapter = adapter

        // Success with non-null data appends the entries and redraws the whole list. A failure or
        // null data only shows a toast.
        viewModel.locationLiveData.observe(viewLifecycleOwner) { result ->
            val data = result.data
            if (result.isSuccess && data != null) {
                adapter.addData(data)
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.show(StringRes.load_failed)
            }
        }

        // Posting queues the bus call on the main thread, so it runs after onViewCreated has
        // returned.
        mBinding.listView.post {
            ComponentBus.with("Location", "getLocation")
                .params("fragment", this)
                .callSync().apply {
                    // An empty province hides the country indicator and leaves the stored province
                    // unchanged. The city value is posted either way. If the bus call fails, both
                    // indicators are hidden.
                    if (isSuccessAndDataNotNull()) {
                        // The location component delivers (province, city)
                        (data as LiveData<Pair<String, Int>>?)?.observe(
                            viewLifecycleOwner
                        ) { (province, city) ->
                            if (province.isEmpty()) {
                                viewModel.countryIndex.postValue(View.GONE)
                            } else {
                                viewModel.countryIndex.postValue(View.VISIBLE)
                                viewModel.province.postValue(province)
                            }
                            (viewModel.city as MutableLiveData<Int>).postValue(city)
                        }
                    } else {
                        viewModel.countryIndex.postValue(View.GONE)
                        viewModel.cityIndex.postValue(View.GONE)
                    }
                }
        }
    }

    private fun openCountry(it: CountriesInfo) {
        // When the gate refuses, the tap is dropped.
        if (ThrottleGate.tryAcquire()) {
            if (it.city == null) {
                // Picking the nationality already stored just pops back, with no request sent.
                if (it.name == viewModel.nationality) {
                    goBack()
                } else {
                    showLoadingDialog()
                    // The loading dialog stays up until locationObserver gets the update result.
                    viewModel.upUserInfo(it.name).observe(viewLifecycleOwner, locationObserver)
                }
            } else {
                // The province fragment replaces the container that holds this fragment and goes
                // on the back stack, so back returns here.
                parentFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        AnimIds.enter,
                        AnimIds.exit,
                        AnimIds.pop_enter,
                        AnimIds.pop_exit
                    ).addToBackStack(UserLocationProvinceFragment::class.java.simpleName)
                    .replace((mBinding.rootLayout.parent as View).id, UserLocationProvinceFragment(it))
                    .commit()
            }
        }
    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    private val locationObserver = Observer<ApiResult<String>> {
        // The dialog is dismissed in both outcomes. On success the screen pops back before the
        // toast shows.
        dismissLoadingDialog()
        if (it.isSuccess) {
            goBack()
            ToastUtils.show(StringRes.update_success)
        } else {
            ToastUtils.show(StringRes.update_failed)
        }
    }
}
