/*
 * Sends an account-binding request as a JSON POST and refreshes the stored user profile after a
 * qualifying response. The request carries NetConfig's shared headers and parameters, the caller's
 * fields with the password and captcha trimmed, a fixed activity flag and AppUrlConfig's device
 * parameters. BindResultType supplies the generic type used to parse the response into
 * ApiResult<UserInfo>.
 */
package bind

import app.device.decrypt
import app.environment.AppUrlConfig
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.userinfo.UserInfoService
import app.util.CryptoUtils
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult

class BindService internal constructor() {

    internal class BindResultType : TypeToken<ApiResult<UserInfo>>()

    /**
     * 绑定手机号或邮箱
     */
    suspend fun bindPhoneNumberOrEmail(
        areaCode: String,
        account: String,
        captcha: String,
        password: String,
    ): ApiResult<UserInfo> {
        val url =
            "https://gateway.newsapp.example/api/ucenter/appapi/v2/modifyAccount"

        val req = PostJsonBuilder<ApiResult<UserInfo>>(url, "绑定手机号").apply {
            setResponseType(BindResultType().type)
            addHeaders(NetConfig.getCommonHeaders())
            for ((key, value) in NetConfig.getCommonParams()) {
                addField(key, value)
            }

            addField("areaCode", areaCode)
            addField("account", account)
            addField("password", CryptoUtils.decrypt(password.trim { it <= ' ' }))
            addField("code", captcha.trim { it <= ' ' })
            addField("isActivity", "1")

            addFields(AppUrlConfig.buildDeviceParams())
        }
        /**
         * A failed build becomes an ApiResult whose msg holds the stack trace, so the caller gets
         * a result instead of a thrown failure. The refresh then runs only on success or code
         * 10202.
         */
        return req.build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
            .apply {
                // Refresh the stored user info after a successful bind
                if (isSuccess() || this.code == 10202) {
                    UserInfoService().getUserInfo()
                }
            }
    }
}
