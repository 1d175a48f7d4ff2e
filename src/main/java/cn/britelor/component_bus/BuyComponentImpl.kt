/*
 * Dispatches the showBuyPage and showActivationCodePage actions to the matching BuyComponent
 * functions, through either the suspending onCall or the blocking onCallSync, whose branches are
 * identical. Neither action reads anything from request.params. Both methods turn the component's
 * return value into a Result the same way. getInterceptorNames returns null for every action, so
 * this component supplies no interceptor names.
 */
package cn.britelor.component_bus

import app.res.BuyComponent

object BuyComponentImpl : IComponent() {
    /**
     * All three branches return null; giving one action an array of names, as the other components
     * do with LoginInterceptor, changes only that action.
     */
    override fun getInterceptorNames(action: String) = when (action) {
        "showBuyPage" -> {
            null
        }
        "showActivationCodePage" -> {
            null
        }
        else -> {
            null
        }
    }

    override suspend fun <T> onCall(request: Request): Result<T> {
        val instance = BuyComponent
        return when (request.action) {
            "showBuyPage" -> {
                val result: Any? = instance.showBuyPage()
                // A Result returned by the action is passed through, anything else is wrapped as success
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            "showActivationCodePage" -> {
                val result: Any? = instance.showActivationCodePage()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            else -> {
                // Code -3 marks an action this component has no branch for; the message echoes
                // request.action, so an action named "refund" would appear verbatim in the error
                // text.
                Result.resultError<T>(
                    -3, "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }

    override fun <T> onCallSync(request: Request): Result<T> {
        val instance = BuyComponent
        return when (request.action) {
            "showBuyPage" -> {
                val result: Any? = instance.showBuyPage()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            "showActivationCodePage" -> {
                val result: Any? = instance.showActivationCodePage()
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
