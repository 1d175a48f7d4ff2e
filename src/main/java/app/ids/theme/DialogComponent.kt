/*
 * Exposes dialog building and showing as named actions under the "Dialog" component, so callers
 * reach each dialog through the component bus by action name rather than by type. Each action
 * creates a dialog and copies its arguments onto it. It also turns integer style codes into
 * DialogStyle values and shows the dialog on the given FragmentManager under a fixed tag. A null
 * style code becomes DialogStyle.Default, and a null Boolean either takes a default or leaves the
 * dialog's own setting as it is. The loading dialog is not shown here; it is returned, and the
 * caller can later pass it back to the update action.
 */
package app.ids.theme

import androidx.fragment.app.FragmentManager
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_dialog.DialogStyle
import com.zenmenix.android.component_dialog.bottom.BottomListDialog
import com.zenmenix.android.component_dialog.checkbox.CheckBoxDialog
import com.zenmenix.android.component_dialog.notification.NotificationDialog
import com.zenmenix.android.component_dialog.privacy.PrivacyAgreementDialog
import com.zenmenix.android.component_dialog.select.SelectDialog
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.dialog.LoadingDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import dialog.DialogItemInfo

@Component(componentName = "Dialog")
object DialogComponent {
    /**
     * Both values are posted to the dialog's LiveData, so they reach observers on the main thread
     * after this returns, not at once. A null validBackPressed is posted as true.
     */
    @Action(actionName = "getLoadingDialog")
    fun createLoadingDialog(
        validBackPressed: Boolean?,
        content: String?
    ): BaseDialog {
        return LoadingDialog().apply {
            this.visible.postValue(validBackPressed ?: true)
            this.message.postValue(content)
        }
    }

    /**
     * Uses the same posting rules as creation, so a dialog from getLoadingDialog can be changed in
     * place; a null content is posted as null rather than keeping the old message.
     */
    @Action(actionName = "setLoadingDialog")
    fun updateLoadingDialog(
        loadingDialog: LoadingDialog,
        validBackPressed: Boolean?,
        content: String?
    ) {
        loadingDialog.visible.postValue(validBackPressed ?: true)
        loadingDialog.message.postValue(content)
    }

    /**
     * Adds one row per pair, in list order. The Int is a style code: 1 Emphasize, 2 Warning, 3
     * HighRisk, 4 Description, anything else Default. For example, ("Delete", 3) becomes a
     * HighRisk row and ("Share", 0) a Default row. A null canceledOnTouchOutside is passed as
     * false.
     */
    @Action(actionName = "showBottomListDialog")
    fun showBottomListDialog(
        canceledOnTouchOutside: Boolean?,
        itemList: List<kotlin.Pair<String, Int>>,
        itemClickCallback: (dialog: BaseBottomDialog, text: String) -> Unit,
        fragmentManager: FragmentManager
    ) {
        BottomListDialog(
            canceledOnTouchOutside = canceledOnTouchOutside ?: false
        ).also {
            itemList.forEach { pair ->
                it.items.add(DialogItemInfo(pair.first, when(pair.second) {
                    1 -> DialogStyle.Emphasize
                    2 -> DialogStyle.Warning
                    3 -> DialogStyle.HighRisk
                    4 -> DialogStyle.Description
                    else -> DialogStyle.Default
                } ))
            }
            // The callback receives the dialog and the tapped row's text.
            it.itemClickListener = itemClickCallback
        }.show(fragmentManager, "BottomListDialog")
    }

    /**
     * styleStart sets initialStyle and styleEnd sets dialogStyle, both with the same 1 to 4 code
     * table as the list rows. A non-null validBackPressed sets the check box's starting state; a
     * null one leaves the dialog's default in place.
     */
    @Action(actionName = "showCheckBoxDialog")
    fun showCheckBoxDialog(
        styleStart: Int?,
        styleEnd: Int?,
        title: String?,
        content: String?,
        checkBoxText: String?,
        startButton: String,
        endButton: String,
        startCallback: (BaseDialog, Boolean) -> Unit,
        endCallback: (BaseDialog, Boolean) -> Unit,
        validBackPressed: Boolean?,
        fragmentManager: FragmentManager
    ) {
        CheckBoxDialog().also {
            it.initialStyle = when(styleStart) {
                1 -> DialogStyle.Emphasize
                2 -> DialogStyle.Warning
                3 -> DialogStyle.HighRisk
                4 -> DialogStyle.Description
                else -> DialogStyle.Default
            }
            it.dialogStyle = when(styleEnd) {
                1 -> DialogStyle.Emphasize
                2 -> DialogStyle.Warning
                3 -> DialogStyle.HighRisk
                4 -> DialogStyle.Description
                else -> DialogStyle.Default
            }

            it.title = title
            it.message = content
            it.checkText = checkBoxText
            it.startButton = startButton
            it.endButton = endButton
            it.startCallback = startCallback
            it.endCallback = endCallback
            validBackPressed?.also { checkState ->
                it.checked = checkState
            }
        }.let { dialog ->
            dialog.show(
                fragmentManager,
                "SelectDialog"
            )
            // Hands the same dialog, manager and tag to VdsAgent right after showing it.
            VdsAgent.showDialogFragment(dialog, fragmentManager, "SelectDialog")
        }
    }

