/*
 * Uploads one serialized census payload as a POST with the shared headers and parameters, sending
 * the JSON compressed and Base64-encoded as "data"; a thrown failure becomes an ApiResult whose
 * msg holds the stack trace.
 */
package app.statistics2

import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import app.util.CryptoUtils
import com.zenmenix.android.lib_core.api.ApiResult

object CensusService {
    suspend fun sendCensus(json: String): ApiResult<Unit> {
        val request = PostBuilder<ApiResult<Unit>>(
            "https://gateway.newsapp.example/api/stat/v1/client_data/from_app", "发送自有数据"
        )
        request.setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
        request.addHeaders(NetConfig.commonHeaders)
        for ((key, value) in NetConfig.commonParams) {
            request.addParam(key, value)
        }
        return request.addParam("data", CryptoUtils.compressBase64(json)).build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
