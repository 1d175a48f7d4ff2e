/*
 * Cancel action for the change-email prompt: it hides the screen's loading dialog, then dismisses
 * the prompt.
 */
package com.zenmenix.android.component_usercenter.account

import com.zenmenix.android.lib_core.base.BaseDialog

class EmailCancelCallback(private val fragment: AccountManagerFragment) : (BaseDialog) -> Unit {
    override fun invoke(component: BaseDialog) {
        fragment.showLoading(false)
        component.dismiss()
    }
}
