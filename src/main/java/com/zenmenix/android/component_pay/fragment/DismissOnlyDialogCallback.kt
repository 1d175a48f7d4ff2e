/*
 * Singleton dialog callback whose invoke forwards to onDismiss, which only dismisses the given
 * dialog, just like DismissOnlyCallback.
 */
package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.lib_core.base.BaseDialog

/**
 * 只有关闭操作的回调
 */
internal object DismissOnlyDialogCallback : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) = onDismiss(dialog)

    /**
     * 关闭
     */
    private fun onDismiss(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
