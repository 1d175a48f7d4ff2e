/*
 * Dialog button handler: it closes the dialog, posts a successful auth result to PayActivity's
 * shared LiveData, then notifies the fragment.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog

private class AuthSuccessConfirmCallback(
    private val fragment: SelectProductFragment
) : Function1<BaseDialog, Unit> {

    override fun invoke(dialog: BaseDialog) {
        dialog.dismiss()
        // postValue queues the update for the main thread rather than setting it at once.
        PayActivity.authResultLiveData.postValue(ApiResult(0, data = AuthResult.Success("HW", "Pay")))
        fragment.onAuthSuccess()
    }
}
