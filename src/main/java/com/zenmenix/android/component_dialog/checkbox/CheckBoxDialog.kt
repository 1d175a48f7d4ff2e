/*
 * Shows a centered, non-dismiss-on-outside-touch dialog with a title, a message, a checkbox text
 * and two buttons. The dialog is bound to a `CheckBoxViewModel` through data binding. The caller
 * sets the public fields before the dialog is first shown. On first creation `onCreateView` copies
 * those fields into the view model, which then survives recreation. Button clicks from the layout
 * call `onStartClick` and `onEndClick`, which run the stored callbacks.
 */
package com.zenmenix.android.component_dialog.checkbox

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
import dialog.binding.CheckBoxDialogBinding
import com.zenmenix.android.component_dialog.DialogStyle
import com.zenmenix.android.lib_core.base.BaseDialog
import app.ids.theme.DialogLayoutIds
import app.dialog.checkbox.CheckBoxViewModel

/**
 *    desc   : 带checkbox选择的弹框
 */
class CheckBoxDialog : BaseDialog() {

    private lateinit var mBinding: CheckBoxDialogBinding
    var title: String? = null

    var message: String? = null

    var checkText: String? = null

    /**
     * `startButton`, `endButton` and both callbacks must be assigned before the first
     * `onCreateView`, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var startButton: String

    lateinit var endButton: String

    lateinit var startCallback: (dialog: BaseDialog, confirm: Boolean) -> Unit
    lateinit var endCallback: (dialog: BaseDialog, confirm: Boolean) -> Unit

    private val viewModel: CheckBoxViewModel by viewModels()

    var initialStyle: DialogStyle = DialogStyle.Default

    var dialogStyle: DialogStyle = DialogStyle.Default

    /**
     * `checked` is passed to the view model as `cancelable`, not as the checkbox's initial state.
     */
    var checked:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            gravity = Gravity.CENTER
            windowAnimations = DialogStyles.dialogAnimation
        }
        dialog?.setCanceledOnTouchOutside(false)
        // The copy runs only when there is no saved state. After a recreation the lateinit fields
        // are unset, while the view model still keeps the earlier values.
        if (savedInstanceState == null){
            viewModel.apply {
                // `postValue` delivers the styles to observers on the main thread later, not
                // immediately.
                startStyle.postValue(initialStyle)
                endStyle.postValue(dialogStyle)
                title = this@CheckBoxDialog.title
                message = this@CheckBoxDialog.message
                subMessage = checkText
                positiveButtonText = startButton
                negativeButtonText = endButton
                positiveAction = startCallback
                negativeAction = endCallback
                cancelable = checked
            }
        }
        // This runs on every creation, so the cancelable setting is restored from the view model
        // after recreation as well.
        updateCancelable(viewModel.isCancelable())
        mBinding = DataBindingUtil.inflate(inflater, DialogLayoutIds.checkBoxDialog, container, false)
        mBinding.viewModel = viewModel
        mBinding.dialog = this
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    fun onEndClick() {
        // The end callback receives the checkbox's current state, whereas `onStartClick` always
        // passes true.
        viewModel.negativeAction?.invoke(this, mBinding.checkBox.isChecked)
    }

    fun onStartClick() {
        viewModel.positiveAction?.invoke(this,true)
    }
}
