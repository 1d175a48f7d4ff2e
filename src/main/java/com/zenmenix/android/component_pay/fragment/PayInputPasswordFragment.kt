/*
 * Collects a payment password and passes it, with the order number the view model reads from the
 * fragment arguments, to PayManager for payment. onCreateView binds the layout to both this
 * fragment and an OrderSnViewModel, then has the view model read the arguments, so the order
 * number is set before any submit. Submission comes from the keyboard's editor action or from
 * calls the layout makes. The confirm button's text doubles as a message line: it shows a prompt
 * on empty input and is cleared whenever the password text changes. A separate action opens a
 * content page through ComponentBus.
 */
package com.zenmenix.android.component_pay.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.launch
import order.PayManager
import pay.DiscountLayouts
import pay.ViewIds
import pay.databinding.PayInputPasswordBinding
import pay.vm.OrderSnViewModel

class PayInputPasswordFragment : BaseFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    val viewModel: OrderSnViewModel by viewModels()
    private lateinit var binding: PayInputPasswordBinding

    companion object {
        fun newInstance(bundle: Bundle) = PayInputPasswordFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, DiscountLayouts.pay_input_password, container, false)
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Must run before submitPassword, which reads viewModel.mOrderSn.
        viewModel.readArguments(arguments)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordInput.addTextChangedListener(InputTextWatcher(ViewIds.password_input))
        // For the two matched action codes the keyboard is hidden and the password submitted;
        // returning true consumes the event, and any other action is left to the default handling.
        binding.passwordInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == 6) {
                val imm: InputMethodManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                binding.confirmButton.text = ""
                submitPassword()
                true
            } else {
                false
            }
        }
    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    fun clearInput() {
        binding.confirmButton.text = ""
        submitPassword()
    }

    fun submitPassword() {
        // The trim drops every character up to and including space, so input of only spaces or
        // control characters counts as empty and gets the prompt.
        val input = binding.passwordInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(input)) {
            binding.confirmButton.text = "请输入密码"
            return
        }
        // requireActivity throws if the fragment is detached, and the cast throws unless the host
        // is a PayActivity.
        PayManager().payWithPassword(
            requireActivity() as PayActivity,
            viewModel.mOrderSn,
            input
        )
    }

    /**
     * type ties the watcher to a view id, and only password_input clears the button text.
     */
    inner class InputTextWatcher(private val type: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (type == ViewIds.password_input) {
                binding.confirmButton.text = ""
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private val url = "https://account.example/paypass/find.html"

    fun clickForgetPwd() {
        // lifecycleScope cancels the launched call when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                // If the fragment is detached, activity is null and this cast throws.
                params["activity"] = activity as Activity
                params["target"] = "outline"
                params["url"] = url
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }
}
