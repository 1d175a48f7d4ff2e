/*
 * Acts as a dialog's confirm-button callback. When invoked with the dialog, it logs the mode, asks
 * GoogleBillingUtils to change the subscription from currentSku to the chosen goods, then
 * dismisses the dialog.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.lib_core.base.BaseDialog
import app.util.Logger2 as LogUtils
import googlepay.GoogleBillingUtils

/**
 * 升降级弹框确认回调
 */
internal class ConfirmDowngradeCallback(
    private val mode: Int,
    private val billingUtils: GoogleBillingUtils,
    private val bean: GoodsBean,
    private val currentSku: String,
    private val onResult: (AuthResult) -> Unit
) : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        onConfirmDowngrade(dialog)
    }

    private fun onConfirmDowngrade(dialog: BaseDialog) {
        LogUtils.log("googlePay 弹框确认 升降级：mode:$mode")
        // The billing outcome goes to onResult; this method itself returns nothing.
        billingUtils.upgradeSubscription(bean, currentSku, mode, onResult)
        dialog.dismiss()
    }
}
