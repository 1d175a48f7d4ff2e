/*
 * Builds a component-bus request for a two-button selection dialog about one goods item, wiring
 * cancel to a plain dismiss and confirm to ConfirmDialogAction, then sends it.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.info.GoodsBean
import res.R
import util.Utils

suspend fun SubscribeFragment.clickSubscribeCoroutine(bean: GoodsBean) {
  val request = ComponentBus.with("Dialog", "showSelectDialog")
  // The cast throws if tipMessage is null or not a String.
  request.params["title"] = bean.tipMessage as String
  request.params["startButton"] = Utils.appContext.getString(R.string.pay_dialog_select_cancel)
  request.params["endButton"] = Utils.appContext.getString(R.string.pay_dialog_select_confirm)
  request.params["startCallback"] = DismissDialogAction
  request.params["endCallback"] = ConfirmDialogAction(bean, this)
  request.params["fragmentManager"] = childFragmentManager
  // Passed as false so the dialog gets no back-press handling of its own.
  request.params["validBackPressed"] = false
  request.call()
}
