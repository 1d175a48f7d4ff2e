/*
 * Posts a tracking JSON to a fixed endpoint as a compressed Base64 "data" field with the shared
 * headers and params. A failed build result becomes an ApiResult whose msg holds the stack trace,
 * so callers check isSuccess instead of catching.
 */
package tracking

import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import app.util.CryptoUtils
import com.zenmenix.android.lib_core.api.ApiResult

suspend fun sendCxTrackingCensus(json: String): ApiResult<Unit> {
    val builder = PostBuilder<ApiResult<Unit>>("https://gateway.news.example/api/stat/v2/client_data/from_app", "发送自有数据")
    builder.setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
    val netConfig = NetConfig
    builder.addHeaders(netConfig.commonHeaders)
    for ((key, value) in netConfig.commonParams) {
        builder.addParam(key, value)
    }
    return builder.addParam("data", CryptoUtils.compressBase64(json))
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
}
