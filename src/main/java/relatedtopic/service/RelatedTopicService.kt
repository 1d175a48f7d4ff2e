/*
 * Wraps four topic HTTP calls: a POST that adds or removes a topic follow, and GETs for topic
 * info, a topic's news list and other topic lists. Each request carries NetConfig's common headers
 * and parameters and a TypeToken subclass so the body parses into ApiResult with the right
 * payload. Request failures come back as an ApiResult whose msg holds the stack trace rather than
 * being thrown. followTopic first asks the user center over the component bus for user info so it
 * can attach the uid.
 */
package relatedtopic.service

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_related_topic.info.RelatedTopicInfo
import com.zenmenix.android.component_related_topic.info.RelatedTopicListInfo
import com.zenmenix.android.component_related_topic.info.RelatedTopicNewsListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken

class RelatedTopicService {

    /**
     * Private subclasses fix the generic type arguments so their type values keep the full
     * ApiResult payload type.
     */
    private class StringResultToken : TypeToken<ApiResult<String>>()

    private class RelatedTopicInfoToken : TypeToken<ApiResult<RelatedTopicInfo>>()

    private class RelatedTopicNewsListToken : TypeToken<ApiResult<RelatedTopicNewsListInfo>>()

    private class RelatedTopicListToken : TypeToken<ApiResult<RelatedTopicListInfo>>()

    suspend fun followTopic(tagId: String, type: String): ApiResult<String> {
        return try {
            // Fetched before building; if the call fails or returns null data the request is sent
            // without a uid.
            val tokenResult = ComponentBus.with("Usercenter", "userInfo").call()

            val builder = PostJsonBuilder<ApiResult<String>>(
                "https://gateway.news.example/api/app-api/followTopic/addOrDeleteFollowTopic",
                "关注"
            ).apply {
                setResponseType(StringResultToken().type)
                val config = NetConfig
                setHeaders(config.commonHeaders)
                // 添加公共参数
                config.commonParams.forEach { (key, value) ->
                    addField(key, value)
                }
                if (tokenResult.isSuccessAndDataNotNull()) {
                    @Suppress("UNCHECKED_CAST")
                    val tokenData = tokenResult.data!! as Map<String, Any>
                    addField("uid", tokenData["uid"] as String)
                }
                addField("tagId", tagId)
                addField("type", type)
            }

            // build() returns a Result; a failure becomes an ApiResult carrying the stack trace.
            builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
        } catch (e: Exception) {
            return ApiResult(msg = e.stackTraceToString())
        }
    }

    /**
     * URL is the entities base plus a fixed path, and topicId is sent as dataCode; without a
     * try/catch, exceptions raised while building propagate and only a failed Result is mapped.
     */
    suspend fun getRelatedTopicData(topicId: String): ApiResult<RelatedTopicInfo> {
        val config = NetConfig
        val builder = GetBuilder<ApiResult<RelatedTopicInfo>>(
            AppUrlConfig.ApiEndpoints.getEntitiesUrl() + "apientry/newTopic/topicInfo/v2",
            "获取话题数据"
        ).apply {
            setResponseType(RelatedTopicInfoToken().type)
            setHeaders(config.commonHeaders)
            // 添加公共参数
            config.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
            addParam("dataCode", topicId)
        }

        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * The caller's URL is used as given, with only the common params appended.
     */
    suspend fun getRelatedTopicNewsData(url: String): ApiResult<RelatedTopicNewsListInfo> {
        val config = NetConfig
        val builder = GetBuilder<ApiResult<RelatedTopicNewsListInfo>>(
            url,
            "获取话题页新闻数据"
        ).apply {
            setResponseType(RelatedTopicNewsListToken().type)
            setHeaders(config.commonHeaders)
            // 添加公共参数
            config.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
        }

        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * Same flow as getRelatedTopicNewsData, parsing into RelatedTopicListInfo.
     */
    suspend fun getRelatedTopicOtherData(url: String): ApiResult<RelatedTopicListInfo> {
        val config = NetConfig
        val builder = GetBuilder<ApiResult<RelatedTopicListInfo>>(
            url,
            "获取话题页列表数据"
        ).apply {
            setResponseType(RelatedTopicListToken().type)
            setHeaders(config.commonHeaders)
            // 添加公共参数
            config.commonParams.forEach { (key, value) ->
                addParam(key, value)
            }
        }

        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
