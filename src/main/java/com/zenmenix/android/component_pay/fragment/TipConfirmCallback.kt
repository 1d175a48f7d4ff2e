/*
 * Confirm callback for the tip dialog that starts Google Pay only when the goods' tipType is 1,
 * and dismisses the dialog in every case.
 */
package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.lib_core.base.BaseDialog

/**
 * 确定提示的回调
 */
internal class TipConfirmCallback(
    private val bean: GoodsBean, private val google: SelectProductFragmentGoogle
) : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        if (bean.tipType == 1) {
            google.startGooglePay()
        }
        dialog.dismiss()
    }
}
