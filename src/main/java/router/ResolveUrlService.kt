/*
 * Fetches link info for a url with a GET to the article link endpoint, sending the common headers,
 * the common parameters and url. A failed request does not throw; it returns an ApiResult whose
 * msg holds the error's stack trace.
 */
package router

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import com.zenmenix.android.component_router.info.ResolveUrlInfo
import com.zenmenix.android.lib_core.api.ApiResult

suspend fun getLinkInfo(url: String): ApiResult<ResolveUrlInfo?> {
    val apiUrl = "${AppUrlConfig.mapiUrl}app_api/article/link"
    val builder = GetBuilder<ApiResult<ResolveUrlInfo?>>(apiUrl, "获取link信息")
    builder.setResultType(object : TypeToken<ApiResult<ResolveUrlInfo?>>() {}.type)
    builder.setHeaders(NetConfig.getCommonHeaders())
    NetConfig.getCommonParams().forEach { (key, value) -> builder.addParam(key, value) }
    return builder.addParam("url", url).build().getOrElse { err ->
        ApiResult(msg = err.stackTraceToString())
    }
}
