/*
 * Routes three actions to OneClickLoginComponent and returns each outcome as a Result. init and
 * quitActivity take no parameters. getLoginAccessCode pulls one required String and three optional
 * values from request.params, checks each type, and only then calls requestLoginAccessCode. onCall
 * and onCallSync carry the same branches and error codes: -3 for an unknown action, -4 when type
 * is absent, and -5 when a parameter has the wrong type. Each check returns early, so the first
 * bad value in the order type, extendKey, extendType, isFirstEnter decides the error.
 */
package cn.britelor.component_bus

import app.onelogin.OneClickLoginComponent

internal object OneClickLoginComponentImpl : IComponent() {

    /**
     * Every branch, the else included, returns null.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "init" -> {
                null
            }
            "getLoginAccessCode" -> {
                null
            }
            "quitActivity" -> {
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
            "init" -> {
                // The init action calls initOneKeyLogin. Action strings and method names differ in
                // this file, so callers must use the strings matched by this when.
                val result: Any? = OneClickLoginComponent.initOneKeyLogin()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "getLoginAccessCode" -> {
                // type is the only required parameter; without that key the branch skips every
                // read and answers -4, naming type and String.
                if (request.params.containsKey("type")) {
                    // The cast is to non-null String, so a key mapped to null fails here just as a
                    // value of another type does, returning -5 rather than -4.
                    val type: String = try {
                        request.params["type"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "type", "String")
                    }
                    val extendKey: String? = if (request.params.containsKey("extendKey")) {
                        try {
                            request.params["extendKey"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "extendKey", "String?")
                        }
                    } else {
                        null
                    }
                    // A number stored as another type fails this cast. For example, params
                    // {type="a", extendType=1L} hold a Long, so the call returns -5 naming
                    // extendType and Int?, and requestLoginAccessCode is never called.
                    val extendType: Int? = if (request.params.containsKey("extendType")) {
                        try {
                            request.params["extendType"] as Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "extendType", "Int?")
                        }
                    } else {
                        null
                    }
                    val isFirstEnter: Boolean? = if (request.params.containsKey("isFirstEnter")) {
                        try {
                            request.params["isFirstEnter"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isFirstEnter", "Boolean?")
                        }
                    } else {
                        null
                    }
                    // Reached only after all four checks pass; any absent optional key arrives
                    // here as null.
                    val result: Any? = OneClickLoginComponent.requestLoginAccessCode(type, extendKey, extendType, isFirstEnter)
                    if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
                } else {
                    Result.resultErrorParams(-4, "type", "String")
                }
            }
            "quitActivity" -> {
                // quitActivity maps to quitOneKeyLogin and, like init, reads no parameters.
                val result: Any? = OneClickLoginComponent.quitOneKeyLogin()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> {
                Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }

    /**
     * Same branches and checks as onCall, in the same order, so a given request gets the same
     * error code from either entry point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "init" -> {
                val result: Any? = OneClickLoginComponent.initOneKeyLogin()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            "getLoginAccessCode" -> {
                // As in onCall, a missing type answers -4, while a null or non-String type answers
                // -5.
                if (request.params.containsKey("type")) {
                    val type: String = try {
                        request.params["type"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "type", "String")
                    }
                    val extendKey: String? = if (request.params.containsKey("extendKey")) {
                        try {
                            request.params["extendKey"] as String?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "extendKey", "String?")
                        }
                    } else {
                        null
                    }
                    val extendType: Int? = if (request.params.containsKey("extendType")) {
                        try {
                            request.params["extendType"] as Int?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "extendType", "Int?")
                        }
                    } else {
                        null
                    }
                    val isFirstEnter: Boolean? = if (request.params.containsKey("isFirstEnter")) {
                        try {
                            request.params["isFirstEnter"] as Boolean?
                        } catch (e: Exception) {
                            return Result.resultErrorParams(-5, "isFirstEnter", "Boolean?")
                        }
                    } else {
                        null
                    }
                    val result: Any? = OneClickLoginComponent.requestLoginAccessCode(type, extendKey, extendType, isFirstEnter)
                    if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
                } else {
                    Result.resultErrorParams(-4, "type", "String")
                }
            }
            "quitActivity" -> {
                val result: Any? = OneClickLoginComponent.quitOneKeyLogin()
                if (result is Result<*>) result as Result<T> else Result.resultSuccess(result as T)
            }
            else -> {
                Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
            }
        }
    }
}
