/*
 * Drives a password-change screen with three inputs (old, new and repeat) that are bound through
 * data binding to a ModifyPasswordViewModel. Text watchers push each field's text into the view
 * model and reset that field's error flag. Focus loss re-checks the field with isValidPassword,
 * and observers switch each field between masked and plain display. submit checks the fields in
 * order, focuses the first one that fails, and calls changePassword only when all three pass and
 * the new and repeat values match. The activity window carries FLAG_SECURE from onViewCreated
 * until onDestroy.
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
import app.AnimIds
import app.binding.ModifyPasswordBinding
import app.device.MaskTransformationMethod
import app.device.ToastUtils
import app.generated.AppLayout
import app.generated.StringRes
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.areacode.BaseWithAreaCodeFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker
import password.ModifyPasswordViewModel

class ModifyPasswordFragment : BaseWithAreaCodeFragment("ModifyPasswordFragment") {

    /**
     * Assigned in onCreateView. Every listener, observer and helper below reads it, so none of
     * them may run before the view exists.
     */
    private lateinit var mBinding: ModifyPasswordBinding

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: ModifyPasswordViewModel by viewModels()

    /**
     * Back press pops this fragment from the parent manager and hides the keyboard instead of
     * running the default handling.
     */
    override fun onBackPressed() {
        popAndFinish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, AppLayout.modify_password, container, false)
        mBinding.setViewModel(viewModel)
        // Passing the fragment lets the layout's binding expressions reach its public methods.
        mBinding.setFragment(this)
        // Without a lifecycle owner, LiveData used in the layout's expressions would not refresh
        // the views.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()

        // Set on the activity's window, so it covers every screen of that activity, not only this
        // fragment, until onDestroy clears it.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Any false value finishes the host activity, including a value already held when
        // observation starts, since LiveData delivers its current value to a new observer.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                activity?.finish()
                activity?.let {
                    ScreenUtils.hideSoftInput(it)
                }
            }
        }

        // Leaving a field sets that field's error flag when its text fails isValidPassword. The
        // value!! throws if the text LiveData still holds null.
        mBinding.oldPasswordInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.trackFocusChange(v, hasFocus)
            if (!hasFocus) {
                viewModel.confirmPasswordFlag.postValue(!viewModel.isValidPassword(viewModel.oldPassword.value!!))
            }
        }

        mBinding.newPasswordInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.trackFocusChange(v, hasFocus)
            if (!hasFocus) {
                viewModel.oldPasswordValid.postValue(!viewModel.isValidPassword(viewModel.newPassword.value!!))
            }
        }

        mBinding.confirmPasswordInput.setOnFocusChangeListener { v, hasFocus ->
            ClickTracker.trackFocusChange(v, hasFocus)
            if (!hasFocus) {
                viewModel.confirmPasswordVisible.postValue(!viewModel.isValidPassword(viewModel.confirmPassword.value!!))
            }
        }


        mBinding.oldPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // postValue applies on the main loop later, so oldPassword.value read right after
                // a keystroke can still hold the previous text.
                viewModel.oldPassword.postValue(s.toString())
                viewModel.oldPasswordVisible.postValue(s.isNotEmpty())
                // Any edit clears the error flag raised by focus loss or submit.
                viewModel.confirmPasswordFlag.postValue(false)
            }

            // Drops a trailing space as soon as it is typed
            override fun afterTextChanged(s: Editable?) {
                val editable = s ?: return
                // Only the last character is checked. "abc " becomes "abc", and the deletion fires
                // this watcher again with the trimmed text, while a space inside pasted text
                // stays.
                if (editable.isNotEmpty() && editable[editable.length - 1] == ' ') {
                    editable.delete(editable.length - 1, editable.length)
                }
            }
        })

        mBinding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.newPassword.postValue(s.toString())
                // submitFlag follows whether the new password field is non-empty.
                viewModel.submitFlag.postValue(s.isNotEmpty())
                viewModel.oldPasswordValid.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {
                                val editable = s ?: return
                if (editable.isNotEmpty() && editable[editable.length - 1] == ' ') {
                    editable.delete(editable.length - 1, editable.length)
                }
            }

        })

        mBinding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.confirmPassword.postValue(s.toString())
                // submitEnabled follows whether the repeat field is non-empty.
                viewModel.submitEnabled.postValue(s.isNotEmpty())
                viewModel.confirmPasswordVisible.postValue(false)
            }

            override fun afterTextChanged(s: Editable?) {                val editable = s ?: return
                if (editable.isNotEmpty() && editable[editable.length - 1] == ' ') {
                    editable.delete(editable.length - 1, editable.length)
                }
            }
        })

        // Enter (IME_NULL) or Done hides the keyboard and submits, returning false so default
        // handling continues. Any other action, or no input method manager, returns true and
        // consumes it.
        mBinding.confirmPasswordInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_DONE -> {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        submit()
                        return@setOnEditorActionListener false
                    }
                }
            }
            true
        }



        // true shows plain text and false masks it. The cursor is then moved after the last
        // character, for example to index 6 for "secret". toggleOldPasswordVisible flips this
        // value for the old password field.
        viewModel.newPasswordVisible.observe(viewLifecycleOwner) { visible ->
            mBinding.oldPasswordInput.let {
                it.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance() else MaskTransformationMethod()
                it.setSelection(it.text.toString().length)
            }
        }

        // Applies the same masking to the new password field and is flipped by
        // toggleNewPasswordVisible.
        viewModel.newPasswordFlag.observe(viewLifecycleOwner) { v ->
            mBinding.newPasswordInput.let {
                it.transformationMethod = if (v) HideReturnsTransformationMethod.getInstance() else MaskTransformationMethod()
                it.setSelection(it.text.toString().length)
            }
        }

        // Applies the same masking to the repeat field and is flipped by
        // toggleNewPasswordAgainVisible.
        viewModel.confirmValid.observe(viewLifecycleOwner) { visible ->
            mBinding.confirmPasswordInput.let {
                it.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance() else MaskTransformationMethod()
                it.setSelection(it.text.toString().length)
            }
        }

        // A null result is ignored. On failure the server message is shown, or the fallback string
        // when that message is null or empty.
        viewModel.changeResult.observe(viewLifecycleOwner) { changeResult ->
            if (changeResult != null) {
                if (changeResult.isSuccess) {
                    ToastUtils.showRes(StringRes.password_modified)
                } else {
                    val msg = changeResult.msg
                    if (msg.isNullOrEmpty()) {
                        ToastUtils.showText(getString(StringRes.password_modify_failed))
                    } else {
                        ToastUtils.showText(changeResult.msg)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared on the activity window before super.onDestroy, ending the secure flag set in
        // onViewCreated.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }

    fun popAndFinish() {
        // Only pops the parent back stack. The activity is finished only by the isLoading
        // observer.
        parentFragmentManager.popBackStack()
        activity?.let {
            ScreenUtils.hideSoftInput(it)
        }
    }

    fun submit() {
        // The first failing field wins. For example, a valid old password and an invalid new one
        // set oldPasswordValid to true and focus the new input, leaving the repeat field
        // unchecked.
        val focusView =
                when {
                    !viewModel.isValidPassword(viewModel.oldPassword.value!!) -> {
                        viewModel.confirmPasswordFlag.postValue(true)
                        mBinding.oldPasswordInput
                    }
                    !viewModel.isValidPassword(viewModel.newPassword.value!!) -> {
                        viewModel.oldPasswordValid.postValue(true)
                        mBinding.newPasswordInput
                    }
                    !viewModel.isValidPassword(viewModel.confirmPassword.value!!) -> {
                        viewModel.confirmPasswordVisible.postValue(true)
                        mBinding.confirmPasswordInput
                    }
                    else -> {
                        // Reached only when all three values pass isValidPassword. A mismatch
                        // shows a toast and returns before any change request is made.
                        if (viewModel.newPassword.value != viewModel.confirmPassword.value) {
                            ToastUtils.showRes(StringRes.password_not_match)
                            return
                        }
                        viewModel.changePassword()
                        return
                    }
                }
        // Reached only from the three failing branches, which move focus and open the keyboard on
        // the offending input.
        ScreenUtils.showSoftInput(focusView, true)
    }

    fun openForgotPassword() {
        // The statistics event is sent synchronously before navigation and is sent even if the
        // replace below is skipped.
        val request = ComponentBus.with("Statistics", "umEvent")
        request.params.put("eventId", "ForgotPassword")
        request.callSync()
        (view?.parent as? View)?.id?.run {
            val transaction = parentFragmentManager.beginTransaction()
                .setCustomAnimations(AnimIds.Main_Activity_ScaleIn, AnimIds.Main_Activity_ScaleOut, AnimIds.Main_Activity_PopScaleIn, AnimIds.Main_Activity_PopScaleOut)
                .addToBackStack(PasswordFindBackFragment::class.java.simpleName)
            val fragment = PasswordFindBackFragment(true)
            val replaced = transaction.replace(this, fragment)
            // VdsAgent receives the same transaction, container id and fragment before the commit.
            VdsAgent.onFragmentTransactionReplace(transaction, this, fragment, replaced)
            replaced.commit()
        }
    }

    fun clearNewPasswordAgain() {
        // Clearing the text fires the watcher, so the view model's text and flags update as they
        // would after typing.
        mBinding.confirmPasswordInput.setText("")
    }

    fun toggleNewPasswordAgainVisible() {
        // A null value is left unchanged. Only a set value is flipped, and the matching observer
        // applies the change asynchronously.
        viewModel.confirmValid.value?.let {
            viewModel.confirmValid.postValue(!it)
        }
    }

    fun clearNewPassword() {
        mBinding.newPasswordInput.setText("")
    }

    fun toggleNewPasswordVisible() {
        viewModel.newPasswordFlag.value?.let {
            viewModel.newPasswordFlag.postValue(!it)
        }
    }

    fun clearOldPassword() {
        mBinding.oldPasswordInput.setText("")
    }

    fun toggleOldPasswordVisible() {
        viewModel.newPasswordVisible.value?.let {
            viewModel.newPasswordVisible.postValue(!it)
        }
    }
}
