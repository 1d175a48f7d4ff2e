/*
 * Drives a phone-number registration screen by binding the phone, captcha and password inputs to
 * LiveData in RegisterViewModel and turning the view model's countdown value into captcha-button
 * state. Each text watcher posts the current text, a non-empty flag and a cleared error flag,
 * while losing focus runs the matching validator and posts its error flag. A captcha request goes
 * through the SafetyVerification bus component and starts the countdown only from its success
 * callback. Submitting checks phone, password, captcha and the agreement box in that order before
 * observing register(). Leaving the screen finishes the activity when fromOneKey is set and
 * otherwise pops the parent fragment back stack.
 */
package com.zenmenix.android.component_usercenter.register

import app.util.AppUtils
import app.util.ScreenUtils
import app.util.ToastUtils
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.areacode.BaseWithAreaCodeFragment
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.binding.ProductSelectBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.viewmodel.RegisterViewModel
import app.login.LoginTextHelper
import app.device.MaskTransformationMethod
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import tracking.ClickTracker

/**
 * A non-empty phone is posted as the initial phone text in onViewCreated, and fromOneKey selects
 * how onClickBack leaves the screen.
 */
class RegisterFragment(
    private val phone: String = "",
    private val fromOneKey: Boolean = false,
) : BaseWithAreaCodeFragment(STATISTICAL_NAME) {
    /**
     * Assigned in onCreateView, and every handler that touches the views relies on that having run
     * first, since reading a lateinit before assignment throws.
     */
    private lateinit var binding: ProductSelectBinding
    /**
     * viewModels() scopes the view model to this fragment, so its LiveData is not shared with
     * other fragments.
     */
    private val viewModel: RegisterViewModel by viewModels()

    companion object {
        // Passed to the BaseWithAreaCodeFragment constructor.
        private const val STATISTICAL_NAME = "Registry"
    }

    /**
     * Sends system back through the same path as the on-screen back action, so both honour
     * fromOneKey.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, AppLayout.def, container, false)
        // The layout's expressions reach this fragment and the view model, so both are bound
        // before the root is returned, and lifecycleOwner lets the layout observe LiveData.
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * first is the area name and second the code, so a pair whose second value is "+86" sets
     * isChinaAreaCode to true and any other code sets it to false.
     */
    private fun onAreaCodeResult(result: Pair<String, String>) {
        viewModel.areaName().postValue(result.first)
        viewModel.areaCode().postValue(result.second)
        viewModel.isChinaAreaCode().postValue(result.second == "+86")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FLAG_SECURE applies to the host activity's whole window, not only to this fragment's
        // views.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Area code picks arrive through the base class's areaCodeResult and are observed only
        // while this view exists.
        areaCodeResult.observe(viewLifecycleOwner, this::onAreaCodeResult)
        // The listener returns true for every touch on the root, so those touches are consumed
        // here and do not reach views beneath this fragment.
        requireView().setOnTouchListener { _, _ -> true }
        // An empty phone leaves the view model's existing phone text as it is.
        if (phone.isNotEmpty()) {
            viewModel.phoneText().postValue(phone)
        }
        // A transparent highlight colour plus LinkMovementMethod lets link spans in the agreement
        // text respond to taps without a visible highlight.
        binding.agreeText.highlightColor =
            resources.getColor(android.R.color.transparent)
        binding.agreeText.movementMethod =
            LinkMovementMethod.getInstance()
        // The first lambda opens the terms page and the trailing one the protocol page.
        viewModel.setAgreementClickListeners({ onClickTerms() }) {
            onClickProtocol()
        }
        //监听返回
        registerBackPressed()
        //监听手机号焦点
        binding.phoneInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onPhoneFocusChanged(
                    v!!,
                    hasFocus
                )
            }
        // postValue is asynchronous, so the LiveData lags the field briefly; the phone focus
        // handler reads the fields directly, while the password and captcha handlers read
        // LiveData.
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.phoneText().postValue(s.toString())
                viewModel.phoneNotEmpty().postValue(s.isNotEmpty())
                viewModel.phoneError().postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                // Removes one trailing space as it is typed, e.g. "138 " becomes "138"; spaces
                // inside the text stay, and the deletion fires this watcher again with the shorter
                // text.
                if (!s.isNullOrEmpty() && s[s.length - 1] == ' ') {
                    s.delete(s.length - 1, s.length)
                }
            }
        })
        // Every countdown value is rendered on the captcha button by onRegisterStateChanged.
        viewModel.countdown().observe(viewLifecycleOwner, this::onRegisterStateChanged)
        binding.captchaInput.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                onCaptchaFocusChanged(
                    v!!,
                    hasFocus
                )
            }
        binding.captchaInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.captchaText().postValue(s.toString())
                viewModel.captchaNotEmpty().postValue(s.isNotEmpty())
                viewModel.captchaError().postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s[s.length - 1] == ' ') {
                    s.delete(s.length - 1, s.length)
                }
            }
        })
        // onClickSwitch flips this value through togglePasswordVisibility.
        viewModel.passwordVisible().observe(viewLifecycleOwner, this::onPasswordVisibilityChanged)
        // The password field's Done or Enter action submits the form through onEditorAction.
        binding.passwordInput.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onEditorAction(
                v!!,
                actionId,
                event
            )
        }
        binding.passwordInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onPasswordFocusChanged(
                v!!,
                hasFocus
            )
        }
        // Same pattern as the phone and captcha watchers, feeding passwordText, passwordNotEmpty
        // and passwordError.
        binding.passwordInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.passwordText().postValue(s.toString())
                viewModel.passwordNotEmpty().postValue(s.isNotEmpty())
                viewModel.passwordError().postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s[s.length - 1] == ' ') {
                    s.delete(s.length - 1, s.length)
                }
            }
        })
    }

    /**
     * With fromOneKey the finish is queued as a Main coroutine, so hideKeyboard below runs before
     * the activity actually finishes; otherwise the back stack is popped immediately.
     */
    fun onClickBack() {
        if (fromOneKey) lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                // Applies the pop animations to the finishing activity's pending transition.
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        } else parentFragmentManager.popBackStack()
        activity?.apply { ScreenUtils.hideKeyboard(this) }
    }

    /**
     * Validation runs only when focus is lost, and it checks the trimmed text of the region code
     * and phone fields rather than the LiveData values.
     */
    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        ClickTracker.onFocusChanged(view, hasFocus)
        if (!hasFocus) {
            viewModel.run {
                // trim { it <= ' ' } strips leading and trailing spaces and control characters.
                val code = binding.regionCodeText.text.toString().trim { it <= ' ' }
                val phone = binding.phoneInput.text.toString().trim { it <= ' ' }
                phoneError().postValue(!isValidPhone(code, phone))
            }
        }
    }

    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        ClickTracker.onFocusChanged(view, hasFocus)
        if (!hasFocus) {
            // Requires passwordText to hold a value when focus leaves the field.
            viewModel.passwordError().postValue(!viewModel.isValidPassword(viewModel.passwordText().value!!))
        }
    }

    private fun onCaptchaFocusChanged(view: View, hasFocus: Boolean) {
        ClickTracker.onFocusChanged(view, hasFocus)
        if (!hasFocus) {
            viewModel.captchaError().postValue(!viewModel.isValidCaptcha(viewModel.captchaText().value!!))
        }
    }

    /**
     * Done or IME_NULL (such as an Enter key) hides the keyboard and submits, but only when the
     * input method service can be obtained.
     */
    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.apply {
                hideSoftInputFromWindow(view.windowToken, 0)
                onClickLogin()
                // Returns false after submitting and true for every other action id.
                return false
            }
        }
        return true
    }

    /**
     * A visible password uses HideReturnsTransformationMethod, so the plain text shows, while a
     * hidden one uses MaskTransformationMethod.
     */
    private fun onPasswordVisibilityChanged(visible: Boolean) {
        val transformationMethod = if (visible) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            MaskTransformationMethod()
        }
        binding.passwordInput.apply {
            setTransformationMethod(transformationMethod)
            // Puts the cursor back at the end of the text after the transformation changes.
            setSelection(text.toString().length)
        }
    }

    /**
     * Setting empty text fires the field's watcher, which resets the matching LiveData and clears
     * its error flag.
     */
    fun clearPhone() {
        binding.phoneInput.setText("")
    }

    fun clearCaptcha() {
        binding.captchaInput.setText("")
    }

    fun clearPassword() {
        binding.passwordInput.setText("")
    }

    /**
     * Flips the agreement checkbox that onClickLogin and userRegisterLayoutRegisterGroup check
     * before going on.
     */
    fun toggleAgreement() {
        binding.agreeText.isChecked = !binding.agreeText.isChecked
    }

    fun onClickSwitch() {
        viewModel.togglePasswordVisibility()
    }

    /**
     * -1 and 0 re-enable the captcha button, any other value is the remaining countdown.
     */
    private fun onRegisterStateChanged(state: Int?) {
        // null is handled like a running countdown: the button is disabled and the voice hint is
        // rendered with the true flag.
        when (state) {
            null -> {
                binding.countdownButton.isEnabled = false
                // If theme().value is null, null is posted as the button colour.
                viewModel.captchaButtonColor().postValue(viewModel.theme().value?.color("#FFCCCCCC", "#FFCCCCCC"))
                viewModel.captchaButtonText().postValue(getString(StringRes.captchaCountdown, state))
                viewModel.voiceCaptchaText().postValue(
                    LoginTextHelper.highlightVoiceText(
                        (AppUtils.getAppContext().getString(StringRes.voiceCaptchaHint)),
                        true
                    )
                )
            }
            -1 -> {
                // -1 offers the first-request label, getCaptcha.
                binding.countdownButton.isEnabled = true
                viewModel.captchaButtonColor().postValue(
                    Color.parseColor("#FF1A5EE6")
                )
                viewModel.captchaButtonText().postValue(getString(StringRes.getCaptcha))
                viewModel.voiceCaptchaText().postValue(
                    LoginTextHelper.highlightVoiceText(
                        (AppUtils.getAppContext().getString(StringRes.voiceCaptchaHint))
                    )
                )
            }
            // 0 offers the resend label, resendCaptcha, with the same colour and voice hint as -1.
            0 -> {
                binding.countdownButton.isEnabled = true
                viewModel.captchaButtonColor().postValue(
                    Color.parseColor("#FF1A5EE6")
                )
                viewModel.captchaButtonText().postValue(getString(StringRes.resendCaptcha))
                viewModel.voiceCaptchaText().postValue(
                    LoginTextHelper.highlightVoiceText(
                        (AppUtils.getAppContext().getString(StringRes.voiceCaptchaHint))
                    )
                )
            }
            else -> {
                binding.countdownButton.isEnabled = false
                viewModel.captchaButtonColor().postValue(viewModel.theme().value?.color("#FFCCCCCC", "#FFCCCCCC"))
                // For example, state 45 formats captchaCountdown with 45.
                viewModel.captchaButtonText().postValue(getString(StringRes.captchaCountdown, state))
                viewModel.voiceCaptchaText().postValue(
                    LoginTextHelper.highlightVoiceText(
                        (AppUtils.getAppContext().getString(StringRes.voiceCaptchaHint)),
                        true
                    )
                )
            }
        }
    }

    /**
     * Returns at once while the countdown button is disabled, which also blocks repeat requests
     * during a countdown.
     */
    fun requestCaptcha(type: Int) {
        if (!binding.countdownButton.isEnabled) return
        // areaCode must already hold a value, while a missing phone counts as empty and fails
        // validation.
        val areaCode = viewModel.areaCode().value!!
        val phone = viewModel.phoneText().value
        if (!viewModel.isValidPhone(areaCode, phone ?: "")) {
            viewModel.phoneError().postValue(true)
            ScreenUtils.showSoftInput(binding.phoneInput, true)
            return
        }

        // Parameters come from the trimmed visible fields; a type of 1 sets isVoice to false, and
        // any other type sets it to true.
        ComponentBus.with(
            "SafetyVerification",
            "showSafetyVerificationPage"
        ).apply {
            params["phoneAreaCode"] = binding.regionCodeText.text.toString().trim { it <= ' ' }
            params["phoneNumber"] = binding.phoneInput.text.toString().trim { it <= ' ' }
            params["type"] = 1
            params["isVoice"] = type != 1
            // The countdown starts only from this success callback, and its three string arguments
            // are ignored.
            params["successCallback"] = { _: String, _: String, _: String ->
                viewModel.startCountdown()
            }
            callSync()
        }
    }

    /**
     * 前置检查格式
     */
    fun onClickLogin() {
        // Checks stop at the first failure and open the keyboard on that field, e.g. a valid phone
        // with an invalid password flags only the password and never checks the captcha or the
        // agreement box.
        viewModel.run {
            val areaCode = areaCode().value!!
            val phone = phoneText().value ?: ""
            if (!isValidPhone(areaCode, phone)) {
                phoneError().postValue(true)
                ScreenUtils.showSoftInput(binding.phoneInput, true)
                return
            }
            if (!isValidPassword(passwordText().value ?: "")) {
                passwordError().postValue(true)
                ScreenUtils.showSoftInput(binding.passwordInput, true)
                return
            }
            if (!isValidCaptcha(captchaText().value ?: "")) {
                captchaError().postValue(true)
                ScreenUtils.showSoftInput(binding.captchaInput, true)
                return
            }
            if (!binding.agreeText.isChecked) {
                ToastUtils.showError(getString(StringRes.checkTermsAndProtocol))
                return
            }
            // handleRegisterResult dismisses the dialog, and each submit adds a new observer on
            // the LiveData returned by register().
            showLoadingDialog()
            register().observe(viewLifecycleOwner, this@RegisterFragment::handleRegisterResult)
        }
    }

    /**
     * The dialog is closed first, so a null result only closes it.
     */
    private fun handleRegisterResult(result: ApiResult<UserInfo>?) {
        dismissLoadingDialog()
        result ?: return
        if (result.isSuccess) {
            // Leaves the screen before showing the toast; requestAsyncPower runs on Main after
            // 1000 ms in GlobalScope, which is not tied to this fragment's lifecycle.
            onClickBack()
            ToastUtils.showSuccess(StringRes.registerSuccess)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                UsercenterComponent.instance.requestAsyncPower()
            }
        } else {
            // A failure with a null msg shows no message.
            result.msg?.let {
                ToastUtils.showError(it)
            }
        }
    }

    /**
     * Opens a content page through the bus only when the agreement box is checked, and shows the
     * terms error otherwise.
     */
    fun userRegisterLayoutRegisterGroup() {
        if (!binding.agreeText.isChecked) ToastUtils.showError(getString(StringRes.checkTermsAndProtocol))
        else lifecycleScope.launch {
            ComponentBus.with(
                "Content",
                "showContent"
            ).apply {
                // requireActivity runs inside the coroutine, so it throws if the fragment has been
                // detached by then.
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://u.publisher.example/m/register-ins.html"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    /**
     * Reached from the agreement text through setAgreementClickListeners; it passes
     * isShowMoreAction and isCanGoBack as false, like the other content pages.
     */
    fun onClickTerms() {
        lifecycleScope.launch {
            ComponentBus.with(
                "Content",
                "showContent"
            ).apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.publisher.example/item-mobile/"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    /**
     * Same Content call as onClickTerms, differing only in url.
     */
    fun onClickProtocol() {
        lifecycleScope.launch {
            ComponentBus.with(
                "Content",
                "showContent"
            ).apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.publisher.example/priv-andriod/"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    /**
     * Hides the keyboard before leaving; onClickBack then hides it a second time.
     */
    fun hideKeyboardAndExit() {
        activity?.apply { ScreenUtils.hideKeyboard(this) }
        onClickBack()
    }
}
