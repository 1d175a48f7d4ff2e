/*
 * Runs a password-setting screen whose data-bound input writes each edit into SetPasswordViewModel
 * and reacts to that view model's LiveData. Typing posts the password, clears passwordVisible and
 * trims a trailing space, while losing focus or pressing done checks the password with
 * isValidPassword. A valid password goes to setPassword, and saveResult then closes the page or
 * shows a toast. The window is marked secure in onViewCreated, and that flag is cleared again in
 * onDestroy.
 */
package com.zenmenix.android.component_usercenter.password

import android.app.Activity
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
import com.zenmenix.android.component_usercenter.areacode.BaseWithAreaCodeFragment
import com.zenmenix.android.lib_core.api.ApiResult
import app.binding.SetPasswordBinding
import app.device.MaskTransformationMethod
import app.device.ToastUtils
import app.generated.AppLayout
import app.generated.StringRes
import app.util.ScreenUtils
import tracking.ClickTracker
import password.SetPasswordViewModel

class SetPasswordFragment : BaseWithAreaCodeFragment("SetPasswordFragment") {

    private lateinit var mBinding: SetPasswordBinding

    private val viewModel: SetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model, this fragment and a lifecycle owner so that layout
        // expressions can read LiveData and call this fragment's public methods.
        DataBindingUtil.inflate<SetPasswordBinding>(
            inflater, AppLayout.setPasswordLayout, container, false
        ).apply {
            viewModel = this@SetPasswordFragment.viewModel
            fragment = this@SetPasswordFragment
            lifecycleOwner = this@SetPasswordFragment
            mBinding = this
        }
        return mBinding.root
    }

    /**
     * Back presses take the same route as a successful save: pop the back stack and hide the
     * keyboard.
     */
    override fun onBackPressed() {
        closePage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // Block screenshots and screen recording of the password screen
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (!it) {
                activity?.finish()
                activity?.let { activity -> ScreenUtils.hideKeyboard(activity) }
            }
        }

        mBinding.passwordInput.apply {
            setOnFocusChangeListener { v, hasFocus ->
                ClickTracker.trackFocusChange(v, hasFocus)
                if (!hasFocus) {
                    // On blur, passwordVisible becomes true only when the current password fails
                    // isValidPassword.
                    viewModel.passwordVisible.postValue(viewModel.isValidPassword(viewModel.password.value!!).not())
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every keystroke posts the full text, so the view model always holds the
                    // latest input; confirmPasswordVisible is true for any non-empty text.
                    viewModel.password.postValue(s.toString())
                    viewModel.confirmPasswordVisible.postValue(s.isNotEmpty())
                    viewModel.passwordVisible.postValue(false)
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        return
                    }
                    //不能有空格
                    if (s[s.length - 1] == ' ') {
                        // Deleting edits the Editable again, so this watcher runs once more and
                        // posts the trimmed string to the view model.
                        s.delete(s.length - 1, s.length)
                    }
                }
            })
            // On done or a hardware enter, the keyboard is hidden and the password checked,
            // returning false. Any other action, or a missing InputMethodManager, returns true.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_NULL || EditorInfo.IME_ACTION_DONE == actionId) {
                    (v.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                        hideSoftInputFromWindow(v.windowToken, 0)
                        checkPassword()
                        return@setOnEditorActionListener false
                    }
                }
                true
            }
        }

        viewModel.passwordValid.observe(viewLifecycleOwner) {
            // True shows the password in plain text, and false masks it.
            mBinding.passwordInput.transformationMethod =
                if (it) HideReturnsTransformationMethod.getInstance() else MaskTransformationMethod()
            // The cursor is put back at the end of the text after the transformation method is
            // swapped.
            mBinding.passwordInput.setSelection(mBinding.passwordInput.text.toString().length)
        }

        viewModel.saveResult.observe(viewLifecycleOwner) {
            if (it != null) {
                // On failure, the server's message is shown when present, and otherwise the
                // generic failure string.
                if (it.isSuccess) {
                    closePage()
                    ToastUtils.showToast(StringRes.passwordSetSuccess)
                } else {
                    if (it.msg.isNullOrEmpty()) {
                        ToastUtils.showToast(getString(StringRes.passwordSetFailed))
                    } else {
                        ToastUtils.showToast(it.msg)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The secure flag is cleared so the host activity's later screens can be captured again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    fun closePage() {
        parentFragmentManager.popBackStack()
        activity?.let { ScreenUtils.hideKeyboard(it) }
    }

    fun checkPassword() {
        // An invalid password raises passwordVisible and reopens the keyboard on the input. A
        // valid one starts the save, whose outcome arrives through saveResult.
        if (!viewModel.isValidPassword(viewModel.password.value!!)) {
            viewModel.passwordVisible.postValue(true)
            ScreenUtils.showKeyboard(mBinding.passwordInput, true)
        } else {
            viewModel.setPassword()
        }
    }

    fun clearPassword() {
        mBinding.passwordInput.setText("")
    }

    fun togglePasswordVisibility() {
        // The value is flipped only once passwordValid holds a value, and the passwordValid
        // observer then applies the new transformation.
        val value = viewModel.passwordValid.value
        if (value != null) {
            viewModel.passwordValid.postValue(!value)
        }
    }
}
