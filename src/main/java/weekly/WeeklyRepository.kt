package weekly

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo
import com.zenmenix.android.component_weekly.info.WeeklyListInfo
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * Loads the weekly magazine lists and details; a failed request comes back as an ApiResult whose
 * msg holds the stack trace.
 */
object WeeklyRepository {

    /** The latest issues, the first page of the weekly tab. */
    suspend fun fetchWeeklyList(): ApiResult<WeeklyListInfo> =
        fetchPage(AppUrlConfig.getBaseUrl() + "magazinev5/index.json")

    /** A page of issues: the next page or one year's issues. */
    suspend fun fetchPage(url: String): ApiResult<WeeklyListInfo> =
        get(url, "获取周刊列表", object : TypeToken<ApiResult<WeeklyListInfo>>() {})

    /** One issue with its categories and articles. */
    suspend fun fetchDetail(url: String): ApiResult<WeeklyDetailInfo> =
        get(url, "获取周刊详情", object : TypeToken<ApiResult<WeeklyDetailInfo>>() {})

    private suspend fun <T : Any> get(url: String, tag: String, type: TypeToken<ApiResult<T>>): ApiResult<T> {
        val builder = GetBuilder<ApiResult<T>>(url, tag)
        builder.setResultType(type.type)
        builder.addHeaders(NetConfig.commonHeaders)
        NetConfig.commonParams.forEach {
            builder.addParam(it.key, it.value)
        }
        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
