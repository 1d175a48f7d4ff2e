/*
 * Routes two actions to MiniComponent and wraps each outcome in a Result. showMiniPage reads an
 * optional channelId string from request.params and passes it on; enterAppShowMiniPage takes no
 * parameters. onCall and onCallSync hold identical branches that call the same MiniComponent
 * functions, and an unknown action yields -3 on either path.
 */
package cn.britelor.component_bus

import mini.MiniComponent

internal object MiniComponentImpl : IComponent() {

    /**
     * Returns null for both listed actions and for any other action string.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "showMiniPage" -> {
                null
            }
            "enterAppShowMiniPage" -> {
                null
            }
            else -> {
                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "showMiniPage" -> {
                // A missing channelId key and a key mapped to null both pass null to showMiniPage.
                // A value of another type, such as an Int 5, fails the cast, and the `return` in
                // the catch exits onCall at once with -5 before MiniComponent is reached.
                val isRefreshList: String? = if (request.params.containsKey("channelId")) {
                    try {
                        request.params["channelId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelId", "String?")
                    }
                } else {
                    null
                }
                val result: Any? = MiniComponent.showMiniPage(isRefreshList)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "enterAppShowMiniPage" -> {
                // enterAppShowMiniPage maps to showMiniPageOverApp; callers must use the action
                // string, not the method name.
                val result: Any? = MiniComponent.showMiniPageOverApp()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> {
                Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "showMiniPage" -> {
                // Same channelId rules as onCall: an absent or null value gives null, and any
                // non-String value returns -5 from onCallSync.
                val isRefreshList: String? = if (request.params.containsKey("channelId")) {
                    try {
                        request.params["channelId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelId", "String?")
                    }
                } else {
                    null
                }
                val result: Any? = MiniComponent.showMiniPage(isRefreshList)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "enterAppShowMiniPage" -> {
                val result: Any? = MiniComponent.showMiniPageOverApp()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> {
                Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }
}
