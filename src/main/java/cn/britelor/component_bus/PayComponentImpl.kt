/*
 * Adapts the pay module's PayComponent to the component bus. A request arrives with an action
 * string and a params map; PayComponentImpl unpacks the named params, casts each one to the type
 * the target PayComponent method takes, calls that method and wraps the outcome in a Result. The
 * singleton holds no state of its own. getInterceptorNames is looked up per action and names
 * LoginInterceptor for three of them. onCall and onCallSync carry the same action table, except
 * that onCallSync refuses the two actions whose names end in Suspend. Dispatch and parameter
 * failures come back as Result codes rather than exceptions: -3 for an unknown action, -4 for a
 * missing required key, -5 for a value of the wrong type or a null value, and -6 for a
 * suspend-only action called synchronously.
 */
package cn.britelor.component_bus

import android.app.Activity
import pay.PayComponent

/**
 *  此类为 pay 组件的实现类
 */
object PayComponentImpl : IComponent() {
    /**
     * Returns the interceptor names for an action, or null for none. Only the three actions listed
     * map to the single name LoginInterceptor. Every other action gets null, including
     * showProductSelectForAbtest, showRewardPage and the subscribe and sync actions. A new action
     * that needs the same gating must have its string added here as well as in both dispatch
     * methods.
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        return when (action) {
            "showPayDialog", "showProductSelect", "showProductSelectShowTab" -> arrayOf("LoginInterceptor")
            else -> null
        }
    }

    /**
     * Suspending dispatcher: it matches request.action, then extracts and casts that action's
     * params in a fixed order, returning on the first problem. A request with several bad params
     * therefore reports only the first one checked. Every matched branch ends in a return, so only
     * an unmatched action falls through to the -3 result at the end. Exceptions thrown by
     * PayComponent itself are not caught here and propagate to the caller.
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // These action strings must match those in onCallSync and getInterceptorNames exactly. A
        // typo in any copy sends that path to -3, or skips the interceptor, without a compile
        // error.
        when (request.action) {
            "showPayDialog" -> {
                // Required-param pattern, repeated for every non-null param. An absent key returns
                // -4, and a present key whose value fails the cast returns -5. A key present with
                // a null value also gives -5: casting null to the non-null Activity throws, and
                // the generic Exception handler catches it.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                // Optional-param pattern: an absent key yields null and the call proceeds. A
                // present key with a null value also yields null, because the cast target is
                // nullable; only a non-null value of another type returns -5. Example: payModes =
                // listOf("a") is a List, not an Array, so the cast throws and the result is -5.
                val payModes: Array<String>? = if (request.params.containsKey("payModes")) {
                    try {
                        request.params["payModes"] as Array<String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "payModes", "Array<String?>?")
                    }
                } else null
                // payDataInfo and orderSn are required Strings. An empty string passes, since only
                // presence and type are checked.
                val payDataInfo: String = if (request.params.containsKey("payDataInfo")) {
                    try {
                        request.params["payDataInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "payDataInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "payDataInfo", "String")
                val orderSn: String = if (request.params.containsKey("orderSn")) {
                    try {
                        request.params["orderSn"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "orderSn", "String")
                    }
                } else return Result.resultErrorParams(-4, "orderSn", "String")
                // isReCharge is optional like payModes: absent or null both reach showPayDialog as
                // null. A String such as "true" returns -5, because no conversion is attempted.
                val isReCharge: Boolean? = if (request.params.containsKey("isReCharge")) {
                    try {
                        request.params["isReCharge"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isReCharge", "Boolean?")
                    }
                } else null
                // The five values are passed positionally in the order the arguments are written.
                // Reordering the extraction blocks above changes only which error is reported
                // first, not the call.
                val result = PayComponent.showPayDialog(activity, payModes,  payDataInfo,  orderSn,  isReCharge)
                // Result passthrough: if the PayComponent method already returned a Result, it
                // goes back unchanged, so its own code and message reach the caller. Any other
                // value, including null, is wrapped by resultSuccess. The cast to Result<T> is
                // unchecked because of type erasure, so T is not verified here and a mismatch
                // surfaces only where the caller reads the data.
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "subscribeHuawei" -> {
                // subscribeHuawei takes four required and two optional params. innerId and
                // innerType are checked before activity, so a request missing both innerId and
                // activity reports -4 for innerId.
                val innerId: String = if (request.params.containsKey("innerId")) {
                    try {
                        request.params["innerId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerId", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerId", "String")
                val innerType: String = if (request.params.containsKey("innerType")) {
                    try {
                        request.params["innerType"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerType", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerType", "String")
                val channel: String? = if (request.params.containsKey("channel")) {
                    try {
                        request.params["channel"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channel", "String?")
                    }
                } else null
                val channelSource: String? = if (request.params.containsKey("channelSource")) {
                    try {
                        request.params["channelSource"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelSource", "String?")
                    }
                } else null
                // goodsId must be boxed as exactly Int. A Long such as 5L or a String such as "5"
                // fails the cast and returns -5, because Kotlin's as does no numeric conversion.
                val goodsId: Int = if (request.params.containsKey("goodsId")) {
                    try {
                        request.params["goodsId"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "goodsId", "Int")
                    }
                } else return Result.resultErrorParams(-4, "goodsId", "Int")
                // activity is validated last in this branch, after goodsId. The order of these
                // blocks decides which -4 or -5 a malformed request sees.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // The subscribe call's return value is discarded. The branch reports success with
                 // Unit as soon as the call returns, so nothing PayComponent.subscribeHuawei
                 // returns reaches the caller.
                 PayComponent.subscribeHuawei(innerId, innerType, channel,  channelSource,  goodsId,  activity)
                return Result.resultSuccess(Unit)
            }
            "showProductSelectForAbtest" -> {
                // showProductSelectForAbtest takes the same two required params as
                // showProductSelect and showProductSelectShowTab. The three branches differ only
                // in which PayComponent method they call, and this one is not listed in
                // getInterceptorNames.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val productInfo: String = if (request.params.containsKey("productInfo")) {
                    try {
                        request.params["productInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "productInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "productInfo", "String")
                // Same passthrough rule as showPayDialog: a returned Result is forwarded, and
                // anything else is wrapped as success.
                val result = PayComponent.showProductSelectForAbtest(activity, productInfo)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "showRewardPage" -> {
                // showRewardPage reads snake_case keys (article_id, source_id, app_id,
                // from_web_url), unlike the camelCase keys of the other actions. A caller sending
                // articleId instead of article_id gets -4 for article_id.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val articleId: String = if (request.params.containsKey("article_id")) {
                    try {
                        request.params["article_id"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "article_id", "String")
                    }
                } else return Result.resultErrorParams(-4, "article_id", "String")
                val sourceId: String = if (request.params.containsKey("source_id")) {
                    try {
                        request.params["source_id"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "source_id", "String")
                    }
                } else return Result.resultErrorParams(-4, "source_id", "String")
                val appId: String = if (request.params.containsKey("app_id")) {
                    try {
                        request.params["app_id"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "app_id", "String")
                    }
                } else return Result.resultErrorParams(-4, "app_id", "String")
                val title: String = if (request.params.containsKey("title")) {
                    try {
                        request.params["title"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String")
                    }
                } else return Result.resultErrorParams(-4, "title", "String")
                // All six params are required. from_web_url is passed on as received, with no
                // parsing or validation beyond the String cast.
                val fromWebUrl: String = if (request.params.containsKey("from_web_url")) {
                    try {
                        request.params["from_web_url"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "from_web_url", "String")
                    }
                } else return Result.resultErrorParams(-4, "from_web_url", "String")
                // Arguments go to showRewardPage in extraction order: activity first, then the
                // five strings.
                val result = PayComponent.showRewardPage(activity, articleId,  sourceId,  appId,  title,  fromWebUrl)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "syncAllHONORPayInfoSuspend" -> {
                // The two Suspend actions run only through onCall; onCallSync answers them with -6
                // before reading any param.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // Whatever syncAllHonorPayInfo returns is ignored; success with Unit follows once
                 // the call returns.
                 PayComponent.syncAllHonorPayInfo(activity)
                return Result.resultSuccess(Unit)
            }
            "syncAllRenveLiaInfoSuspend" -> {
                // The action string syncAllRenveLiaInfoSuspend routes to
                // PayComponent.syncAllHuaweiPayInfo. Callers must send this exact string, since no
                // other action in the table reaches that method.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // As with the Honor sync, the return value is ignored and Unit is reported as
                 // success.
                 PayComponent.syncAllHuaweiPayInfo(activity)
                return Result.resultSuccess(Unit)
            }
            "showProductSelect" -> {
                // showProductSelect is one of the three actions for which getInterceptorNames
                // returns LoginInterceptor.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val productInfo: String = if (request.params.containsKey("productInfo")) {
                    try {
                        request.params["productInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "productInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "productInfo", "String")
                // Result passthrough, otherwise success wrapping, as in the branches above.
                val result = PayComponent.showProductSelect(activity, productInfo)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "showProductSelectShowTab" -> {
                // Same params and checks as showProductSelect; this action is also gated by
                // LoginInterceptor.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val productInfo: String = if (request.params.containsKey("productInfo")) {
                    try {
                        request.params["productInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "productInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "productInfo", "String")
                // Forwarded or wrapped exactly like the other selection actions.
                val result = PayComponent.showProductSelectShowTab(activity, productInfo)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "subscribeHonor" -> {
                // subscribeHonor mirrors subscribeHuawei param for param, with identical keys,
                // types and check order; only the PayComponent method differs.
                val innerId: String = if (request.params.containsKey("innerId")) {
                    try {
                        request.params["innerId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerId", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerId", "String")
                val innerType: String = if (request.params.containsKey("innerType")) {
                    try {
                        request.params["innerType"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerType", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerType", "String")
                val channel: String? = if (request.params.containsKey("channel")) {
                    try {
                        request.params["channel"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channel", "String?")
                    }
                } else null
                val channelSource: String? = if (request.params.containsKey("channelSource")) {
                    try {
                        request.params["channelSource"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelSource", "String?")
                    }
                } else null
                // Same rule as for subscribeHuawei: only a boxed Int passes.
                val goodsId: Int = if (request.params.containsKey("goodsId")) {
                    try {
                        request.params["goodsId"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "goodsId", "Int")
                    }
                } else return Result.resultErrorParams(-4, "goodsId", "Int")
                // activity is again checked last, so earlier missing or mistyped params are
                // reported ahead of it.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // Return value discarded; success with Unit is returned once the call completes.
                 PayComponent.subscribeHonor(innerId, innerType, channel,  channelSource,  goodsId,  activity)
                return Result.resultSuccess(Unit)
            }
            "syncAllGooglePayInfo" -> {
                // syncAllGooglePayInfo has no Suspend suffix. onCallSync also serves it, calling
                // the same PayComponent method directly.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // Success with Unit is reported regardless of what the sync call returns.
                 PayComponent.syncAllGooglePayInfo(activity)
                return Result.resultSuccess(Unit)
            }
        }
        // Reached only when no branch matched request.action. The message embeds the action string
        // so that the unknown name appears in the error.
        return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }

    /**
     * Blocking counterpart of onCall, with the same action table, params, check order and error
     * codes. The difference is that the two actions named with Suspend return -6 instead of
     * running, pointing the caller to the suspending call path. Every other action,
     * syncAllGooglePayInfo included, has its PayComponent method invoked directly from the calling
     * thread.
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        // Both copies of this table must be edited together. A new action added only to onCall
        // reaches the -3 fallback when called synchronously, and the reverse holds too. The two
        // Suspend actions return -6 before any param is read, so a missing activity is not
        // reported for them.
        when (request.action) {
            "showPayDialog" -> {
                // Same required-param pattern as in onCall: an absent key gives -4, and a wrong
                // type or null value gives -5.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                // Absent or null payModes reaches showPayDialog as null; only a non-Array value
                // returns -5.
                val payModes: Array<String>? = if (request.params.containsKey("payModes")) {
                    try {
                        request.params["payModes"] as Array<String>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "payModes", "Array<String?>?")
                    }
                } else null
                val payDataInfo: String = if (request.params.containsKey("payDataInfo")) {
                    try {
                        request.params["payDataInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "payDataInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "payDataInfo", "String")
                val orderSn: String = if (request.params.containsKey("orderSn")) {
                    try {
                        request.params["orderSn"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "orderSn", "String")
                    }
                } else return Result.resultErrorParams(-4, "orderSn", "String")
                val isReCharge: Boolean? = if (request.params.containsKey("isReCharge")) {
                    try {
                        request.params["isReCharge"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isReCharge", "Boolean?")
                    }
                } else null
                // Result passthrough and success wrapping work as in onCall's showPayDialog
                // branch.
                val result = PayComponent.showPayDialog(activity, payModes,  payDataInfo,  orderSn,  isReCharge)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "subscribeHuawei" -> {
                // Checks run in the order innerId, innerType, channel, channelSource, goodsId,
                // activity, and the first failure is the one returned.
                val innerId: String = if (request.params.containsKey("innerId")) {
                    try {
                        request.params["innerId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerId", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerId", "String")
                val innerType: String = if (request.params.containsKey("innerType")) {
                    try {
                        request.params["innerType"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerType", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerType", "String")
                val channel: String? = if (request.params.containsKey("channel")) {
                    try {
                        request.params["channel"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channel", "String?")
                    }
                } else null
                val channelSource: String? = if (request.params.containsKey("channelSource")) {
                    try {
                        request.params["channelSource"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelSource", "String?")
                    }
                } else null
                // Only a boxed Int passes; Long or String values return -5.
                val goodsId: Int = if (request.params.containsKey("goodsId")) {
                    try {
                        request.params["goodsId"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "goodsId", "Int")
                    }
                } else return Result.resultErrorParams(-4, "goodsId", "Int")
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // Return value discarded; success with Unit follows.
                 PayComponent.subscribeHuawei(innerId, innerType, channel,  channelSource,  goodsId,  activity)
                return Result.resultSuccess(Unit)
            }
            "showProductSelectForAbtest" -> {
                // Not gated by an interceptor, unlike showProductSelect and
                // showProductSelectShowTab.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val productInfo: String = if (request.params.containsKey("productInfo")) {
                    try {
                        request.params["productInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "productInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "productInfo", "String")
                val result = PayComponent.showProductSelectForAbtest(activity, productInfo)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "showRewardPage" -> {
                // Same snake_case keys as the suspending branch; all six must be present and of
                // the stated types.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val articleId: String = if (request.params.containsKey("article_id")) {
                    try {
                        request.params["article_id"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "article_id", "String")
                    }
                } else return Result.resultErrorParams(-4, "article_id", "String")
                val sourceId: String = if (request.params.containsKey("source_id")) {
                    try {
                        request.params["source_id"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "source_id", "String")
                    }
                } else return Result.resultErrorParams(-4, "source_id", "String")
                val appId: String = if (request.params.containsKey("app_id")) {
                    try {
                        request.params["app_id"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "app_id", "String")
                    }
                } else return Result.resultErrorParams(-4, "app_id", "String")
                val title: String = if (request.params.containsKey("title")) {
                    try {
                        request.params["title"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "title", "String")
                    }
                } else return Result.resultErrorParams(-4, "title", "String")
                val fromWebUrl: String = if (request.params.containsKey("from_web_url")) {
                    try {
                        request.params["from_web_url"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "from_web_url", "String")
                    }
                } else return Result.resultErrorParams(-4, "from_web_url", "String")
                // A returned Result is forwarded unchanged; any other value is wrapped as success.
                val result = PayComponent.showRewardPage(activity, articleId,  sourceId,  appId,  title,  fromWebUrl)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "syncAllHONORPayInfoSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "syncAllRenveLiaInfoSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showProductSelect" -> {
                // The two Suspend actions just above never reach a PayComponent call from this
                // method, even when their params are valid.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val productInfo: String = if (request.params.containsKey("productInfo")) {
                    try {
                        request.params["productInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "productInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "productInfo", "String")
                // Passthrough or success wrapping, as in onCall.
                val result = PayComponent.showProductSelect(activity, productInfo)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "showProductSelectShowTab" -> {
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                val productInfo: String = if (request.params.containsKey("productInfo")) {
                    try {
                        request.params["productInfo"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "productInfo", "String")
                    }
                } else return Result.resultErrorParams(-4, "productInfo", "String")
                // Passthrough or success wrapping, as in onCall.
                val result = PayComponent.showProductSelectShowTab(activity, productInfo)
                return when (result) {
                    is Result<*> -> result as Result<T>
                    else -> Result.resultSuccess(result)
                }
            }
            "subscribeHonor" -> {
                // Identical to subscribeHuawei above except for the target method.
                val innerId: String = if (request.params.containsKey("innerId")) {
                    try {
                        request.params["innerId"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerId", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerId", "String")
                val innerType: String = if (request.params.containsKey("innerType")) {
                    try {
                        request.params["innerType"] as String
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "innerType", "String")
                    }
                } else return Result.resultErrorParams(-4, "innerType", "String")
                val channel: String? = if (request.params.containsKey("channel")) {
                    try {
                        request.params["channel"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channel", "String?")
                    }
                } else null
                val channelSource: String? = if (request.params.containsKey("channelSource")) {
                    try {
                        request.params["channelSource"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "channelSource", "String?")
                    }
                } else null
                val goodsId: Int = if (request.params.containsKey("goodsId")) {
                    try {
                        request.params["goodsId"] as Int
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "goodsId", "Int")
                    }
                } else return Result.resultErrorParams(-4, "goodsId", "Int")
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // Return value ignored; success with Unit.
                 PayComponent.subscribeHonor(innerId, innerType, channel,  channelSource,  goodsId,  activity)
                return Result.resultSuccess(Unit)
            }
            "syncAllGooglePayInfo" -> {
                // The only sync action that this blocking path runs; its params are checked
                // exactly as in onCall.
                val activity: Activity = if (request.params.containsKey("activity")) {
                    try {
                        request.params["activity"] as Activity
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "activity", "Activity")
                    }
                } else return Result.resultErrorParams(-4, "activity", "Activity")
                 // Called directly from the non-suspending onCallSync, and success with Unit is
                 // returned once it completes.
                 PayComponent.syncAllGooglePayInfo(activity)
                return Result.resultSuccess(Unit)
            }
        }
        // Fallback for actions outside this table. The two Suspend actions never get here, because
        // they return -6 above.
        return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (${request.action})")
    }
}
