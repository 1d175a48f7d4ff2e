/*
 * Shows a LoadingDialog on the activity given in the request params while the rest of the chain
 * runs, then dismisses it. Both paths read the same three params: "activity", "validBackPressed"
 * and "content". The suspend path waits 300 ms after showing the dialog and guards the dialog with
 * try blocks. The blocking path calls the chain right after showing it.
 */
package com.zenmenix.android.lib_core.interceptor

import cn.britelor.component_bus.Chain
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.interceptor.IInterceptor
import com.zenmenix.android.lib_core.dialog.LoadingDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.delay
import model.BaseActivity

/**
 * 打开一个Loading对话框
 * @param activity        [BaseActivity]
 * @param validBackPressed [Boolean] 按返回键是否可以关闭
 * @param content         [String]
 */
internal object LoadingDialogInterceptor : IInterceptor {

    override suspend fun <T> intercept(chain: Chain): Result<T> {
        // If "activity" is missing or is not a BaseActivity, no dialog is created and only the
        // chain call below runs.
        val activity = chain.request.params["activity"] as? BaseActivity
        var dialog: LoadingDialog? = null
        activity?.let {
            dialog = LoadingDialog().also { dialog ->
                val validBackPressed = (chain.request.params["validBackPressed"] as? Boolean) ?: true
                // postValue sets the LiveData values later on the main thread, so the dialog may
                // show before they arrive.
                dialog.visible.postValue(validBackPressed)
                val content = chain.request.params["content"] as? String
                dialog.message.postValue(content)
                val fragmentManager = it.supportFragmentManager
                dialog.show(fragmentManager, "showLoadingDialog")
                VdsAgent.showDialogFragment(dialog, fragmentManager, "showLoadingDialog")
            }
            try {
                // If the coroutine is cancelled during the 300 ms wait, the catch dismisses the
                // dialog and rethrows, and the chain is never called.
                delay(300)
            } catch (e: Throwable) {
                dialog?.dismiss()
                throw e
            }
        }
        try {
            // The finally dismisses the dialog whether proceed returns or throws.
            return chain.proceed<T>()
        } finally {
            dialog?.dismiss()
        }
    }

    override fun <T> interceptSync(chain: Chain): Result<T> {
        val activity = chain.request.params["activity"] as? BaseActivity
        var dialog: LoadingDialog? = null
        activity?.let {
            dialog = LoadingDialog().also { dialog ->
                val validBackPressed = (chain.request.params["validBackPressed"] as? Boolean) ?: true
                dialog.visible.postValue(validBackPressed)
                val content = chain.request.params["content"] as? String
                dialog.message.postValue(content)
                val fragmentManager = it.supportFragmentManager
                dialog.show(fragmentManager, "showLoadingDialog")
                VdsAgent.showDialogFragment(dialog, fragmentManager, "showLoadingDialog")
            }
        }
        // No delay comes before the call on this path, and the dialog is dismissed once
        // proceedSync returns.
        val result = chain.proceedSync<T>()
        dialog?.dismiss()
        return result
    }
}
