/*
 * Sends a GET request for member level cards with the shared common headers and parameters. A
 * failure is turned into an ApiResult instead of being thrown.
 */
package member.service

import com.zenmenix.android.component_mine.member.MemberLevelInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken

class MemberLevelService {
    /**
     * The subclass keeps the full generic result type after erasure, so its type can be passed to
     * setResultType.
     */
    class MemberLevelResultType : TypeToken<ApiResult<List<MemberLevelInfo>>>()

    suspend fun getMemberLevelData(): ApiResult<List<MemberLevelInfo>> {
        val builder = GetBuilder<ApiResult<List<MemberLevelInfo>>>(
            "https://gateway.news.example/api/app-api/userAuth/getUserPowerCard",
            tag = "获取会员卡片数据"
        ).apply {
            setResultType(MemberLevelResultType().type)
            val headers = NetConfig.commonHeaders
            setHeaders(headers)
            val params = NetConfig.commonParams
            // Each entry of the shared parameter map is copied onto this request.
            params.forEach {
                addParam(it.key, it.value)
            }
        }
        // A failed request is turned into an ApiResult carrying the stack trace
        return builder.request().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
