/*
 * Dialog callback that closes the dialog, publishes a successful Google Pay auth result with code
 * 0 through PayActivity's shared LiveData, then finishes the host through the fragment.
 */
package com.zenmenix.android.component_pay.fragment

import cn.britelor.android.auth.AuthResult
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog

/**
 * 关闭弹窗并发送授权成功的结果
 */
internal class DismissAndConfirmAuthCallback(
    private val google: SelectProductFragmentGoogle
) : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        onConfirmAuth(dialog)
    }

    private fun onConfirmAuth(dialog: BaseDialog) {
        dialog.dismiss()
        // postValue delivers on the main thread later, possibly after finishHost has run.
        PayActivity.authResultLiveData.postValue(ApiResult(0, data = AuthResult.Success("Google", "Pay")))
        google.finishHost()
    }
}
