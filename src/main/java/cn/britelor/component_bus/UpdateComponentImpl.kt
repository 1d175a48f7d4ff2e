/*
 * Handles component-bus requests for version updates. The one action, checkAppVersion, can only be
 * served by the suspending onCall, which reads an optional closeable callback from the request and
 * returns UpdateComponent's result. onCallSync answers that action with -6 and any other action
 * with -3.
 */
package cn.britelor.component_bus

import app.update.UpdateComponent

/**
 * 版本更新组件内的方法实现
 */
@Suppress("UNCHECKED_CAST")
object UpdateComponentImpl : IComponent() {

    override fun getInterceptorNames(action: String): Array<String>? = null

    override suspend fun <T> onCall(request: Request): Result<T> {
        when (request.action) {
            "checkAppVersion" -> {
                val closeable: (() -> Unit)? = try {
                    // A missing key gives null, which the nullable cast accepts, so this action
                    // never returns -4. Only a value that is not a no-argument function fails the
                    // cast and becomes -5.
                    request.params["closeable"] as (() -> Unit)?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "closeable", "(() -> Unit)?")
                }
                // The update component's result is cast to the caller's type without a check.
                return UpdateComponent.checkAppVersion(closeable) as Result<T>
            }
        }
        return Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")")
    }

    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "checkAppVersion" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            else -> Result.resultError(-3, "\u7ec4\u4ef6\u4e2d\u6ca1\u6709\u627e\u5230\u80fd\u5904\u7406\u6b64\u6b21\u8bf7\u6c42\u7684 Action (" + request.action + ")")
        }
    }
}
