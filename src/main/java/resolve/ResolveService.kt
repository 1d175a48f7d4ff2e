/*
 * Fetches the parse info for one url with a suspending GET to the mapi article link endpoint,
 * sending the shared headers and params plus the url.
 */
package resolve

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import com.zenmenix.android.component_content.resolve.UnderLineParseInfo
import com.zenmenix.android.lib_core.api.ApiResult

class ResolveService {

    suspend fun underLineInfo(url: String): ApiResult<UnderLineParseInfo> {
        val builder = GetBuilder<ApiResult<UnderLineParseInfo>>(AppUrlConfig.mapiUrl + "app_api/article/link", "划线词")
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the response
        // can be read as ApiResult<UnderLineParseInfo> despite erasure.
        builder.setTypeToken(object :
            TypeToken<ApiResult<UnderLineParseInfo>>() {}.type)
        builder.setHeaders(NetConfig.commonHeaders)
        NetConfig.commonParams.forEach { entry ->
            builder.addParam(entry.key, entry.value)
        }
        builder.addParam("url", url)

        // a failed request is turned into an ApiResult carrying the stack trace
        return builder.build().getOrElse { e ->
            ApiResult(msg = e.stackTraceToString())
        }
    }

}
