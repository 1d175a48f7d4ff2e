/*
 * Wraps four search endpoints as suspend calls that share one path: create a builder, register the
 * response type from a TypeToken subclass, add NetConfig's common headers and parameters, add
 * request-specific data, then build. A failed build result is folded into an ApiResult whose error
 * carries the stack trace. The hot-list call rewrites some item ids before returning. The click
 * call takes most of its body from SearchHotViewModel's shared fields, so those must be filled
 * before it runs.
 */
package search

import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.PostJsonBuilder
import app.search.SearchHotViewModel
import app.util.CryptoUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_search.search.service.SearchContentInfo
import com.zenmenix.android.component_search.search.service.SearchHotInfo
import com.zenmenix.android.component_search.search.service.SearchResultInfo
import com.zenmenix.android.lib_core.api.ApiResult
import org.json.JSONObject

class SearchService {
    /**
     * 获取搜索栏目列表
     */
    suspend fun getSearchCategory(searchType: String): ApiResult<List<SearchResultInfo>> {
        // Common params go into the GET request before the type parameter, and run hands back the
        // built result directly.
        return GetBuilder<ApiResult<List<SearchResultInfo>>>("https://gateway.newsapp.example/api/dataplatform/app/search/category", "获取搜索类别").run {
            setResponseType(SearchCategoryType().getType())
            NetConfig.instance.apply {
                addHeaders(commonHeaders)
                commonParams.forEach { addParam(it.key, it.value) }
            }
            addParam("type", searchType)
            build().getOrElse { ApiResult(error = it.stackTraceToString()) }
        }
    }

    /**
     * 获取热点和推荐搜索的数据
     */
    suspend fun getHotAndRecommendData(): ApiResult<SearchHotInfo> {
        val builder =
            PostBuilder<ApiResult<SearchHotInfo>>("https://gateway.newsapp.example/api/app-api/search/getkeyword", "获取热点推荐数据").run {
                setResponseType(HotAndRecommendType().getType())
                NetConfig.instance.apply {
                    addHeaders(commonHeaders)
                    commonParams.forEach { addParam(it.key, it.value) }
                }
                addParam("num", "")
            }
        val result: ApiResult<SearchHotInfo> = builder.build().getOrElse { ApiResult(error = it.stackTraceToString()) }
        // Items are rewritten only when the request succeeded with data, which is also why data!!
        // below cannot hit null; the changes are made in place on the returned object.
        if (result.isSuccessAndDataNotNull()) {
            result.data!!.apply {
                if (hot_news.isNotEmpty()) {
                    hot_news.forEach {
                        // 视频类型的条目用链接的摘要作为 id
                        if (it.article_type == 6) {
                            // The digest from md5OfString of the item's web_url replaces whatever
                            // id the server sent; items of any other article_type keep their id.
                            it.id = CryptoUtils.instance.md5OfString(it.web_url)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * 获取搜索内容分页
     *
     * @param categoryId 分类id
     * @param filterId 钻取id
     * @param keyword 搜索词
     * @param currentPage 当前页
     * @param sortValue 排序值
     */
    suspend fun getContentData(categoryId: String,
                               filterId: String?,
                               keyword: String,
                               currentPage: Int,
                               sortValue: String?): ApiResult<SearchContentInfo> {
        val builder =
            PostJsonBuilder<ApiResult<SearchContentInfo>>("https://gateway.newsapp.example/api/dataplatform/app/search/article", "搜索内容数据").apply {
                setResponseType(SearchContentListType().getType())
                NetConfig.instance.apply {
                    addHeaders(commonHeaders)
                    // JSON posts pass common params through addField, while the search criteria
                    // travel separately in the JSON body added below.
                    commonParams.forEach { addField(it.key, it.value) }
                }
                // The AB-test lookup runs synchronously while the builder is set up; a failed call
                // or null data falls back to an empty object.
                val searchPRJsonObject =
                    ComponentBus.with("AbTest", "getAllAbTestConfigs").callSync<JSONObject>().let { result ->
                        if (result.isSuccess) result.data ?: JSONObject() else JSONObject()
                    }
                val searchPRJsonInfo = searchPRJsonObject.optJSONObject("SearchPR")
                // abGroup falls back to 0 when SearchPR or its val is missing;
                // {"SearchPR":{"val":2}} gives 2.
                val abGroup = searchPRJsonInfo?.optInt("val", 0) ?: 0
                val contentJsonObject = JSONObject()
                contentJsonObject.put("categoryId", categoryId)
                // A null or empty filterId or sortValue is left out of the body rather than sent
                // as an empty string.
                if (!filterId.isNullOrEmpty()) {
                    contentJsonObject.put("filterId", filterId)
                }
                if (!sortValue.isNullOrEmpty()) {
                    contentJsonObject.put("sort", sortValue)
                }
                contentJsonObject.put("keyword", keyword)
                // currentPage and the fixed page size of 20 are sent as strings (page 3 becomes
                // "3"), while abGroup is put as a number.
                contentJsonObject.put("currentPage", currentPage.toString())
                contentJsonObject.put("pageSize", "20")
                contentJsonObject.put("abGroup", abGroup)
                addJson(contentJsonObject.toString())
            }
        return builder.build().getOrElse { ApiResult(error = it.stackTraceToString()) }
    }

    /**
     * 点击内容请求接口
     */
    suspend fun clickSearchContentItem(title: String,
                                       id: String): ApiResult<SearchContentInfo> {
        // Only title and id come from the caller; keyword, categoryId and filterId are read from
        // SearchHotViewModel's fields at call time, so stale values there go into this request.
        val builder = PostJsonBuilder<ApiResult<SearchContentInfo>>("https://gateway.newsapp.example/api/dataplatform/app/search/click/statistics", "搜索内容")
            .apply {
                setResponseType(ClickSearchContentType().getType())
                NetConfig.instance.apply {
                    addHeaders(commonHeaders)
                    commonParams.forEach { addField(it.key, it.value) }
                }
                addJson(JSONObject().apply {
                    put("keyword", SearchHotViewModel.clearText)
                    put("categoryId", SearchHotViewModel.recommendTitle)
                    put("filterTypeName", "按内容查找")
                    // filterId is added only when historyTitle is non-empty, so an empty history
                    // title leaves the key out.
                    if (SearchHotViewModel.historyTitle.isNotEmpty()) {
                        put("filterId", SearchHotViewModel.historyTitle)
                    }
                    put("articleId", id)
                    put("title", title)
                }.toString())
            }
        return builder.build().getOrElse { ApiResult(error = it.stackTraceToString()) }
    }
}
