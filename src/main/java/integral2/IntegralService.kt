/*
 * Fetches the current user's points and today's sign-in record from the gateway. Both calls build
 * a request, attach a type token so the JSON body is parsed into the generic ApiResult type, add
 * the common params and every common header, and then execute.
 */
package integral2

import com.zenmenix.android.component_setting.integral.SignInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken

class IntegralService {

    //获取当前用户积分
    suspend fun getUserIntegral(): ApiResult<String?> {
        val request = GetBuilder<ApiResult<String?>>("https://gateway.example/api/app-api/integral/getUserIntegral", "获取当前用户积分")
        request.setType(UserIntegralTypeToken().type)
        request.setCommonParams(NetConfig.commonParams())
        // 公共请求头
        for ((key, value) in NetConfig.headers()) {
            request.addHeader(key, value)
        }
        // A failed execution is not thrown: it becomes an ApiResult whose msg holds the
        // exception's stack trace, so callers must check the result instead of catching.
        return request.execute().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    //获取当前用户签到
    suspend fun getUserSignIn(): ApiResult<SignInfo?> {
        val request = PostBuilder<ApiResult<SignInfo?>>("https://gateway.example/api/signin/markRecord/findTodayMarkRecordRewardFromList", "获取当前用户签到")
        request.setType(SignInfoTypeToken().type)
        request.setCommonParams(NetConfig.commonParams())
        // 公共请求头
        for ((key, value) in NetConfig.headers()) {
            request.addHeader(key, value)
        }
        return request.execute().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }


    /**
     * These subclasses keep the full generic type, including the nullable payload, so it is
     * available for parsing at runtime.
     */
    class UserIntegralTypeToken : TypeToken<ApiResult<String?>>()
    class SignInfoTypeToken : TypeToken<ApiResult<SignInfo?>>()
}
