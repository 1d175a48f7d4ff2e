/*
 * Stateless singleton dialog callback that only dismisses the dialog it receives.
 */
package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.lib_core.base.BaseDialog

/**
 * 只有关闭操作的回调
 */
internal object DismissOnlyCallback : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
