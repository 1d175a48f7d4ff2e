/*
 * Runs an email-and-password login screen on top of a data-binding layout and a view model that
 * owns all input state. Text watchers and focus listeners copy each keystroke into the view
 * model's LiveData and post validity flags. onClickLogin validates both fields, then observes the
 * LiveData that loginByEmailAccount returns. loginObserver turns the result into a toast, a screen
 * close or an access-code request. Register and forgot-password open by replacing this fragment in
 * its parent container, and back navigation depends on fromOneKey.
 */
package com.zenmenix.android.component_usercenter.email

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.AnimIds
import app.binding.LoginEmailBinding2
import app.device.MaskTransformationMethod
import app.device.ToastUtils
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.login.email.LoginEmailViewModel
import tracking.ClickTracker
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.component_usercenter.password.PasswordFindBackFragment
import com.zenmenix.android.component_usercenter.register.RegisterFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * fromOneKey decides what leaving means: when true, onClickBack finishes the whole activity;
 * otherwise it pops the parent fragment back stack.
 */
class LoginEmailFragment(val fromOneKey: Boolean = false) : BaseFragment("LoginEmailFragment") {

    /**
     * Set just before the login request and passed to the running-time statistics event when the
     * result arrives.
     */
    private var startTime: Long = 0
    private lateinit var binding: LoginEmailBinding2
    /**
     * Scoped to this fragment instance by viewModels(), so the input state lives as long as this
     * fragment does.
     */
    private val viewModel: LoginEmailViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding the fragment itself lets layout expressions call its public click methods, and
        // the lifecycle owner lets LiveData-bound views refresh.
        binding = DataBindingUtil.inflate<LoginEmailBinding2>(inflater, AppLayout.loginEmailLayout, container, false).apply {
            viewModel = this@LoginEmailFragment.viewModel
            fragment = this@LoginEmailFragment
            lifecycleOwner = this@LoginEmailFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // FLAG_SECURE goes on the activity window, not just this view, so screenshots and screen
        // capture are blocked for the whole activity.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Consume all touches so they don't reach the views underneath
        requireView().setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }


