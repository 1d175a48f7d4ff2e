/*
 * Fetches search suggestion keywords from a remote endpoint, sending the app's common headers and
 * parameters, and falls back to a one-item default list.
 */
package app.newspager

import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken
import com.zenmenix.android.component_news.pager.info.SearchRecommendInfo
import com.zenmenix.android.lib_core.api.ApiResult

class NewsPagerService {
    /**
     * @Description 获取搜索关键字，失败时返回默认关键字
     */
    suspend fun getSearchRecommendInfo(keyWordNum: String): List<String> {
        val request = PostBuilder<ApiResult<SearchRecommendInfo>>("https://gateway.example/api/app-api/search/getkeyword",
            "搜索关键字"
        ).type(SearchResultTypeToken().type)
            .headers(NetConfig.instance.commonHeaders)
            .setCommonParams(NetConfig.instance.commonParams)
            .addParam("num",keyWordNum)

        // A failed request is turned into an ApiResult that carries the stack trace, so both
        // outcomes go through the same check below; a null or empty keys list also gives the
        // default.
        val result = request.build().getOrElse {
            ApiResult<SearchRecommendInfo>(0,it.stackTraceToString())
        }
        if(result.isSuccess() && !result.data?.keys.isNullOrEmpty()) {
            return result.data!!.keys
        } else {
            return listOf("搜索")
        }
    }
    class SearchResultTypeToken: TypeToken<ApiResult<SearchRecommendInfo>>()
}
