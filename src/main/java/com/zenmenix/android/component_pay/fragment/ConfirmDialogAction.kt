package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlin.jvm.functions.Function1

/**
 * Confirm-button callback that keeps the chosen bean and the fragment.
 */
internal class ConfirmDialogAction(
    private val bean: GoodsBean,
    private val fragment: SubscribeFragment
) : Function1<BaseDialog, Unit> {
    override fun invoke(dialog: BaseDialog) {
        // Only tip type 1 goes on to subscribe after confirmation
        if (bean.tipType == 1) {
            fragment.subscribe()
        }
        // Dismisses for every tip type, after subscribe returns.
        dialog.dismiss()
    }
}
