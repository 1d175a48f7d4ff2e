/*
 * Lets the user bind an email address by entering the email, a captcha and a password, with each
 * field's text mirrored into BindEmailViewModel live data and checked again when the field loses
 * focus. Captcha requests go through ComponentBus to the SafetyVerification component, whose
 * success callback starts the view model's countdown; the countdown observer then sets the send
 * button's enabled state, color and label. Submitting runs validateInputs, which stops at the
 * first bad field or shows a loading dialog and calls bindEmail; the userInfoResult observer hides
 * that dialog and closes the screen or reports the failure. The activity window carries
 * FLAG_SECURE from onViewCreated until onDestroy.
 */
package com.zenmenix.android.component_usercenter.bind

import android.content.Context
import android.graphics.Color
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
import androidx.lifecycle.lifecycleScope
import app.AnimIds
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.areacode.BaseWithAreaCodeFragment
import com.zenmenix.android.component_usercenter.password.PasswordFindBackFragment
import com.zenmenix.android.lib_core.base.BaseDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding.BindEmailBinding
import kotlinx.coroutines.launch
import app.generated.AppLayout
import app.generated.DrawableIds
import app.generated.StringRes
import tracking.ClickTracker
import app.device.MaskTransformationMethod
import app.device.ToastUtils
import app.util.ScreenUtils
import usercenter.bind.BindEmailViewModel

