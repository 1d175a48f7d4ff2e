/*
 * Passes the message to ToastUtils.show, the same call that showToast makes.
 */
package app.webjs

import app.util.ToastUtils

suspend fun showLongToast(message: String) = ToastUtils.show(message)
