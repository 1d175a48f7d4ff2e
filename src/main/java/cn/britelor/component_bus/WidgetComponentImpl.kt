/*
 * Routes a component-bus request to the matching WidgetComponent call by the request's action
 * string. A Result returned by WidgetComponent is passed back as is; any other value is wrapped
 * with resultSuccess. onCall is the suspend entry and handles every action, including
 * getDataNewsSuspend and getDataProductSuspend. onCallSync handles the same actions but answers
 * those two with error -6. An unknown action gives -3, and a bad componentNames parameter gives
 * -5.
 */
package cn.britelor.component_bus

import cn.britelor.component_bus.Result.Companion.resultError
import cn.britelor.component_bus.Result.Companion.resultErrorParams
import cn.britelor.component_bus.Result.Companion.resultSuccess
import widget.WidgetComponent

object WidgetComponentImpl : IComponent() {

    /**
     * Every branch, including else, yields null, so no action declares interceptor names.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "getDataMiddleProductProviderClass" -> null
            "getDataMiddleNewsProviderClass" -> null
            "getDataLargeProductNewsProviderClass" -> null
            "getDataSmallProductProviderClass" -> null
            "getDataNewsSuspend" -> null
            "getDataProductSuspend" -> null
            "updateDataWidget" -> null
            else -> null
        }
    }

    /**
     * Suspend entry and the only path that can run the two suspend data actions; the branches
     * otherwise mirror onCallSync.
     */
    override suspend fun <T : Any?> onCall(request: Request): Result<T> {
        val component = WidgetComponent
        return when (request.action) {
            "updateDataWidget" -> {
                // The componentNames parameter is optional; when the key is absent, null is passed
                // to updateDataWidget.
                val componentNames: List<android.content.ComponentName>? = if (request.params.containsKey("componentNames")) {
                    try {
                        // Because of generic erasure, this cast checks only that the value is a
                        // List (or null), not its element types. A non-List value throws
                        // ClassCastException, which the catch turns into an error.
                        request.params["componentNames"] as List<android.content.ComponentName>?
                    } catch (e: Exception) {
                        // This return leaves onCall itself, not just the when branch, with error
                        // -5 naming the key and the expected type.
                        return resultErrorParams(-5, "componentNames", "List<ComponentName>?")
                    }
                } else {
                    null
                }
                val result = component.updateDataWidget(componentNames)
                // If updateDataWidget already produced a Result of any type, it is cast unchecked
                // to Result<T> and returned untouched; any other value, including null or Unit,
                // becomes the payload of resultSuccess.
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataMiddleProductProviderClass" -> {
                val result = component.getDataMiddleProductProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataMiddleNewsProviderClass" -> {
                val result = component.getDataMiddleNewsProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataLargeProductNewsProviderClass" -> {
                val result = component.getDataLargeProductNewsProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataSmallProductProviderClass" -> {
                val result = component.getDataSmallProductProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataNewsSuspend" -> {
                val result = component.getDataNewsSuspend()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataProductSuspend" -> {
                val result = component.getDataProductSuspend()
                if(result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            else -> {
                // Fallback for any action not listed above: error -3, with a message that includes
                // the unmatched action name.
                resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }

    /**
     * Blocking entry with the same dispatch and error codes as onCall, except for the suspend-only
     * actions below.
     */
    override fun <T : Any?> onCallSync(request: Request): Result<T> {
        val component = WidgetComponent
        return when (request.action) {
            "updateDataWidget" -> {
                val componentNames: List<android.content.ComponentName>? = if (request.params.containsKey("componentNames")) {
                    try {
                        request.params["componentNames"] as List<android.content.ComponentName>?
                    } catch (e: Exception) {
                        return resultErrorParams(-5, "componentNames", "List<ComponentName>?")
                    }
                } else {
                    null
                }
                val result = component.updateDataWidget(componentNames)
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataMiddleProductProviderClass" -> {
                val result = component.getDataMiddleProductProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataMiddleNewsProviderClass" -> {
                val result = component.getDataMiddleNewsProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataLargeProductNewsProviderClass" -> {
                val result = component.getDataLargeProductNewsProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataSmallProductProviderClass" -> {
                val result = component.getDataSmallProductProviderClass()
                if (result is Result<*>) result as Result<T> else resultSuccess(result)
            }
            "getDataNewsSuspend" -> {
                // Suspend functions cannot run here, so this returns -6 with a message telling the
                // caller to use call instead.
                resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            "getDataProductSuspend" -> {
                resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            }
            else -> {
                // Same -3 fallback as the suspend path for an unrecognised action.
                resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }
}
