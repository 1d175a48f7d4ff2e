/*
 * Lets the user add or bind a phone number: they pick an area code, enter a number, ask a
 * safety-verification page to send a code, then enter the code and submit it to the view model.
 * Text and focus changes are pushed into the view model's LiveData. The fragment observes three
 * streams back: the chosen area code, a countdown that drives the send-code controls, and the
 * submit result. Input is checked on focus loss and again before each submit, and a failed check
 * shows an error and reopens the keyboard. On success, or when the user agrees to leave, the host
 * activity is finished with pop animations.
 */
package com.zenmenix.android.component_usercenter.perfect

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.binding.PerfectPhoneNumberBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.areacode.BaseWithAreaCodeFragment
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.LoginTextHelper
import usercenter.perfect.PerfectPhoneNumberViewModel
import tracking.ClickTracker
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.util.ScreenUtils
import app.util.ToastUtils
import app.util.Utils

/**
 * isRegistered picks which success toast and leave dialog are used and seeds the captcha timer
 * flag. key, type and isRegistered are all passed to improvePhoneNumber, and type 9999 also
 * changes how back is handled.
 */
class PerfectPhoneNumberFragment(val isRegistered: Boolean = false, val key: String = "", val type: Int = -1) : BaseWithAreaCodeFragment("ComplementMobile") {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    private val viewModel: PerfectPhoneNumberViewModel by viewModels()
    /**
     * Assigned in onCreateView; every listener and the methods called from the layout read it, so
     * none of them may run before the view exists.
     */
    private lateinit var binding: PerfectPhoneNumberBinding

