/*
 * Shows a two-button confirmation dialog through the component bus, using the product's tip
 * message as the title; cancel only dismisses, and confirm runs ConfirmCallback.
 */
package com.zenmenix.android.component_pay.fragment

import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.info.GoodsBean
import pay.PayStringIds

private suspend fun showSelectDialog(bean: GoodsBean, fragment: SelectProductFragment) {
    ComponentBus.with("Dialog", "showSelectDialog").apply {
        // This cast throws if tipMessage is null or not a String.
        params["title"] = bean.tipMessage as String
        params["startButton"] = AppUtils.appContext.getString(PayStringIds.dialogSelectCancel)
        params["endButton"] = AppUtils.appContext.getString(PayStringIds.dialogSelectConfirm)
        params["startCallback"] = DISMISS_CALLBACK
        params["endCallback"] = ConfirmCallback(bean, fragment)
        // The dialog is attached through the fragment's child fragment manager, so it follows the
        // fragment's lifecycle.
        params["fragmentManager"] = fragment.childFragmentManager
        params["validBackPressed"] = false
    }.call()
}
