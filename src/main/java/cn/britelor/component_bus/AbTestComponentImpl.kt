/*
 * Routes string-named actions onto calls into AbTestComponent, in two copies: onCall for coroutine
 * callers and onCallSync for plain ones, with the same branches in the same order. Each branch
 * pulls its arguments out of request.params and checks that they are present and of the right type
 * before any call is made. It returns early with an error Result at the first bad argument. A
 * callee's return value is passed through if it already is a Result and wrapped with resultSuccess
 * otherwise. Actions that match no branch fall to a -3 error that names the action.
 */
package cn.britelor.component_bus

import android.content.Context
import app.abtest.AbTestComponent
import org.json.JSONObject

/**
 * AB 组件内的方法实现
 */
object AbTestComponentImpl : IComponent() {
    /**
     * Every branch, including else, yields null, so the answer is null for any action string; the
     * listed names only mirror the actions handled below.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "initHuoShanSdk" -> null
            "sendHuoShanData" -> null
            "sendHuoShanExposureData" -> null
            "getAbConfig" -> null
            "getAllAbTestConfigs" -> null
            "remoteAbConfigGetLiveData" -> null
            else -> null
        }
    }

    /**
     * Matches request.action against exact, case-sensitive strings. Although this method is
     * suspend, every call it makes is also made from the non-suspend onCallSync, so none of them
     * suspends; a change to one branch must be mirrored there.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        return when(request.action){
            "initHuoShanSdk" -> {
                // Required arguments are checked in the order written: a missing key returns -4
                // before any later key is looked at, so a request lacking both isDebug and context
                // reports only isDebug.
                if (!request.params.containsKey("isDebug")) return Result.resultErrorParams(-4, "isDebug", "Boolean")
                val isDebugVar : Boolean = try {
                    // A present key holding null or a non-Boolean fails the cast and is caught,
                    // giving -5 instead of -4; for example the string "true" is not converted.
                    request.params["isDebug"] as Boolean
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "isDebug", "Boolean")
                }
                if (!request.params.containsKey("context")) return Result.resultErrorParams(-4, "context", "Context")
                val contextVar : Context = try {
                    request.params["context"] as Context
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "context", "Context")
                }
                val result: Any? = AbTestComponent.initHuoShanSdk(isProdServer = isDebugVar, context = contextVar)
                // A Result returned by the callee is handed back as is; the cast to Result<T> is
                // unchecked, so its payload type is not verified against T.
                if (result is Result<*>) return result as Result<T>
                // Any other value, null and Unit included, becomes the success payload.
                Result.resultSuccess(result)
            }
            "sendHuoShanData" -> {
                if (!request.params.containsKey("event")) return Result.resultErrorParams(-4, "event", "String")
                val eventVar : String = try {
                    request.params["event"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "event", "String")
                }
                // Optional argument: an absent key and a key mapped to null both give null, while
                // a value of another type, such as a JSON string, returns -5.
                val jsonVar : JSONObject? = if(request.params.containsKey("json")) {
                    try {
                        request.params["json"] as JSONObject?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "json", "JSONObject?")
                    }
                } else null
                val result: Any? = AbTestComponent.sendHuoShanData(event = eventVar, paramsJson = jsonVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "sendHuoShanExposureData" -> {
                // articleId is the only argument and is optional, so this branch can make its call
                // with empty params.
                val articleIdVar : String? = if(request.params.containsKey("articleId")) {
                    try {
                        request.params["articleId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String?")
                    }
                } else null
                val result: Any? = AbTestComponent.sendHuoShanExposureData(eventName = articleIdVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "getAbConfig" -> {
                if (!request.params.containsKey("key")) return Result.resultErrorParams(-4, "key", "String")
                val keyVar : String = try {
                    request.params["key"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "key", "String")
                }
                val result: Any? = AbTestComponent.getAbConfig(key = keyVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "getAllAbTestConfigs" -> {
                // Takes no arguments; any contents of request.params are ignored.
                val result: Any? = AbTestComponent.getAllAbTestConfigs()
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "remoteAbConfigGetLiveData" -> {
                // The action string differs from the called method's name, so callers must send
                // remoteAbConfigGetLiveData, not the method name.
                val result: Any? = AbTestComponent.getRemoteAbConfigLiveData()
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            else -> Result.resultError(
                -3,
                "组件中没有找到能处理此次请求的 Action (${request.action})"
            )
        }
    }

    /**
     * Holds the same branch table as onCall, kept in step by hand; because this method is not
     * suspend, only non-suspend callees can be called here.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when(request.action){
            "initHuoShanSdk" -> {
                if (!request.params.containsKey("isDebug")) return Result.resultErrorParams(-4, "isDebug", "Boolean")
                val isDebugVar : Boolean = try {
                    // Kotlin casts do no numeric or text conversion, so an Int 1 stored under
                    // isDebug fails here and returns -5.
                    request.params["isDebug"] as Boolean
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "isDebug", "Boolean")
                }
                if (!request.params.containsKey("context")) return Result.resultErrorParams(-4, "context", "Context")
                val contextVar : Context = try {
                    request.params["context"] as Context
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "context", "Context")
                }
                val result: Any? = AbTestComponent.initHuoShanSdk(isProdServer = isDebugVar, context = contextVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "sendHuoShanData" -> {
                if (!request.params.containsKey("event")) return Result.resultErrorParams(-4, "event", "String")
                val eventVar : String = try {
                    request.params["event"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "event", "String")
                }
                // The key check only separates absent from present; a present null still passes
                // the nullable cast.
                val jsonVar : JSONObject? = if(request.params.containsKey("json")) {
                    try {
                        request.params["json"] as JSONObject?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "json", "JSONObject?")
                    }
                } else null
                val result: Any? = AbTestComponent.sendHuoShanData(event = eventVar, paramsJson = jsonVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "sendHuoShanExposureData" -> {
                val articleIdVar : String? = if(request.params.containsKey("articleId")) {
                    try {
                        request.params["articleId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "articleId", "String?")
                    }
                } else null
                val result: Any? = AbTestComponent.sendHuoShanExposureData(eventName = articleIdVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "getAbConfig" -> {
                if (!request.params.containsKey("key")) return Result.resultErrorParams(-4, "key", "String")
                val keyVar : String = try {
                    request.params["key"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "key", "String")
                }
                val result: Any? = AbTestComponent.getAbConfig(key = keyVar)
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "getAllAbTestConfigs" -> {
                val result: Any? = AbTestComponent.getAllAbTestConfigs()
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            "remoteAbConfigGetLiveData" -> {
                val result: Any? = AbTestComponent.getRemoteAbConfigLiveData()
                if (result is Result<*>) return result as Result<T>
                Result.resultSuccess(result)
            }
            else -> Result.resultError(
                -3,
                "组件中没有找到能处理此次请求的 Action (${request.action})"
            )
        }
    }

}
