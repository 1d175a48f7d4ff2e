/*
 * Runs the user-center login flows (account/password, SMS code, global one-click and third-party
 * SDK auth), plus logout and a Weibo data refresh, each posting to a gateway endpoint and
 * returning an ApiResult. Login requests are assembled in a fixed order: NetConfig common headers,
 * then NetConfig common params copied as fields, then method-specific fields, then
 * DeviceParamsUtil device params. A success, or one of the listed non-zero codes that carries
 * data.extend, stores a login type id under LoginFragment.authLoginTag and pushes the user into
 * UsercenterComponent. UsercenterComponent is the shared state the methods update. After each
 * login response, success or not, the widget is told to refresh and the fast-login info is
 * cleared.
 */
package login

import app.device.decrypt
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostBuilder
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.environment.AppUrlConfig as DeviceParamsUtil
import app.userinfo.UserInfoService
import app.util.AppUtils
import app.util.CryptoUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.TimeConfig
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.XMLoginType
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_usercenter.login.LoginFragment
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LoginService {

    companion object {
        // 三方登录返回 10311 时记录的平台类型
        var pendingFromId: String = ""
            /**
             * The private setter leaves loginThird as the only writer in this class; other classes
             * can read the value but cannot reset it.
             */
            private set
    }

    /**
     * 账号、手机号登录
     *
     * @param areaCode 手机区号
     * @param account 手机号、邮箱号
     * @param password 密码
     */
    suspend fun loginByAccount(areaCode: String, account: String, password: String): ApiResult<UserInfo> {
        // An empty area code is taken to mean the account is an email, and any non-empty code,
        // e.g. "86", marks a phone login. The chosen id is what gets persisted on success.
        val loginType = if (areaCode.isEmpty()) {
            LoginType.EMAIL
        } else {
            LoginType.PHONE
        }
        // Any exception while building or sending the request is caught below and turned into a
        // login_failed result that has only a message set.
        try {
            val builder = PostJsonBuilder<ApiResult<UserInfo>>("https://gateway.media.example/api/ucenter/appapi/v2/login", "登录接口")
                .setResponseType(object : TypeToken<ApiResult<UserInfo>>() {}.type)
                .addHeaders(NetConfig.instance.commonHeaders)
            // Common params are copied one by one as fields, while the headers go in as a whole
            // map.
            NetConfig.instance.commonParams.forEach {
                builder.addField(it.key, it.value)
            }
            builder.addField("areaCode", areaCode)
                .addField("account", account)
                .addField("password", CryptoUtils.instance.decrypt(password.trim { it <= ' ' }))
                .addFields(DeviceParamsUtil.buildDeviceParams())
            // A failed Result from build() is replaced by a login_failed result, so the checks
            // below always have a result to inspect.
            val result = builder.build().getOrElse {
                ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
            }
            if (result.isSuccessAndDataNotNull()) {
                KeyStore.putString(LoginFragment.authLoginTag, loginType.id)
                UsercenterComponent.instance.updateUserInfo(result.data)
            } else if (result.code == 10301 && result.data != null) {
                // Code 10301 is treated like a success only when the returned data carries extend.
                // With extend null nothing is stored, though the result is still returned to the
                // caller.
                result.data!!.let { data ->
                    if (data.extend != null) {
                        KeyStore.putString(LoginFragment.authLoginTag, loginType.id)
                        UsercenterComponent.instance.updateUserInfo(result.data)
                    }
                }
            }
            // These two calls run for every response, failures included, but not on the catch
            // path.
            ComponentBus.with("Widget","updateDataWidget").call()
            UsercenterComponent.instance.clearFastLoginInfo()
            return result
        } catch (e: Exception) {
            return ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
        }
    }

    /**
     * 短信登录
     *
     * @param areaCode 区号
     * @param phone 手机号
     * @param code 验证码
     * @param loginType 登录类型 默认为手机验证码登录
     */
    suspend fun loginByCaptcha(
        areaCode: String? = "",
        phone: String? = "",
        code: String,
        loginType: String = "1",
    ): ApiResult<UserInfo> {
        // Unlike loginByAccount, this method has no try/catch, so an exception thrown while
        // building or sending reaches the caller. A failed Result is still mapped to login_failed
        // below.
        val builder = PostJsonBuilder<ApiResult<UserInfo>>("https://gateway.media.example/api/ucenter/appapi/v1/mobileLogin", "登录接口")
            .setResponseType(object : TypeToken<ApiResult<UserInfo>>() {}.type)
            .addHeaders(NetConfig.instance.commonHeaders)
        NetConfig.instance.commonParams.forEach {
            builder.addField(it.key, it.value)
        }
        // For loginType "2", neither area code nor mobile is sent, only the code and loginType.
        // For any other value, including the default "1", loginType is omitted and the phone
        // fields are sent.
        if (loginType == "2") {
            builder.addField("loginType", loginType)
        } else {
            builder.addField("areaCode", areaCode)
                .addField("mobile", phone)
        }
        builder.addField("code", code)
            .addFields(DeviceParamsUtil.buildDeviceParams())
        val result = builder.build().getOrElse {
            ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
        }
        if (result.isSuccessAndDataNotNull()) {
            KeyStore.putString(LoginFragment.authLoginTag, LoginType.PHONE.id)
            UsercenterComponent.instance.updateUserInfo(result.data)
        }
        ComponentBus.with("Widget","updateDataWidget").call()
        UsercenterComponent.instance.clearFastLoginInfo()
        return result
    }

    /**
     * 国际一键登录
     */
    suspend fun loginByGlobal(code: String, randStr: String?, scenes: String?, ticket: String?): ApiResult<UserInfo> {
        try {
            // Only the token's length is logged, not its value.
            Logger2.instance.log("Usercenter ## loginByGlobal " + " ## " + " data length : " + code.length, "loginByGlobal")
            // An empty token returns a failure at once, with no network call, widget refresh or
            // fast-login clearing.
            if (code.isEmpty()) {
                return ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
            }
            val builder =
                PostJsonBuilder<ApiResult<UserInfo>>("https://gateway.media.example/api/ucenter/appapi/v1/third/login", "登陆")
                    .setResponseType(object : TypeToken<ApiResult<UserInfo>>() {}.type)
                    .addHeaders(NetConfig.instance.commonHeaders)
            NetConfig.instance.commonParams.forEach {
                builder.addField(it.key, it.value)
            }
            // fromId is fixed to the GLOBAL id. randStr, scenes and ticket are passed to addField
            // as given, nulls included.
            builder.addField("fromId", LoginType.GLOBAL.id)
                .addField("code", code) // 第三方Token
                .addField("randStr", randStr)
                .addField("scenes", scenes)
                .addField("ticket", ticket)
                .addFields(DeviceParamsUtil.buildDeviceParams())
                .build().getOrElse {
                    // The return inside the following let exits loginByGlobal itself, so the chain
                    // never yields a value.
                    ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
                }.let { result: ApiResult<UserInfo> ->
                    if (result.isSuccessAndDataNotNull()) {
                        UsercenterComponent.instance.updateUserInfo(result.data)
                        KeyStore.putString(LoginFragment.authLoginTag, LoginType.GLOBAL.id)
                    } else{
                        // Code 10310 counts as a login only when data.extend is present, the same
                        // shape as the 10301 rule in loginByAccount.
                        if (result.code == 10310 && result.data != null) {
                            if (result.data?.extend != null) {
                                UsercenterComponent.instance.updateUserInfo(result.data)
                                KeyStore.putString(LoginFragment.authLoginTag, LoginType.GLOBAL.id)
                            }
                        }
                    }
                    ComponentBus.with("Widget","updateDataWidget").call()
                    UsercenterComponent.instance.clearFastLoginInfo()
                    return result
                }
        } catch (e: Exception) {
            return ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
        }
    }

    /**
     * 三方登录
     *
     * @param type 类型
     * @param token 国际一键登录的token
     */
    @Suppress("DuplicatedCode")
    suspend fun loginByThird(
        type: LoginType,
        token: String? = null,
        randStr: String? = null,
        scenes: String? = null,
        ticket: String? = null,
    ): ApiResult<UserInfo> = withContext(Dispatchers.IO) {
        // Each platform branch awaits its SDK login() and hands the AuthResult to loginThird with
        // that platform's id. The whole when runs on Dispatchers.IO.
        when (type) {
            LoginType.WX -> {
                // The statistics event is sent synchronously before the SDK auth is started, so it
                // is recorded even when the user later cancels.
                ComponentBus.with("Statistics", "umEvent").params("eventId", "LoginWeiXin").callSync()
                loginThird(LoginType.WX.id, Auth.withWX().login())
            }
            LoginType.WB -> {
                ComponentBus.with("Statistics", "umEvent").params("eventId", "LoginWeibo").callSync()
                loginThird(LoginType.WB.id, Auth.withWB().login())
            }
            LoginType.HW -> {
                ComponentBus.with("Statistics", "umEvent").params("eventId", "LoginHuaWei").callSync()
                loginThird(LoginType.HW.id, Auth.withHW().login())
            }
            LoginType.QQ -> {
                ComponentBus.with("Statistics", "umEvent").params("eventId", "LoginQQ").callSync()
                loginThird(LoginType.QQ.id, Auth.withQQ().login())
            }
            LoginType.XM -> {
                ComponentBus.with("Statistics", "umEvent").params("eventId", "LoginXiaomi").callSync()
                // Xiaomi is the only platform here given an explicit login mode.
                loginThird(LoginType.XM.id, Auth.withXM().login(XMLoginType.ManualOnly))
            }
            LoginType.HONOR -> {
                ComponentBus.with("Statistics", "umEvent").params("eventId", "LoginHonor").callSync()
                // HONOR authenticates through the RY client but is reported and sent under the
                // HONOR id.
                loginThird(LoginType.HONOR.id, Auth.withRY().login())
            }
            LoginType.GLOBAL -> {
                loginByGlobal(
                    code = token!!, // 国际一键登录特殊处理
                    randStr, scenes, ticket
                )
            }
            else -> throw IllegalStateException("不支持的第三方平台")
        }
    }

    /**
     * 三方登录
     *
     * @param fromId 平台类型
     * @param authResult 授权结果
     */
    private suspend fun loginThird(fromId: String, authResult: AuthResult): ApiResult<UserInfo> {
        try {
            // Only Success with non-null data proceeds. Every other outcome returns at once, with
            // no network call, widget refresh or fast-login clearing. Cancel and Uninstalled carry
            // codes -1000 and -1001 so callers can tell them apart from plain failures, which
            // carry only a message.
            val data = when (authResult) {
                is AuthResult.Success -> authResult.data ?: return ApiResult(
                    msg = AppUtils.instance.appContext.getString(StringRes.login_failed)
                )
                is AuthResult.Cancel -> return ApiResult(
                    code = -1000,
                    msg = AppUtils.instance.appContext.getString(StringRes.login_auth_cancel)
                )
                is AuthResult.Uninstalled -> return ApiResult(
                    code = -1001,
                    msg = AppUtils.instance.appContext.getString(StringRes.login_app_uninstalled)
                )
                is AuthResult.Error -> return ApiResult(
                    msg = AppUtils.instance.appContext.getString(StringRes.login_failed)
                )
            }

            val builder =
                PostJsonBuilder<ApiResult<UserInfo>>("https://gateway.media.example/api/ucenter/appapi/v1/third/login", "第三方登陆")
                    .setResponseType(object : TypeToken<ApiResult<UserInfo>>() {}.type)
                    .addHeaders(NetConfig.instance.commonHeaders)
            NetConfig.instance.commonParams.forEach {
                builder.addField(it.key, it.value)
            }
            builder.addField("fromId", fromId)
            // For fromId "14", the auth payload must be a JSON object. Its "session" value, or ""
            // when absent, becomes code, and the payload is also sent as extend. A non-JSON
            // payload makes JSONObject throw, which lands in the catch below.
            when (fromId) {
                "14" -> {
                    val session = JSONObject(data).optString("session", "")
                    val extend = authResult.data
                    builder.addField("extend", extend ?: "")
                    builder.addField("code", session)
                }
                else -> builder.addField("code", data ?: "")
            }
            builder.addFields(DeviceParamsUtil.buildDeviceParams())
                .build().getOrElse {
                    ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
                }.let { result ->
                    if (result.isSuccessAndDataNotNull()) {
                        // The raw fromId, e.g. the WX id, is stored as the login tag, so the tag
                        // records the platform that was used.
                        UsercenterComponent.instance.updateUserInfo(result.data)
                        KeyStore.putString(LoginFragment.authLoginTag, fromId)
                    } else if (result.code == 10310 && result.data != null) {
                        if (result.data?.extend != null) {
                            UsercenterComponent.instance.updateUserInfo(result.data)
                            KeyStore.putString(LoginFragment.authLoginTag, fromId)
                        }
                    } else if (result.code == 10311) {
                        // Unlike 10310, this code writes no user info and no login tag.
                        // pendingFromId keeps this value until a later 10311 overwrites it.
                        pendingFromId = fromId
                    }
                    ComponentBus.with("Widget","updateDataWidget").call()
                    UsercenterComponent.instance.clearFastLoginInfo()
                    return result
                }
        } catch (e: Exception) {
            return ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
        }
    }

    /**
     * 退出登录
     */
    suspend fun logout(isSaveFastInfo: Boolean? = true) {
        // Logout runs entirely on Dispatchers.IO and does nothing when no user is loaded, so a
        // second call after a completed logout skips all cleanup.
        withContext(Dispatchers.IO) {
            if (UsercenterComponent.instance.userInfo.value == null) {
                return@withContext
            }

            // Local cleanup through the component bus happens before the server call, so it is
            // done even when the logout request fails.
            ComponentBus.with("Content","clearCookies").call()
            ComponentBus.with("Mine","clearMemberCardInfo").call()
            ComponentBus.with("Widget","updateDataWidget").call()
            // This request uses PostBuilder with params rather than the JSON builder's fields, and
            // sends no device params.
            val result = PostBuilder<ApiResult<Map<String, String>>>(
                "https://gateway.media.example/api/ucenter/user/v1/app/logout",
                "退出登录"
            )
                .setResponseType(object : TypeToken<ApiResult<Map<String, String>>>() {}.type)
                .addHeaders(NetConfig.instance.commonHeaders)
                .let { builder ->
                    NetConfig.instance.commonParams.forEach {
                        builder.addParam(it.key, it.value)
                    }
                    // A failed request becomes an ApiResult whose message is the stack trace.
                    // Nothing is thrown, so logout goes on to clear the user.
                    builder.build().getOrElse {
                        ApiResult(msg = it.stackTraceToString())
                    }
                }
            // Both true and null save the fast-login info; only an explicit false skips it.
            if (isSaveFastInfo!=false) {
                // fastToken is written only after a successful response with a non-empty "token".
                // Nickname, avatar and start date below are saved whatever the response.
                if (result.isSuccessAndDataNotNull()) {
                    result.data!!.let { data ->
                        // 记录token
                        if (!data["token"].isNullOrEmpty()) {
                            KeyStore.putString("fastToken", data["token"]!!)
                        }
                    }
                }
                // 记录用户信息
                val fastUserInfo = mapOf(
                    "nickname" to UsercenterComponent.instance.userInfo.value?.nickname,
                    "avatar" to UsercenterComponent.instance.userInfo.value?.avatar
                )
                // Nickname and avatar are read from the still-loaded user, which is why this must
                // run before updateUserInfo(null). The map is serialized to JSON with Moshi and
                // saved under fastUserInfo.
                object : TypeToken<Map<String, String>>() {}.type?.let { type ->
                    JsonUtils.instance.moshi.adapter<Map<String, String?>>(type).toJson(fastUserInfo)
                }?.let {
                    KeyStore.putString("fastUserInfo", it)
                }
                // 记录时间
                KeyStore.putString("fastStartDate", TimeConfig.instance.now())
            }

            // Clearing the user last keeps userInfo readable for the snapshot above.
            UsercenterComponent.instance.updateUserInfo(null) // 清除用户信息
        }
    }

    /**
     * 数据更新
     */
    suspend fun upDataThird(): ApiResult<Unit> {
        return withContext(Dispatchers.IO) {
            // The Weibo auth runs before the try, so an exception from it is not caught here; only
            // the request part is guarded.
            val result = Auth.withWB().login()
            try {
                // Outcomes follow the same pattern as loginThird but use update_* messages. An
                // Error returns its own msg and exception text joined together.
                val data = when (result) {
                    is AuthResult.Success -> result.data ?: return@withContext ApiResult(
                        msg = AppUtils.instance.appContext.getString(StringRes.update_failed)
                    )
                    is AuthResult.Cancel -> return@withContext ApiResult(
                        code = -1000,
                        msg = AppUtils.instance.appContext.getString(StringRes.update_auth_cancel)
                    )
                    is AuthResult.Uninstalled -> return@withContext ApiResult(
                        code = -1001,
                        msg = AppUtils.instance.appContext.getString(StringRes.update_app_uninstalled)
                    )
                    is AuthResult.Error -> return@withContext ApiResult(msg = result.msg + result.exception)
                }
                val builder =
                    PostJsonBuilder<ApiResult<Unit>>("https://gateway.media.example/api/ucenter/appapi/v1/third/update", "第三方数据更新")
                        .setResponseType(object : TypeToken<ApiResult<Unit>>() {}.type)
                        .addHeaders(NetConfig.instance.commonHeaders)
                NetConfig.instance.commonParams.forEach {
                    builder.addField(it.key, it.value)
                }
                // The update always targets Weibo and sends the auth payload as code.
                builder.addField("fromId", LoginType.WB.id)
                    .addField("code", data)
                    .addFields(DeviceParamsUtil.buildDeviceParams())
                    .build().getOrElse {
                        ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.update_failed))
                    }.also { result: ApiResult<Unit> ->
                        if (result.isSuccess()) {
                            // On success the profile is fetched again so local user data reflects
                            // the update. The outcome of that call is not checked.
                            UserInfoService().getUserInfo()
                        }
                        return@withContext result
                    }
            } catch (e: Exception) {
                // Exceptions are logged with their stack trace and mapped to an update_failed
                // result.
                Logger2.instance.log("Usercenter ## upDataThird: " + e.stackTraceToString())
                ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.update_failed))
            }
        }
    }

}
