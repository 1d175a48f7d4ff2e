/*
 * A full-screen dialog takes a user's correction text for an article passage and submits it
 * through PairedReadingViewModel. The article id and the flagged text live in the fragment
 * arguments and are read back through getters. A text watcher shows or hides the clear icon as the
 * input changes. submitFeedback sends the request only after three gates pass: non-empty input, a
 * connected network and the ThrottleGate. The resultLiveData observer, registered in
 * onViewCreated, dismisses the dialog and shows a success or failure toast.
 */
package com.zenmenix.android.component_content.content.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.DialogStyles
import app.binding3.ErrorCorrectionBinding
import app.json.NetworkMonitor
import app.resources2.LayoutIds
import app.util.ThrottleGate
import app.util.ToastUtils
import com.zenmenix.android.lib_core.base.BaseDialog
import dialog.viewmodel.PairedReadingViewModel

/**
 * 错误纠正弹窗
 */
class ErrorCorrectionDialog(
    articleId: String = "",
    errorText: String = ""
) : BaseDialog() {

    /**
     * The constructor defaults let the fragment manager build the dialog with no arguments, and
     * the saved bundle then replaces this one.
     */
    init {
        // Kept in the arguments, which the fragment manager hands back to the dialog it rebuilds.
        arguments = bundleOf("articleId" to articleId, "errorText" to errorText)
    }

    /**
     * Each read goes to the arguments. An empty string is returned when the bundle or the key is
     * missing.
     */
    val articleId: String
        get() = arguments?.getString("articleId") ?: ""

    val errorText: String
        get() = arguments?.getString("errorText") ?: ""

    private lateinit var mBinding: ErrorCorrectionBinding

    private val viewModel: PairedReadingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        dialog?.setCanceledOnTouchOutside(true)
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.dialogErrorCorrection,
            container,
            false
        )
        mBinding.dialog = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only afterTextChanged does work. INVISIBLE hides the clear icon but keeps its layout
        // space, so the input does not shift.
        mBinding.inputAdvice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.isEmpty()) {
                        mBinding.ivInputClear.visibility = View.INVISIBLE
                    } else {
                        mBinding.ivInputClear.visibility = View.VISIBLE
                    }
                }

            }
        })

        // The observer is tied to viewLifecycleOwner, so it stops with the view. The dialog is
        // dismissed first, and the toast then shows on its own.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            val isSuccess = result.isSuccess()
            dismiss()
            if (isSuccess) {
                ToastUtils.show("反馈成功")
            } else {
                ToastUtils.show("请求失败,请稍后重试")
            }
        }
    }

    fun clearInput() {
        // Setting empty text fires afterTextChanged, which hides the clear icon.
        mBinding.inputAdvice.setText("")
    }

    fun close() {
        dismiss()
    }

    fun submitFeedback() {
        // Only an empty field is rejected. A single space has length 1 and passes.
        if (mBinding.inputAdvice.text.isNullOrEmpty()) {
            ToastUtils.show("请输入正确内容")
            return
        }
        // Each failed check shows a toast and returns before the throttle is consulted.
        if (!NetworkMonitor.isConnected) {
            ToastUtils.show("网络连接失败,请稍后重试")
            return
        }

        // When tryAcquire returns false, the tap is dropped with no toast.
        if (ThrottleGate.tryAcquire()) {
            viewModel.submitErrorFeedback(articleId, errorText, mBinding.inputAdvice.text.toString())
        }
    }
}
