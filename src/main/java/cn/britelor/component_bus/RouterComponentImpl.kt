/*
 * Exposes a fixed set of routing actions through a request interface keyed by name. Each action
 * string is matched in a when block, and its arguments are read out of request.params by key and
 * checked by casting. They are then passed in order to the matching RouterComponent function.
 * onCall and onCallSync hold the same branches and checks and differ only on qrCodeRouterSuspend,
 * which onCall runs and onCallSync refuses with code -6. A bad argument stops the call before
 * RouterComponent is reached: -4 for a missing required key, -5 for a wrong type, and -3 for an
 * action that matches no branch.
 */
package cn.britelor.component_bus

import android.app.Activity
import org.json.JSONObject
import router.RouterComponent

/**
 * As an object, one shared instance serves every caller. It holds no fields, so calls through its
 * three overrides of IComponent (interceptor lookup, suspending dispatch and blocking dispatch) do
 * not depend on each other's order.
 */
object RouterComponentImpl : IComponent() {
    /**
     * Every listed action, and any other string through else, yields null, so the result does not
     * depend on action at all. The named cases only list the actions that onCall and onCallSync
     * handle. Giving one action interceptors means changing its branch here.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when(action) {
            "startPage" -> null
            "qrCodeRouterSuspend" -> null
            "startPageFromWX" -> null
            "startPageFromWXForMainActivity" -> null
            "setDeeplinkData" -> null
            "setGIODeeplinkParams" -> null
            "urlResolve" -> null
            "canOpenOtherApp" -> null
            "startPageForPushForMainActivity" -> null
            "startPageForPush" -> null
            "startPageFromGIO" -> null
            "openOtherAPP" -> null
            "startPageFromPath" -> null
            else -> null
        }
    }

    /**
     * Suspending dispatch. Each branch checks arguments in the order RouterComponent takes them
     * and returns at the first failure, so a caller sees only one error per call. For example, a
     * startPage request whose activity is a String and whose id is missing gets -5 for activity,
     * not -4 for id, because activity is checked first.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // Matching on request.action is exact and case-sensitive. An action with no branch falls
        // to else, which returns -3 with a message that includes the action text.
        return when (request.action) {
            "startPage" -> {
                // Required-argument pattern: containsKey decides -4 and the cast decides -5. A key
                // that is present but maps to null passes containsKey and then fails the cast to
                // the non-null type, so {activity: null} yields -5, not -4.
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                // The try is an expression: on success its value becomes param0, and the catch
                // returns from onCall itself. Code below therefore never runs with param0 unset.
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                if (!request.params.containsKey("id")) return Result.resultErrorParams(-4, "id", "String")
                val param1 = try {
                    request.params["id"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "id", "String")
                }
                // Optional-argument pattern: param2 stays null when the key is absent or maps to
                // null. Only a present, non-null value of another type returns -5. So {url: null}
                // and a request with no url key both pass null to startPage, and RouterComponent
                // cannot tell which of the two was sent.
                var param2: String? = null
                if (request.params.containsKey("url")) {
                    try {
                        param2 = request.params["url"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "url", "String?")
                    }
                }
                var param3: String? = null
                if (request.params.containsKey("oneLineNewsCode")) {
                    try {
                        param3 = request.params["oneLineNewsCode"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "oneLineNewsCode", "String?")
                    }
                }
                // article_type is required even though it sits between optional keys. Type errors
                // in url or oneLineNewsCode are therefore reported before a missing article_type.
                if (!request.params.containsKey("article_type")) return Result.resultErrorParams(-4, "article_type", "Int")
                val param4 = try {
                    // No numeric conversion is done. A boxed Long or Double under this key fails
                    // the Int cast and yields -5, so callers must store an Int.
                    request.params["article_type"] as Int
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "article_type", "Int")
                }
                var param5: Int? = null
                if (request.params.containsKey("isHttp")) {
                    try {
                        param5 = request.params["isHttp"] as Int?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "isHttp", "Int?")
                    }
                }
                var param6: String? = null
                if (request.params.containsKey("tooltip")) {
                    try {
                        param6 = request.params["tooltip"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "tooltip", "String?")
                    }
                }
                var param7: Boolean? = null
                if (request.params.containsKey("isFromWeekly")) {
                    try {
                        // isFromWeekly must be a real Boolean when present; an Int 0 or 1, or the
                        // String "true", fails the cast and returns -5.
                        param7 = request.params["isFromWeekly"] as Boolean?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "isFromWeekly", "Boolean?")
                    }
                }
                var param8: String? = null
                if (request.params.containsKey("recordId")) {
                    try {
                        param8 = request.params["recordId"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "recordId", "String?")
                    }
                }
                var param9: Int? = null
                if (request.params.containsKey("index")) {
                    try {
                        // index follows the same rule as isHttp: only a boxed Int or null is
                        // accepted.
                        param9 = request.params["index"] as Int?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "index", "Int?")
                    }
                }
                var param10: String? = null
                if (request.params.containsKey("referrer")) {
                    try {
                        param10 = request.params["referrer"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "referrer", "String?")
                    }
                }
                // Arguments go by position, so this order must match RouterComponent.startPage.
                // url, oneLineNewsCode, tooltip, recordId and referrer are all String?, so a swap
                // would still compile. The next line hands back the value unchanged if it is
                // already a Result, else wraps it with resultSuccess. Because of type erasure, as?
                // Result<T> checks only that it is a Result, not its T. A null return is not a
                // Result, so it becomes resultSuccess(null).
                val result = RouterComponent.startPage(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "qrCodeRouterSuspend" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // In this action url is optional, so absent and null both reach qrCodeRouter as
                // null.
                var param1: String? = null
                if (request.params.containsKey("url")) {
                    try {
                        param1 = request.params["url"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "url", "String?")
                    }
                }
                // This branch runs only through onCall; onCallSync answers the same action with -6
                // without calling anything. qrCodeRouter's return value is not forwarded: once it
                // returns, the caller always gets resultSuccess(Unit).
                RouterComponent.qrCodeRouter(param0, param1)
                Result.resultSuccess(Unit)
            }

            "startPageFromWX" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // jsonObject is optional, and an absent key and a null value both reach
                // startPageFromWX as null. A non-JSONObject value, such as JSON held in a String,
                // returns -5, since no parsing is done here.
                var param1: JSONObject? = null
                if (request.params.containsKey("jsonObject")) {
                    try {
                        param1 = request.params["jsonObject"] as JSONObject?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "jsonObject", "JSONObject?")
                    }
                }
                // A Result from startPageFromWX is handed back unchanged, and any other value v
                // becomes resultSuccess(v).
                val result = RouterComponent.startPageFromWX(param0, param1)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageFromWXForMainActivity" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // Only activity is read. As in every branch, keys other than the ones a branch
                // names are ignored rather than rejected.
                val result = RouterComponent.startPageFromWXForMainActivity(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "setDeeplinkData" -> {
                // host and path are both required Strings, and host is checked first. A request
                // missing both gets -4 naming host, and an empty string passes, since only
                // presence and type are tested.
                if (!request.params.containsKey("host")) return Result.resultErrorParams(-4, "host", "String")
                val param0 = try {
                    request.params["host"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "host", "String")
                }
                if (!request.params.containsKey("path")) return Result.resultErrorParams(-4, "path", "String")
                val param1 = try {
                    request.params["path"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "path", "String")
                }
                // Any return value of setDeeplinkData is dropped; this branch always answers
                // resultSuccess(Unit) after the call returns.
                RouterComponent.setDeeplinkData(param0, param1)
                Result.resultSuccess(Unit)
            }

            "setGIODeeplinkParams" -> {
                if (!request.params.containsKey("deeplinkParams")) return Result.resultErrorParams(-4, "deeplinkParams", "Map<String, String>")
                val param0 = try {
                    // Generic types are erased at runtime, so this cast checks only that the value
                    // is a Map. Its keys and values are not inspected at this step, which means a
                    // Map whose values are Ints also passes.
                    request.params["deeplinkParams"] as Map<String, String>
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "deeplinkParams", "Map<String, String>")
                }
                RouterComponent.setGIODeeplinkParams(param0)
                Result.resultSuccess(Unit)
            }

            "urlResolve" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // Here url is required and non-null, unlike the optional url of startPage and
                // qrCodeRouterSuspend, so a missing url yields -4 rather than a null argument.
                if (!request.params.containsKey("url")) return Result.resultErrorParams(-4, "url", "String")
                val param1 = try {
                    request.params["url"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "url", "String")
                }
                val result = RouterComponent.urlResolve(param0, param1)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "canOpenOtherApp" -> {
                if (!request.params.containsKey("scheme")) return Result.resultErrorParams(-4, "scheme", "String")
                val param0 = try {
                    request.params["scheme"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "scheme", "String")
                }
                // scheme is the only argument, and whatever canOpenOtherApp returns reaches the
                // caller as the success value unless it is already a Result.
                val result = RouterComponent.canOpenOtherApp(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageForPushForMainActivity" -> {
                // This is the only branch that reads no arguments. params is never touched, so
                // even an empty map reaches startPageForPushForMainActivity, and this action
                // cannot return -4 or -5.
                val result = RouterComponent.startPageForPushForMainActivity()
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageForPush" -> {
                // pushInfo and articleTitle are both required Strings and are checked in that
                // order. A missing pushInfo is reported even when articleTitle is also wrong.
                if (!request.params.containsKey("pushInfo")) return Result.resultErrorParams(-4, "pushInfo", "String")
                val param0 = try {
                    request.params["pushInfo"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "pushInfo", "String")
                }
                if (!request.params.containsKey("articleTitle")) return Result.resultErrorParams(-4, "articleTitle", "String")
                val param1 = try {
                    request.params["articleTitle"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "articleTitle", "String")
                }
                val result = RouterComponent.startPageForPush(param0, param1)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageFromGIO" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // Like startPageFromWXForMainActivity and startPageFromPath, this passes only the
                // activity on.
                val result = RouterComponent.startPageFromGIO(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "openOtherAPP" -> {
                // The action key is spelled openOtherAPP but dispatches to
                // RouterComponent.openOtherApp. Callers must use the key's own capitalisation, or
                // they fall to the -3 branch.
                if (!request.params.containsKey("scheme")) return Result.resultErrorParams(-4, "scheme", "String")
                val param0 = try {
                    request.params["scheme"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "scheme", "String")
                }
                // The try blocks cover only the casts. An exception thrown inside openOtherApp, or
                // inside any RouterComponent call in this method, is not caught here and leaves
                // onCall instead of becoming a Result.
                RouterComponent.openOtherApp(param0)
                Result.resultSuccess(Unit)
            }

            "startPageFromPath" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // This is the last action branch. A request that matches none of the branches
                // above reaches else and gets -3.
                val result = RouterComponent.startPageFromPath(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }

    /**
     * Blocking counterpart of onCall, with the same keys, order of checks and error codes for each
     * action. A change to a branch in one method must be made in the other, or the same request
     * would behave differently depending on the entry point. The only difference is
     * qrCodeRouterSuspend, which this method never runs.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        return when (request.action) {
            "startPage" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                if (!request.params.containsKey("id")) return Result.resultErrorParams(-4, "id", "String")
                val param1 = try {
                    request.params["id"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "id", "String")
                }
                var param2: String? = null
                if (request.params.containsKey("url")) {
                    try {
                        param2 = request.params["url"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "url", "String?")
                    }
                }
                var param3: String? = null
                if (request.params.containsKey("oneLineNewsCode")) {
                    try {
                        param3 = request.params["oneLineNewsCode"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "oneLineNewsCode", "String?")
                    }
                }
                if (!request.params.containsKey("article_type")) return Result.resultErrorParams(-4, "article_type", "Int")
                val param4 = try {
                    request.params["article_type"] as Int
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "article_type", "Int")
                }
                var param5: Int? = null
                if (request.params.containsKey("isHttp")) {
                    try {
                        param5 = request.params["isHttp"] as Int?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "isHttp", "Int?")
                    }
                }
                var param6: String? = null
                if (request.params.containsKey("tooltip")) {
                    try {
                        param6 = request.params["tooltip"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "tooltip", "String?")
                    }
                }
                var param7: Boolean? = null
                if (request.params.containsKey("isFromWeekly")) {
                    try {
                        param7 = request.params["isFromWeekly"] as Boolean?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "isFromWeekly", "Boolean?")
                    }
                }
                var param8: String? = null
                if (request.params.containsKey("recordId")) {
                    try {
                        param8 = request.params["recordId"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "recordId", "String?")
                    }
                }
                var param9: Int? = null
                if (request.params.containsKey("index")) {
                    try {
                        param9 = request.params["index"] as Int?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "index", "Int?")
                    }
                }
                var param10: String? = null
                if (request.params.containsKey("referrer")) {
                    try {
                        param10 = request.params["referrer"] as String?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "referrer", "String?")
                    }
                }
                // The argument list and the Result wrapping match the onCall branch exactly. The
                // two startPage branches must keep the same key order and optional or required
                // status.
                val result = RouterComponent.startPage(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "qrCodeRouterSuspend" -> Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")

            "startPageFromWX" -> {
                // The qrCodeRouterSuspend case just above returns -6 before reading any params.
                // Even a well-formed request for that action is refused here, and only onCall can
                // run qrCodeRouter.
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                var param1: JSONObject? = null
                if (request.params.containsKey("jsonObject")) {
                    try {
                        param1 = request.params["jsonObject"] as JSONObject?
                    } catch (ex: Exception) {
                        return Result.resultErrorParams(-5, "jsonObject", "JSONObject?")
                    }
                }
                val result = RouterComponent.startPageFromWX(param0, param1)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageFromWXForMainActivity" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // As in onCall, the value from startPageFromWXForMainActivity is passed through if
                // it is a Result and wrapped otherwise.
                val result = RouterComponent.startPageFromWXForMainActivity(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "setDeeplinkData" -> {
                if (!request.params.containsKey("host")) return Result.resultErrorParams(-4, "host", "String")
                val param0 = try {
                    request.params["host"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "host", "String")
                }
                if (!request.params.containsKey("path")) return Result.resultErrorParams(-4, "path", "String")
                val param1 = try {
                    request.params["path"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "path", "String")
                }
                // As in onCall, any value setDeeplinkData returns is dropped and
                // resultSuccess(Unit) is answered.
                RouterComponent.setDeeplinkData(param0, param1)
                Result.resultSuccess(Unit)
            }

            "setGIODeeplinkParams" -> {
                if (!request.params.containsKey("deeplinkParams")) return Result.resultErrorParams(-4, "deeplinkParams", "Map<String, String>")
                val param0 = try {
                    // The same erasure rule as in onCall applies: only the Map type is checked,
                    // not its entries.
                    request.params["deeplinkParams"] as Map<String, String>
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "deeplinkParams", "Map<String, String>")
                }
                RouterComponent.setGIODeeplinkParams(param0)
                Result.resultSuccess(Unit)
            }

            "urlResolve" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                if (!request.params.containsKey("url")) return Result.resultErrorParams(-4, "url", "String")
                val param1 = try {
                    request.params["url"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "url", "String")
                }
                // Missing activity is checked before missing url, so a request lacking both gets
                // -4 naming activity.
                val result = RouterComponent.urlResolve(param0, param1)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "canOpenOtherApp" -> {
                if (!request.params.containsKey("scheme")) return Result.resultErrorParams(-4, "scheme", "String")
                val param0 = try {
                    request.params["scheme"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "scheme", "String")
                }
                val result = RouterComponent.canOpenOtherApp(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageForPushForMainActivity" -> {
                // No argument checks are done in either entry point, so this action can only fail
                // through an exception from startPageForPushForMainActivity itself.
                val result = RouterComponent.startPageForPushForMainActivity()
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageForPush" -> {
                if (!request.params.containsKey("pushInfo")) return Result.resultErrorParams(-4, "pushInfo", "String")
                val param0 = try {
                    request.params["pushInfo"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "pushInfo", "String")
                }
                if (!request.params.containsKey("articleTitle")) return Result.resultErrorParams(-4, "articleTitle", "String")
                val param1 = try {
                    request.params["articleTitle"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "articleTitle", "String")
                }
                // Both keys must hold non-null Strings; {pushInfo: null} returns -5 from this
                // method just as it does from onCall.
                val result = RouterComponent.startPageForPush(param0, param1)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "startPageFromGIO" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                val result = RouterComponent.startPageFromGIO(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            "openOtherAPP" -> {
                if (!request.params.containsKey("scheme")) return Result.resultErrorParams(-4, "scheme", "String")
                val param0 = try {
                    request.params["scheme"] as String
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "scheme", "String")
                }
                // The success answer depends only on openOtherApp returning normally; an exception
                // from it propagates out of onCallSync uncaught.
                RouterComponent.openOtherApp(param0)
                Result.resultSuccess(Unit)
            }

            "startPageFromPath" -> {
                if (!request.params.containsKey("activity")) return Result.resultErrorParams(-4, "activity", "Activity")
                val param0 = try {
                    request.params["activity"] as Activity
                } catch (ex: Exception) {
                    return Result.resultErrorParams(-5, "activity", "Activity")
                }
                // This is the last action branch in onCallSync. Any action not listed reaches else
                // and gets the same -3 message as in onCall.
                val result = RouterComponent.startPageFromPath(param0)
                (result as? Result<T>) ?: Result.resultSuccess(result)
            }

            else -> Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
        }
    }
}
