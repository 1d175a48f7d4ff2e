/*
 * Fetches member level cards with one GET request that carries the shared headers and parameters,
 * and turns any failure into an ApiResult.
 */
package memberlevel

import app.json.GetBuilder
import app.json.NetConfig
import com.zenmenix.android.component_setting.member.MemberLevelInfo
import com.zenmenix.android.lib_core.api.ApiResult

class MemberLevelService {

    /**
     * 获取当前会员等级
     */
    suspend fun getMemberLevelData(): ApiResult<List<MemberLevelInfo>> {
        val apiRequest = GetBuilder<ApiResult<List<MemberLevelInfo>>>(
            "https://gateway.news.example/api/app-api/userAuth/getUserPowerCard",
            "获取会员卡片数据"
        )
        // The token supplies the full generic type, which erased generics cannot provide at
        // runtime.
        apiRequest.setType(MemberLevelResultType().type)
        apiRequest.addHeaders(NetConfig.getCommonHeaders())
        NetConfig.getCommonParams().forEach {
            apiRequest.addParam(it.key, it.value)
        }
        // A failed build never throws to the caller; it returns an ApiResult whose msg is the
        // exception's stack trace.
        return apiRequest.build().getOrElse { e ->
            ApiResult(msg = e.stackTraceToString())
        }
    }
}
