/*
 * Shows a two-button dialog through the "Dialog" component on ComponentBus, titled with the goods'
 * tip message. Cancel only dismisses the dialog, and confirm runs TipConfirmCallback for that
 * goods item.
 */
package com.zenmenix.android.component_pay.fragment

import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.info.GoodsBean
import pay.PayStringIds

/**
 * 展示弹窗
 */
internal suspend fun showSelectDialogCoroutine(bean: GoodsBean, google: SelectProductFragmentGoogle) {
    ComponentBus.with<Any>("Dialog", "showSelectDialog").apply {
        params["styleEnd"] = 1
        // tipMessage must be a non-null String here, otherwise the cast throws.
        params["title"] = bean.tipMessage as String
        params["startButton"] = AppUtils.instance.getAppContext().getString(PayStringIds.pay_dialog_select_cancel)
        params["endButton"] = AppUtils.instance.getAppContext().getString(PayStringIds.pay_dialog_select_confirm)
        params["startCallback"] = DismissOnlyCallback
        params["endCallback"] = TipConfirmCallback(bean, google)
        // The child fragment manager ties the dialog to this fragment.
        params["fragmentManager"] = google.childFragmentManager
        params["validBackPressed"] = false
    }.call()
}
