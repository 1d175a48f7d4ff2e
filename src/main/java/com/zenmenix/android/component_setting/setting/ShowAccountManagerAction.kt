/*
 * Closes the dialog first, then synchronously requests the Usercenter account manager page and
 * returns the bus result to the caller.
 */
package com.zenmenix.android.component_setting.setting

import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.lib_core.base.BaseDialog

object ShowAccountManagerAction : (BaseDialog) -> Result<Unit> {
    override operator fun invoke(dialog: BaseDialog): Result<Unit> {
        dialog.dismiss()
        return ComponentBus.with("Usercenter", "showAccountManagerPage").callSync<Unit>()
    }
}
