/*
 * Binds its layout to this fragment and to a WebUrlViewModel set up from the arguments bundle.
 * clickNext arms popOnResume and launches a component bus call to Content's showContent with the
 * model's URL. The next onResume uses up the flag and pops this fragment from the parent back
 * stack, and goBack pops without waiting.
 */
package com.zenmenix.android.component_pay.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import pay.databinding.PaySetPersonalDataBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.launch
import pay.DiscountLayouts
import pay.vm.WebUrlViewModel

class PaySetPersonalDataFragment : BaseFragment() {

    private lateinit var mBinding: PaySetPersonalDataBinding
    private val viewModel by viewModels<WebUrlViewModel>()
    private var popOnResume = false

    companion object {
        /**
         * Attaches the given bundle as arguments, which onCreateView later hands to the view
         * model.
         */
        fun newInstance(bundle: Bundle): PaySetPersonalDataFragment {
            return PaySetPersonalDataFragment().also {
                it.arguments = bundle
            }
        }
    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    fun clickNext() {
        popOnResume = true
        // Runs in lifecycleScope, so the bus call is cancelled if this fragment's lifecycle is
        // destroyed before it finishes.
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = this@PaySetPersonalDataFragment.activity as Activity
                params["target"] = "outline"
                params["url"] = viewModel.mUrl
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = true
            }.call<Unit>()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate<PaySetPersonalDataBinding>(
            inflater,
            DiscountLayouts.paySetPersonalData,
            container,
            false
        ).apply {
            fragment = this@PaySetPersonalDataFragment
            viewModel = this@PaySetPersonalDataFragment.viewModel
            lifecycleOwner = this@PaySetPersonalDataFragment
        }
        // The bundle may be null if the fragment was built without newInstance, and readArguments
        // receives it as it is.
        viewModel.readArguments(arguments)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (popOnResume) {
            // Cleared before popping, so a later resume of this same instance does not pop again.
            popOnResume = false
            parentFragmentManager.popBackStack()
        }
    }


}
