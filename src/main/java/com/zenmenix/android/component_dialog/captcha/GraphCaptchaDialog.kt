/*
 * Shows an image captcha in a dialog and verifies what the user types, handing the request and
 * response work to GraphCaptchaViewModel. The caller sets the public fields before showing;
 * onViewCreated copies them into the view model on first creation. Typed text is mirrored into
 * viewModel.captchaToken, and submitCaptcha asks the view model to verify it. Results come back
 * through two LiveData observers: onImageResult shows a new image or verifies straight away, and
 * onResult reports the outcome, runs the success callback and closes the dialog.
 */
package com.zenmenix.android.component_dialog.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import captcha.GraphCaptchaViewModel
import com.zenmenix.android.component_dialog.captcha.service.CaptchaImageInfo
import com.zenmenix.android.component_dialog.notification.NotificationDialog
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.dialog.LoadingDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import dialog.binding.GraphCaptchaDialogBinding as DataBindingBase
import app.ids.theme.DialogLayoutIds
import res.StringIds
import app.DialogStyles
import app.device.ToastUtils
import app.util.AppUtils
import app.util.Logger2
import app.util.ScreenUtils
import app.util.ThrottleGate

/**
 * 图形验证码
 * - Base: [BaseDialog]
 * - ViewModel: [GraphCaptchaViewModel]
 * - Binding: [DataBindingBase]
 * - Layout: [DialogLayoutIds.graphCaptchaDialog]
 */
class GraphCaptchaDialog : BaseDialog() {

    // region binding

    private lateinit var binding: DataBindingBase

    // endregion

    // region condition args

    var phone: String = ""

    var scene: String = ""

    var type: Int = -1

    var needsRefresh: Boolean = false

    /**
     * Stored as viewModel.retryAction and invoked only when verification succeeds, just before the
     * dialog closes.
     */
    var successCallback: (() -> Unit)? = null

    var bitmap: Bitmap? = null

    // endregion

    // region inner args

    private var requestId: String = System.currentTimeMillis().toString()

    // endregion

    // region viewmodel

    private val viewModel: GraphCaptchaViewModel by viewModels()

    // endregion

    // region loading dialog

    private val loadingDialog: LoadingDialog = LoadingDialog()

