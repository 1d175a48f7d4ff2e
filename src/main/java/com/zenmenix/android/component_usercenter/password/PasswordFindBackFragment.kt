/*
 * Drives a password-recovery form that works in phone mode or email mode, chosen by the
 * isPhoneTypeVisible flag in PasswordFindBackViewModel. Each of four inputs has a TextWatcher that
 * copies its text into a view model LiveData and clears that field's error flag, and a focus
 * listener that sets the flag again from a validity check when focus leaves. onClickComplete and
 * sendCaptcha run the same identity check in the same order and stop at the first failure.
 * sendCaptcha asks the SafetyVerification component to send a code, and its success callback
 * starts the countdown. The countdown and resetResult observers then update the send hint and
 * report the reset outcome.
 */
package com.zenmenix.android.component_usercenter.password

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
import androidx.lifecycle.lifecycleScope
import app.binding.PasswordFindBackBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.R
import com.zenmenix.android.component_usercenter.areacode.BaseWithAreaCodeFragment
import app.device.MaskTransformationMethod
import app.device.ToastUtils
import kotlinx.coroutines.launch
import app.login.LoginTextHelper
import password.PasswordFindBackViewModel
import tracking.ClickTracker
import app.util.AppUtils
import app.util.ScreenUtils

/**
 * isPhoneType only seeds the mode on first creation; after recreation the value saved in the
 * Bundle wins.
 */
