/*
 * Shows a dialog for one ProductInfo whose layout is bound to the dialog itself and to that info,
 * so the layout can reach the url and both actions. onCreate sets the no-title style before
 * onCreateView sizes the window and inflates the binding. Copying the url puts it on the
 * clipboard, shows a toast and closes the dialog.
 */
package com.zenmenix.android.component_data.calvavio.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.DialogStyles
import app.resource.LayoutIds
import app.util.ToastUtils
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.lib_core.base.BaseDialog
import databinding.CalvaVioPushDialogBinding

/**
 * 数据库中心推送对话框
 *
 */
class CalvaVioPushDialog(var info: ProductInfo) : BaseDialog() {

    lateinit var mBinding: CalvaVioPushDialogBinding

    /**
     * 关闭对话框
     */
    fun dismissDialog() {
        dismiss()
    }

    /**
     * 复制url到剪贴板
     */
    fun copyUrlToClipboard() {
        // requireActivity throws if the dialog is not attached to an activity, so this only works
        // while it is attached.
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("url", info.url)
        clipboard.setPrimaryClip(clipData)
        ToastUtils.show("已复制至剪贴板")
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.PUSH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is stretched to full width, wraps its content height and sits centered, and
        // tapping outside cancels it.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            it.setCanceledOnTouchOutside(true)
        }
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.DATA_BASE_CENTER_PUSH_DIALOG,
            container,
            false
        )
        // Both bindings are set before the root is returned so the layout's expressions see them,
        // and the lifecycle owner lets the layout observe LiveData for as long as this dialog
        // lives.
        mBinding.setDialog(this)
        mBinding.setProductInfo(info)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }
}
