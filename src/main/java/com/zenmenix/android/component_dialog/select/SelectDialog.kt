/*
 * Shows a two-button dialog whose title, message, button texts, styles, listeners and cancelable
 * flag are set on its public fields before it is shown. On first creation, onCreateView copies
 * those fields into a fragment-scoped SelectViewModel. After recreation the fields are back at
 * their defaults, so the view model's copies are used instead. The data-bound layout receives both
 * the view model and the dialog itself. The two invoke methods call the listeners stored in the
 * view model.
 */
package com.zenmenix.android.component_dialog.select

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.DialogStyles
import app.dialog.select.SelectViewModel
import app.ids.theme.DialogLayoutIds
import com.zenmenix.android.component_dialog.DialogStyle
import com.zenmenix.android.lib_core.base.BaseDialog
import dialog.binding.SelectDialogBinding

class SelectDialog : BaseDialog() {
    private lateinit var mBinding: SelectDialogBinding

    var title: String? = null
    var text: CharSequence? = null
    /**
     * Both lateinit callbacks must be assigned before the first showing, because onCreateView
     * reads them when savedInstanceState is null and reading an unassigned one throws.
     */
    lateinit var startCallback: (BaseDialog) -> Unit
    lateinit var endCallback: (BaseDialog) -> Unit
    val viewModel: SelectViewModel by viewModels()
    var primaryStyle = DialogStyle.Default
    var secondaryStyle = DialogStyle.Default
    var positiveText: String = ""
    var negativeText: String = ""
    var enabled: Boolean = true

    /**
     * Reads the listener from the view model rather than from startCallback, so it still works
     * after recreation when the lateinit field is unset.
     */
    fun invokeStartCallback() {
        viewModel.confirmListener?.invoke(this)
    }

    fun invokeEndCallback() {
        viewModel.cancelListener?.invoke(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, DialogStyles.theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            gravity = Gravity.CENTER
            windowAnimations = DialogStyles.windowAnimations
        }
        dialog?.setCanceledOnTouchOutside(false)
        //第一次打开的时候创建viewModel并赋值
        if (savedInstanceState == null) {
            // postValue hands the styles to observers later on the main thread, not during this
            // call.
            viewModel.startStyle.postValue(primaryStyle)
            viewModel.endStyle.postValue(secondaryStyle)
            viewModel.title = title
            viewModel.message = text
            viewModel.confirmText = positiveText
            viewModel.cancelText = negativeText
            viewModel.confirmListener = startCallback
            viewModel.cancelListener = endCallback
            viewModel.cancelable = enabled
        }
        updateCancelable(viewModel.cancelable)
        mBinding = DataBindingUtil.inflate(inflater, DialogLayoutIds.selectDialog, container, false)
        mBinding.viewModel = viewModel
        mBinding.dialog = this
        mBinding.lifecycleOwner = this

        return mBinding.root
    }
}
