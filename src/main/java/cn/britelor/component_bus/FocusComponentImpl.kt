/*
 * Adapts the focus feature to the component bus: the action string on a request selects a
 * FocusComponent call, and the outcome is wrapped in a Result. onCall serves every action, while
 * onCallSync can run only showFocusPage. Parameters are read from request.params by key and cast
 * to the expected type before the call is made.
 */
package cn.britelor.component_bus

import cn.britelor.component_bus.Result.Companion.resultError
import cn.britelor.component_bus.Result.Companion.resultErrorParams
import cn.britelor.component_bus.Result.Companion.resultSuccess
import app.focus.FocusComponent

object FocusComponentImpl : IComponent() {
    /**
     * Only showFocusPage names an interceptor, LoginInterceptor. The other listed actions behave
     * exactly like the else branch and return null.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "showFocusPage" -> arrayOf("LoginInterceptor")
            "queryIsFollowAuthorSuspend" -> null
            "cancleAuthorOrAuthorSuspend" -> null
            else -> null
        }
    }
    override suspend fun <T> onCall(request: Request): Result<T> {
        when (request.action) {
            "showFocusPage" -> {
                FocusComponent.showFocusPage()
                return resultSuccess<T>(Unit)
            }

            "queryIsFollowAuthorSuspend" -> {
                // A missing key yields -4, and a present value of the wrong type yields -5, so
                // callers can tell the two cases apart. Each parameter below repeats this pair of
                // checks.
                if(!request.params.containsKey("authorId")) {
                    return resultErrorParams(-4, "authorId", "String")
                }
                val authorId = try {
                    request.params["authorId"] as String
                } catch (e: Exception) {
                    return resultErrorParams(-5, "authorId", "String")
                }
                //对结果进行 Result 包装 (如果组件侧返回的已经是 Result 类型则不用进行包装, 如果结果为 Unit 类型则直接返回 Result.resultSuccess(Unit))
                val data = FocusComponent.queryIsFollowAuthor(authorId)
                return if (data is Result<*>) data as Result<T> else resultSuccess(data)
            }

            "cancleAuthorOrAuthorSuspend" -> {
                // The checks run in the order authorName, authorId, type and stop at the first
                // failure. A request that lacks all three therefore reports only authorName.
                if(!request.params.containsKey("authorName")) {
                    return resultErrorParams(-4, "authorName", "String")
                }
                val authorName = try {
                    request.params["authorName"] as String
                } catch (e: Exception) {
                    return resultErrorParams(-5, "authorName", "String")
                }
                if(!request.params.containsKey("authorId")) {
                    return resultErrorParams(-4, "authorId", "String")
                }
                val authorId = try {
                    request.params["authorId"] as String
                } catch (e: Exception) {
                    return resultErrorParams(-5, "authorId", "String")
                }
                if(!request.params.containsKey("type")) {
                    return resultErrorParams(-4, "type", "Int")
                }
                val type = try {
                    // A type key mapped to null also ends in the catch, because casting null to a
                    // non-null Int throws. It yields -5 rather than -4.
                    request.params["type"] as Int
                } catch (e: Exception) {
                    return resultErrorParams(-5, "type", "Int")
                }
                FocusComponent.cancelFollowAuthor(authorName, authorId, type)
                return resultSuccess<T>(Unit)
            }
        }
        return resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
    override fun <T> onCallSync(request: Request): Result<T> {
        // The suspend actions are refused here with -6, whose message asks the caller to use the
        // suspending call instead. Unknown actions fall through to -3.
        when (request.action) {
            "showFocusPage" -> {
                FocusComponent.showFocusPage()
                return resultSuccess<T>(Unit)
            }

            "queryIsFollowAuthorSuspend" -> return resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")

            "cancleAuthorOrAuthorSuspend" -> return resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
        }
        return resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
}
