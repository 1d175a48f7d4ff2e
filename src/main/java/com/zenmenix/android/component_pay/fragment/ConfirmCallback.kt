/*
 * Confirm-button handler for a product tip dialog that may submit the order before closing the
 * dialog.
 */
package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.lib_core.base.BaseDialog

internal class ConfirmCallback(
    private val bean: GoodsBean,
    private val fragment: SelectProductFragment
) : Function1<BaseDialog, Unit> {

    override fun invoke(dialog: BaseDialog) {
        // Only tipType 1 submits the order; any other value just closes the dialog.
        if (bean.tipType == 1) {
            fragment.submitOrder()
        }
        dialog.dismiss()
    }
}
