/*
 * Shows the cities of one country and saves the tapped city to the user's profile. The country and
 * city travel in the fragment arguments and are read back on each use. Tapping a row shows a
 * loading dialog and calls the view model's upUserInfo, and cityResultObserver handles the result
 * with a toast either way.
 */
package com.zenmenix.android.component_usercenter.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserLocationCityBinding
import app.device.ToastUtils
import adapter.core.MultiTypeAdapter
import com.zenmenix.android.component_usercenter.R
import com.zenmenix.android.component_usercenter.userinfo.service.CityInfo
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import usercenter.CityMapItemBinder
import usercenter.UserLocationCityViewModel

/**
 * 国家城市列表
 */
class UserLocationCityFragment(
    countriesInfo: CountriesInfo = CountriesInfo(),
    cityInfo: CityInfo = CityInfo()
) : BaseFragment() {

    /**
     * Writing into arguments at construction lets the framework restore both objects after
     * recreation, since constructor parameters are not kept.
     */
    init { arguments = bundleOf("countriesInfo" to countriesInfo, "cityInfo" to cityInfo) }

    /**
     * These getters read the Bundle on every access; requireArguments throws if arguments are
     * null, and the cast throws if the key is absent.
     */
    private val countriesInfo get() = requireArguments().getSerializable("countriesInfo") as CountriesInfo
    private val cityInfo get() = requireArguments().getSerializable("cityInfo") as CityInfo

    private val viewModel: UserLocationCityViewModel by viewModels()
    private lateinit var mBinding: UserLocationCityBinding

    // 回弹
    override fun onBackPressed() {
        popBackStack2()
    }

    /**
     * The default arguments allow no-argument construction, which the framework uses when
     * restoring the fragment; the country and city then come back from the saved arguments.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.component_usercenter_user_location_city_layout, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()

        val mAdapter = MultiTypeAdapter<Map<String, String>>()
        mAdapter.registerDelegate(CityMapItemBinder(this, viewModel) {
            showLoadingDialog()
            // The row's map supplies its first value as the third argument, so an empty map would
            // throw here; each tap adds another observer tied to the view lifecycle.
            viewModel.upUserInfo(countriesInfo.name, cityInfo.name, it.values.first())
                .observe(viewLifecycleOwner, cityResultObserver)
        })

        mBinding.cityList.layoutManager = LinearLayoutManager(context)
        mBinding.cityList.adapter = mAdapter

        // The adapter starts from the city list carried in cityInfo, and notifyDataSetChanged then
        // redraws every row.
        mAdapter.addData(cityInfo.citys)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The loading dialog is dismissed before the result is checked, so it closes on failure as
     * well as on success.
     */
    private val cityResultObserver = Observer<ApiResult<String>> {
        dismissLoadingDialog()
        if (it.isSuccess) {
            // 回到地区选择页面
            parentFragmentManager.popBackStack(
                UserLocationFragment::class.java.simpleName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            // 吐司
            ToastUtils.show(R.string.userinfo_update_success)
        } else {
            // 吐司
            ToastUtils.show(R.string.userinfo_update_failed)
        }
    }

    // 回弹
    private fun popBackStack2() {
        // popBackStack is asynchronous and removes only the top entry.
        parentFragmentManager.run {
            popBackStack()
        }
    }

}
