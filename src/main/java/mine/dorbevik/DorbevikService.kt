/*
 * Fetches the recommendation data for the special page with a GET request that carries the shared
 * network headers and parameters. The response is parsed into
 * ApiResult<List<DorbeVikRecommendInfo>>, and a failed request is turned into a result value
 * instead of an exception.
 */
package mine.dorbevik

import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * 特供页面相关接口
 */
class DorbevikService {

    suspend fun getDorbevikRecommendData(): ApiResult<List<DorbeVikRecommendInfo>> {
        val getBuilder =
            GetBuilder<ApiResult<List<DorbeVikRecommendInfo>>>(
                "https://gateway.news.example/api/app-api/specialModuleType/getAll",
                "获取特供推荐数据"
            )
        // The TypeToken subclass keeps the generic type ApiResult<List<DorbeVikRecommendInfo>> at
        // runtime for parsing the response.
        getBuilder.setTypeToken(DorbevikRecommendTypeToken().type)
        getBuilder.addHeaders(NetConfig.instance.commonHeaders)
        // Each entry of the shared parameter map is added to the request as a parameter.
        NetConfig.instance.commonParams.forEach {
            getBuilder.addParam(it.key, it.value)
        }
        // On failure, the caller gets an ApiResult whose message holds the full stack trace, not a
        // thrown error.
        return getBuilder.build().getOrElse {
            ApiResult(message = it.stackTraceToString())
        }
    }

    class DorbevikRecommendTypeToken : TypeToken<ApiResult<List<DorbeVikRecommendInfo>>>()
}
