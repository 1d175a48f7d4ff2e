/*
 * Inflates the settings layout through data binding, hands the layout this fragment and the view
 * model, then fills a vertical list from the view model's menu JSON. The JSON is decoded into
 * groups of OperationItemInfo. onCreateView must run before onViewCreated, because mBinding is
 * lateinit and only assigned there.
 */
package com.zenmenix.android.component_mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.SettingFragmentBinding
import app.json.JsonUtils
import app.mine.operation2.OperationAdapter
import app.mine.operation2.SettingViewModel
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import lannoto.MineBrIds

/**
 * The Mine settings page: the user's header (sign-in entry or the user's own page) and the
 * settings list, its groups of entries from the view model's menu.
 */
class SettingFragment : BaseFragment("MineSettings") {

    lateinit var mBinding: SettingFragmentBinding
    val viewModel: SettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, MineBrIds.component_mine_setting_layout, container, false)
        mBinding.setSettingFragment(this)
        mBinding.setViewModel(viewModel)
        // Binding to the view's lifecycle rather than the fragment's stops LiveData updates once
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // menuJson must decode to a list of lists, and each inner list becomes one group of
        // entries.
        mBinding.recyclerView.adapter = OperationAdapter(requireActivity(),
            JsonUtils.fromJson<List<List<OperationItemInfo>>>(viewModel.menuJson), viewLifecycleOwner, viewModel)
        viewModel.loadBubble()
    }

    fun login() {
        ComponentBus.with("Usercenter", "showLoginPage").callSync<Unit>()
    }

    fun userCenter() {
        ComponentBus.with("Usercenter", "showUserInfoPage").callSync<Unit>()
    }

    fun onClickBack() {
        // Going through the dispatcher lets any registered back callbacks handle the press first.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
