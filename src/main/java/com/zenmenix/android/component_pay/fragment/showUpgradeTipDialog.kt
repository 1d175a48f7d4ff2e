/*
 * Asks for confirmation before a subscription upgrade or downgrade, using a fixed title and tip
 * string. Confirming dismisses the dialog, logs the mode, then hands the product, old SKU,
 * upgradeType and listener to upgradeSubscription. Cancelling only dismisses.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.lib_core.base.BaseDialog

import googlepay.GoogleBillingUtils

import app.util.Logger2

import pay.PayStringIds

/**
 * 弹窗询问是否升降级
 */
internal suspend fun SelectProductFragmentGoogle.showUpgradeTipDialog(
    upgradeType: Int,
    googleBillingUtil: GoogleBillingUtils,
    currentSku: GoodsBean,
    oldSubSku: String,
    purchasesResultListener: (result: AuthResult) -> Unit
) {
    ComponentBus.with("Dialog", "showSelectDialog")
        .apply {
            params["title"] = getString(PayStringIds.updateDialogTitle)
            // The body is the fixed googlePayUpdateTip2 string. Unlike showDowngradeDialog, no
            // styleEnd is sent.
            params["content"] = getString(PayStringIds.googlePayUpdateTip2)
            params["startButton"] = getString(PayStringIds.dialogSelectCancel)
            params["endButton"] = getString(PayStringIds.dialogSelectConfirm2)
            params["startCallback"] = { dialog: BaseDialog -> dialog.dismiss() }
            // purchasesResultListener is passed on only here, so cancel reports no result to it.
            params["endCallback"] = { dialog: BaseDialog ->
                //确认后走升降级逻辑
                dialog.dismiss()
                Logger2.log("googlePay 弹框确认 升降级：mode:$upgradeType")
                googleBillingUtil.upgradeSubscription(
                    currentSku,
                    oldSubSku,
                    upgradeType,
                    purchasesResultListener
                )
            }
            params["fragmentManager"] = childFragmentManager
            params["validBackPressed"] = false
        }
        .call()
}
