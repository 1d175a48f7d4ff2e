/*
 * Turns a Request's action name and parameter map into a call on DorbevikComponent and wraps the
 * outcome in a Result. onCall and onCallSync hold the same dispatch table. Only onBackPressed
 * reads a parameter, and the other three actions ignore the parameter map.
 */
package cn.britelor.component_bus

import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikFragment

import component.dorbevik.DorbevikComponent

/**
 * Routes string actions to DorbevikComponent with the same code scheme as SettingComponentImpl: -3
 * for an unknown action, -4 for a missing parameter, and -5 for a value of the wrong type.
 */
object DorbevikComponentImpl : IComponent() {
    /**
     * Every action, whether listed or not, maps to null, so this component names no interceptors.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "onBackPressed" -> null
            "openPurchasedPage" -> null
            "getDorbevikFragment" -> null
            "logCurrentSelectPage" -> null
            else -> null
        }
    }
    /**
     * A failed parameter check returns straight out of the method from inside the when, so
     * DorbevikComponent is not called after that failure.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        val action = request.action
        val result: Any? = when (action) {
            "onBackPressed" -> {
                if (request.params.containsKey("fragment")) {
                    // If the value has another type, or a null is stored under the key, the cast
                    // throws, and both cases are reported as -5 rather than -4.
                    val fragment = try {
                        request.params.get("fragment") as DorbevikFragment
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "fragment", "DorbevikFragment")
                    }
                    DorbevikComponent.onBackPressed(fragment)
                } else {
                    return Result.resultErrorParams(-4, "fragment", "DorbevikFragment")
                }
            }
            "openPurchasedPage" -> DorbevikComponent.openPurchasedPage()
            "getDorbevikFragment" -> DorbevikComponent.getDorbevikFragment()
            "logCurrentSelectPage" -> DorbevikComponent.logCurrentSelectPage()
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
        // A Result from DorbevikComponent passes through unchanged. Anything else, Unit included,
        // becomes a success.
        return if (result is Result<*>) {
            // The cast to Result<T> is unchecked because T is erased, so the payload type is not
            // verified here.
            result as Result<T>
        } else {
            Result.resultSuccess(result)
        }
    }
    /**
     * Uses the same dispatch as onCall. This method is not suspend and calls all four targets
     * directly, so none of those targets can be a suspend function.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        val action = request.action
        val result: Any? = when (action) {
            "onBackPressed" -> {
                if (request.params.containsKey("fragment")) {
                    val fragment = try {
                        request.params.get("fragment") as DorbevikFragment
                    } catch(exception: Exception) {
                        return Result.resultErrorParams(-5, "fragment", "DorbevikFragment")
                    }
                    DorbevikComponent.onBackPressed(fragment)
                } else {
                    return Result.resultErrorParams(-4, "fragment", "DorbevikFragment")
                }
            }
            "openPurchasedPage" -> DorbevikComponent.openPurchasedPage()
            "getDorbevikFragment" -> DorbevikComponent.getDorbevikFragment()
            "logCurrentSelectPage" -> DorbevikComponent.logCurrentSelectPage()
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
        return if (result is Result<*>) {
            result as Result<T>
        } else {
            Result.resultSuccess(result)
        }
    }

}