class PasswordFindBackFragment(private val isPhoneType: Boolean = true) : BaseWithAreaCodeFragment("PasswordFindBackFragment") {
    private val mViewModel: PasswordFindBackViewModel by viewModels()
    /**
     * Assigned in onCreateView; every listener and observer below depends on it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PasswordFindBackBinding
    // one mask: setting the same method again doesn't reset the text, whose watcher posts hintFlag once more
    private val mask = MaskTransformationMethod()

    override fun onBackPressed() {
        goBack()
    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue applies on a later main-thread pass, so a save that happens before then reads
        // null and falls back to isPhoneType.
        mViewModel.isPhoneTypeVisible.postValue(
            savedInstanceState?.getBoolean("isPhoneType", isPhoneType) ?: isPhoneType
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to the constructor value when the LiveData has no value yet.
        outState.putBoolean("isPhoneType", mViewModel.isPhoneTypeVisible.value ?: isPhoneType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.component_usercenter_password_find_back_layout,
            container,
            false
        )
        mBinding.setFragment(this)
        mBinding.setViewModel(mViewModel)
        // Without a lifecycle owner, the layout's bindings to view model LiveData would not
        // refresh.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            val request = ComponentBus.with<Any?>("Statistics", "umEvent")
            request.params.put("eventId", "ForgotPassword")
            request.call()
        }
        registerBackPressed()
        // The flag is set on the host activity's window, so it covers the whole window and not
        // just this fragment. It keeps the screen out of screenshots and recent-apps previews.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Returning true consumes every touch that reaches the root, so views stacked beneath
        // never receive it.
        requireView().setOnTouchListener { view, motionEvent ->
            // 点击全屏，禁止下层内容获取点击事件，表现为弹框浮层
            true
        }
        // The pair's first value goes to account and its second to countryCode. hintVisible is
        // true only for the exact string "+86".
        areaCodeResult.observe(viewLifecycleOwner) {
            mViewModel.account.postValue(it.first)
            mViewModel.countryCode.postValue(it.second)
            mViewModel.hintVisible.postValue(it.second == "+86")
        }
        mBinding.codeInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                ClickTracker.trackFocusChange(view, hasFocus)
                if (!hasFocus) {
                    // emailNumber must already hold a value here; !! throws a NullPointerException
                    // otherwise.
                    mViewModel.captchaEnabled.postValue(!mViewModel.isValidEmail(mViewModel.emailNumber.value!!))
                }
            }
        mBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke stores the text and clears captchaEnabled, so the error only
                // shows again after the next blur or submit.
                mViewModel.emailNumber.postValue(s.toString())
                mViewModel.captchaSent.postValue(s.isNotEmpty())
                mViewModel.captchaEnabled.postValue(false)
            }

            override fun afterTextChanged(edit: Editable?) {
                // Deleting inside afterTextChanged makes the watcher fire again, so trailing
                // spaces go one at a time. For example, pasting "ab  " becomes "ab " and then
                // "ab", while inner spaces stay.
                if (edit != null && edit.isNotEmpty() && edit[edit.length - 1] == ' ') {
                    edit.delete(edit.length - 1, edit.length)
                }
            }
        })
        mBinding.confirmInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                ClickTracker.trackFocusChange(view, hasFocus)
                if (!hasFocus) {
                    mViewModel.emailVisible.postValue(
                        !mViewModel.isValidPhone(
                            mViewModel.countryCode.value!!,
                            mViewModel.phoneNumber.value!!
                        )
                    )
                }
            }
        mBinding.confirmInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mViewModel.phoneNumber.postValue(s.toString())
                mViewModel.resetEnabled.postValue(s.isNotEmpty())
                mViewModel.emailVisible.postValue(false)
            }

            override fun afterTextChanged(edit: Editable?) {
                if (edit != null && edit.isNotEmpty() && edit[edit.length - 1] == ' ') {
                    edit.delete(edit.length - 1, edit.length)
                }
            }
        })
        mBinding.passwordInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                ClickTracker.trackFocusChange(view, hasFocus)
                if (!hasFocus) {
                    // hintFlag doubles as the field's error flag and the show-password state,
                    // because the observer below turns a true value into plain text.
                    mViewModel.hintFlag.postValue(!mViewModel.isValidPassword(mViewModel.captcha.value!!))
                }
            }
        mBinding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    arg0: CharSequence,
                    arg1: Int,
                    arg2: Int,
                    arg3: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mViewModel.captcha.postValue(s.toString())
                mViewModel.phoneVisible.postValue(s.isNotEmpty())
                mViewModel.hintFlag.postValue(false)
            }

            override fun afterTextChanged(edit: Editable?) {
                if (edit != null && edit.isNotEmpty() && edit[edit.length - 1] == ' ') {
                    edit.delete(edit.length - 1, edit.length)
                }
            }
        })
        // True swaps in plain text with the open-eye icon, and false puts back the shared mask.
        // Changing the transformation can move the caret, so it is placed at the end again; for
        // "abc12" the selection goes to 5.
        mViewModel.hintFlag.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.passwordInput.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                mBinding.confirmToggleButton.setImageResource(R.drawable.regist_eye_open)
            } else {
                mBinding.passwordInput.transformationMethod = mask
                mBinding.confirmToggleButton.setImageResource(R.drawable.regist_eye_close)
            }
            mBinding.passwordInput.setSelection(mBinding.passwordInput.text.toString().length)
        }

        // On DONE or an unspecified action, this hides the keyboard and submits, then returns
        // false. Any other action, or a missing InputMethodManager, returns true and submits
        // nothing.
        mBinding.phoneInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    onClickComplete()
                    return@setOnEditorActionListener false
                }
            }
            true
        }
        mBinding.phoneInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                ClickTracker.trackFocusChange(view, hasFocus)
                if (!hasFocus) {
                    mViewModel.sendEnabled.postValue(!mViewModel.isValidCaptcha(mViewModel.newPassword.value!!))
                }
            }
        mBinding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mViewModel.newPassword.postValue(s.toString())
                mViewModel.passwordVisible.postValue(s.isNotEmpty())
                mViewModel.sendEnabled.postValue(false)
            }

            // This watcher leaves trailing spaces in place, unlike the other three.
            override fun afterTextChanged(edit: Editable?) {

            }
        })

        mViewModel.countdown.observe(viewLifecycleOwner) {
            // -1 means no code has been requested yet and shows captchaReady, while 0 means the
            // count has ended and shows captchaResend. Any other value disables the button and
            // formats the number into captchaResendFormat; for 42, the hint is that format with 42
            // filled in.
            if (it == -1 || it == 0) {
                mBinding.sendCodeHint.isEnabled = true
                // Posted as an Int because the constant is a Long literal in ARGB form.
                mViewModel.textColor.postValue(0xff1A5EE6.toInt())
                mViewModel.captchaHint.postValue(
                    getString(if (it == -1) R.string.captchaReady else R.string.captchaResend)
                )
            } else {
                mBinding.sendCodeHint.isEnabled = false
                // Posts whichever of the two hex colors themeColors.pick returns, or null when
                // themeColors has no value.
                mViewModel.textColor.postValue(mViewModel.themeColors.value?.pick("#FFCCCCCC", "#FF747474"))
                mViewModel.captchaHint.postValue(getString(R.string.captchaResendFormat, it))
            }
            val agreementText =
                AppUtils.appContext.getString(R.string.phoneGetVoice)
            // The extra true argument is passed only while the countdown is running.
            val spannableText =
                        if (it == -1 || it == 0)
                            LoginTextHelper.highlightVoiceText(agreementText)
                        else
                            LoginTextHelper.highlightVoiceText(
                                        agreementText, true
                                    )
            mViewModel.agreementText.postValue(spannableText)
        }

        mViewModel.resetResult.observe(viewLifecycleOwner) { result ->
            dismissLoadingDialog()
            if (result.isSuccess) {
                goBack()
                ToastUtils.showToast(R.string.passwordResetSuccess)
            } else {
                val msg = result.msg
                // A code of -1 or an empty or null message falls back to the generic requestFailed
                // text.
                if (result.code == -1 || msg == null || msg.isEmpty()) {
                    ToastUtils.showMessage(getString(R.string.requestFailed))
                } else {
                    ToastUtils.showMessage(msg)
                }
            }
        }
    }

    /**
     * Checks run in this order: the phone or email for the current mode, then captcha through
     * isValidPassword, then newPassword through isValidCaptcha. Each failure posts its field's
     * error flag, scrolls to that field and returns. If isPhoneTypeVisible is null, both identity
     * checks are skipped.
     */
    fun onClickComplete() {
        if (mViewModel.isPhoneTypeVisible.value == true) {
            val ret = mViewModel.isValidPhone(mViewModel.countryCode.value!!, mViewModel.phoneNumber.value ?: "")
            if (!ret) {
                mViewModel.emailVisible.postValue(true)
                //手机号无效
                ScreenUtils.scrollToView(mBinding.confirmInput, true)
                return
            }
        }

        if (mViewModel.isPhoneTypeVisible.value == false) {
            // In email mode, emailNumber must be non-null, or !! throws.
            val ok = mViewModel.isValidEmail(mViewModel.emailNumber.value!!)
            if (!ok) {
                mViewModel.captchaEnabled.postValue(true)
                //邮箱无效
                ScreenUtils.scrollToView(mBinding.codeInput, true)
                return
            }
        }

        val pwdValid = mViewModel.isValidPassword(mViewModel.captcha.value ?: "")
        if (!pwdValid) {
            mViewModel.hintFlag.postValue(true)
            ScreenUtils.scrollToView(mBinding.passwordInput, true)
            return
        }

        val phoneValid = mViewModel.isValidCaptcha(mViewModel.newPassword.value ?: "")
        if (!phoneValid) {
            mViewModel.sendEnabled.postValue(true)
            ScreenUtils.scrollToView(mBinding.phoneInput, true)
            return
        }
        
        // The analytics event is launched on its own and does not hold up the reset request below.
        lifecycleScope.launch {
            val request = ComponentBus.with<Any?>("Statistics", "umEvent")
            request.params.put(
                        "eventId",
                        if (mViewModel.isPhoneTypeVisible.value == true)
                            "MobilePasswordFoundClick"
                        else
                            "MailPasswordFoundClick"
                    )
            request.call()
        }
    
        // The observer on resetResult dismisses this dialog once the view model posts a result.
        showLoadingDialog()
        mViewModel.resetPassword()
    }

