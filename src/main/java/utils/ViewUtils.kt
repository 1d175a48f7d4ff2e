/*
 * Gives an EditText focus with the caret at the end, switches the window's soft-input mode between
 * resizing and no adjustment, and hides the keyboard. The input method manager is looked up from
 * each view's own context.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 输入框焦点与软键盘
 */
object ViewUtils {

    fun focusEditText(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.setSelection(editText.text?.length ?: 0)
    }

    /** adjust 为 true 时窗口随软键盘调整大小，并弹出软键盘 */
    fun setSoftInputAdjust(activity: Activity, adjust: Boolean, editText: EditText) {
        activity.window.setSoftInputMode(
            if (adjust) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        // The keyboard is requested only when resizing; switching to no adjustment leaves the
        // keyboard as it is.
        if (adjust) imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        imm(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun imm(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
