/*
 * Logs every component call after it has run, on both the suspend and blocking paths. Because the
 * log comes after proceed, it records the result that comes back from the chain below it. Each
 * call writes one entry under the "Component" tag.
 */
package com.zenmenix.android.lib_core.interceptor

import app.util.AppUtils
import app.util.Logger2
import cn.britelor.component_bus.Chain
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.interceptor.GlobalInterceptor

/**
 * 记录每次组件调用的请求和结果
 */
internal object LogGlobalInterceptor : GlobalInterceptor() {

    override suspend fun <T> intercept(chain: Chain): Result<T> {
        val result = chain.proceed<T>()
        val component_name = chain.request.componentName
        val actionName = chain.request.action
        // This gives three lines split by the platform separator, for example "Component: X",
        // "Action: Y" and "Result: (code) msg data".
        val str = "Component: $component_name${AppUtils.getLineSeparator()}Action: $actionName${AppUtils.getLineSeparator()}Result: (${result.code}) ${result.msg} ${result.data}"
        Logger2.log(str, "Component")
        return result
    }

    override fun <T> interceptSync(chain: Chain): Result<T> {
        val result = chain.proceedSync<T>()
        val component_name = chain.request.componentName
        val actionName = chain.request.action
        val str = "Component: $component_name${AppUtils.getLineSeparator()}Action: $actionName${AppUtils.getLineSeparator()}Result: (${result.code}) ${result.msg} ${result.data}"
        Logger2.log(str, "Component")
        return result
    }
}
