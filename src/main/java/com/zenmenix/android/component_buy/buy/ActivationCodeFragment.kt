/*
 * Lets a signed-in user enter an activation code, submit it, and be sent to a tab chosen by the
 * goods type that the code grants. Each edit of codeInput updates the view model's activationCode,
 * commitEnabled and loggedIn LiveData. onClickConfirm checks login over ComponentBus, enforces a
 * 15-character minimum and observes activateCode through mCodeObserver. On success, onCodeResult
 * refreshes authority and waits for one power emission; onPowerChanged then shows a dialog whose
 * confirm button routes by goodsTypeCode. On failure a notification dialog is shown, and isPop
 * decides whether leaving pops the fragment or finishes the activity.
 */
package com.zenmenix.android.component_buy.buy

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import app.buy.ActivationCodeViewModel
import app.device.ToastUtils
import app.res.BuyLayoutIds
import res.StringIds
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.databinding5.ActivationCodeBinding

/**
 * isPop selects how onClickBack leaves. Because the parameter has a default, a no-argument
 * constructor exists, and a fragment recreated through it gets isPop false.
 */
class ActivationCodeFragment @JvmOverloads constructor(private val isPop: Boolean = false) :
    BaseFragment("ReaderCode") {

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var mBinding: ActivationCodeBinding

    private val viewModel by viewModels<ActivationCodeViewModel>()

    /**
     * Sends system back through the same exit path as the on-screen back action.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            BuyLayoutIds.LAYOUT_FRAGMENT_ACTIVATION_CODE,
            container,
            false
        )
        // These assignments expose the fragment and view model to the layout's binding
        // expressions. The lifecycle owner lets bound LiveData values refresh the views.
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        ScreenUtils.setSoftInputEnabled(mBinding.codeInput, false)

        // Asks the window to show the soft keyboard when this screen gains focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        mBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // postValue delivers on the main thread later, so activationCode.value can briefly
                // lag the typed text.
                viewModel.activationCode.postValue(s.toString())
                // commitEnabled turns on for any text, but loggedIn only from 15 characters: 14
                // gives false and 15 gives true, the same threshold onClickConfirm checks.
                if (s.isNotEmpty()) {
                    viewModel.commitEnabled.postValue(true)
                    viewModel.loggedIn.postValue(s.length >= 15)
                } else {
                    viewModel.commitEnabled.postValue(false)
                    viewModel.loggedIn.postValue(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Strip a trailing space as soon as it is typed
                s?.let {
                    // Only the last character is checked, so spaces inside pasted text stay. The
                    // delete fires the watcher again; that pass finds no trailing space and stops.
                    // For example, "ABC " becomes "ABC".
                    if (it.isNotEmpty() && ' ' == it[it.length - 1]) {
                        it.delete(it.length - 1, it.length)
                    }
                }
            }
        })
    }

    /**
     * With isPop, the fragment leaves its parent's back stack. Otherwise the host activity
     * finishes on the main thread and plays the pop animations that ActivityNavigator stored in
     * its intent.
     */
    fun onClickBack() {
        if (isPop) {
            parentFragmentManager.popBackStack()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.run sfs@{
                    finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(this@sfs)
                }
            }
        }
    }

    /**
     * Resets only the view-model state that the layout binds to.
     */
    fun clearCode() {
        viewModel.activationCode.postValue("")
        viewModel.loggedIn.postValue(false)
    }

    fun onClickConfirm() {
        lifecycleScope.launch {
            val result = ComponentBus.with("Usercenter", "isLogin").call()
            // Submission proceeds only when the login call succeeds and its data is exactly true.
            // Any failure or other data opens the login page instead.
            if (result.isSuccess && result.data == true) {
                if (viewModel.activationCode.value!!.length < 15) {
                    ToastUtils.showToast(StringIds.codeTooShort)
                    return@launch
                }
                // The loading dialog goes up before the request. onCodeResult dismisses it on
                // every emission, including a null one.
                showLoadingDialog(getString(StringIds.loadingActivation))
                // Bound to viewLifecycleOwner, so the observation ends when the view is destroyed.
                // Each confirm observes the new LiveData that activateCode returns.
                viewModel.activateCode(viewModel.activationCode.value!!).observe(viewLifecycleOwner, mCodeObserver)
            } else {
                //登录
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }

    /**
     * The companion helpers receive the fragment explicitly, so this observer passes itself in.
     */
    private val mCodeObserver = Observer<ApiResult<Unit>> { result ->
        onCodeResult(this, result)
    }

    fun onClickLookExplain() {
        //隐藏键盘
        activity?.let { ScreenUtils.hideSoftInput(it) }
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://api.example/html/code.html"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = false
            }.call()
        }
    }

    companion object {

        /**
         * Dismisses the dialog before the null check, so loading always ends even if no result
         * arrives.
         */
        private fun onCodeResult(fragment: ActivationCodeFragment, result: ApiResult<Unit>?) {
            fragment.dismissLoadingDialog()
            result ?: return

            if (result.isSuccess) {
                // The authority refresh is requested before the power LiveData is fetched and
                // observed.
                ComponentBus.with("Authority", "asyncPower").callSync()
                // 请求成功时清空输入框内容
                fragment.viewModel.activationCode.postValue("")
                // 注册Power的LiveData监听器，当Power值发生变化时执行回调
                val powerChangeLiveData = ComponentBus.with("Authority", "getPowerChangeLiveData").callSync()
                // If this LiveData already holds a value, it is delivered as soon as the view is
                // active. The success path can therefore run without a fresh change, and the
                // observer removes itself after its first delivery.
                if (powerChangeLiveData.isSuccessAndDataNotNull()) {
                    @Suppress("UNCHECKED_CAST")
                    val powerLiveData = powerChangeLiveData.data!! as LiveData<String>
                    // If the view is destroyed before any emission, this observer is dropped and
                    // no success dialog appears.
                    powerLiveData.observe(fragment.viewLifecycleOwner, object : Observer<String> {
                        override fun onChanged(newPower: String) {
                            powerLiveData.removeObserver(this)
                            onPowerChanged(fragment, result, newPower)
                        }
                    })
                }
            } else {
                fragment.lifecycleScope.launch {
                    ComponentBus.with("Dialog", "showNotificationDialog").apply {
                        // Prefers the server's message and falls back to the activationFail string
                        // when msg is null or empty.
                        params["title"] = if (result.msg.isNullOrEmpty()) fragment.getString(StringIds.activationFail) else result.msg!!
                        params["confirm"] = "确定"
                        // The dialog's confirm only closes it; the user stays on this screen to
                        // retry.
                        params["onComplete"] = { dlg: BaseDialog ->
                            dlg.dismiss()
                        }
                        params["fragmentManager"] = fragment.childFragmentManager
                        params["validBackPressed"] = false
                    }.call()
                }
            }
        }

        // 当我们的Power值发生变化时，这个方法会被调用
        private fun onPowerChanged(fragment: ActivationCodeFragment, result: ApiResult<Unit>, _newPower: String) {
            // The goods type is read when power changes. If the result is unsuccessful or has null
            // data, no success dialog is shown.
            val goodsType = ComponentBus.with("Authority", "getGoodsType").callSync<String>()

            if (goodsType.isSuccessAndDataNotNull()) {
                fragment.lifecycleScope.launch {
                    ComponentBus.with("Dialog", "showNotificationDialog")
                        .apply {
                            // Uses the same message fallback as the failure dialog, but with
                            // activationSuccess as the default.
                            params["title"] = if (result.msg.isNullOrEmpty()) fragment.getString(StringIds.activationSuccess) else result.msg!!
                            params["confirm"] = "确定"
                            params["onComplete"] = { dlg: BaseDialog ->
                                dlg.dismiss()
                                goodsType.data?.let { json ->
                                    try {
                                        // The goods type is parsed as JSON. A missing
                                        // goodsTypeCode yields "" and falls to the else branch.
                                        val goodsTypeCode: String =
                                            JSONObject(json).optString("goodsTypeCode", "")
                                        // PRO_LITE and PRO open tab 2, QZSF opens tab 0, and MINI
                                        // opens tab 0 and then the mini page. Any other code
                                        // leaves through onClickBack.
                                        when (goodsTypeCode) {
                                            "PRO_LITE", "PRO" -> {
                                                ComponentBus.with("Main", "pageToTab")
                                                    .apply {
                                                        params["activity"] = fragment.requireActivity()
                                                        params["position"] = 2
                                                    }.callSync()
                                            }

                                            "QZSF" -> {
                                                ComponentBus.with("Main", "pageToTab")
                                                    .apply {
                                                        params["activity"] = fragment.requireActivity()
                                                        params["position"] = 0
                                                    }.callSync()
                                            }

                                            "MINI" -> {
                                                ComponentBus.with("Main", "pageToTab")
                                                    .apply {
                                                        params["activity"] = fragment.requireActivity()
                                                        params["position"] = 0
                                                    }.callSync()
                                                ComponentBus.with("Mini", "showMiniPage").callSync()
                                            }

                                            else -> {
                                                fragment.onClickBack()
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // Malformed JSON, or any other exception while switching
                                        // tabs, also leaves through onClickBack.
                                        fragment.onClickBack()
                                    }
                                }
                            }
                            params["fragmentManager"] = fragment.childFragmentManager
                            params["validBackPressed"] = false
                        }.call()
                }
            }
        }
    }
}