        // On losing focus, posts the negation of isValidEmail into loginButtonEnabled; the !!
        // requires email to already hold a non-null value.
        binding.emailInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.trackFocusChange(v, hasFocus)
            if (!hasFocus) {
                viewModel.loginButtonEnabled.postValue(!viewModel.isValidEmail(viewModel.email.value!!))
            }
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every keystroke mirrors the text into email, posts whether it is non-empty into
            // agreeProtocol, and resets loginButtonEnabled to false while the user types.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.email.postValue(s.toString())
                viewModel.agreeProtocol.postValue(s.isNotEmpty())
                viewModel.loginButtonEnabled.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                if ((s?.isNotEmpty() == true) && (s[s.length - 1] == ' ')) {
                    s.delete(s.length - 1, s.length)
                }
            }
        })
        // Swaps between plain and masked display whenever the visibility flag changes, then puts
        // the cursor back at the end of the current text.
        viewModel.passwordVisible.observe(viewLifecycleOwner) {
            if (it) {
                binding.passwordInput.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.passwordInput.transformationMethod =
                    MaskTransformationMethod()
            }
            binding.passwordInput.setSelection(binding.passwordInput.text.toString().length)
        }
        // For Done or an unspecified action, it hides the keyboard, tries to log in and returns
        // false. Any other action, or a missing InputMethodManager, returns true instead.
        binding.passwordInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_DONE
            ) {
                (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                    hideSoftInputFromWindow(v.windowToken, 0)
                    onClickLogin()
                    return@setOnEditorActionListener false
                }
            }
            return@setOnEditorActionListener true
        }
        binding.passwordInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.trackFocusChange(v, hasFocus)
            // Leaving the password field flags error when isValidPassword fails; like the email
            // check, it force-unwraps the current value.
            if (!hasFocus) {
                viewModel.error.postValue(
                    !viewModel.isValidPassword(
                        viewModel.password.value!!
                    )
                )
            }
        }
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Typing clears error, and loading is posted as whether the password is non-empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.password.postValue(s.toString())
                viewModel.loading.postValue(s.isNotEmpty())
                viewModel.error.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                // Same trailing-space trimming as the email field, applied to the password.
                if ((s?.isNotEmpty() == true) && (s.toString()[s.toString().length - 1] == ' ')) {
                    s.delete(s.toString().length - 1, s.toString().length)
                }
            }
        })
    }

    /**
     * The system back press follows the same path as the on-screen back button.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    fun onClickRegister() {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "SigninEntranceClick"
        }.callSync()
        activity?.let { ScreenUtils.hideKeyboard(it) }
        val transaction = parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AnimIds.enter,
                AnimIds.exit,
                AnimIds.popEnter,
                AnimIds.popExit
            )
            .addToBackStack(RegisterFragment::class.java.simpleName)
        // The new fragment goes into the same container that holds this one, found via the root
        // view's parent; this cast fails if the root is not attached to a parent View.
        val containerId = (binding.root.parent as View).id
        val target = RegisterFragment()
        val replaced = transaction.replace(containerId, target)
        // The replace is reported to VdsAgent with the container, the target and the replace
        // result before the commit.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, target, replaced)
        replaced.commit()
    }

    fun onClickBack() {
        if (fromOneKey) {
            // Finishing runs on the main dispatcher and then applies the navigator's pop
            // animations to the pending transition.
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.let {
                    it.finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(it)
                }
            }
        } else {
            parentFragmentManager.popBackStack()
        }
        // The keyboard is hidden in both branches, after the finish or pop has been requested.
        activity?.let { ScreenUtils.hideKeyboard(it) }
    }

    fun clearEmail() {
        binding.emailInput.setText("")
    }

    fun clearPassword() {
        binding.passwordInput.setText("")
    }

    fun onClickForgotPassword() {
        // Sends the ForgotPassword statistics event first, then opens PasswordFindBackFragment on
        // the back stack, just as onClickRegister does.
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "ForgotPassword"
        }.callSync()
        activity?.let { ScreenUtils.hideKeyboard(it) }
        val transaction = parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                AnimIds.enter,
                AnimIds.exit,
                AnimIds.popEnter,
                AnimIds.popExit
            )
            .addToBackStack(PasswordFindBackFragment::class.java.simpleName)
        val containerId = (binding.root.parent as View).id
        val target = PasswordFindBackFragment(false)
        val replaced = transaction.replace(containerId, target)
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, target, replaced)
        replaced.commit()
    }

    /**
     * The LoginDefault event is sent on every tap. A failed email check posts true to
     * loginButtonEnabled, focuses the email field and returns before the password check. A null
     * password counts as "" for its check.
     */
    fun onClickLogin() {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "LoginDefault"
        }.callSync()
        if (!viewModel.isValidEmail(viewModel.email.value!!)) {
            viewModel.loginButtonEnabled.postValue(true)
            ScreenUtils.showSoftInput(binding.emailInput, true)
            return
        }
        if (!viewModel.isValidPassword(viewModel.password.value?:"")) {
            viewModel.error.postValue(true)
            ScreenUtils.showSoftInput(binding.passwordInput, true)
            return
        }

        showLoadingDialog()
        startTime = System.currentTimeMillis()
        // Each accepted tap observes a new LiveData with the shared observer, bound to the view
        // lifecycle so it detaches when the view is destroyed.
        viewModel.loginByEmailAccount().observe(viewLifecycleOwner, loginObserver)
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "MailLoginbtnClick"
        }.callSync()
    }

    fun togglePassword() {
        viewModel.togglePasswordVisibility()
    }

    /**
     * Dismisses the loading dialog and reports elapsed time before the null check, so a null
     * result still produces the timing event.
     */
    private val loginObserver = Observer<ApiResult<UserInfo>> {
        dismissLoadingDialog()
        ComponentBus.with("Statistics", "calculateRunningTime").apply {
            params["startTime"] = startTime
            params["eventId"] = "RTDynamicAccountLogin"
        }.callSync()
        if (it == null) {
            return@Observer
        }
        val isSuccess = it.isSuccess
        // The screen closes on success and on the access-code results, before the toast or
        // follow-up call.
        if (isSuccess || it.code == 10301 || it.code == 10310 || it.code == 10311) onClickBack()
        if (isSuccess) {
            ToastUtils.showToast(StringRes.loginSuccess)
            UsercenterComponent.instance.requestAsyncPower()
            return@Observer
        }
        // 10301 and 10310 request power and then ask for an access code of type "2". 10311 asks
        // for type "3" without the power request. Both paths require data and its extend to be
        // non-null. Any other code toasts the server message.
        when (it.code) {
            10301, 10310 -> {
                UsercenterComponent.instance.requestAsyncPower()
                ComponentBus.with("OneClickLogin", "getLoginAccessCode").apply {
                    params["type"] = "2"
                    params["extendKey"] = it.data!!.extend!!.key
                    params["extendType"] = it.data!!.extend!!.type
                }.callSync()
            }
            10311 -> {
                ComponentBus.with("OneClickLogin", "getLoginAccessCode").apply {
                    params["type"] = "3"
                    params["extendKey"] = it.data!!.extend!!.key
                    params["extendType"] = it.data!!.extend!!.type
                }.callSync()
            }
            else -> {
                ToastUtils.showToast(it.msg)
            }

        }
    }
}
