/*
 * Shows a data-bound screen whose layout can reach this fragment and a UrlViewModel read from its
 * arguments. clickNext asks the component bus for the Content component's showContent action with
 * the model's URL. The next onResume then pops this fragment off the parent back stack, while
 * goBack pops it at once.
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
import pay.databinding.PaySetPasswordBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.launch
import pay.DiscountLayouts
import pay.vm.UrlViewModel

class PaySetPasswordFragment : BaseFragment() {

    private lateinit var mBinding: PaySetPasswordBinding
    private val viewModel by viewModels<UrlViewModel>()
    /**
     * Set only by clickNext and cleared when used. It lives only in memory, so a recreated
     * fragment starts with it false and will not pop.
     */
    private var popOnResume = false

    companion object {
        fun newInstance(bundle: Bundle): PaySetPasswordFragment {
            return PaySetPasswordFragment().also {
                it.arguments = bundle
            }
        }
    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    fun clickNext() {
        // Set before the coroutine starts, so whichever onResume comes first after this click does
        // the one pop.
        popOnResume = true
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                // The cast fails if the fragment is detached, since activity is then null.
                params["activity"] = this@PaySetPasswordFragment.activity as Activity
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
        mBinding = DataBindingUtil.inflate<PaySetPasswordBinding>(
            inflater,
            DiscountLayouts.paySetPassword,
            container,
            false
        ).apply {
            fragment = this@PaySetPasswordFragment
            this.viewModel = this@PaySetPasswordFragment.viewModel
            // Lets observable data bound in the layout follow this fragment's lifecycle.
            lifecycleOwner = this@PaySetPasswordFragment
        }
        viewModel.readArguments(arguments)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (popOnResume) {
            popOnResume = false
            parentFragmentManager.popBackStack()
        }
    }


}
