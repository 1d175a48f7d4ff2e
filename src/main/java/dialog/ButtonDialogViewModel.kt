/*
 * Holds a bottom dialog's buttons and click callback; onCleared empties the list and drops the
 * callback.
 */
package dialog

import com.zenmenix.android.lib_core.base.BaseBottomDialog
import model.BaseViewModel

class ButtonDialogViewModel() : BaseViewModel() {

    val buttons: MutableList<DialogItemInfo> = ArrayList()

    var onButtonClick: ((dialog: BaseBottomDialog, tag: String) -> Unit)? = null

    override fun onCleared() {
        super.onCleared()
        buttons.clear()
        onButtonClick = null
    }
}
