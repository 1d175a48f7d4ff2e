/*
 * Binds and unbinds external login accounts for the current user by sending form POSTs to the
 * user-centre third/bind and third/unbind endpoints. bindByThird and unbindByThird switch to
 * Dispatchers.IO and run the chosen platform's login through Auth. They pass the resulting
 * AuthResult and the platform's LoginType id to bindThird or unbindThird, which build and send the
 * request. bindByGlobal skips the login step and sends a token it is given. Failures inside the
 * request builders come back as an ApiResult carrying a message rather than being thrown, and a
 * successful request is followed by a getUserInfo call.
 */
package accountmanager

import app.environment.AppUrlConfig
import app.generated.StringRes
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.userinfo.UserInfoService
import app.util.AppUtils
import app.util.Logger2
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.XMLoginType
import com.zenmenix.android.component_usercenter.login.service.LoginType
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.withContext
import login.LoginService
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers

/**
 * Keeps no per-call state: each request gets its own PostJsonBuilder, and the headers and common
 * fields are read from NetConfig.instance at the time of the call.
 */
class AccountManager {

    val api = LoginService()

    /**
     * isBind picks the bind or unbind endpoint. The token goes out as code, with
     * LoginType.GLOBAL.id as fromId. This method does not switch dispatcher itself, so the request
     * runs on the caller's coroutine context.
     */
    suspend fun bindByGlobal(isBind: Boolean, globalToken: String?): ApiResult<Any> {
        try {
            // A null or empty token returns a failure ApiResult before any builder is created or
            // any request is sent.
            if (globalToken.isNullOrEmpty()) {
                return ApiResult(msg = "Auth 数据为空")
            }
            val url = if (isBind) {
                "https://gateway.portal.example/api/ucenter/appapi/v1/third/bind"
            } else {
                "https://gateway.portal.example/api/ucenter/appapi/v1/third/unbind"
            }

            val bf = PostJsonBuilder<ApiResult<Any>>(url, "绑定/解绑global")
            // The anonymous subclass keeps the generic argument ApiResult<Any> available at
            // runtime, so the builder knows which type to parse the response into.
            val bTypeToken = object : TypeToken<ApiResult<Any>>() {}.type

            bf.setTypeToken(bTypeToken)
                .addHeaders(NetConfig.instance.commonHeaders)
            // Each shared common parameter becomes its own form field, added before the
            // request-specific fields.
            for ((key, value) in NetConfig.instance.commonParams) {
                bf.addField(key, value)
            }
            bf.addField("fromId", LoginType.GLOBAL.id)
                .addField("code", globalToken)
                .addFields(AppUrlConfig.buildDeviceParams())

            // build() yields a Result; on failure the exception's stack trace becomes the message
            // of the returned ApiResult, so callers always receive an ApiResult.
            val result = bf.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
            // User info is requested only after a successful response, and its result is not used
            // here. A failed response is returned without that call.
            if (result.isSuccess) {
                UserInfoService().getUserInfo()
            }
            return result
        } catch (e: Exception) {
            return ApiResult(msg = e.stackTraceToString())
        }
    }

