package com.zenmenix.android.component_pay.fragment

import pay.PayStringIds

/**
 * Always shows the same payResultMessage text, whatever the outcome.
 */
internal fun SelectProductFragmentGoogle.showPayResultMessage() {
    showMessage(
        getString(PayStringIds.payResultMessage)
    )
}
