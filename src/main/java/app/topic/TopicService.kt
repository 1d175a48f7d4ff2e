/*
 * Fetches topic detail and paged topic-category articles as ApiResult objects through GetBuilder
 * GET requests. Each call sets the response type from a TypeToken subclass, copies NetConfig's
 * common headers and params, and then builds the request. A failed result is not thrown; it
 * becomes an ApiResult whose msg carries the exception's stack trace.
 */
package app.topic

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import com.zenmenix.android.component_topic.info.TopicCategoryListInfo
import com.zenmenix.android.component_topic.info.TopicListInfo
import com.zenmenix.android.lib_core.api.ApiResult

/**
 * 专题相关接口
 */
class TopicService {

    suspend fun getTopicData(topicId: String): ApiResult<TopicListInfo> {
        val netConfig = NetConfig.instance

        // The detail URL is mappsUrl plus a fixed path, the raw topicId and '.json'. For example,
        // topicId 123 ends in 'topic_detailv5Page/123.json'.
        val url = AppUrlConfig.mappsUrl + "topic_detailv5Page/" + topicId + ".json"
        val builder: GetBuilder<ApiResult<TopicListInfo>> = GetBuilder(url, "获取专题数据")
        builder.responseType(TopicListToken().type)
        builder.headers(netConfig.commonHeaders)
        for ((key, value) in netConfig.commonParams) {
            builder.addParam(key, value)
        }
        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    suspend fun getTopicCategoryList(topicId: String, categoryId: String, page: Int): ApiResult<TopicCategoryListInfo> {
        val netConfig = NetConfig.instance

        val url = "https://gateway.example/api/purchase/topic/getTopicCategoryArticlePage"
        val builder = GetBuilder<ApiResult<TopicCategoryListInfo>>(url, "专题下栏目加载更多数据")
        builder.responseType(TopicCategoryListToken().type)
        builder.headers(netConfig.commonHeaders)
        for ((key, value) in netConfig.commonParams) {
            builder.addParam(key, value)
        }
        // The topic, category and page params are added after the common params, with page sent as
        // its decimal string.
        return builder.addParam("topicId", topicId)
                .addParam("topicCategoryId", categoryId)
                .addParam("page", page.toString())
                .build()
                .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
