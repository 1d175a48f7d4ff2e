/*
 * Closes the account-exists notification dialog. It keeps no state, so one shared instance serves
 * every use.
 */
package com.zenmenix.android.component_usercenter.account

import com.zenmenix.android.lib_core.base.BaseDialog

class BindExistsDismissCallback private constructor() : (BaseDialog) -> Unit {
    companion object {
        val instance = BindExistsDismissCallback()
    }
    override fun invoke(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
