/*
 * Base for plain dialog fragments. It keeps the back-cancel flag in a field, so the flag reaches
 * both the fragment and the dialog whether it is set before or after the dialog is created.
 */
package com.zenmenix.android.lib_core.base

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class BaseDialog @JvmOverloads constructor(
    val sign: String = "",
    val canceledOnTouchOutside: Boolean = false
) : DialogFragment() {

    private var cancelable = true

    /**
     * 缺省不可以点击外部 ACTION_OUTSIDE
     * 缺省可以点击BACK，如不可以，需要调用[updateCancelable]方法
     */
    fun updateCancelable(cancelable: Boolean) {
        // Stored so that onCreateDialog applies it to later dialogs; a dialog that already exists
        // is updated at once.
        this.cancelable = cancelable
        setCancelable(cancelable)
        dialog?.setCancelable(this.cancelable)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

}
