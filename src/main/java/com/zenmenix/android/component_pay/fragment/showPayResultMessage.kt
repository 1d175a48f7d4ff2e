/*
 * Shows a short message with the pay result string from PayStringIds.
 */
package com.zenmenix.android.component_pay.fragment

import app.device.ToastUtils.showMessage
import pay.PayStringIds

internal fun SelectProductFragmentGoogle.showPayResultMessage() {
    showMessage(
        getString(PayStringIds.payResultMessage)
    )
}
