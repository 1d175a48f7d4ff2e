/*
 * Dispatches string-named actions to the UsercenterComponent singleton, in a blocking form
 * (onCallSync) and a suspending form (onCall). Each method matches request.action in a when, reads
 * arguments from request.params by key and casts them, then calls the matching UsercenterComponent
 * member. The error codes are fixed: -3 for an unknown action, -4 for a missing required key, -5
 * for a value of the wrong type, and -6 when a suspending action reaches the blocking path. A
 * value that is already a Result is returned as is; any other value, or Unit for calls with no
 * value, is wrapped with resultSuccess.
 */
package cn.britelor.component_bus

import androidx.fragment.app.FragmentManager

import app.generated.UsercenterComponent

/**
 *
 * 说明：UsercenterComponent 的组件实现类
 *
 */
object UsercenterComponentImpl : IComponent() {

    /**
     * 给某个 action 动态提供拦截器
     *
     * @param action （非空）当前请求的动作名
     *
     * @return 返回该动作要使用的拦截器名，多个拦截器名请使用数组
     */
    override fun getInterceptorNames(action: String): Array<String>? {
        // Only "showUserInfoPage" and "showAccountManagerPage" get "LoginInterceptor". Every other
        // action, including all the suspending ones, returns null. For example, "isLogin" yields
        // null.
        return when (action) {
            "showUserInfoPage", "showAccountManagerPage" -> arrayOf("LoginInterceptor")
            else -> null
        }
    }