    override fun onBackPressed() {
        // With type 9999, back finishes the activity at once; any other type asks first through
        // the leave dialog in onClickBack.
        if (type == 9999) {
            onSuccess()
        } else {
            onClickBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            AppLayout.perfect_phone_number,
            container,
            false
        )
        // The layout calls methods such as submitPhone and clearCaptcha through this fragment
        // variable and reads state through viewModel.
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, views bound to LiveData would not refresh when the view model
        // posts new values.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // Set before any observer is attached, so the view model already has this flag when the
        // first result or countdown value arrives.
        viewModel.captchaTimerRunning = isRegistered
        // The pair's first value goes to countryName and its second to areaCode.
        // voiceCodeVisible is true only for "+86".
        areaCodeResult.observe(viewLifecycleOwner) {
            viewModel.countryName.postValue(it.first)
            viewModel.areaCode.postValue(it.second)
            viewModel.voiceCodeVisible.postValue(it.second == "+86")
        }
        // A null result is ignored. A success finishes and shows a toast, and a failure with code
        // -1 or an empty message gets a generic toast. Other failures branch on the code; for
        // example, a failure with code 10301 and message "x" still finishes, toasts and reaches
        // requestAsyncPower.
        viewModel.userInfoResult.observe(viewLifecycleOwner) {
            // The loading dialog opened in submitCaptcha is dismissed here for every result,
            // including null.
            dismissLoadingDialog()
            if (it != null) {
                if (!it.isSuccess) {
                    if (it.code != -1 && !it.msg.isNullOrEmpty()) {
                        // No return follows this branch, so code 10301 falls through to
                        // requestAsyncPower just like a success.
                        if (it.code == 10301) {
                            onSuccess()
                            ToastUtils.showToast(if (isRegistered) StringRes.phone_bind_success else StringRes.improve_phone_success)
                        } else if (it.code == 10401) {
                            // The dialog is requested through ComponentBus inside lifecycleScope,
                            // so the request is dropped if the fragment is destroyed first. The
                            // activity stays open.
                            lifecycleScope.launch {
                                val request = ComponentBus.with("Dialog", "showNotificationDialog")
                                request.params["title"] = getString(StringRes.account_already_exists_title)
                                request.params["content"] = getString(StringRes.account_already_exists_msg)
                                request.params["confirm"] = getString(StringRes.account_already_exists_confirm)
                                request.params["onComplete"] = { dialog: BaseDialog ->
                                    dialog.dismiss()
                                }
                                request.params["fragmentManager"] = childFragmentManager
                                request.call()
                            }
                            // Returning here skips requestAsyncPower; every failure path except
                            // 10301 does the same.
                            return@observe
                        } else {
                            it.msg?.let { msg -> ToastUtils.showToast(msg) }
                            return@observe
                        }
                    } else {
                        ToastUtils.showToast(getString(StringRes.complement_phone_number_failure))
                        return@observe
                    }
                } else {
                    onSuccess()
                    ToastUtils.showToast(if (isRegistered) StringRes.phone_bind_success else StringRes.improve_phone_success)
                }

                // Reached only after a success or a 10301 failure.
                UsercenterComponent.instance.requestAsyncPower()
            }
        }
        // -1 and 0 both re-enable the button and restore the idle text, and they differ only in
        // which send prompt is shown. Any other value is treated as seconds remaining.
        viewModel.countdown.observe(viewLifecycleOwner) {
            when {
                it == -1 -> {
                    binding.areaCodeButton.isEnabled = true
                    viewModel.textColor.postValue(Color.parseColor("#FF1A5EE6"))
                    viewModel.sendCodeText.postValue(getString(StringRes.captcha_voice_code_empty))
                    viewModel.voiceCodeText.postValue(
                        LoginTextHelper.highlightVoiceText(
                            Utils.appContext.getString(
                                StringRes.captch_agreement_text
                            ), false
                        )
                    )
                }
                it == 0 -> {
                    binding.areaCodeButton.isEnabled = true
                    viewModel.textColor.postValue(Color.parseColor("#FF1A5EE6"))
                    viewModel.sendCodeText.postValue(getString(StringRes.sms_code_empty))
                    viewModel.voiceCodeText.postValue(
                        LoginTextHelper.highlightVoiceText(
                            Utils.appContext.getString(
                                StringRes.captch_agreement_text
                            ), false
                        )
                    )
                }
                else -> {
                    // Countdown still running: the button stays disabled and shows the remaining seconds
                    binding.areaCodeButton.isEnabled = false
                    // If themeColors has no value yet, null is posted as the text color.
                    viewModel.textColor.postValue(viewModel.themeColors.value?.pick("#FFCCCCCC", "#FF747474"))
                    // The remaining count is formatted into the text, so a value of 42 shows that
                    // number in the re-get prompt.
                    viewModel.sendCodeText.postValue(getString(StringRes.re_get_code, it))
                    // The true flag here, against false in the two idle branches, is the only
                    // change made to the voice-code text while counting down.
                    viewModel.voiceCodeText.postValue(
                        LoginTextHelper.highlightVoiceText(
                            Utils.appContext.getString(
                                StringRes.captch_agreement_text
                            ), true
                        )
                    )
                }
            }
        }
        // Only DONE or an unspecified action submits, and then only if the input method service
        // can be cast.
        binding.captchaInput.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_DONE -> {
                    (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                        it.hideSoftInputFromWindow(v.windowToken, 0)
                        submitCaptcha()
                        // Returns false after submitting, so the key event is not reported as
                        // consumed.
                        return@setOnEditorActionListener false
                    }
                }
            }
            // Any other action, such as NEXT, is reported as consumed and does nothing; the same
            // happens if the cast fails.
            true
        }
        binding.phoneInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                ClickTracker.trackFocusChange(v, hasFocus)
                // Runs on focus loss. phoneErrorVisible becomes true when the phone is invalid. It
                // requires areaCode and phoneNumber to hold values, otherwise !! throws.
                if (!hasFocus) {
                    viewModel.phoneErrorVisible.postValue(
                        !viewModel.isValidPhone(
                            viewModel.areaCode.value!!,
                            viewModel.phoneNumber.value!!
                        )
                    )
                }
            }
        binding.captchaInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                ClickTracker.trackFocusChange(v, hasFocus)
                if (!hasFocus) {
                    // Runs on focus loss. captchaErrorVisible becomes true when the captcha is invalid,
                    // and captcha must be set.
                    viewModel.captchaErrorVisible.postValue(!viewModel.isValidCaptcha(viewModel.captcha.value!!))
                }
            }
        // Each keystroke copies the text into phoneNumber, toggles the clear button and hides any
        // earlier error. postValue delivers later on the main thread, so phoneNumber.value shows
        // the new text only after that posted update runs.
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.phoneNumber.postValue(s.toString())
                viewModel.clearPhoneVisible.postValue(s.isNotEmpty())
                viewModel.phoneErrorVisible.postValue(false)
            }
        })
        // Same pattern as the phone watcher: the text goes to captcha, the clear button follows
        // emptiness and the error is hidden.
        binding.captchaInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.captcha.postValue(s.toString())
                viewModel.clearCaptchaVisible.postValue(s.isNotEmpty())
                viewModel.captchaErrorVisible.postValue(false)
            }
        })
    }

    /**
     * setText("") fires the captcha watcher, which posts an empty captcha, hides the clear button
     * and clears the error.
     */
    fun clearCaptcha() {
        binding.captchaInput.setText("")
    }

    fun showAreaCodeSelector() {
        showAreaCodeChooser()
    }

    /**
     * As with clearCaptcha, the watcher does the follow-up: phoneNumber becomes empty and the
     * clear button hides.
     */
    fun clearPhoneNumber() {
        binding.phoneInput.setText("")
    }

    /**
     * The two branches build the same select dialog and differ only in string resources. The start
     * button dismisses and finishes through onSuccess, while the end button only dismisses and
     * keeps the user here.
     */
    fun onClickBack() {
        if (isRegistered) {
            lifecycleScope.launch {
                val request = ComponentBus.with("Dialog", "showSelectDialog")
                request.params["title"] = getString(StringRes.register_phone_dialog_title)
                request.params["startButton"] = getString(StringRes.register_phone_dialog_button_start)
                request.params["endButton"] = getString(StringRes.register_phone_dialog_button_end)
                request.params["startCallback"] = { dialog: BaseDialog ->
                    dialog.dismiss()
                    onSuccess()
                }
                request.params["endCallback"] = { dialog: BaseDialog ->
                    dialog.dismiss()
                }
                // Passed to the dialog with the key validBackPressed; the flag is read by the
                // dialog component, not by this fragment.
                request.params["validBackPressed"] = false
                request.params["fragmentManager"] = childFragmentManager
                request.call()
            }
        } else {
            lifecycleScope.launch {
                val request = ComponentBus.with("Dialog", "showSelectDialog")
                request.params["title"] = getString(StringRes.phone_dialog_login_title)
                request.params["startButton"] = getString(StringRes.phone_dialog_login_button_start)
                request.params["endButton"] = getString(StringRes.phone_dialog_login_button_end)
                request.params["startCallback"] = { dialog: BaseDialog ->
                    dialog.dismiss()
                    onSuccess()
                }
                request.params["endCallback"] = { dialog: BaseDialog ->
                    dialog.dismiss()
                }
                request.params["validBackPressed"] = false
                request.params["fragmentManager"] = childFragmentManager
                request.call()
            }
        }
    }

    /**
     * Launched on Main so it can be called from dialog callbacks and observers alike. If the
     * fragment is detached, activity is null and nothing happens.
     */
    fun onSuccess() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                // applyPopAnimationsToPendingTransition is called right after finish so the pop
                // animations replace the default exit transition.
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    fun submitPhone(voiceFlag: Int) {
        // The button is disabled while the countdown shows seconds left, so repeated taps during
        // the countdown send nothing.
        if (!binding.areaCodeButton.isEnabled) {
            return
        }
        // A null phoneNumber is checked as an empty string, but areaCode must hold a value or !!
        // throws.
        if (!viewModel.isValidPhone(viewModel.areaCode.value!!, viewModel.phoneNumber.value ?: "")) {
            viewModel.phoneErrorVisible.postValue(true)
            ScreenUtils.showSoftInput(binding.phoneInput, true)
            return
        }
        // callSync runs the request in place. Only the page's success callback starts the captcha
        // timer, and its three string arguments are ignored.
        val request = ComponentBus.with("SafetyVerification", "showSafetyVerificationPage")
        request.params["phoneAreaCode"] = viewModel.areaCode.value!!
        // Unlike the check above, this uses !!, so phoneNumber must be set by now. It is, because
        // the check passed with it.
        request.params["phoneNumber"] = viewModel.phoneNumber.value!!
        request.params["type"] = 10
        // A voiceFlag of 1 sends isVoice = false; any other value, such as 0, sends true.
        request.params["isVoice"] = voiceFlag != 1
        request.params["successCallback"] = { _: String, _: String, _: String ->
            viewModel.startCaptchaTimer()
        }
        request.callSync()
    }

    /**
     * The phone is checked before the captcha, so a bad phone number is reported and focused first
     * even when the captcha is also wrong.
     */
    fun submitCaptcha() {
        if (!viewModel.isValidPhone(viewModel.areaCode.value!!, viewModel.phoneNumber.value
                ?: "")
        ) {
            viewModel.phoneErrorVisible.postValue(true)
            ScreenUtils.showSoftInput(binding.phoneInput, true)
            return
        }
        // captcha must hold a value here or !! throws; the watcher sets it on the first edit of
        // the field.
        if (!viewModel.isValidCaptcha(viewModel.captcha.value!!)) {
            viewModel.captchaErrorVisible.postValue(true)
            ScreenUtils.showSoftInput(binding.captchaInput, true)
            return
        }
        // Dismissed by the userInfoResult observer once improvePhoneNumber posts a result.
        showLoadingDialog()
        viewModel.improvePhoneNumber(key, type, isRegistered)
    }
}
