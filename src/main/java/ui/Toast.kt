/*
 * Shows a toast from either text or a string resource, via ToastUtils.
 */
package ui

import androidx.annotation.StringRes
import app.util.ToastUtils

fun toast(text: CharSequence?) = ToastUtils.show(text)

fun toastRes(@StringRes resId: Int) = ToastUtils.show(resId)
