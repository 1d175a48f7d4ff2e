/*
 * Routes bought-component requests to BoughtComponent, which has a single action, showBoughtPage.
 * onCall and onCallSync handle that action in the same way. getInterceptorNames asks for
 * LoginInterceptor before showBoughtPage and returns null for any other action. An unknown action
 * yields error code -3, with the requested action name in the message.
 */
package cn.britelor.component_bus

import bought.BoughtComponent

object BoughtComponentImpl : IComponent() {
    override fun getInterceptorNames(action: String) = when (action) {
        "showBoughtPage" -> {
            arrayOf("LoginInterceptor")
        }
        else -> {
            null
        }
    }
    
    override suspend fun <T> onCall(request: Request): Result<T> {
        val instance = BoughtComponent
        return when (request.action) {
            "showBoughtPage" -> {
                val result: Any? = instance.showBoughtPage()
                // A Result returned by the action is passed through, anything else is wrapped as success
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            
            else -> {
                Result.resultError<T>(
                    -3, "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }
    
    /**
     * Mirrors onCall without suspending, so showBoughtPage is invoked directly on the calling
     * thread.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        val instance = BoughtComponent
        return when (request.action) {
            "showBoughtPage" -> {
                val result: Any? = instance.showBoughtPage()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            
            else -> {
                Result.resultError(
                    -3, "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }
}
