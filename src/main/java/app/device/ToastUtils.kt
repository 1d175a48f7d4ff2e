/*
 * Gives these screens several names for showing a toast, each forwarding straight to
 * app.util.ToastUtils with no logic of its own. Text calls go to show(text) and string resources
 * go to show(resId). Icon calls go to showToast with an icon, text, duration and gravity.
 */
package app.device

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The names under which these screens show their toasts; each one is shown by [app.util.ToastUtils].
 */
object ToastUtils {
    fun show(text: CharSequence?) = app.util.ToastUtils.show(text)

    fun show(@StringRes resId: Int) = app.util.ToastUtils.show(resId)

    fun showToast(text: CharSequence?) = app.util.ToastUtils.show(text)

    fun showToast(@StringRes resId: Int) = app.util.ToastUtils.show(resId)

    /**
     * Only this icon form has defaults, a short duration and centered gravity; showIconToast and
     * showWithIcon require both values.
     */
    fun showToast(@DrawableRes iconRes: Int, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) =
        app.util.ToastUtils.showToast(iconRes, text, duration, gravity)

    fun showText(text: CharSequence?) = app.util.ToastUtils.show(text)

    fun showMessage(text: CharSequence?) = app.util.ToastUtils.show(text)

    fun showRes(@StringRes resId: Int) = app.util.ToastUtils.show(resId)

    fun showToastRes(@StringRes resId: Int) = app.util.ToastUtils.show(resId)

    fun showIconToast(@DrawableRes iconRes: Int, text: CharSequence?, duration: Int, gravity: Int) =
        app.util.ToastUtils.showToast(iconRes, text, duration, gravity)

    fun showWithIcon(@DrawableRes iconRes: Int, text: CharSequence?, duration: Int, gravity: Int) =
        app.util.ToastUtils.showToast(iconRes, text, duration, gravity)
}