    /**
     * Does nothing until hintFlag has a value, and the flip reaches the screen through the
     * hintFlag observer.
     */
    fun toggleVisibility() {
        val p = mViewModel.hintFlag.value
        if (p != null) {
            mViewModel.hintFlag.postValue(!p)
        }
    }


    fun clearEmail() {
        // setText fires the watcher, so emailNumber becomes "", captchaSent becomes false and the
        // error flag clears.
        mBinding.codeInput.setText("")
    }

    fun clearCaptcha() {
        // Clearing fires the watcher, which resets newPassword and passwordVisible and hides the
        // sendEnabled error.
        mBinding.phoneInput.setText("")
    }

    /**
     * The method works only while sendCodeHint is enabled, which is when the countdown is -1 or 0,
     * so taps during a countdown are ignored. The checks mirror the first two in onClickComplete.
     */
    fun sendCaptcha(type: Int) {
        if (mBinding.sendCodeHint.isEnabled) {
            if (mViewModel.isPhoneTypeVisible.value == true) {
                val ret = mViewModel.isValidPhone(mViewModel.countryCode.value!!, mViewModel.phoneNumber.value ?: "")
                if (!ret) {
                    mViewModel.emailVisible.postValue(true)
                    //手机号无效
                    ScreenUtils.scrollToView(mBinding.confirmInput, true)
                    return
                }
            }

            if (mViewModel.isPhoneTypeVisible.value == false) {
                val ok = mViewModel.isValidEmail(mViewModel.emailNumber.value!!)
                if (!ok) {
                    mViewModel.captchaEnabled.postValue(true)
                    //邮箱无效
                    ScreenUtils.scrollToView(mBinding.codeInput, true)
                    return
                }
            }

            // Phone mode opens showSafetyVerificationPage, and email mode calls
            // bindEmailGetCaptcha with the email in phoneNumber and an empty area code.
            val safety = ComponentBus.with<Any>(
            "SafetyVerification", 
                    if (mViewModel.isPhoneTypeVisible.value == true) "showSafetyVerificationPage"
                    else "bindEmailGetCaptcha"
            )
            safety.params.put("phoneAreaCode", if (mViewModel.isPhoneTypeVisible.value == true) mViewModel.countryCode.value!! else "")
                    safety.params.put(
                        "phoneNumber", if (mViewModel.isPhoneTypeVisible.value == true)
                            mViewModel.phoneNumber.value!!
                        else
                            mViewModel.emailNumber.value!!
                    )
                    safety.params.put("type", 2)
            // Any type other than 1 asks for a voice code.
            safety.params.put("isVoice", if (type == 1) false else true)
            // The timer starts only when the component reports success, so a failed or cancelled
            // check leaves the button enabled.
            safety.params.put("successCallback", { eventObj: String, eventName: String, eventValue: String ->
                        mViewModel.startCaptchaTimer()
            })
            safety.callSync()
        }
    }

    fun clearPhone() {
        // The watcher resets phoneNumber, clears resetEnabled and hides the emailVisible error.
        mBinding.confirmInput.setText("")
    }

    fun clearPassword() {
        // The watcher empties captcha, clears phoneVisible and sets hintFlag to false, which masks
        // the field again.
        mBinding.passwordInput.setText("")
    }

    fun onRetryClick() {
        // Unlike onClickComplete, this skips validation and the loading dialog, yet the
        // resetResult observer still calls dismissLoadingDialog.
        mViewModel.resetPassword()
    }

    fun resetState() {
        mViewModel.toggleHintVisible()
    }

}
