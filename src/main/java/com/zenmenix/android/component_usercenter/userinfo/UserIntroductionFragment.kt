/*
 * Lets the user edit a bio in a fragment whose layout is bound to both the fragment and its view
 * model. Each edit copies the text into the view model's bio and a remaining-character count, and
 * the keyboard's done action saves. Saving closes at once when the trimmed text equals the stored
 * bio. Otherwise it shows a loading dialog and observes the update call, closing on success or
 * toasting on failure.
 */
package com.zenmenix.android.component_usercenter.userinfo

import android.content.Context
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
import androidx.lifecycle.Observer
import app.binding.UserIntroductionFragmentBinding
import app.device.ToastUtils
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.util.ScreenUtils
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import usercenter.UserIntroductionViewModel

class UserIntroductionFragment : BaseFragment() {
    private val viewModel: UserIntroductionViewModel by viewModels()
    private lateinit var mBinding: UserIntroductionFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, AppLayout.user_introduction_layout, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData-bound views in the layout would not refresh when bio
        // or code change.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ): Unit {
        super.onViewCreated(view, savedInstanceState)
        super.registerBackPressed()
        // Returning true consumes the action; after a done or unspecified action that saved, false
        // lets default editor handling run too. If no input manager is found, nothing is saved.
        mBinding.inputText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                val inputManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                    saveBio()
                    return@setOnEditorActionListener false
                }
            }
            true
        }

        mBinding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.bio.value = s.toString()
                // remaining characters out of 200
                viewModel.code.value = (200 - s.length).toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Posting waits until the view is attached so the keyboard can open and the cursor lands
        // after any existing text.
        mBinding.inputText.post {
            ScreenUtils.showSoftInput(mBinding.inputText, false)
            mBinding.inputText.setSelection(mBinding.inputText.text.toString().length)
        }
    }

    override fun onBackPressed() {
        closeFragment()
    }

    fun closeFragment() {
        activity?.let { ScreenUtils.hideKeyboard(it) }
        parentFragmentManager.popBackStack()
    }

    fun saveBio() {
        // The trim drops characters at or below space from both ends, so whitespace-only edits
        // count as unchanged.
        if (viewModel.bio.value?.trim { it <= ' ' } == UsercenterComponent.userInfo.value?.bio) {
            closeFragment()
        } else {
            showLoadingDialog()
            // Each save observes a fresh result, tied to the view lifecycle so it stops once the
            // view is destroyed.
            viewModel.upUserInfo().observe(viewLifecycleOwner, resultObserver)
        }
    }

    /**
     * The dialog is dismissed before branching, so it closes on both success and failure.
     */
    private val resultObserver = Observer<ApiResult<String>> { result ->
        dismissLoadingDialog()
        if (result.isSuccess()) {
            closeFragment()
            ToastUtils.showToast(StringRes.saveSuccess)
        } else {
            ToastUtils.showToast(StringRes.saveFailed)
        }
    }
}