    /**
     * 组件同步调用处理
     *
     * @param request 本次请求的参数
     *
     * @return 返回结果
     */
    override fun <T> onCallSync(request: Request): Result<T> {
        // The object reference is taken once, and every branch below calls through it; this method
        // holds no state of its own.
        val instance = UsercenterComponent
        val params = request.params

        when (request.action) {
            "showUserInfoPage" -> {
                instance.openUserInfoPage()
                // The called method's return value, if any, is dropped; the caller gets a success
                // holding Unit.
                return Result.resultSuccess(Unit)
            }

            "logoutSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "upDataThirdSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "oneKeyLoginSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showCxAppLoginPage" -> {
                // "showCxAppLoginPage" calls openLoginPage, while "showLoginPage" further down
                // calls showLoginDialog, so the two names lead to different members.
                instance.openLoginPage()
                return Result.resultSuccess(Unit)
            }

            "globalTokenLiveData" -> {
                val result = instance.getGlobalTokenLiveData()
                // The safe cast lets a component method that already returns a Result pass
                // straight through. Any other value is wrapped. Because of erasure, the cast
                // checks only that the value is a Result, not that its payload matches T.
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "isLoginLiveData" -> {
                // isLoginLiveData is read as a property, not called as a function, unlike the
                // getters in the nearby branches.
                val result = instance.isLoginLiveData
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "clearGlobalTokenLiveData" -> {
                // This branch returns success whatever clearGlobalToken does, since the component
                // call has no result that is checked here.
                instance.clearGlobalToken()
                return Result.resultSuccess(Unit)
            }
            "sendUserPointSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "checkUserPhoneSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "userInfoLiveData" -> {
                val result = instance.getUserInfoLiveData()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "userInfo" -> {
                // The action name "userInfo" maps to getUserInfoMap, not to a getter of the same
                // name.
                val result = instance.getUserInfoMap()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "showComplementMobilePage" -> {
                // Optional arguments use this pattern. If the key is absent, the value is null. If
                // the key is present with a null value, the value is also null. If the value has
                // another type, the cast throws and the branch returns -5. For example, extendKey
                // = 42 gives -5 with "extendKey" and "String?".
                val extendKey = if (params.containsKey("extendKey")) {
                    try {
                        params["extendKey"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "extendKey", "String?")
                    }
                } else {
                    null
                }

                // An Int? cast accepts only a boxed Integer. A Long or a String such as "1" fails
                // and gives -5.
                val extendType = if (params.containsKey("extendType")) {
                    try {
                        params["extendType"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "extendType", "Int?")
                    }
                } else {
                    null
                }

                // Required arguments are checked in two steps. An absent key gives -4. A key
                // present with a null value makes the non-null cast throw, which the catch below
                // turns into -5.
                if (!params.containsKey("openType")) {
                    return Result.resultErrorParams(-4, "openType", "String")
                }
                val openType: String
                try {
                    openType = params["openType"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "openType", "String")
                }

                // Arguments are checked in the order they are read, so the first bad one decides
                // the error. For example, extendType = "1" together with a missing openType
                // returns -5 for extendType, never -4 for openType.
                instance.openComplementMobilePage(extendKey, extendType, openType)
                return Result.resultSuccess(Unit)
            }

            "checkUserLoginSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "getWbId" -> {
                // getWbId has no arguments, and its value goes through the same
                // pass-through-or-wrap rule as the other getters.
                val result = instance.getWbId()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "getUserComeFrom" -> {
                val result = instance.getUserComeFrom()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "bindByThirdSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "perfectPhoneNumberSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showRegisterPage" -> {
                // Page-opening actions like this one need no arguments and always report success
                // once the component call returns.
                instance.openRegisterPage()
                return Result.resultSuccess(Unit)
            }

            "updateGlobalTokenSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "thirdLoginSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showEmailPage" -> {
                instance.openEmailPage()
                return Result.resultSuccess(Unit)
            }

            "checkUserPhoneByAIReadSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "checkUserLoginShowDialogSuspend" -> return Result.resultError(-6, "请求的 Action 为挂起函数，请使用 call 函数调用")
            "showLoginPage" -> {
                // "showLoginPage" opens the dialog through showLoginDialog.
                instance.showLoginDialog()
                return Result.resultSuccess(Unit)
            }

            "showAccountManagerPage" -> {
                instance.openAccountManagerPage()
                return Result.resultSuccess(Unit)
            }

            "isLogin" -> {
                val result = instance.isLogin()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (" + request.action + ")")
        }
    }

    /**
     * 组件调用处理
     *
     * @param request 本次请求的参数
     *
     * @return 返回结果
     */
    override suspend fun <T> onCall(request: Request): Result<T> {
        // The suspending path handles every action the blocking path knows, plus the real bodies
        // of the actions whose names end in Suspend. The non-suspending branches repeat the
        // blocking ones line for line.
        val instance = UsercenterComponent
        val params = request.params

        when (request.action) {
            "showUserInfoPage" -> {
                instance.openUserInfoPage()
                return Result.resultSuccess(Unit)
            }

            "logoutSuspend" -> {
                // If the key is absent, logout receives null rather than a default value. Any
                // handling of null is left to the component.
                val isSaveFastInfo: Boolean? = if (params.containsKey("isSaveFastInfo")) {
                    try {
                        params["isSaveFastInfo"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isSaveFastInfo", "Boolean?")
                    }
                } else {
                    null
                }
                // The suspending call completes before the success result is built, so the caller
                // sees success only after logout returns.
                instance.logout(isSaveFastInfo)
                return Result.resultSuccess(Unit)
            }

            "upDataThirdSuspend" -> {
                // upDataThird takes no arguments, and its result follows the pass-through-or-wrap
                // rule.
                val result = instance.upDataThird()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "oneKeyLoginSuspend" -> {
                // token is required. A missing key gives -4, and a null or non-String value gives
                // -5.
                if (!params.containsKey("token")) {
                    return Result.resultErrorParams(-4, "token", "String")
                }
                val token: String
                try {
                    token = params["token"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "token", "String")
                }

                val result = instance.oneKeyLogin(token)
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "showCxAppLoginPage" -> {
                instance.openLoginPage()
                return Result.resultSuccess(Unit)
            }

            "globalTokenLiveData" -> {
                val result = instance.getGlobalTokenLiveData()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "isLoginLiveData" -> {
                val result = instance.isLoginLiveData
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "clearGlobalTokenLiveData" -> {
                instance.clearGlobalToken()
                return Result.resultSuccess(Unit)
            }

            "sendUserPointSuspend" -> {
                // code is required and is checked first. entityId and platform are optional and
                // default to null when their keys are absent.
                if (!params.containsKey("code")) {
                    return Result.resultErrorParams(-4, "code", "String")
                }
                val code: String
                try {
                    code = params["code"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "code", "String")
                }

                val entityId: String? = if (params.containsKey("entityId")) {
                    try {
                        params["entityId"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "entityId", "String?")
                    }
                } else {
                    null
                }

                val platform: String? = if (params.containsKey("platform")) {
                    try {
                        params["platform"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "platform", "String?")
                    }
                } else {
                    null
                }

                // Whatever sendUserPoint returns is discarded, and the caller always gets success
                // with Unit once the call returns.
                instance.sendUserPoint(code, entityId, platform)
                return Result.resultSuccess(Unit)
            }

            "checkUserPhoneSuspend" -> {
                // The cast checks only that the value is a zero-argument function. Its Unit return
                // type is erased and is not verified here.
                val closeable: Function0<Unit>? = if (params.containsKey("closeable")) {
                    try {
                        params["closeable"] as Function0<Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "closeable", "Function0<Unit>?")
                    }
                } else {
                    null
                }

                // fragmentManager is required and must be a FragmentManager instance. It is read
                // after closeable, so a bad closeable is reported first.
                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManager: FragmentManager
                try {
                    fragmentManager = params["fragmentManager"] as FragmentManager
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }

                // The result is returned through the same pass-through-or-wrap rule, so a Result
                // built by checkUserPhone reaches the caller unchanged.
                val result = instance.checkUserPhone(
                    closeable, fragmentManager
                )
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "userInfoLiveData" -> {
                val result = instance.getUserInfoLiveData()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "userInfo" -> {
                val result = instance.getUserInfoMap()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "showComplementMobilePage" -> {
                // This mirrors the blocking branch exactly: extendKey and extendType are optional,
                // and openType is required.
                val extendKey: String? = if (params.containsKey("extendKey")) {
                    try {
                        params["extendKey"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "extendKey", "String?")
                    }
                } else {
                    null
                }

                val extendType: Int? = if (params.containsKey("extendType")) {
                    try {
                        params["extendType"] as Int?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "extendType", "Int?")
                    }
                } else {
                    null
                }

                if (!params.containsKey("openType")) {
                    return Result.resultErrorParams(-4, "openType", "String")
                }
                val openType: String
                try {
                    openType = params["openType"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "openType", "String")
                }

                instance.openComplementMobilePage(extendKey, extendType, openType)
                return Result.resultSuccess(Unit)
            }

            "checkUserLoginSuspend" -> {
                // checkUserLogin takes no arguments and can run only on this suspending path; the
                // blocking path answers -6 for its action name.
                val result = instance.checkUserLogin()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "getWbId" -> {
                val result = instance.getWbId()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "getUserComeFrom" -> {
                val result = instance.getUserComeFrom()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "bindByThirdSuspend" -> {
                // type is the only argument and is required.
                if (!params.containsKey("type")) {
                    return Result.resultErrorParams(-4, "type", "String")
                }
                val type: String
                try {
                    type = params["type"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "type", "String")
                }

                val result = instance.bindByThird(type)
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "perfectPhoneNumberSuspend" -> {
                // Unlike showComplementMobilePage, this action requires all four arguments,
                // including extendKey and extendType. They are checked in the order token,
                // extendKey, extendType, openType.
                if (!params.containsKey("token")) {
                    return Result.resultErrorParams(-4, "token", "String")
                }
                val token: String
                try {
                    token = params["token"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "token", "String")
                }

                if (!params.containsKey("extendKey")) {
                    return Result.resultErrorParams(-4, "extendKey", "String")
                }
                val extendKey: String
                try {
                    extendKey = params["extendKey"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "extendKey", "String")
                }

                if (!params.containsKey("extendType")) {
                    return Result.resultErrorParams(-4, "extendType", "Int")
                }
                val extendType: Int
                try {
                    // extendType must be a boxed Integer. For example, 1L throws a
                    // ClassCastException here and gives -5 with "extendType" and "Int".
                    extendType = params["extendType"] as Int
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "extendType", "Int")
                }

                if (!params.containsKey("openType")) {
                    return Result.resultErrorParams(-4, "openType", "String")
                }
                val openType: String
                try {
                    openType = params["openType"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "openType", "String")
                }

                val result =
                    instance.perfectPhoneNumber(token, extendKey, extendType, openType)
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "showRegisterPage" -> {
                instance.openRegisterPage()
                return Result.resultSuccess(Unit)
            }

            "updateGlobalTokenSuspend" -> {
                // The token is checked exactly as in oneKeyLoginSuspend. Any value from
                // updateGlobalToken is discarded, and the caller gets success with Unit.
                if (!params.containsKey("token")) {
                    return Result.resultErrorParams(-4, "token", "String")
                }
                val token: String
                try {
                    token = params["token"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "token", "String")
                }

                instance.updateGlobalToken(token)
                return Result.resultSuccess(Unit)
            }

            "thirdLoginSuspend" -> {
                // thirdType is the only required argument. The five optional ones that follow
                // default to null when their keys are absent.
                if (!params.containsKey("thirdType")) {
                    return Result.resultErrorParams(-4, "thirdType", "String")
                }
                val thirdType: String
                try {
                    thirdType = params["thirdType"] as String
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "thirdType", "String")
                }

                val data: String? = if (params.containsKey("data")) {
                    try {
                        params["data"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "data", "String?")
                    }
                } else {
                    null
                }

                // isFromFastLogin must be a Boolean or null. A string such as "true" fails the
                // cast and gives -5.
                val isFromFastLogin: Boolean? = if (params.containsKey("isFromFastLogin")) {
                    try {
                        params["isFromFastLogin"] as Boolean?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "isFromFastLogin", "Boolean?")
                    }
                } else {
                    null
                }

                val randStr: String? = if (params.containsKey("randStr")) {
                    try {
                        params["randStr"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "randStr", "String?")
                    }
                } else {
                    null
                }

                val scenes: String? = if (params.containsKey("scenes")) {
                    try {
                        params["scenes"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "scenes", "String?")
                    }
                } else {
                    null
                }

                val ticket: String? = if (params.containsKey("ticket")) {
                    try {
                        params["ticket"] as String?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "ticket", "String?")
                    }
                } else {
                    null
                }

                // The arguments are passed in the order they were read, and that order must match
                // the parameter order of thirdLogin.
                val result = instance.thirdLogin(
                    thirdType, data, isFromFastLogin, randStr, scenes, ticket
                )
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "showEmailPage" -> {
                instance.openEmailPage()
                return Result.resultSuccess(Unit)
            }

            "checkUserPhoneByAIReadSuspend" -> {
                // checkUserPhoneByAIRead takes no arguments.
                val result = instance.checkUserPhoneByAIRead()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "checkUserLoginShowDialogSuspend" -> {
                // This branch has the same argument rules as checkUserPhoneSuspend: closeable is
                // optional and fragmentManager is required.
                val closeable: Function0<Unit>? = if (params.containsKey("closeable")) {
                    try {
                        params["closeable"] as Function0<Unit>?
                    } catch (e: Exception) {
                        return Result.resultErrorParams(-5, "closeable", "Function0<Unit>?")
                    }
                } else {
                    null
                }

                if (!params.containsKey("fragmentManager")) {
                    return Result.resultErrorParams(-4, "fragmentManager", "FragmentManager")
                }
                val fragmentManager: FragmentManager
                try {
                    fragmentManager = params["fragmentManager"] as FragmentManager
                } catch (e: Exception) {
                    return Result.resultErrorParams(-5, "fragmentManager", "FragmentManager")
                }

                val result = instance.checkUserLoginShowDialog(
                    closeable, fragmentManager
                )
                return result as? Result<T> ?: Result.resultSuccess(result)
            }

            "showLoginPage" -> {
                // Same behavior as the blocking "showLoginPage" branch; it calls no suspending
                // member.
                instance.showLoginDialog()
                return Result.resultSuccess(Unit)
            }

            "showAccountManagerPage" -> {
                instance.openAccountManagerPage()
                return Result.resultSuccess(Unit)
            }

            "isLogin" -> {
                // isLogin is called as a function here, while isLoginLiveData above is read as a
                // property.
                val result = instance.isLogin()
                return result as? Result<T> ?: Result.resultSuccess(result)
            }
            else -> return Result.resultError(-3, "组件中没有找到能处理此次请求的 Action (" + request.action + ")")
        }
    }
}
