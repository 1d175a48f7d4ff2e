/*
 * A reusable function object that closes whatever dialog it is given.
 */
package com.zenmenix.android.component_setting.setting

import com.zenmenix.android.lib_core.base.BaseDialog

object DismissDialogAction : (BaseDialog) -> Unit {
    override operator fun invoke(dialog: BaseDialog) = dialog.dismiss()
}
