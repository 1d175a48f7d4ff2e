/*
 * A fragment screen that binds a mobile number, using an area code, a verification code and a
 * password. Each field's TextWatcher copies its text into the view model. Losing focus checks that
 * one field and sets its error flag. verifyInputs checks all three fields in order before it shows
 * a loading dialog and calls bindPhoneNumber. The bindResult observer closes that dialog and then
 * closes the screen or reports the error. Requesting a code goes through the SafetyVerification
 * bus page, and the countdownSeconds observer drives the send button and its hint texts.
 */
package com.zenmenix.android.component_usercenter.bind

import tracking.ClickTracker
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
import app.binding.BindMobileFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.LoginTextHelper
import app.device.MaskTransformationMethod
import app.device.ToastUtils
import app.generated.AppLayout
import app.generated.StringRes
import app.util.ScreenUtils
import util.Utils
import usercenter.bind.BindMobileViewModel

/**
 * Passes its own name to BaseWithAreaCodeFragment, which is where areaCodeResult,
 * showAreaCodeChooser and the loading-dialog calls used below are reached from.
 */
class BindMobileFragment : BaseWithAreaCodeFragment("BindMobileFragment") {

    /**
     * The view model is scoped to this fragment, so its LiveData outlives a view rebuild but not
     * the fragment itself.
     */
    private val mViewModel by viewModels<BindMobileViewModel>()

