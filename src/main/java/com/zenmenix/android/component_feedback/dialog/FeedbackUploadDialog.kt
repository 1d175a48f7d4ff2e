/*
 * A modal dialog that sends feedback text, a contact value and files through FeedbackService and
 * shows the upload's state through LiveData in a view model bound to its layout. Callers fill
 * files, content, contact and callback before the dialog starts. onStart then runs feedbackUpload
 * once in viewModelScope, so the coroutine outlives a recreated dialog. Progress updates post a
 * percentage, and the outcome posts status texts and, on failure, a failed Result.
 * dismissWithResult closes the dialog and reports success.
 */
package com.zenmenix.android.component_feedback.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.zenmenix.android.lib_core.base.BaseDialog
import app.DialogStyles
import feedback.ResourceIdGroupB
import feedback.binding.FeedbackUploadBindingBase
import feedback2.FeedbackUploadViewModel
import feedback2.FeedbackService
import java.io.File
import kotlinx.coroutines.launch

class FeedbackUploadDialog : BaseDialog() {
    private val viewModel: FeedbackUploadViewModel by viewModels()

    private lateinit var mBinding: FeedbackUploadBindingBase
    /**
     * Receives a failure from feedbackUpload when the response is not successful, and a success
     * from dismissWithResult.
     */
    var callback: ((Result<Unit>) -> Unit)? = null
    /**
     * Nothing in this class assigns it, so it stays true. It is passed as isSelectedLog and
     * decides whether the compression status texts are posted first.
     */
    var compressLog = true
        private set
    /**
     * Read only when the upload launches, so entries added after onStart are not sent.
     */
    val files = mutableListOf<File>()
    var content = ""
    var contact = ""
    private var uploadStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogTheme)
        // A recreated dialog keeps the upload already running in the retained view model.
        uploadStarted = savedInstanceState != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            windowAnimations = DialogStyles.dialogAnimation
        }
        dialog?.setCanceledOnTouchOutside(false)
        updateCancelable(false)
        mBinding = DataBindingUtil.inflate(inflater, ResourceIdGroupB.firstResourceId, container, false)
        mBinding.setDialog(this)
        mBinding.setViewModel(viewModel)
        // Makes the bound LiveData values refresh the views only while the dialog's lifecycle is
        // active.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Starts the upload the first time the dialog starts, using the current files, content and
        // contact.
        if (!uploadStarted) {
            uploadStarted = true
            feedbackUpload()
        }
    }

    fun feedbackUpload() {
        // postValue is used throughout because it accepts values from any thread.
        viewModel.viewModelScope.launch {
            if (compressLog) {
                viewModel.account.postValue("日志压缩中")
                viewModel.resultMessage.postValue("取消")
            }
            viewModel.message.postValue("")
            val resp = FeedbackService().upLoadFeedback(
                isSelectedLog = compressLog, listFile = files,
                account = contact, content = content
            ) { current, total, progress ->
                // progress is a fraction from 0 to 1
                viewModel.account.postValue("提交中")
                // For example, a progress of 0.375 becomes 37.5, truncates to 37, and shows "37%"
                // with the bar at 37.
                viewModel.progressText.postValue("${(progress * 100).toInt()}%")
                viewModel.progress.postValue((progress * 100).toInt())
                viewModel.loading.postValue(true)
            }
            if (resp.isSuccess()) {
                viewModel.account.postValue("提交成功")
                viewModel.message.postValue("已经收到您的反馈，我们会尽快处理")
                viewModel.resultMessage.postValue("我知道了")
                viewModel.loading.postValue(false)
            } else {
                viewModel.account.postValue("提交失败")
                viewModel.message.postValue("请重新提交反馈")
                viewModel.resultMessage.postValue("我知道了")
                viewModel.loading.postValue(false)
                // The exception text carries the response code and message.
                callback?.invoke(Result.failure(Exception("code: ${resp.code}  msg: ${resp.msg}")))
            }
        }
    }

    fun dismissWithResult() {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closing.
        this.dismiss()
        callback?.invoke(Result.success(Unit))
    }
}
