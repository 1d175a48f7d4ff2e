/*
 * Connects the history feature to the component bus by turning a request's action string into a
 * HistoryComponent call, with the outcome returned as a Result. showHistoryPage lists
 * LoginInterceptor and runs from either entry point. recordHistorySuspend reads three optional
 * strings from request.params and runs only through the suspending onCall.
 */
package cn.britelor.component_bus

import cn.britelor.component_bus.Result.Companion.resultError
import cn.britelor.component_bus.Result.Companion.resultErrorParams
import cn.britelor.component_bus.Result.Companion.resultSuccess
import app.history.HistoryComponent

object HistoryComponentImpl : IComponent() {
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "showHistoryPage" -> arrayOf("LoginInterceptor")
            "recordHistorySuspend" -> null
            else -> null
        }
    }
    override suspend fun <T> onCall(request: Request): Result<T> {
        when (request.action) {
            "showHistoryPage" -> {
                HistoryComponent.openHistoryPage()
                return resultSuccess<T>(Unit)
            }

            "recordHistorySuspend" -> {
                // Each parameter is optional: an absent key and a key mapped to null both give
                // null. Only a non-String value, such as the Int 5 under newsId, reaches the catch
                // and returns -5, so this action never produces -4.
                val newsId: String? = if (request.params.containsKey("newsId")) {
                    try {
                        request.params["newsId"] as String?
                    } catch (e: Exception) {
                        return resultErrorParams(-5, "newsId", "String?")
                    }
                } else {
                    null
                }
                var title: String? = null
                if (request.params.containsKey("title")) {
                    title = try {
                        request.params["title"] as String?
                    } catch (e: Exception) {
                        return resultErrorParams(-5, "title", "String?")
                    }
                }
                var type: String? = null
                if (request.params.containsKey("type")) {
                    type = try {
                        request.params["type"] as String?
                    } catch (e: Exception) {
                        return resultErrorParams(-5, "type", "String?")
                    }
                }
                //对结果进行 Result 包装 (如果组件侧返回的已经是 Result 类型则不用进行包装, 如果结果为 Unit 类型则直接返回 Result.resultSuccess(Unit))
                val data = HistoryComponent.recordHistory(newsId, title, type)
                return if (data is Result<*>) data as Result<T> else resultSuccess(data)
            }

        }
        // Reached only for an action that neither branch above handles.
        return resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
    override fun <T> onCallSync(request: Request): Result<T> {
        // Synchronous calls cannot run recordHistorySuspend, so it gets -6 with a message pointing
        // to the suspending call. Other unknown actions end at -3.
        when (request.action) {
            "showHistoryPage" -> {
                HistoryComponent.openHistoryPage()
                return resultSuccess<T>(Unit)
            }

            "recordHistorySuspend" -> return resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
        }
        return resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
}
