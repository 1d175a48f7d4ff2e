/*
 * Sends the user center's three password requests as JSON POSTs: change, reset by phone code, and
 * set when no password exists. Each request carries the shared headers, the common fields and the
 * device fields. Password arguments go through CryptoUtils.decrypt before they are added. A
 * failure from build becomes an ApiResult whose message is the stack trace. On success, change and
 * reset clear quick-login data and log out, while set reloads the user info.
 */
package usercenter.password

import app.device.decrypt
import app.environment.AppUrlConfig
import app.generated.UsercenterComponent
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.util.CryptoUtils
import com.zenmenix.android.lib_core.api.ApiResult
import login.LoginService
import app.userinfo.UserInfoService

/**
 * 密码相关网络
 */
internal class PasswordService {

    /**
     * 修改密码
     */
    suspend fun changePassword(oldPassword: String, password: String): ApiResult<Unit> {
        val result = PostJsonBuilder<ApiResult<Unit>>(
                url = "https://gateway.example/api/ucenter/appapi/v2/updatePassword",
                tag = "设置新密码"
            )
                .apply {
                    // The anonymous TypeToken subclass keeps the generic ApiResult<Unit> type at
                    // runtime, so the response can be parsed into it.
                    setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
                    addHeaders(NetConfig.commonHeaders)
                    NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }

                    addField("oldPassword", CryptoUtils.decrypt(oldPassword))
                    addField("password", CryptoUtils.decrypt(password))
                    addFields(AppUrlConfig.buildDeviceParams())
                }.build()
            .getOrElse { t ->
                ApiResult<Unit>(msg = t.stackTraceToString())
            }

        // After a successful change, the stored quick-login data is cleared before logout, so the
        // local session ends.
        if (result.isSuccess) {
            UsercenterComponent.clearFastLoginInfo()
            LoginService().logout()
        }
        return result
    }

    /**
     * 重置密码
     */
    suspend fun resetPassword(areaCode: String, phone: String, password: String, code: String): ApiResult<Any> {
        val result = PostJsonBuilder<ApiResult<Any>>(
                url = "https://gateway.example/api/ucenter/appapi/v2/resetPassword",
                tag = "重置密码"
            ).apply {
                setResultType(object : TypeToken<ApiResult<Any>>() {}.type)
                addHeaders(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }

                addField("areaCode", areaCode)
                // Only the account and password are trimmed. The area code and verification code
                // are sent exactly as given.
                addField("account", phone.trim())
                addField("password", CryptoUtils.decrypt(password.trim()))
                addField("code", code)
                addField("isActivity", "1")
                addFields(AppUrlConfig.buildDeviceParams())
            }.build()
            .getOrElse { t ->
                ApiResult<Any>(msg = t.stackTraceToString())
            }

        if (result.isSuccess) {
            UsercenterComponent.clearFastLoginInfo()
            LoginService().logout()
        }
        return result
    }

    /**
     * 新密码
     */
    suspend fun setPassword(password: String): ApiResult<Unit> {
        val result = PostJsonBuilder<ApiResult<Unit>>(
                url = "https://gateway.example/api/ucenter/appapi/v2/setPassword",
                tag = "无密码时设置密码"
            )
                .apply {
                    setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
                    addHeaders(NetConfig.commonHeaders)
                    NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }

                    addField("password", CryptoUtils.decrypt(password))
                    addFields(AppUrlConfig.buildDeviceParams())
                }.build()
            .getOrElse { t ->
                ApiResult<Unit>(msg = t.stackTraceToString())
            }

        if (result.isSuccess) {
            // Unlike the other two calls, setting a password keeps the session and only reloads
            // the user info.
            UserInfoService().getUserInfo()
        }
        return result
    }
}
