/*
 * Lets the user edit a nickname and submit it. The data-bound layout gets this fragment and a
 * NickNameViewModel, and a text watcher copies every edit into the view model. Submitting comes
 * from the keyboard's done action and goes through submitNickname. It exits if the nickname is
 * unchanged, checks the length, and otherwise observes the view model's request. The result
 * observer closes the page on success or shows a toast.
 */
package com.zenmenix.android.component_usercenter.userinfo

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.UserNickNameBinding
import app.generated.AppLayout
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.util.ScreenUtils
import app.util.ToastUtils
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import usercenter.NickNameViewModel

/**
 * @Description 修改昵称
 */
class UserNickNameFragment : BaseFragment() {
    private val viewModel : NickNameViewModel by viewModels()
    lateinit var mBinding: UserNickNameBinding

    override fun onBackPressed() {
        exitPage()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, AppLayout.fragmentUserNickname, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this@UserNickNameFragment
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        mBinding.nicknameInput.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        mBinding.nicknameInput.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Each pass deletes one trailing space, and the edit fires the watcher again, so
                // "ab  " ends as "ab".
                s.takeIf{it?.isNotEmpty()==true && it.last().toString() == " "}
                    ?.apply {
                        delete(lastIndex,lastIndex+1)
                    }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.nickname.value = s.toString()
                // postValue applies asynchronously, so loading may trail nickname briefly; it is
                // true for any non-empty text.
                viewModel.loading.postValue(s.isNotEmpty())
            }
        })
        // Posting defers focus until the input is attached, so the soft keyboard can open.
        mBinding.nicknameInput.post {
            focusNicknameInput()
        }
    }

    private fun focusNicknameInput() {
        ScreenUtils.showSoftInput(mBinding.nicknameInput, false)
        mBinding.nicknameInput.setSelection(mBinding.nicknameInput.text.toString().length)
    }

    private fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Returns false after submitting; every other action, or a missing InputMethodManager,
        // returns true without submitting.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            || actionId == EditorInfo.IME_ACTION_DONE
        ) {
            (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
                hideSoftInputFromWindow(v.windowToken, 0)
                submitNickname()
                return false
            }
        }
        return true
    }

    fun exitPage(){
        // The keyboard is hidden before popping, while the activity is still reachable.
        activity?.apply { ScreenUtils.hideSoftInput(this) }
        parentFragmentManager.popBackStack()
    }
    fun submitNickname() {
        val nickname:String? = viewModel.nickname.value?.trim()
        // The comparison uses the trimmed value, so " Ann " equals a stored "Ann" and simply
        // exits.
        if (nickname == UsercenterComponent.userInfo.value?.nickname) {
            exitPage()
        } else if (nickname?.length in 3..16) {
            showLoadingDialog()
            viewModel.submitNickname().observe(viewLifecycleOwner, resultObserver)
        } else ToastUtils.showToast(StringRes.nicknameLengthError)
    }
    /**
     * For these two codes the server's own message is shown, and nothing at all if msg is null.
     */
    private val resultObserver= Observer<ApiResult<String>> {
        dismissLoadingDialog()
        if (it.isSuccess) {
            //修改成功并退出界面
            exitPage()
            ToastUtils.showToast(StringRes.nicknameModifySuccess)
        } else if (it.code == 10002 || it.code == 604) {
            //前端需要根据错误码提示错误
            it.msg?.apply { ToastUtils.showToast(this) }
        } else {
            //其他异常直接回修改失败
            ToastUtils.showToast(StringRes.nicknameModifyFailed)
        }
    }

    fun clearInput() {
        // setText fires onTextChanged, so the view model's nickname becomes empty and loading
        // false.
        mBinding.nicknameInput.setText("")
    }

}
