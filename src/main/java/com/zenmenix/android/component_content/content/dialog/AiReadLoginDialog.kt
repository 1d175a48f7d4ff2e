/*
 * A full-screen dialog, bound to this class and a PairedReadingViewModel, offers the user a login
 * action and a subscribe action. After the view exists, the constructor flag isSubscription is
 * pushed into the view model's loadingLiveData. Each action goes through ComponentBus: it opens
 * the login page, or it logs a statistics event and then calls clickSubs. Every action method ends
 * in dismiss. closeListener runs from onDestroy, so it fires however the dialog goes away.
 */
package com.zenmenix.android.component_content.content.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.DialogStyles
import app.binding3.AiReadLoginDialogBinding
import app.resources2.LayoutIds
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseDialog
import dialog.viewmodel.PairedReadingViewModel

/**
 * AI朗读登录弹窗
 */
class AiReadLoginDialog(val isSubscription: Boolean, val clickSubs: () -> Unit, val closeListener: () -> Unit) :
    BaseDialog() {

    private lateinit var mBinding: AiReadLoginDialogBinding

    private val viewModel: PairedReadingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment applies it when it builds its
        // dialog, which happens after this call.
        setStyle(STYLE_NO_TITLE, DialogStyles.fullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
        // Besides the buttons, tapping outside the content also closes the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.dialogAiReadLogin,
            container,
            false
        )
        mBinding.dialog = this
        mBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue queues the value for the main thread, so it lands shortly after this call
        // rather than immediately.
        viewModel.loadingLiveData.postValue(isSubscription)
    }

    fun close() {
        dismiss()
    }

    // 跳转登录页
    fun openLoginPage() {
        // The login request is made synchronously, before the dialog is dismissed.
        ComponentBus.with("Usercenter", "showCxAppLoginPage").callSync()
        dismiss()
    }

    /**
     * 点击订阅按钮
     */
    fun onSubscribeClick() {
        // The event is logged before clickSubs runs, so it is recorded even if the callback
        // throws.
        val request = ComponentBus.with("Statistics", "gioEvent")
        request.params["eventId"] = "subscribeButtonClick"
        request.callSync()
        clickSubs()
        dismiss()
    }

    override fun onDestroy() {
        // closeListener runs before super.onDestroy, while the fragment is still attached.
        closeListener()
        super.onDestroy()
    }
}