    /**
     * 关闭弹窗
     */
    fun dismissLoadingDialog() {
        // Any exception thrown by dismiss is logged rather than propagated, so callers such as
        // onResult continue.
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
            Logger2.log("GraphCaptchaDialog: dismissLoadingDialog error( ${e.stackTraceToString()} )")
        }
    }

    // endregion

    // region actions

    /**
     * 关闭弹窗
     */
    fun closeDialog() {
        dismiss()
    }

    /**
     * 提交验证码
     */
    fun submitCaptcha() {
        // 防止频繁点击
        if (ThrottleGate.tryAcquire().not()) return
        // 验证数据
        val text = binding.captchaInput.text.toString().trim()
        // Invalid input refocuses the field and returns before the loading dialog appears, so no
        // request is sent.
        if (viewModel.isValidCaptcha(text).not()) {
            ScreenUtils.focusInput(binding.captchaInput, true)
            return
        }
        // The loading dialog is shown before the request starts; onResult dismisses it when
        // captchaResult emits.
        showLoadingDialog()
        // 比较验证码信息
        viewModel.fetchCaptcha()
    }

    /**
     * 刷新验证码
     */
    fun refreshCaptcha() {
        // The new image is not returned here; it arrives through the captchaImageInfo observer and
        // is handled in onImageResult.
        viewModel.loadCaptchaImage()
    }

    // endregion

    // region fun

    /**
     * 显示加载弹窗
     */
    fun showLoadingDialog() {
        // This post runs before the isAdded check, so it happens even when the loading dialog is
        // already showing.
        loadingDialog.visible.postValue(false)
        // Stops the same LoadingDialog instance from being added twice if submit is triggered
        // again while a request is in flight.
        if (loadingDialog.isAdded) return
        // 显示弹窗
        loadingDialog.show(childFragmentManager, "showLoadingDialog")
        VdsAgent.showDialogFragment(loadingDialog, childFragmentManager, "showLoadingDialog")
    }

    // endregion

    // region callback

    private fun onImageResult(result: ApiResult<CaptchaImageInfo>) {
        if (result.isSuccess.not()) {
            // Code -1 or a blank server message falls back to the local image-load error text;
            // otherwise the server message is shown.
            if (result.code == -1 || result.msg.isNullOrEmpty()) {
                ToastUtils.show(AppUtils.appContext.getString(StringIds.imageLoadError))
            } else {
                ToastUtils.show(result.msg)
            }
            return
        }
        // When the response carries view == true, the returned bitmap replaces the current image;
        // any other value skips user input.
        if (result.data?.view == true) {
            viewModel.captchaImage.postValue(BitmapDrawable(resources, result.data?.bitmap))
        } else {
            // 重置requestId
            viewModel.requestId = ""
            viewModel.captchaToken = ""
            // This verifies immediately with the request id and token cleared, and its result goes
            // through onResult like a normal submit.
            viewModel.fetchCaptcha()
        }
    }

    private fun onResult(result: ApiResult<*>) {
        dismissLoadingDialog()
        val success = result.isSuccess
        if (success) {
            ToastUtils.show(AppUtils.appContext.getString(StringIds.verifySuccess))
            viewModel.retryAction?.invoke()
        } else {
            // For captcha type 3 with code 10401, a notification dialog is shown and control falls
            // through to closeDialog. If parentFragment is null, nothing is shown but the dialog
            // still closes.
            if (viewModel.captchaType == 3 && result.code == 10401) {
                // 弹出提示弹窗
                val fm = parentFragment?.childFragmentManager
                if (fm != null) {
                    val notificationDialog = NotificationDialog().apply {
                        setTitle(AppUtils.appContext.getString(StringIds.notificationTitle))
                        setMessage(AppUtils.appContext.getString(StringIds.notificationMessage))
                        setContent(AppUtils.appContext.getString(StringIds.notificationConfirm))
                        setOnDismissCallback { notification -> notification.dismiss() }
                    }
                    notificationDialog.show(fm, "NotificationDialog")
                    VdsAgent.showDialogFragment(notificationDialog, fm, "NotificationDialog")
                }
            } else if (result.code == -1 || result.msg.isNullOrEmpty()) {
                ToastUtils.show(AppUtils.appContext.getString(StringIds.verifyError))
                return
            } else {
                ToastUtils.show(result.msg)
                return
            }
        }
        // Reached on success and in the type-3 / 10401 case.
        closeDialog()
    }

    // endregion

    // region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 去掉dialog标题
        setStyle(STYLE_NO_TITLE, DialogStyles.captchaDialog)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The window is set to full width, content height and centred; if the dialog or its window
        // is null, these settings are skipped.
        val attributes: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (attributes != null) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT

            attributes.gravity = Gravity.CENTER
        }
        dialog?.setCanceledOnTouchOutside(false) //点击外部不可关闭

        // 绑定视图
        binding = DataBindingUtil.inflate(inflater, DialogLayoutIds.graphCaptchaDialog, container, false)
        binding.setDialog(this@GraphCaptchaDialog)
        binding.setViewModel(viewModel)
        // Setting the fragment as lifecycle owner lets LiveData-bound views in the layout update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fields are copied only when savedInstanceState is null. After recreation, the public
        // fields are back at their defaults, and copying them would overwrite the state the view
        // model kept.
        savedInstanceState ?: run {
            // 设置验证码信息
            viewModel.captchaKey = phone
            viewModel.captchaScene = scene
            viewModel.captchaType = type
            viewModel.needsRefresh = needsRefresh
            viewModel.requestId = requestId
            viewModel.retryAction = successCallback
            // 设置验证码图片
            viewModel.captchaImage.postValue(BitmapDrawable(resources, bitmap))
        }

        // 图片验证码请求响应
        viewModel.captchaImageInfo.observe(viewLifecycleOwner, ::onImageResult)

        // 验证码验证请求响应
        viewModel.captchaResult.observe(viewLifecycleOwner) {
            onResult(it)
        }

        binding.captchaInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                sequence?.let {
                    // The token holds the raw, untrimmed text, while submitCaptcha validates the
                    // trimmed text.
                    viewModel.captchaToken = it.toString()
                }
                // Posts true once the text reaches four characters. For example, "ab1" posts false
                // and "ab12" posts true.
                viewModel.loading.postValue(sequence != null && sequence.length >= 4)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.captchaInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                // The Unspecified and Done actions hide the keyboard, then either submit or
                // refocus. submitCaptcha checks again and applies its own throttle.
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.run {
                    hideSoftInputFromWindow(v.windowToken, 0)
                    // 验证数据
                    val text = binding.captchaInput.text.toString().trim()
                    if (viewModel.isValidCaptcha(text)) {
                        submitCaptcha()
                    } else {
                        ScreenUtils.focusInput(binding.captchaInput, true)
                    }
                    // Returning false here lets default editor-action handling continue; the call
                    // reaches this line only when an InputMethodManager was found.
                    return@setOnEditorActionListener false
                }
            }
            // Any other action, or a missing InputMethodManager, reports the event as consumed.
            return@setOnEditorActionListener true
        }
    }

    // endregion
}
