/*
 * Fetches reminder point data with a GET request that carries the common headers and params,
 * appType and the last saved timestamp. When the list comes back non-empty, the first item's ts is
 * stored in KeyStore, so the next call sends it.
 */
package app.mainpoint

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.util.KeyStore
import com.zenmenix.android.component_main.service.PointInfo
import com.zenmenix.android.lib_core.api.ApiResult

class PointInfoService {

    suspend fun getPointInfo(): ApiResult<List<PointInfo>> {
        // Defaults to 0 when no timestamp has been saved yet, as on the first call.
        val ts = KeyStore.getLong("MainComponentPointTimestamp", 0)
        val builder = GetBuilder<ApiResult<List<PointInfo>>>(
            AppUrlConfig.mapiUrl + "app_api/remind/getPoint",
            "获取提醒点标记的信息"
        ).apply {
            type(PointInfoListToken().type)
            headers(NetConfig.coroutineCommonHeader)
            for ((key, value) in NetConfig.coroutineCommonParams) {
                addParam(key, value)
            }
        }
        val resp: ApiResult<List<PointInfo>> = builder
            .addParam("appType", "2")
            .addParam("ts", ts.toString())
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }

        if (resp.isSuccessAndDataNotNull()) {
            resp.data!!.let {
                // An empty list leaves the stored timestamp unchanged.
                if (it.isNotEmpty()) {
                    // Remember the newest point timestamp for the next request
                    val lastTimestamp = it[0].ts
                    KeyStore.putLong("MainComponentPointTimestamp", lastTimestamp)
                }
            }
        }
        return resp
    }
}
