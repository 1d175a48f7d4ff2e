/*
 * Gates component-bus calls on login state. The suspending and blocking paths share the same
 * logic: if UsercenterComponent's login LiveData holds true, the chain proceeds; otherwise the
 * login dialog opens and error -3 is returned.
 */
package com.zenmenix.android.component_usercenter.interceptor

import app.generated.UsercenterComponent
import cn.britelor.component_bus.Chain
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.interceptor.IInterceptor

/**
 * 登录跳转
 *
 * - 登录检查,如果未登录,跳转登录界面.
 *
 * */
object LoginInterceptor : IInterceptor {
    override suspend fun <T> intercept(chain: Chain): Result<T> {
        val component = UsercenterComponent
        // Both a null and a false LiveData value count as logged out.
        return if (component.isLoginLiveData.value == true) {
            chain.proceed()
        } else {
            component.showLoginDialog()
            Result.resultError(-3, "拦截, 进入登录页")
        }
    }

    override fun <T> interceptSync(chain: Chain): Result<T> {
        val component = UsercenterComponent
        return if (component.isLoginLiveData.value == true) {
            chain.proceedSync()
        } else {
            component.showLoginDialog()
            Result.resultError(-3, "拦截, 进入登录页")
        }
    }
}
