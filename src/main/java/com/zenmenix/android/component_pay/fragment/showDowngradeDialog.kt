/*
 * Shows a two-button confirmation dialog through the component bus, with text supplied by the
 * caller. Only the confirm button starts the subscription change. It passes the current product,
 * old SKU, upgradeType and result listener unchanged to upgradeSubscription.
 */
package com.zenmenix.android.component_pay.fragment

import android.text.SpannableString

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
internal suspend fun SelectProductFragmentGoogle.showDowngradeDialog(
    contentStr: SpannableString,
    upgradeType: Int,
    googleBillingUtil: GoogleBillingUtils,
    currentSku: GoodsBean,
    oldSubSku: String,
    purchasesResultListener: (result: AuthResult) -> Unit
) {
    ComponentBus.with("Dialog", "showSelectDialog")
        .apply {
            // Unlike showUpgradeTipDialog, this dialog also sets styleEnd to 1 and takes a styled
            // SpannableString body.
            params["styleEnd"] = 1
            params["title"] = getString(PayStringIds.updateDialogTitle)
            params["content"] = contentStr
            params["startButton"] = getString(PayStringIds.dialogSelectCancel)
            params["endButton"] = getString(PayStringIds.dialogSelectConfirm2)
            // Cancel only dismisses, so purchasesResultListener gets nothing on that path.
            params["startCallback"] = { dialog: BaseDialog -> dialog.dismiss() }
            // The dialog is dismissed before billing starts, and the mode is logged first.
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
            // childFragmentManager places the dialog under this fragment rather than the activity.
            params["fragmentManager"] = childFragmentManager
            params["validBackPressed"] = false
        }
        .call()
}