    /**
     * The confirm text goes to setMessage and content goes to setContent, and onComplete becomes
     * the dismiss callback. A non-null validBackPressed sets dismissability, and the style code
     * maps through the same 1 to 4 table.
     */
    @Action(actionName = "showNotificationDialog")
    fun showNotificationDialog(
        title: String?,
        content: String?,
        confirm: String,
        onComplete: (BaseDialog) -> Unit,
        validBackPressed: Boolean?,
        style: Int?,
        fragmentManager: FragmentManager
    ) {
        NotificationDialog().also {
            it.setTitle(title)
            it.setMessage(confirm)
            it.setContent(content)
            it.setOnDismissCallback(onComplete)
            validBackPressed?.also { dismiss ->
                it.setDismissable(dismiss)
            }
            it.setDialogStyle(when(style) {
                1 -> DialogStyle.Emphasize
                2 -> DialogStyle.Warning
                3 -> DialogStyle.HighRisk
                4 -> DialogStyle.Description
                else -> DialogStyle.Default
            })
        }.let { dialog ->
            dialog.show(fragmentManager, "NotificationDialog")
            VdsAgent.showDialogFragment(dialog, fragmentManager, "NotificationDialog")
        }
    }

    /**
     * Takes no text arguments; only the two button callbacks are set before the dialog is shown.
     */
    @Action(actionName = "showPrivacyAgreementDialog")
    fun showPrivacyAgreementDialog(
        startCallback: (BaseDialog) -> Unit,
        endCallback: (BaseDialog) -> Unit,
        fragmentManager: FragmentManager
    ) {
        PrivacyAgreementDialog().also {
            it.startCallback = startCallback
            it.endCallback = endCallback
        }.let { dialog ->
            dialog.show(fragmentManager, "PrivacyAgreementDialog")
            VdsAgent.showDialogFragment(dialog, fragmentManager, "PrivacyAgreementDialog")
        }
    }

    /**
     * startButton and styleStart feed the positive text and primary style, while endButton and
     * styleEnd feed the negative text and secondary style. content is a CharSequence, so styled
     * text reaches the dialog as given. A non-null validBackPressed sets enabled.
     */
    @Action(actionName = "showSelectDialog")
    fun showSelectDialog(
        styleStart: Int?,
        styleEnd: Int?,
        title: String?,
        content: CharSequence?,
        startButton: String,
        endButton: String,
        startCallback: (BaseDialog) -> Unit,
        endCallback: (BaseDialog) -> Unit,
        validBackPressed: Boolean?,
        fragmentManager: FragmentManager
    ) {
        SelectDialog().also {
            it.primaryStyle = when(styleStart) {
                1 -> DialogStyle.Emphasize
                2 -> DialogStyle.Warning
                3 -> DialogStyle.HighRisk
                4 -> DialogStyle.Description
                else -> DialogStyle.Default
            }
            it.secondaryStyle = when(styleEnd) {
                1 -> DialogStyle.Emphasize
                2 -> DialogStyle.Warning
                3 -> DialogStyle.HighRisk
                4 -> DialogStyle.Description
                else -> DialogStyle.Default
            }

            it.title = title
            it.text = content
            it.positiveText = startButton
            it.negativeText = endButton
            it.startCallback = startCallback
            it.endCallback = endCallback
            validBackPressed?.also { enable ->
                it.enabled = enable
            }
        }.let { dialog ->
            dialog.show(fragmentManager, "SelectDialog")
            VdsAgent.showDialogFragment(dialog, fragmentManager, "SelectDialog")
        }
    }
}