    /**
     * Assigned in onCreateView, so every method here that touches the binding must run after the
     * view has been created.
     */
    private lateinit var mBinding: BindMobileFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false, because the fragment manager attaches
        // the returned view itself.
        mBinding = DataBindingUtil.inflate(inflater, AppLayout.fragment_bind_mobile, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = this
        // showPasswordFindBack later reads this view's parent id as the container to replace into.
        return mBinding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // Keep this screen out of screenshots and the recents preview
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // The selected pair carries the country name first and the area code second; the voice hint
        // shows only for "+86".
        areaCodeResult.observe(viewLifecycleOwner) {
            mViewModel.countryName.postValue(it.first)
            mViewModel.countryCode.postValue(it.second)
            mViewModel.voiceHintVisible.postValue(it.second == "+86")
        }
        // Clears any result left from an earlier view before observing, so a stale success does
        // not pop the screen again. The observer skips the null value this posts.
        mViewModel.bindResult.value = null
        mViewModel.bindResult.observe(viewLifecycleOwner) {
            // Runs before the null check, so the dialog is also dismissed when the reset value
            // arrives.
            dismissLoadingDialog()
            it ?: return@observe
            if (it.isSuccess) {
                onClickBack()
                ToastUtils.showToastRes(StringRes.bind_mobile_success)
            } else {
                // This test comes before the 10401 branch. A 10401 result with an empty message
                // therefore gets the generic failure toast, not the dialog.
                if (it.code == -1 || it.msg.isNullOrEmpty()) {
                    ToastUtils.showToast(this.getString(StringRes.bind_mobile_failed))
                } else if (it.code == 10401) {
                    // An account already exists for this number
                    lifecycleScope.launch {
                        // The dialog is shown on childFragmentManager, so it belongs to this
                        // fragment.
                        ComponentBus.with("Dialog", "showNotificationDialog")
                            .apply {
                                params["title"] = getString(StringRes.account_already_exists_title)
                                params["content"] = getString(StringRes.account_already_exists_msg)
                                params["confirm"] = getString(StringRes.account_already_exists_confirm)
                                params["onComplete"] = { dialog: BaseDialog ->
                                    dialog.dismiss()
                                }
                                params["fragmentManager"] = childFragmentManager
                            }.call()
                    }
                } else {
                    ToastUtils.showToast(it.msg)
                }
            }
        }
        // A value of 0 means the countdown has ended and the hint says resend. A value of -1 means
        // no countdown has run, so the hint asks to get a code. Any other value, such as 45,
        // disables the button and formats 45 into the countdown hint.
        mViewModel.countdownSeconds.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    mBinding.sendCodeButton.isEnabled = true
                    mViewModel.codeColor.postValue(Color.parseColor("#FF1A5EE6"))
                    mViewModel.codeHint.postValue(getString(StringRes.phone_code_resend))
                    mViewModel.voiceHint.postValue(LoginTextHelper.highlightVoiceText(Utils.appContext.getString(StringRes.phone_get_voice)))
                }
                -1 -> {
                    mBinding.sendCodeButton.isEnabled = true
                    mViewModel.codeColor.postValue(Color.parseColor("#FF1A5EE6"))
                    mViewModel.codeHint.postValue(getString(StringRes.phone_get_code))
                    mViewModel.voiceHint.postValue(LoginTextHelper.highlightVoiceText(Utils.appContext.getString(StringRes.phone_get_voice)))
                }
                else -> {
                    mBinding.sendCodeButton.isEnabled = false
                    // If theme has no value, this posts null as the colour.
                    mViewModel.codeColor.postValue(mViewModel.theme.value?.selectColor("#FFCCCCCC", "#FF747474"))
                    mViewModel.codeHint.postValue(getString(StringRes.phone_code_countdown, it))
                    mViewModel.voiceHint.postValue(LoginTextHelper.highlightVoiceText(Utils.appContext.getString(StringRes.phone_get_voice), true))
                }
            }
        }
        mViewModel.passwordVisible.observe(viewLifecycleOwner) {
            // Shows plain text when visible and applies the masking method otherwise. The caret is
            // then moved to the end, so swapping the method leaves it after the last character.
            mBinding.passwordInput.transformationMethod = if (it) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                MaskTransformationMethod()
            }
            mBinding.passwordInput.setSelection(
                mBinding.passwordInput.text.toString().length
            )
        }

        // DONE and UNSPECIFIED hide the keyboard and submit, returning false. Every other action
        // returns true and does nothing else. If the input method service is unavailable, the
        // listener returns true without submitting.
        mBinding.passwordInput.setOnEditorActionListener { textView, id, event ->
            when (id) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_DONE -> {
                    val imm: InputMethodManager =
                        textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            ?: return@setOnEditorActionListener true
                    imm.hideSoftInputFromWindow(textView.windowToken, 0)
                    verifyInputs()
                    return@setOnEditorActionListener false
                }
            }
            return@setOnEditorActionListener true
        }
        // Each focus listener validates only when its field loses focus, reading the view model's
        // copy with nulls treated as "".
        mBinding.phoneInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                mViewModel.phoneErrorVisible.postValue(
                    !mViewModel.isValidPhone(
                        mViewModel.countryCode.value ?: "",
                        mViewModel.phoneNumber.value ?: ""
                    )
                )
            }
        }
        // The code field's error state is carried by agreementChecked, both here and in its
        // TextWatcher and in verifyInputs.
        mBinding.codeInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                mViewModel.agreementChecked.postValue(
                    !mViewModel.isValidCaptcha(
                        mViewModel.verifyCode.value ?: ""
                    )
                )
            }
        }
        mBinding.passwordInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                mViewModel.passwordErrorVisible.postValue(
                    !mViewModel.isValidPassword(
                        mViewModel.password.value ?: ""
                    )
                )
            }
        }
        // postValue delivers on the main thread later, so the view model may briefly lag the
        // visible text.
        mBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each edit stores the text, ties phoneNotEmpty to non-empty input and clears the
                // error flag until the next check.
                mViewModel.phoneNumber.postValue(s.toString())
                mViewModel.phoneNotEmpty.postValue(s.isNotEmpty())
                mViewModel.phoneErrorVisible.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Like the phone watcher, each edit clears this field's error flag until its next check.
        mBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mViewModel.verifyCode.postValue(s.toString())
                mViewModel.captchaNotEmpty.postValue(s.isNotEmpty())
                mViewModel.agreementChecked.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mViewModel.password.postValue(s.toString())
                mViewModel.passwordNotEmpty.postValue(s.isNotEmpty())
                mViewModel.passwordErrorVisible.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Checks phone, then code, then password, and stops at the first that fails. It raises that
     * field's error flag and opens the keyboard on that field, so only one error is pushed per
     * call.
     */
    fun verifyInputs() {
        if (!mViewModel.isValidPhone(
                mViewModel.countryCode.value!!,
                mViewModel.phoneNumber.value!!
            )
        ) {
            mViewModel.phoneErrorVisible.postValue(true)
            ScreenUtils.showSoftInput(mBinding.phoneInput, true)
            return
        }
        if (!mViewModel.isValidCaptcha(mViewModel.verifyCode.value!!)) {
            mViewModel.agreementChecked.postValue(true)
            ScreenUtils.showSoftInput(mBinding.codeInput, true)
            return
        }
        if (!mViewModel.isValidPassword(mViewModel.password.value ?: "")) {
            mViewModel.passwordErrorVisible.postValue(true)
            ScreenUtils.showSoftInput(mBinding.passwordInput, true)
            return
        }
        // The dialog stays open until bindResult emits, because its observer is what dismisses it.
        showLoadingDialog()
        mViewModel.bindPhoneNumber()
    }

    override fun onDestroy() {
        // FLAG_SECURE sits on the activity's window, which outlives this fragment. It is cleared
        // here so the screens shown after this one do not stay blocked.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    fun onVerificationSuccess() {
        // The only action taken is toggling password visibility, which the passwordVisible
        // observer then renders.
        mViewModel.togglePasswordVisible()
    }

    fun clearCaptcha() {
        // Setting empty text fires the TextWatcher, which clears the stored code and its error
        // flag.
        mBinding.codeInput.setText("")
    }

    override fun onBackPressed() {
        onClickBack()
    }

    fun onClickBack() {
        // Runs on the main dispatcher, hiding the keyboard before popping, so the keyboard does
        // not linger over the previous screen.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let { ScreenUtils.hideSoftInput(it) }
            parentFragmentManager.popBackStack()
        }
    }

    fun onRetry() {
        // The chosen country comes back through the areaCodeResult observer.
        showAreaCodeChooser()
    }

    fun clearPhoneNumber() {
        // The phone watcher then stores the empty value and clears phoneNotEmpty.
        mBinding.phoneInput.setText("")
    }

    fun clearPassword() {
        mBinding.passwordInput.setText("")
    }

    /**
     * A type of 1 requests a text code, and any other value sets isVoice to true.
     */
    fun sendVerificationCode(type: Int) {
        // The button is disabled while a countdown runs, so repeated taps do nothing.
        if (!mBinding.sendCodeButton.isEnabled) {
            return
        }
        // An invalid phone gets the same error flag and keyboard prompt as in verifyInputs, and no
        // verification page is opened.
        if (!mViewModel.isValidPhone(
                mViewModel.countryCode.value ?: "",
                mViewModel.phoneNumber.value ?: ""
            )
        ) {
            mViewModel.phoneErrorVisible.postValue(true)
            ScreenUtils.showSoftInput(mBinding.phoneInput, true)
            return
        }
        ComponentBus.with(
            "SafetyVerification",
            "showSafetyVerificationPage"
        ).apply {
            params["phoneAreaCode"] = mViewModel.countryCode.value ?: ""
            params["phoneNumber"] = mViewModel.phoneNumber.value ?: ""
            params["type"] = 3
            params["isVoice"] = type != 1
            // The three string arguments are ignored, and success only starts the captcha timer.
            params["successCallback"] = { _: String, _: String, _: String ->
                mViewModel.startCaptchaTimer()
            }
            // On failure, shows the same account-exists dialog as the 10401 bind result, but
            // through callSync.
            params["failureCallback"] = {
                ComponentBus.with(
                    "Dialog",
                    "showNotificationDialog"
                )
                    .apply {
                        params["title"] = getString(StringRes.account_already_exists_title)
                        params["content"] = getString(StringRes.account_already_exists_msg)
                        params["confirm"] = getString(StringRes.account_already_exists_confirm)
                        params["onComplete"] = { baseDialog: BaseDialog ->
                            baseDialog.dismiss()
                        }
                        params["fragmentManager"] = childFragmentManager
                    }.callSync()
            }
        }.callSync()
    }

    /**
     * Replaces the parent container's content with PasswordFindBackFragment, using custom
     * animations. The step is put on the back stack under the class's simple name, so back returns
     * here.
     */
    fun showPasswordFindBack() {
        val transaction = parentFragmentManager.beginTransaction()
            .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.pop_enter, AnimIds.pop_exit)
            .addToBackStack(PasswordFindBackFragment::class.java.simpleName)
        // This reads the root view's parent, so it needs the view to be attached.
        val containerId = (mBinding.rootLayout.parent as View).id
        val fragment = PasswordFindBackFragment(true)
        val replaceTransaction = transaction.replace(containerId, fragment)
        // The tracking agent gets the same transaction, container, fragment and result before
        // commit.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaceTransaction)
        replaceTransaction.commit()
    }

}
