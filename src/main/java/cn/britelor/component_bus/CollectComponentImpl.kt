/*
 * Exposes CollectComponent through three actions: opening the collect page, collecting or
 * cancelling a collection for an article, and querying whether an article is collected. onCall
 * serves all three, reading articleId and an Int action value from request.params and rejecting
 * missing or mistyped values before calling the component. onCallSync serves only the page action
 * and refuses the two parameterized ones with code -6, so those must go through onCall. Only
 * showCollectPage asks for LoginInterceptor.
 */
package cn.britelor.component_bus

import app.collect.CollectComponent

object CollectComponentImpl : IComponent() {
    override fun getInterceptorNames(action: String) = when (action) {
        "showCollectPage" -> {
            arrayOf("LoginInterceptor")
        }
        "collectOrCancleCollectSuspend" -> {
            null
        }
        "queryIsCollectSuspend" -> {
            null
        }
        else -> {
            null
        }
    }

    override suspend fun <T> onCall(request: Request): Result<T> {
        val instance = CollectComponent
        return when (request.action) {
            "showCollectPage" -> {
                val result: Any? = instance.openCollectPage()
                // A Result returned by the action is passed through, anything else is wrapped as success
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            "collectOrCancleCollectSuspend" -> {
                // -4: parameter missing, -5: parameter has the wrong type
                if (!request.params.containsKey("articleId")) {
                    // containsKey is checked before the cast, so a missing key gives -4 while a
                    // key mapped to null fails the cast and gives -5; the last two arguments name
                    // the parameter and its expected type.
                    return Result.resultErrorParams(-4, "articleId", "String")
                }
                val articleId = try {
                    request.params["articleId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "articleId", "String")
                }
                if (!request.params.containsKey("action")) {
                    // This "action" entry is a value inside params, separate from request.action,
                    // which selected this branch.
                    return Result.resultErrorParams(-4, "action", "Int")
                }
                val action = try {
                    // The hard cast accepts only a boxed Int, so a value such as 1L or "1" returns
                    // -5 rather than being converted.
                    request.params["action"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "action", "Int")
                }
                val result: Any? = instance.collectOrCancleCollect(articleId, action)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            "queryIsCollectSuspend" -> {
                if (!request.params.containsKey("articleId")) {
                    return Result.resultErrorParams(-4, "articleId", "String")
                }
                val articleId = try {
                    request.params["articleId"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "articleId", "String")
                }
                val result: Any? = instance.queryIsCollect(articleId)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            else -> {
                Result.resultError<T>(
                    -3, "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }

    override fun <T> onCallSync(request: Request): Result<T> {
        val instance = CollectComponent
        return when (request.action) {
            "showCollectPage" -> {
                val result: Any? = instance.openCollectPage()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess<T>(result as T)
            }
            "collectOrCancleCollectSuspend" -> {
                // Code -6 tells the caller the action suspends; the message directs them to the
                // call function instead of answering synchronously.
                Result.resultError(
                    -6, "请求的 Action 为挂起函数，请使用 call 函数调用"
                )
            }
            "queryIsCollectSuspend" -> {
                Result.resultError(
                    -6, "请求的 Action 为挂起函数，请使用 call 函数调用"
                )
            }
            else -> {
                Result.resultError(
                    -3, "组件中没有找到能处理此次请求的 Action (${request.action})"
                )
            }
        }
    }
}
