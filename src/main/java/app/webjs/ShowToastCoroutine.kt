/*
 * Passes the message straight to ToastUtils.show and returns its result.
 */
package app.webjs

import app.util.ToastUtils

suspend fun showToast(message: String) = ToastUtils.show(message)