    /**
     * XM logs in with XMLoginType.ManualOnly, and HONOR goes through Auth.withRY(). Any other
     * LoginType, GLOBAL included, is logged and returns a failure without starting a login.
     */
    suspend fun bindByThird(type: LoginType): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            when (type) {
                LoginType.WX -> { // 微信
                    val result = Auth.withWX().login()
                    bindThird(LoginType.WX.id, result)
                }
                LoginType.WB -> {
                    val result = Auth.withWB().login()
                    bindThird(LoginType.WB.id, result)
                }
                LoginType.HW -> { // 华为
                    val result = Auth.withHW().login()
                    bindThird(LoginType.HW.id, result)
                }
                LoginType.XM -> { // 小米
                    val result = Auth.withXM().login(XMLoginType.ManualOnly)
                    bindThird(LoginType.XM.id, result)
                }
                LoginType.QQ -> {
                    val result = Auth.withQQ().login()
                    bindThird(LoginType.QQ.id, result)
                }
                LoginType.HONOR -> {
                    val result = Auth.withRY().login()
                    bindThird(LoginType.HONOR.id, result)
                }
                else -> {
                    Logger2.i("loginByThird ## 不支持的第三方平台:${type.toString()}")
                    ApiResult(msg = "不支持的第三方平台")
                }
            }
        }
    }

    /**
     * Turns an AuthResult into a bind request. Only Success reaches the network; Cancel,
     * Uninstalled and Error each map straight to a failure ApiResult.
     */
    suspend fun bindThird(fromId: String, authResult: AuthResult): ApiResult<Any> {
        try {
            when (authResult) {
                is AuthResult.Success -> {
                    // A Success without data cannot be sent, so its own message is returned, or a
                    // fixed text when that message is null.
                    if (authResult.data == null) {
                        return ApiResult<Any>(msg = authResult.msg ?: "Auth 数据为空")
                    }

                    val bf = PostJsonBuilder<ApiResult<Any>>("https://gateway.portal.example/api/ucenter/appapi/v1/third/bind", "第三方绑定")
                    val bTypeToken = object : TypeToken<ApiResult<Any>>() {}.type

                    bf.setTypeToken(bTypeToken)
                        .addHeaders(NetConfig.instance.commonHeaders)
                    for ((key, value) in NetConfig.instance.commonParams) {
                        bf.addField(key, value)
                    }
                    bf.addField("fromId", fromId)

                    // For fromId "14" the auth data is JSON; its session is sent as the code
                    if ("14" == fromId) {
                        // Example: data {"session":"s1","uid":"u"} sends that whole string as
                        // extend and "s1" as code. A missing session gives an empty code, and data
                        // that is not JSON throws, which the outer catch turns into a stack-trace
                        // message.
                        val session = JSONObject(authResult.data!!).optString("session", "")
                        bf.addField("extend", authResult.data ?: "")
                            .addField("code", session)
                    } else {
                        // Every other platform sends the auth data unchanged as code.
                        bf.addField("code", authResult.data ?: "")
                    }

                    // Device parameters are added last, after fromId and code.
                    bf.addFields(AppUrlConfig.buildDeviceParams())

                    val result = bf.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
                    if (result.isSuccess) {
                        UserInfoService().getUserInfo()
                    }
                    return result
                }
                is AuthResult.Cancel -> {
                    // Code -1000 marks a cancelled login. Its message is a localized string read
                    // through the application context.
                    return ApiResult(-1000, AppUtils.getContext().getString(StringRes.auth_failed_desc_canceled))
                }
                is AuthResult.Uninstalled -> {
                    // Code -1001 marks a platform client that is not installed, so callers can
                    // tell this case apart from a cancel.
                    return ApiResult(-1001, AppUtils.getContext().getString(StringRes.auth_failed_desc_uninstalled))
                }
                is AuthResult.Error -> {
                    // The message joins the error text and the string form of the exception.
                    return ApiResult(msg = authResult.msg + authResult.exception)
                }
            }
        } catch (e: Exception) {
            return ApiResult(msg = e.stackTraceToString())
        }
    }

    /**
     * Unbinding also runs the platform login first, so unbindThird receives a fresh AuthResult.
     * The platform mapping and the unsupported case match bindByThird, except that nothing is
     * logged for an unsupported type.
     */
    suspend fun unbindByThird(type: LoginType): ApiResult<Any> {
        return withContext(Dispatchers.IO) {
            when (type) {
                LoginType.WX -> {
                    val result = Auth.withWX().login()
                    unbindThird(LoginType.WX.id, result)
                }
                LoginType.WB -> {
                    val result = Auth.withWB().login()
                    unbindThird(LoginType.WB.id, result)
                }
                LoginType.HW -> {
                    val result = Auth.withHW().login()
                    unbindThird(LoginType.HW.id, result)
                }
                LoginType.XM -> {
                    val result = Auth.withXM().login(XMLoginType.ManualOnly)
                    unbindThird(LoginType.XM.id, result)
                }
                LoginType.QQ -> {
                    val result = Auth.withQQ().login()
                    unbindThird(LoginType.QQ.id, result)
                }
                LoginType.HONOR -> {
                    val result = Auth.withRY().login()
                    unbindThird(LoginType.HONOR.id, result)
                }
                else -> {
                    ApiResult(msg = "不支持的第三方平台")
                }
            }
        }
    }

    /**
     * Follows the same steps as bindThird and returns the same error codes, but posts to the
     * unbind endpoint.
     */
    suspend fun unbindThird(fromId: String, authResult: AuthResult): ApiResult<Any> {
        try {
            when (authResult) {
                is AuthResult.Success -> {
                    if (authResult.data == null) {
                        return ApiResult<Any>(msg = authResult.msg ?: "Auth 数据为空")
                    }
                    val bf = PostJsonBuilder<ApiResult<Any>>("https://gateway.portal.example/api/ucenter/appapi/v1/third/unbind", "第三方解绑")
                    val bTypeToken = object : TypeToken<ApiResult<Any>>() {}.type

                    bf.setTypeToken(bTypeToken)
                        .addHeaders(NetConfig.instance.commonHeaders)
                    for ((key, value) in NetConfig.instance.commonParams) {
                        bf.addField(key, value)
                    }
                    bf.addField("fromId", fromId)

                    // For fromId "14" the auth data is JSON; its session is sent as the code
                    if ("14" == fromId) {
                        // As in bindThird, the whole JSON goes out as extend and its session value
                        // as code. A non-JSON payload throws and is caught below.
                        val session = JSONObject(authResult.data!!).optString("session", "")
                        bf.addField("extend", authResult.data ?: "")
                            .addField("code", session)
                    } else {
                        bf.addField("code", authResult.data ?: "")
                    }

                    bf.addFields(AppUrlConfig.buildDeviceParams())

                    // A build failure is reported with its stack trace, and user info is requested
                    // again only after a successful unbind.
                    val result = bf.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
                    if (result.isSuccess) {
                        UserInfoService().getUserInfo()
                    }
                    return result
                }
                is AuthResult.Cancel -> {
                    return ApiResult(-1000, AppUtils.getContext().getString(StringRes.auth_failed_desc_canceled))
                }
                is AuthResult.Uninstalled -> {
                    return ApiResult(-1001, AppUtils.getContext().getString(StringRes.auth_failed_desc_uninstalled))
                }
                is AuthResult.Error -> {
                    return ApiResult(msg = authResult.msg + authResult.exception)
                }
            }
        } catch (e: Exception) {
            // Any exception, including a failure to parse JSON, is returned as a message instead
            // of reaching the caller.
            return ApiResult(msg = e.stackTraceToString())
        }
    }
}