class BindEmailFragment(private val type: String = "") :
    BaseWithAreaCodeFragment("BindEmailFragment") {
    /**
     * Scoped to this fragment, so the view model outlives view recreation, which is why
     * userInfoResult is reset before it is observed.
     */
    private val viewModel by viewModels<BindEmailViewModel>()
    /**
     * Assigned in onCreateView; any method here that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: BindEmailBinding
    /**
     * Clearing fires the email TextWatcher, which posts an empty email, hasEmail false and
     * emailError false.
     */
    fun clearEmail() {
        mBinding.emailInput.setText("")
    }

    /**
     * Swaps this fragment's container over to PasswordFindBackFragment and pushes the change onto
     * the back stack, so back returns to this screen.
     */
    fun openPasswordFindBack() {
        val transaction = parentFragmentManager.beginTransaction().setCustomAnimations(
            AnimIds.enter,
            AnimIds.exit,
            AnimIds.popEnter,
            AnimIds.popExit
        )
            .addToBackStack(PasswordFindBackFragment::class.java.simpleName)
        // The binding root's parent is the container view this fragment sits in; the cast throws
        // if the view is not attached.
        val containerId = (mBinding.root.parent as View).id
        val fragment = PasswordFindBackFragment(false)
        val replaced = transaction.replace(containerId, fragment)
        // GrowingIO tracking hook for the fragment replacement
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
        replaced.commit()
    }

    /**
     * An invalid email only flags the error and focuses the field; no request is sent. Otherwise
     * the email travels in the phoneNumber slot with an empty area code and type 3.
     */
    fun requestCaptcha(from: Int) {
        if (!viewModel.isValidEmail(viewModel.email.value!!)) {
            viewModel.emailError.postValue(true)
            ScreenUtils.focusInput(mBinding.emailInput, true)
        } else {
            ComponentBus.with(
                "SafetyVerification",
                "bindEmailGetCaptcha"
            ).apply {
                params["phoneAreaCode"] = ""
                params["phoneNumber"] = viewModel.email.value!!
                params["type"] = 3
                // from 1 asks for a non-voice captcha; any other value, for example 2, asks for a
                // voice one.
                params["isVoice"] =
                    when (from) {
                        1 -> false
                        else -> true
                    }
                // The three string arguments are ignored; starting the timer makes countdown leave
                // -1, which disables the send button through the observer below.
                params["successCallback"] = { _: String, _: String, _: String ->
                    viewModel.startCaptchaTimer()
                }
                // Any failure shows the same account-already-exists dialog, hosted on the child
                // fragment manager, whatever the reason.
                params["failureCallback"] = {
                    ComponentBus.with("Dialog", "showNotificationDialog").apply {
                        params["title"] =
                            this@BindEmailFragment.getString(StringRes.accountAlreadyExistsTitle)
                        params["content"] =
                            this@BindEmailFragment.getString(StringRes.accountAlreadyExistsMsg)
                        params["confirm"] =
                            this@BindEmailFragment.getString(StringRes.accountAlreadyExistsConfirm)
                        params["onComplete"] = { dialog: BaseDialog -> dialog.dismiss() }
                        params["fragmentManager"] = childFragmentManager
                    }.callSync<Unit>() //接口错误弹窗
                }
            }.callSync<Any>()
        }
    }

    /**
     * Does nothing while the value is null; the new value arrives later through postValue, and the
     * isPasswordVisible observer applies it to the field.
     */
    fun togglePasswordVisibility() {
        viewModel.isPasswordVisible.value?.let {
            viewModel.isPasswordVisible.postValue(!it)
        }
    }

    /**
     * Clearing fires the captcha TextWatcher, resetting hasCaptcha and captchaError.
     */
    fun clearCaptcha() {
        mBinding.codeInput.setText("")
    }

    /**
     * Clearing fires the password TextWatcher, resetting hasPassword and passwordError.
     */
    fun clearPassword() {
        mBinding.passwordField.setText("")
    }

    /**
     * Back only hides the keyboard and pops the back stack, through closeFragment.
     */
    override fun onBackPressed() {
        closeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout reaches the fragment and view model through binding variables, and the
        // lifecycle owner lets its LiveData expressions update.
        return DataBindingUtil.inflate<BindEmailBinding>(
            inflater,
            AppLayout.bindEmailFragment,
            container,
            false
        ).apply {
            mBinding = this
            setFragment(this@BindEmailFragment)
            setViewModel(this@BindEmailFragment.viewModel)
            setLifecycleOwner(this@BindEmailFragment.viewLifecycleOwner)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()

        // Blocks screenshots and screen recording of the whole activity window while the password
        // and captcha are shown; the flag stays set until onDestroy, including while this fragment
        // sits on the back stack.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Consume all touches on the fragment's root view
        requireView().setOnTouchListener { _, _ ->
            true
        }

        // On blur the email is checked again; the !! throws if no email value was ever set.
        mBinding.emailInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                viewModel.emailError.postValue(
                    !viewModel.isValidEmail(
                        viewModel.email.value!!
                    )
                )
            }
        }

        mBinding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Removes one trailing space; the delete edits the Editable and fires the watcher
            // again, so "ab  " is trimmed step by step to "ab". Spaces in the middle stay.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    if (s[s.length - 1] == ' ') {
                        s.delete(s.length - 1, s.length)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing clears any shown error at once; the view model values are applied later
                // on the main thread, and the last post wins.
                viewModel.email.postValue(s.toString())
                viewModel.hasEmail.postValue(s.isNotEmpty())
                viewModel.emailError.postValue(false)
            }
        })

        // Same blur check as the email, against isValidPassword.
        mBinding.passwordField.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                viewModel.passwordError.postValue(
                    !viewModel.isValidPassword(
                        viewModel.password.value!!
                    )
                )
            }
        }

        // Trims trailing spaces the same way as the email field.
        mBinding.passwordField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    if (s[s.length - 1] == ' ') {
                        s.delete(s.length - 1, s.length)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.password.postValue(s.toString())
                viewModel.hasPassword.postValue(s.isNotEmpty())
                viewModel.passwordError.postValue(false)
            }
        })

        // A visible password uses HideReturnsTransformationMethod and shows plain text, otherwise
        // MaskTransformationMethod; changing the method can move the cursor, so it is put back at
        // the end afterwards.
        viewModel.isPasswordVisible.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.passwordField.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                mBinding.passwordVisibilityIcon.setImageResource(DrawableIds.passwordVisible)
            } else {
                mBinding.passwordField.transformationMethod =
                    MaskTransformationMethod()
                mBinding.passwordVisibilityIcon.setImageResource(DrawableIds.passwordHidden)
            }
            mBinding.passwordField.setSelection(mBinding.passwordField.text.toString().length)
        }

        // Done or Enter hides the keyboard, runs validateInputs and returns false, leaving the
        // event unconsumed; if no InputMethodManager is found it returns true. Every other action
        // is consumed with true.
        mBinding.passwordField.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) ((v.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as? InputMethodManager)?.apply {
                this.hideSoftInputFromWindow(v.windowToken, 0)
                validateInputs()
            } ?: return@setOnEditorActionListener true).run { false } else true
        }

        mBinding.codeInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                viewModel.captchaError.postValue(
                    !viewModel.isValidCaptcha(
                        viewModel.captcha.value!!
                    )
                )
            }
        }

        // Unlike the email and password fields, the captcha text is not trimmed.
        mBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.captcha.postValue(s.toString())
                viewModel.hasCaptcha.postValue(s.isNotEmpty())
                viewModel.captchaError.postValue(false)
            }
        })

        // -1 is the idle state showing "get captcha", and 0 means the timer ended, showing
        // "resend". Any other value, such as 45, disables the button, greys it by theme and puts
        // 45 into the countdown text; a null theme posts a null color.
        viewModel.countdown.observe(viewLifecycleOwner) {
            when (it) {
                -1 -> {
                    mBinding.codeSendButton.isEnabled = true
                    viewModel.buttonColor.postValue(Color.parseColor("#FF1A5EE6"))
                    viewModel.messageText.postValue(getString(StringRes.getCaptcha))
                }
                0 -> {
                    mBinding.codeSendButton.isEnabled = true
                    viewModel.buttonColor.postValue(Color.parseColor("#FF1A5EE6"))
                    viewModel.messageText.postValue(getString(StringRes.resendCaptcha))
                }
                else -> {
                    mBinding.codeSendButton.isEnabled = false
                    viewModel.buttonColor.postValue(
                        viewModel.theme.value?.pickColor("#FFCCCCCC", "#FF747474")
                    )
                    viewModel.messageText.postValue(getString(StringRes.captchaCountdown, it))
                }
            }
        }

        // Set synchronously to null so that a result kept from an earlier view is not replayed;
        // the observer then runs once with null, hides the loading dialog and skips the rest.
        viewModel.userInfoResult.value = null
        viewModel.userInfoResult.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            it?.run {

                if (this.isSuccess) {
                    closeFragment()
                    ToastUtils.showRes(StringRes.bindEmailSuccess)
                } else {
                    // Checked in order: code -1 or an empty message gives the generic failure
                    // toast, so a 10401 with an empty message also gets that toast. A 10401 with a
                    // message opens the account-exists dialog, and any other code shows the server
                    // message.
                    when (this.code) {
                        -1 -> ToastUtils.showMessage(getString(StringRes.bindEmailFailed))
                        else -> when {
                            this.msg.isNullOrEmpty() -> ToastUtils.showMessage(getString(StringRes.bindEmailFailed))
                            this.code == 10401 -> {
                                // Launched in the fragment's lifecycle scope, so the dialog call
                                // is cancelled if the fragment is destroyed.
                                lifecycleScope.launch {
                                    ComponentBus.with(
                                        "Dialog",
                                        "showNotificationDialog"
                                    ).apply {
                                        params["title"] =
                                            this@BindEmailFragment.getString(StringRes.accountAlreadyExistsTitle)
                                        params["content"] =
                                            this@BindEmailFragment.getString(StringRes.accountAlreadyExistsMsg)
                                        params["confirm"] =
                                            this@BindEmailFragment.getString(StringRes.accountAlreadyExistsConfirm)
                                        params["onComplete"] = { dialog: BaseDialog -> dialog.dismiss() }
                                        params["fragmentManager"] = childFragmentManager
                                    }.call<Any>()
                                }
                                return@observe
                            }
                            else -> ToastUtils.showMessage(this.msg)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Does nothing if the fragment is already detached from its activity.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    /**
     * Pops whatever entry is on top of the parent manager's back stack, after hiding the keyboard.
     */
    fun closeFragment() {
        activity?.let { ScreenUtils.hideSoftInput(it) }
        parentFragmentManager.popBackStack()
    }

    /**
     * Checks email, captcha and password in that order; the first failure flags its error, focuses
     * its field and stops. The email uses !!, while a null captcha or password is checked as an
     * empty string. The loading dialog shown here is hidden by the userInfoResult observer once
     * bindEmail reports back.
     */
    fun validateInputs() {

        if (viewModel.isValidEmail(viewModel.email.value!!)
                .not()
        ) {
            viewModel.emailError.postValue(true)
            ScreenUtils.focusInput(mBinding.emailInput, true)
            return
        }
        if (viewModel.isValidCaptcha(viewModel.captcha.value.orEmpty())
                .not()
        ) {
            viewModel.captchaError.postValue(true)
            ScreenUtils.focusInput(mBinding.codeInput, true)
            return
        }
        if (viewModel.isValidPassword(viewModel.password.value.orEmpty())
                .not()
        ) {
            viewModel.passwordError.postValue(true)
            ScreenUtils.focusInput(mBinding.passwordField, true)
            return
        }

        showLoadingDialog()
        viewModel.bindEmail()
    }

}
