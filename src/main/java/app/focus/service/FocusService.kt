/*
 * Sends the follow-related requests: a paged list of followed topics, the followed-author list,
 * following or unfollowing an author or a topic, and a check of whether an author is followed.
 * Every method runs the same order: create a builder with its URL and label, set the type token so
 * the response parses into the matching ApiResult, add the common headers and params, then add the
 * user's uid from the user-center component, then the method's own fields. A build failure is
 * returned as an ApiResult whose msg is the stack trace instead of being thrown. The only shared
 * state is startTime, which the author-list call sets and passes to the statistics reporter.
 */
package app.focus.service

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.PostJsonBuilder
import app.json.TypeToken
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_focus.focus.service.AuthorListInfo
import com.zenmenix.android.component_focus.focus.service.TopicListInfo
import com.zenmenix.android.lib_core.api.ApiResult

// ---- Service class for focus API calls ----

class FocusService {

    /**
     * Millisecond timestamp written at the start of getUserAuthorList and read only after that
     * call succeeds, to report how long the load took.
     */
    private var startTime = 0L

    suspend fun getUserTopicList(
        page: Int,
    ): ApiResult<TopicListInfo> {
        val builder = PostJsonBuilder<ApiResult<TopicListInfo>>(
            "https://gateway.newsapp.example/api/app-api/cxFollowTopic/getByConditionPage",
            "获取关注话题列表"
        )
        builder.setType(TopicListType().type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        NetConfig.getCommonParams().forEach { (k, v) -> builder.addField(k, v) }

        // If the user-center call fails or returns no data, the request is sent without a uid.
        val userInfo = ComponentBus.with("Usercenter", "userInfo").call()
        if (userInfo.isSuccessAndDataNotNull) {
            ((userInfo.data as Map<*, *>)["uid"] as? String)?.let {
                builder.addField("uid", it)
            }
        }

        // Fixed page size of 15, newest first by create_time; the caller's page number is passed
        // through unchanged.
        builder.addField("rows", "15")
        builder.addField("order", "desc")
        builder.addField("sortby", "create_time")
        builder.addField("page", page.toString())

        // Turns a failed build into a result carrying the stack trace as msg, so callers get an
        // ApiResult rather than an exception.
        return builder.build().getOrElse {
            ApiResult<TopicListInfo>(msg = it.stackTraceToString())
        }
    }

    suspend fun getUserAuthorList(
        time: Long,
    ): ApiResult<AuthorListInfo> {
        // Taken before the request is built so the reported time covers the whole round trip.
        startTime = System.currentTimeMillis()

        val builder = PostBuilder<ApiResult<AuthorListInfo>>(
            AppUrlConfig.mapiUrl + "app_api/attention/getAttent",
            "获取关注作者列表"
        )
        builder.setType(AuthorListType().type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        NetConfig.getCommonParams().forEach { (k, v) -> builder.addField(k, v) }
        // Author requests send the user's code as well as the uid, each only when present as a
        // String.
        val userInfo = ComponentBus.with("Usercenter", "userInfo").call()
        if (userInfo.isSuccessAndDataNotNull) {
            (userInfo.data as Map<*, *>).let { data ->
                (data["uid"] as? String)?.let { builder.addField("uid", it) }
                (data["code"] as? String)?.let { builder.addField("code", it) }
            }
        }

        builder.addField("attention_type", "1")
        // The caller's time is sent as-is in edit_time.
        builder.addField("edit_time", time.toString())

        val result = builder.build().getOrElse {
            ApiResult<AuthorListInfo>(msg = it.stackTraceToString())
        }
        //关注作者列表进入上报
        if (result.isSuccess) {
            // Reported only on success, with event id RTGetDynamicMyAttention and the startTime
            // recorded above.
            ComponentBus.with("Statistics", "calculateRunningTime")
                .params("startTime", startTime)
                .params("eventId", "RTGetDynamicMyAttention")
                .callSync()
        }

        // Filter out authors with an empty or missing news list
        if (result.isSuccessAndDataNotNull) {
            // Data is non-null here because of the isSuccessAndDataNotNull check.
            val info = result.data!!
            if (!info.list.isNullOrEmpty()) {
                // Drops authors whose news_list is null or empty; for example, three authors with
                // lists of sizes 2, 0 and null leave one. A null or empty author list is left as
                // it is.
                info.list = info.list!!.filter { !it.news_list.isNullOrEmpty() }
            }
        }
        return result
    }

    suspend fun cancleAuthorOrAuthor(
        authorName: String,
        authorId: String,
        type: Int,
    ): ApiResult<Unit> {
        // type 1 unfollows through the delete endpoint; any other value, such as 0, follows
        // through the save endpoint.
        val url = if (type == 1) "app_api/attention/delete" else "app_api/attention/save"
        val builder = PostBuilder<ApiResult<Unit>>(
            AppUrlConfig.mapiUrl + url,
            "取消关注或者关注作者"
        )
        builder.setType(CancelFollowType().type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        NetConfig.getCommonParams().forEach { (k, v) -> builder.addField(k, v) }
        val userInfo = ComponentBus.with("Usercenter", "userInfo").call()
        if (userInfo.isSuccess && userInfo.data != null) {
            (userInfo.data as Map<*, *>).let { data ->
                (data["uid"] as? String)?.let { builder.addField("uid", it) }
                (data["code"] as? String)?.let { builder.addField("code", it) }
            }
        }

        builder.addField("attention_type", "1")
        builder.addField("author", authorName)
        builder.addField("author_id", authorId)

        return builder.build().getOrElse {
            ApiResult<Unit>(msg = it.stackTraceToString())
        }
    }

    /**
     * Returns only the success flag; the response body is never read.
     */
    suspend fun queryIsFollowAuthor(authorId: String): Boolean {
        val builder = GetBuilder<ApiResult<Any>>(
            "https://gateway.newsapp.example/api/purchase/attention/getUserAttenByAuthorId",
            "查询是否已经关注作者"
        )
        builder.setType(FollowCheckType().type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        // This is a GET request, so the common params and the uid go in with addParam rather than
        // addField.
        NetConfig.getCommonParams().forEach { (k, v) -> builder.addParam(k, v) }
        val userInfo = ComponentBus.with("Usercenter", "userInfo").call()
        if (userInfo.isSuccess && userInfo.data != null) {
            ((userInfo.data as Map<*, *>)["uid"] as? String)?.let {
                builder.addParam("uid", it)
            }
        }
        builder.addParam("author_id", authorId)

        val result = builder.build().getOrElse {
            ApiResult<Any>(msg = it.stackTraceToString())
        }
        // Whatever the server returns, only isSuccess decides the answer, including for a result
        // built from a failure.
        return result.isSuccess
    }

    suspend fun cancelTopicOrTopic(
        tagId: String,
        type: Int,
    ): ApiResult<Unit> {
        val builder = PostJsonBuilder<ApiResult<Unit>>(
            "https://gateway.newsapp.example/api/app-api/cxFollowTopic/addOrDeleteFollowTopic",
            "取消关注话题或者关注话题"
        )
        builder.setType(AddOrDeleteTopicType().type)
        builder.setHeaders(NetConfig.getCommonHeaders())
        NetConfig.getCommonParams().forEach { (k, v) -> builder.addField(k, v) }
        val userInfo = ComponentBus.with("Usercenter", "userInfo").call()
        if (userInfo.isSuccess && userInfo.data != null) {
            ((userInfo.data as Map<*, *>)["uid"] as? String)?.let {
                builder.addField("uid", it)
            }
        }
        builder.addField("tagId", tagId)
        // Unlike the author call, one endpoint serves both actions and the server receives type as
        // a string.
        builder.addField("type", type.toString())

        return builder.build().getOrElse {
            ApiResult<Unit>(msg = it.stackTraceToString())
        }
    }
}

/** Response type for following or unfollowing an author */
class CancelFollowType : TypeToken<ApiResult<Unit>>()
