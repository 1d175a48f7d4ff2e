/*
 * Shows a notification in a dialog fragment. Callers set the title, content, message,
 * cancelability, style and dismiss callback through setters before showing it. onCreateView copies
 * these values into a NotificationViewModel on first creation, then binds the layout to that view
 * model and to the fragment. The fragment's own fields go back to their defaults when it is
 * recreated, but the view model survives, so after recreation the dialog runs on the values stored
 * in the view model.
 */
package com.zenmenix.android.component_dialog.notification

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
import app.ids.theme.DialogLayoutIds
import com.zenmenix.android.component_dialog.DialogStyle
import com.zenmenix.android.lib_core.base.BaseDialog
import dialog.binding.NotificationDialogBinding
import notification.NotificationViewModel

class NotificationDialog : BaseDialog() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: NotificationDialogBinding

    private val viewModel: NotificationViewModel by viewModels()
    private var title: String? = null
    private var message: String = ""
    private var content: String? = ""
    private var dismissable: Boolean = true
    private var dialogStyle: DialogStyle = DialogStyle.Default
    private var onDismissCallback: ((BaseDialog) -> Unit)? = null


    /**
     * Uses the fragment's own callback first. After recreation that field is null, so the callback
     * stored in the view model runs instead. If both are null, nothing happens.
     */
    fun invokeDismissCallback() {
        (onDismissCallback ?: viewModel.callback)?.invoke(this)
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setDismissable(dismissable: Boolean) {
        this.dismissable = dismissable
    }

    fun setOnDismissCallback(callback: ((BaseDialog) -> Unit)?) {
        onDismissCallback = callback
    }

    fun setDialogStyle(style: DialogStyle) {
        dialogStyle = style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            DialogStyles.dialogTheme
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Makes the window full width and as tall as its content, centred on screen.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            windowAnimations = DialogStyles.windowAnimation
        }
        dialog?.setCanceledOnTouchOutside(false)
        // Hand the configured values to the view model only on first creation
        if(savedInstanceState == null) {
            viewModel.title = title
            viewModel.subtitle = content
            viewModel.message = message
            viewModel.callback = onDismissCallback
            viewModel.cancelable = dismissable
            viewModel.style.postValue(dialogStyle)
        }
        // Runs on every creation, including recreation, so cancelability comes from the view model
        // rather than from the field, which resets to true.
        updateCancelable(viewModel.cancelable)
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                DialogLayoutIds.notificationDialog,
                container,
                false
            )
        mBinding.viewModel = viewModel
        // Gives layout expressions a reference to this fragment as well as to the view model.
        mBinding.dialog = this
        mBinding.lifecycleOwner = this
        return mBinding.root
    }
}
