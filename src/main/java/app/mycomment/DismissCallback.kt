/*
 * Dialog callback that only dismisses the dialog; the adapter uses it for cancel.
 */
package app.mycomment

import com.zenmenix.android.lib_core.base.BaseDialog

internal object DismissCallback: (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        dialog.dismiss()
    }
}
