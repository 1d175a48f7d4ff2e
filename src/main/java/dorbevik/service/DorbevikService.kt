/*
 * Fetches purchased and recommended special-module data from a gateway, plus one extra record from
 * a caller-given URL. Each method builds one request, attaches the shared headers and parameters
 * from NetConfig, and awaits the parsed reply in a suspend call. A failed build comes back as an
 * ApiResult whose msg holds the stack trace, so callers read errors from the result rather than
 * catching them.
 */
package dorbevik.service

import com.zenmenix.android.component_dorbevik.info.DorbeVikPurchasedInfo
import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken

class DorbevikService {

    suspend fun getDorbevikPurchasedData(): ApiResult<List<DorbeVikPurchasedInfo>> {
        // Purchased data is fetched with POST; the two other methods use GET. NetConfig's shared
        // parameters go to addParam either way.
        return PostBuilder<ApiResult<List<DorbeVikPurchasedInfo>>>("https://gateway.publisher.example/api/app-api/alreadyPurchase/getAlreadyPurchaseByPram", "获取特供购买数据").apply {
            // The anonymous subclass keeps the full nested generic type at runtime so the reply
            // can be parsed into a typed list.
            setType(object : TypeToken<ApiResult<List<DorbeVikPurchasedInfo>>>() {}.type)
            addHeaders(NetConfig.instance.commonHeaders)
            // Shared parameters are read fresh on every call, so changes in NetConfig reach the
            // next request.
            for ((key, value) in NetConfig.instance.commonParams) {
                addParam(key, value)
            }
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    suspend fun getDorbevikRecommendData(): ApiResult<List<DorbeVikRecommendInfo>> {
        return GetBuilder<ApiResult<List<DorbeVikRecommendInfo>>>("https://gateway.publisher.example/api/app-api/specialModuleType/getAll", "获取特供推荐数据").apply {
            setType(object : TypeToken<ApiResult<List<DorbeVikRecommendInfo>>>() {}.type)
            addHeaders(NetConfig.instance.commonHeaders)
            for ((key, value) in NetConfig.instance.commonParams) {
                addParam(key, value)
            }
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * The URL comes from the caller, and the reply is a single record rather than a list.
     */
    suspend fun getChangeData(url: String): ApiResult<DorbeVikRecommendInfo> {
        return GetBuilder<ApiResult<DorbeVikRecommendInfo>>(url, "获取特供推荐数据").apply {
            setType(object : TypeToken<ApiResult<DorbeVikRecommendInfo>>() {}.type)
            addHeaders(NetConfig.instance.commonHeaders)
            for ((key, value) in NetConfig.instance.commonParams) {
                addParam(key, value)
            }
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
