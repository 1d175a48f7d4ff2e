/*
 * perfectPhone sends one POST carrying the common headers, the common params, the caller's fields
 * and the device params. A failed request becomes an ApiResult carrying the login_failed text. On
 * success with data, it hands the UserInfo to UsercenterComponent before returning.
 * improvePhoneNumber is that same call with an empty password.
 */
package perfectphone

import app.environment.AppUrlConfig
import app.generated.StringRes
import app.generated.UsercenterComponent
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import app.util.AppUtils
import com.zenmenix.android.component_usercenter.login.service.UserInfo
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * 完善手机号: binds a phone number to the account that a third-party or one-click login left without one.
 */
class PerfectPhoneService {

    suspend fun perfectPhone(
        areaCode: String?,
        phone: String?,
        code: String,
        key: String,
        type: Int,
        isRegistered: Boolean,
        password: String,
    ): ApiResult<UserInfo> {
        val builder = PostJsonBuilder<ApiResult<UserInfo>>("https://gateway.media.example/api/ucenter/appapi/v1/perfectMobile", "完善手机号")
        // The anonymous TypeToken subclass keeps the UserInfo type argument in its generic
        // superclass, which a plain class literal would lose.
        builder.setResponseType(object : TypeToken<ApiResult<UserInfo>>() {}.type)
            .addHeaders(NetConfig.instance.commonHeaders)
        NetConfig.instance.commonParams.forEach { builder.addField(it.key, it.value) }
        builder.addField("areaCode", areaCode)
            .addField("mobile", phone)
            .addField("code", code)
            .addField("key", key)
            .addField("type", type)
            .addField("isRegistered", if (isRegistered) "1" else "0")
            .addField("password", password)
            .addFields(AppUrlConfig.buildDeviceParams())
        // Only a failure result from build() lands here, so callers see a failed ApiResult rather
        // than an exception.
        val result = builder.build().getOrElse {
            ApiResult(msg = AppUtils.instance.appContext.getString(StringRes.login_failed))
        }
        if (result.isSuccessAndDataNotNull()) {
            UsercenterComponent.updateUserInfo(result.data)
        }
        return result
    }

    suspend fun improvePhoneNumber(
        areaCode: String,
        phone: String,
        code: String,
        key: String,
        type: Int,
        isRegistered: Boolean,
    ): ApiResult<UserInfo> = perfectPhone(areaCode, phone, code, key, type, isRegistered, "")
}
