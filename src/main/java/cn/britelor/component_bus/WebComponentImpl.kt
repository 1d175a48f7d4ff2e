/*
 * Exposes two HTML operations of WebComponent through the component bus. "getHtml" passes an
 * optional HTML string and an optional callback that takes a String. "setHtml" passes an optional
 * Activity, a required TextView and a required HTML string. Each action pulls its arguments from
 * the request parameter map in a fixed order and stops at the first bad one, returning -4 for a
 * missing required key or -5 for a value of the wrong type; an unknown action returns -3. onCall
 * and onCallSync repeat the same branches, one suspending and one not.
 */
package cn.britelor.component_bus

import android.app.Activity
import android.widget.TextView
import web.component.WebComponent

object WebComponentImpl : IComponent() {
    // No action of this component declares interceptors.
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "getHtml" -> null
    "setHtml" -> null
            else -> null
        }
    }

    override suspend fun <T> onCall(request: Request): Result<T> {
        return when (request.action) {
            "getHtml" -> {
                // Both getHtml arguments are nullable, so an empty parameter map still reaches
                // WebComponent.getHtml with two nulls. Only a non-null value of the wrong type
                // stops the call here.
                val html = try {
                    request.params["html"] as String?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "html", "String?")
                }
                val operation = try {
                    // Because generic types are erased, this cast checks only that the value is a
                    // one-argument function. Its parameter and return types are not checked until
                    // it is called.
                    request.params["operation"] as ((htmlString: String) -> Unit)?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "operation", "Function1<String, Unit>?")
                }
                val result = WebComponent.getHtml(html, operation)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
    "setHtml" -> {
                // Activity is read before tv and html. A request with a wrongly typed activity
                // therefore returns -5 for activity even when tv is also missing.
                val activity = try {
                    request.params["activity"] as Activity?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity?")
                }
                if (!request.params.containsKey("tv")) {
                    return Result.resultErrorParams(-4, "tv", "TextView")
                }
                val tv = try {
                    request.params["tv"] as TextView
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "tv", "TextView")
                }
                if (!request.params.containsKey("html")) {
                    return Result.resultErrorParams(-4, "html", "String")
                }
                val html = try {
                    request.params["html"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "html", "String")
                }
                val result = WebComponent.setHtml(activity, tv, html)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Mirrors onCall branch for branch; keep the two in step when adding an action or parameter.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "getHtml" -> {
                val html = try {
                    request.params["html"] as String?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "html", "String?")
                }
                val operation = try {
                    request.params["operation"] as ((htmlString: String) -> Unit)?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "operation", "Function1<String, Unit>?")
                }
                val result = WebComponent.getHtml(html, operation)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
    "setHtml" -> {
                val activity = try {
                    request.params["activity"] as Activity?
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity?")
                }
                if (!request.params.containsKey("tv")) {
                    return Result.resultErrorParams(-4, "tv", "TextView")
                }
                val tv = try {
                    request.params["tv"] as TextView
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "tv", "TextView")
                }
                if (!request.params.containsKey("html")) {
                    return Result.resultErrorParams(-4, "html", "String")
                }
                val html = try {
                    request.params["html"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "html", "String")
                }
                val result = WebComponent.setHtml(activity, tv, html)
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
