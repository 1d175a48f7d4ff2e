/*
 * Retry callback that shows a loading dialog on the fragment, asks its view model to send the
 * Google Pay info again, then closes the dialog.
 */
package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.lib_core.base.BaseDialog
import pay.PayStringIds

/**
 * 关闭并刷新的回调
 */
internal class RefreshAfterDismissCallback(
    private val google: SelectProductFragmentGoogle
) : (BaseDialog) -> Unit {

    override fun invoke(dialog: BaseDialog) {
        onRetry(dialog)
    }

    private fun onRetry(dialog: BaseDialog) {
        google.showLoadingDialog(google.getString(PayStringIds.pay_loading))
        google.viewModel.sendGooglePayInfoAgain()
        dialog.dismiss()
    }
}
