/*
 * Closes the dialog, posts a success AuthResult with code 0 to PayActivity.authResultLiveData,
 * then calls finishHost on the fragment, in the same order as DismissAndConfirmAuthCallback.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog

internal class DismissAndNotifyAuthCallback(
    private val google: SelectProductFragmentGoogle
) : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        dismissAndNotify(dialog)
    }

    private fun dismissAndNotify(dialog: BaseDialog) {
        dialog.dismiss()
        // The LiveData is reached through PayActivity rather than the fragment, so the posted
        // value outlives finishHost.
        PayActivity.authResultLiveData.postValue(ApiResult(0, data = AuthResult.Success("Google", "Pay")))
        google.finishHost()
    }
}
