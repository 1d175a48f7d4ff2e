/*
 * Routes crash-reporting requests, keyed by an action string, to CrashBridge calls and wraps what
 * they return in Result values. Each action reads its named arguments from request.params before
 * calling the bridge. A missing key answers -4 and a value that fails the type cast answers -5. An
 * unknown action answers -3. The suspending onCall and the blocking onCallSync hold the same
 * action table and the same checks, so a new action or argument must be added to both.
 */
package cn.britelor.component_bus

import android.webkit.WebView
import crashreport.CrashBridge

/**
 * 对外组件 Crash 的实现类
 */
object CrashComponentImpl : IComponent() {

    /**
     * Every listed action and the fallback branch return null, so no action of this component
     * names any interceptors; a new action needs its own entry only if it should return names.
     */
    override fun getInterceptorNames(action: String): Array<String>? = when (action) {
        "setMap" -> null
        "setTag" -> null
        "log" -> null
        "init" -> null
        "postCatchedException" -> null
        "setJavascriptMonitor" -> null
        else -> null
    }

    /**
     * Within each branch a missing key is reported before a bad type, and the first failing
     * argument ends the call without reaching CrashBridge. Nothing in this body suspends, so it
     * answers exactly as onCallSync does for the same request.
     */
    override suspend fun <T> onCall(request: Request): Result<T> = when (request.action) {
        "setMap" -> {
            // "setMap" 参数 params 类型要求 Map<String, Any>
            if (!request.params.containsKey("params")) {
                // Absence is tested with containsKey, so a key that is present but maps to null
                // passes this test and is judged by the cast below instead.
                Result.resultErrorParams(-4, "params", "Map<String, Any>")
            } else {
                // The return inside catch leaves onCall entirely with the -5 error rather than
                // yielding a value for params; for example, params["params"] = "a" throws on the
                // cast and answers -5 naming "params" and "Map<String, Any>".
                val params: Map<String, Any> = try {
                    request.params["params"] as Map<String, Any>
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "params",
                        "Map<String, Any>"
                    )
                }
                // Widening result to Any? lets the is-test compile whatever CrashBridge's declared
                // return type is; a Result is handed on as Result<T> without checking T, and any
                // other value, Unit included, goes to resultSuccess.
                val result = CrashBridge.setUserData(arg = params)
                // 方法本身返回 Result 时直接透传
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "setTag" -> {
            // "setTag" 参数 tag 类型要求 Int
            if (!request.params.containsKey("tag")) {
                Result.resultErrorParams(-4, "tag", "Int")
            } else {
                // A present null, or a value of another type such as the string "5", makes the
                // cast to Int throw, which is caught and answered with -5 naming "tag" and "Int".
                val tag: Int = try {
                    request.params["tag"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "tag",
                        "Int"
                    )
                }
                val result = CrashBridge.setSceneTag(sceneTag = tag)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "log" -> {
            // "log" 参数 tag 类型要求 String
            // "log" 参数 msg 类型要求 String
            if (!request.params.containsKey("tag")) {
                // tag is checked and cast before msg is looked at, so a request lacking both keys
                // reports only "tag".
                Result.resultErrorParams(-4, "tag", "String")
            } else {
                val tag: String = try {
                    request.params["tag"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "tag",
                        "String"
                    )
                }
                // Reached only once tag has been cast to a String; a missing msg answers -4
                // without calling the bridge.
                if (!request.params.containsKey("msg")) {
                    Result.resultErrorParams(-4, "msg", "String")
                } else {
                    val msg: String = try {
                        request.params["msg"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "msg",
                            "String"
                        )
                    }
                    // Both arguments are non-null Strings here, because a null value fails the
                    // String casts above.
                    val result = CrashBridge.logMessage(tag = tag, msg = msg)
                    if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
                }
            }
        }
        "init" -> {
            // init reads nothing from params, so it can never answer -4 or -5.
            val result = CrashBridge.initCrashReport()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "postCatchedException" -> {
            // "postCatchedException" 参数 error 类型要求 Throwable
            if (!request.params.containsKey("error")) {
                Result.resultErrorParams(-4, "error", "Throwable")
            } else {
                // Any Throwable subclass passes the cast; a value that is not a Throwable answers
                // -5 naming "error".
                val error: Throwable = try {
                    request.params["error"] as Throwable
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "error",
                        "Throwable"
                    )
                }
                // Only the casts sit inside try blocks, so an exception thrown by the bridge call
                // itself is not turned into a Result and propagates out of onCall.
                val result = CrashBridge.postCaughtException(throwable = error)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "setJavascriptMonitor" -> {
            // "setJavascriptMonitor" 参数 webView 类型要求 WebView
            if (!request.params.containsKey("webView")) {
                Result.resultErrorParams(-4, "webView", "WebView")
            } else {
                // Any WebView subclass passes the cast; a missing or wrongly typed value reports
                // "webView" and "WebView".
                val webView: WebView = try {
                    request.params["webView"] as WebView
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "webView",
                        "WebView"
                    )
                }
                // The WebView is passed to enableJsMonitor as received, and its return value
                // follows the same pass-through-or-wrap rule as every other branch.
                val result = CrashBridge.enableJsMonitor(webView = webView)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        else -> Result.resultError(
            -3,
            "组件中没有找到能处理此次请求的 Action (${request.action})"
        )
    }

    /**
     * Blocking entry point with the same action table, argument names, casts and error codes -3,
     * -4 and -5 as onCall; editing one without the other would make the same request answer
     * differently depending on which entry point a caller uses.
     */
    override fun <T> onCallSync(request: Request): Result<T> = when (request.action) {
        "setMap" -> {
            // "setMap" 参数 params 类型要求 Map<String, Any>
            if (!request.params.containsKey("params")) {
                Result.resultErrorParams(-4, "params", "Map<String, Any>")
            } else {
                val params: Map<String, Any> = try {
                    // As in onCall, the return in catch ends onCallSync at once with the -5 error.
                    request.params["params"] as Map<String, Any>
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "params",
                        "Map<String, Any>"
                    )
                }
                val result = CrashBridge.setUserData(arg = params)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "setTag" -> {
            // "setTag" 参数 tag 类型要求 Int
            if (!request.params.containsKey("tag")) {
                Result.resultErrorParams(-4, "tag", "Int")
            } else {
                val tag: Int = try {
                    // A null or non-Int tag throws here and is answered with -5.
                    request.params["tag"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "tag",
                        "Int"
                    )
                }
                val result = CrashBridge.setSceneTag(sceneTag = tag)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "log" -> {
            // "log" 参数 tag 类型要求 String
            // "log" 参数 msg 类型要求 String
            if (!request.params.containsKey("tag")) {
                Result.resultErrorParams(-4, "tag", "String")
            } else {
                val tag: String = try {
                    request.params["tag"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "tag",
                        "String"
                    )
                }
                // Checked only after tag succeeded, so a request lacking both keys reports "tag"
                // alone.
                if (!request.params.containsKey("msg")) {
                    Result.resultErrorParams(-4, "msg", "String")
                } else {
                    val msg: String = try {
                        request.params["msg"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(
                            -5,
                            "msg",
                            "String"
                        )
                    }
                    val result = CrashBridge.logMessage(tag = tag, msg = msg)
                    if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
                }
            }
        }
        "init" -> {
            val result = CrashBridge.initCrashReport()
            if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
        }
        "postCatchedException" -> {
            // "postCatchedException" 参数 error 类型要求 Throwable
            if (!request.params.containsKey("error")) {
                Result.resultErrorParams(-4, "error", "Throwable")
            } else {
                val error: Throwable = try {
                    request.params["error"] as Throwable
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "error",
                        "Throwable"
                    )
                }
                // An exception from postCaughtException is not caught here and leaves onCallSync.
                val result = CrashBridge.postCaughtException(throwable = error)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        "setJavascriptMonitor" -> {
            // "setJavascriptMonitor" 参数 webView 类型要求 WebView
            if (!request.params.containsKey("webView")) {
                Result.resultErrorParams(-4, "webView", "WebView")
            } else {
                val webView: WebView = try {
                    request.params["webView"] as WebView
                } catch (e: Exception) {
                    return Result.resultErrorParams(
                        -5,
                        "webView",
                        "WebView"
                    )
                }
                // Same wrapping as elsewhere: a Result return is handed on unchanged, anything
                // else goes to resultSuccess.
                val result = CrashBridge.enableJsMonitor(webView = webView)
                if ((result as Any?) is Result<*>) result as Result<T> else Result.resultSuccess(result)
            }
        }
        else -> Result.resultError(
            -3,
            "组件中没有找到能处理此次请求的 Action (${request.action})"
        )
    }
}
