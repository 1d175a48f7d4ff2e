/*
 * Requests a verification code with a JSON POST. It adds the shared headers and common parameters
 * first, then the call-specific fields, and executes the request. A failed execution is turned
 * into an ApiResult rather than thrown.
 */
package app.safety.verification

import app.config.ApiConfig
import app.json.NetConfig
import app.json.PostJsonBuilder
import com.zenmenix.android.lib_core.api.ApiResult

class CaptchaService {
    /**
     * As an operator invoke, a CaptchaService instance can be called like a function. It suspends
     * until execute returns.
     */
    suspend operator fun invoke(
        areaCode: String?,
        account: String,
        type: Int,
        sendMode: Int,
        randStr: String,
        scenes: String,
        ticket: String
    ): ApiResult<Unit> {
        val request = PostJsonBuilder<ApiResult<Unit>>(
            "https://gateway.example/api/ucenter/user/v2/sendCode",
            "获取验证码"
        )
        request.resultType(CaptchaResultType().type)
        request.headers(NetConfig.headers())
        for ((key, value) in NetConfig.commonParams()) {
            request.param(key, value)
        }
        // The account is trimmed, but the other fields are sent exactly as given, including a null
        // areaCode.
        val response = request.param("areaCode", areaCode)
            .param("account", account.trim())
            .param("type", type)
            .param("sendMode", sendMode)
            .param("randStr", randStr)
            .param("scenes", scenes)
            .param("ticket", ticket)
            .options(ApiConfig.requestOptions())
            .execute()
        // On failure, the stack trace of the error goes into msg and the other ApiResult fields
        // keep their defaults.
        return response.getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
