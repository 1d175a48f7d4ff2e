/*
 * Shows a privacy agreement dialog whose text carries two clickable, underlined, coloured links,
 * each opening a web page through ComponentBus. The caller sets startCallback and endCallback
 * before the dialog's view is first created. onViewCreated copies them into the view model so they
 * survive recreation. runStartAction and runEndAction then call whichever callback the view model
 * holds, passing this dialog.
 */
package com.zenmenix.android.component_dialog.privacy

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import dialog.binding.PrivacyDialogBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseDialog
import app.ids.theme.DialogLayoutIds
import ids.StringIds
import kotlinx.coroutines.launch
import privacydialog.PrivacyAgreementViewModel
import app.DialogStyles

/**
 * 隐私协议弹窗
 */
class PrivacyAgreementDialog : BaseDialog() {

    /**
     * Scoped to this fragment, so the confirm and cancel callbacks stored here outlive
     * configuration changes, while the lateinit fields do not.
     */
    private val viewModel by viewModels<PrivacyAgreementViewModel>()

    /**
     * Builds the spannable text once, when first observed while active, and emits it as a single
     * value.
     */
    val checkProvision = liveData {
        val str =
            SpannableStringBuilder(AppUtils.appContext.getString(StringIds.privacyProvision))
        // Links both the first and last occurrence of the bracketed title; if it appears only
        // once, both calls span the same range. The resource must contain the title, or the index
        // is -1.
        provisionSpannable(str, str.indexOf("《财新网隐私权声明》"))
        provisionSpannable(str, str.lastIndexOf("《财新网隐私权声明》"))
        emit(str)
    }

    /**
     * Offsets are fixed: the bracketed title is 10 characters, so the first link covers start to
     * start+10, then one character is skipped and the second covers start+11 to start+20; with
     * start 5 that gives 5–15 and 16–25.
     */
    fun provisionSpannable(builder: SpannableStringBuilder, start: Int) {
        val color = Color.parseColor("#FF173FD7")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tied to the fragment's lifecycle, so the launched call is cancelled if the
                // fragment is destroyed.
                lifecycleScope.launch {
                    ComponentBus.with("Content", "showPrivacyWebView").apply {
                        params["activity"] = activity as Activity
                        params["url"] = "https://docs.example/priv-andriod/"
                    }.call()
                }
            }
        }, start, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                lifecycleScope.launch {
                    ComponentBus.with("Content", "showPrivacyWebView").apply {
                        params["activity"] = activity as Activity
                        params["url"] = "https://docs.example/item-mobile/"
                    }.call()
                }
            }
        }, start + 11, start + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(
            UnderlineSpan(),
            start,
            start + 10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(color),
            start,
            start + 10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            UnderlineSpan(),
            start + 11,
            start + 20,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(color),
            start + 11,
            start + 20,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun runStartAction() {
        // Does nothing if no callback was ever stored.
        viewModel.onConfirm?.invoke(this)
    }

    fun runEndAction() {
        viewModel.onCancel?.invoke(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogStyle)
    }

    /**
     * Must be assigned before a new instance reaches onViewCreated, or reading them throws.
     */
    lateinit var startCallback: (BaseDialog) -> Unit
    lateinit var endCallback: (BaseDialog) -> Unit

    lateinit var mBinding: PrivacyDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            gravity = Gravity.CENTER
            windowAnimations = DialogStyles.windowAnimation
        }
        // The dialog cannot be dismissed by tapping outside or pressing back, so it closes only
        // through the view's own actions.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        mBinding = DataBindingUtil.inflate(
            inflater, DialogLayoutIds.privacyDialog,
            container, false
        )
        mBinding.viewModel = viewModel
        mBinding.dialog = this
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on a fresh start; after recreation the lateinit fields are unset and the view model
        // still holds the earlier callbacks.
        if (savedInstanceState == null) {
            viewModel.onConfirm = startCallback
            viewModel.onCancel = endCallback
        }
        // Without this movement method, taps on the ClickableSpans are not delivered.
        mBinding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }
}
