/*
 * Shared dialog callback whose only effect is dismissing the dialog.
 */
package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.lib_core.base.BaseDialog

internal val DISMISS_CALLBACK = object : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
