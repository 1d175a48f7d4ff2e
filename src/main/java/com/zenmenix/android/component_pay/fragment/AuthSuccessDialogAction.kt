/*
 * Dialog callback that closes the dialog, publishes a code-0 success result to PayActivity's
 * shared live data, then asks the fragment to go back.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlin.jvm.functions.Function1

internal class AuthSuccessDialogAction(
  private val fragment: SubscribeFragment
) : Function1<BaseDialog, Unit> {
  override fun invoke(dialog: BaseDialog) {
    dialog.dismiss()
    // postValue hands the result to the main thread, so observers receive it later, not during
    // this call.
    PayActivity.authResultLiveData
      .postValue(ApiResult(0, data = AuthResult.Success("HW", "Pay")))
    fragment.onBackPressed()
  }
}
