/*
 * Fetches two user-scoped results over HTTP: the reward tips for a comment event, and one page of
 * the current user's own comments. Both methods add the common headers and then ask the component
 * bus's user center for the signed-in user's data, adding its uid only when that value is a
 * String. Neither method throws on a failed build, because the failure becomes an ApiResult whose
 * msg holds the stack trace. getCommentTips sends a serialized JSON body, while getUserComment
 * sends form parameters on Dispatchers.IO and reports the elapsed time to statistics only on
 * success.
 */
package comment

import app.environment.AppUrlConfig
import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostBuilder
import app.json.PostJsonStringBuilder
import app.json.TypeToken
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_comment.comment.service.BindTipsInfo
import com.zenmenix.android.component_comment.comment.service.UserCommentInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentService {

    /**
     * Not used by getUserComment, which keeps its own start time per call to report the elapsed
     * time.
     */
    private var startTime: Long = 0

    suspend fun getCommentTips(): ApiResult<List<BindTipsInfo>> {
        val builder = PostJsonStringBuilder<ApiResult<List<BindTipsInfo>>>(
            url = "https://gateway.news.example/api/integral/userIntegral/eventDetailByCode",
            tag = "获取评论得积分提示",
        ).apply {
            setResponseType(CommentTipsType().type)
            addHeaders(NetConfig.instance.getCommonHeaders())
            val params = hashMapOf<String, Any>()
            val result =
                ComponentBus.with("Usercenter", "userInfo").call() as Result
            // With no successful user lookup, or a uid that isn't a String, the body carries only
            // codeList.
            if (result.isSuccessAndDataNotNull()) {
                val userData = result.getData() as Map<String, Any>
                val uid = userData["uid"]
                if (uid is String) {
                    params["uid"] = uid
                }
            }
            // A single-entry list, so the response covers just this one event code.
            params["codeList"] = listOf("cxComment")
            val map = params.toMap()
            val type = IntegralMapType().type
            // The JSON body is only set when the type token and serializer yield a value
            val jsonStr = if (type != null) JsonUtils.instance.gson.adapter<Map<String, Any>>(type).toJson(map) else null
            if (jsonStr != null) {
                setJson(jsonStr)
            }
        }
        // Callers have to inspect the returned ApiResult, since errors from build() come back as a
        // result with the stack trace in msg and are not rethrown.
        return builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }
    }


    suspend fun getUserComment(page: Int): ApiResult<UserCommentInfo> {

        return withContext(Dispatchers.IO) {
            // Taken before the request is built, so the reported time covers building, sending and
            // parsing.
            val startTime = System.currentTimeMillis()
            val netConfig = NetConfig.instance
            val builder = PostBuilder<ApiResult<UserCommentInfo>>(
                url = AppUrlConfig.mapiUrl + "android/user/user_comment?v=2",
                tag = "获取用户评论列表",
            ).apply {
                setResponseType(UserCommentType().type)
                addHeaders(netConfig.getCommonHeaders())
                // The common parameters go first, followed by uid, size, page and user_source.
                for (entry in netConfig.getCommonParams()) {
                    this.addParam(entry.key, entry.value)
                }
                val result =
                    ComponentBus.with("Usercenter", "userInfo").call() as Result
                if (result.isSuccessAndDataNotNull()) {
                    val userData = result.getData() as Map<String, Any>
                    val uid = userData["uid"]
                    if (uid is String) {
                        this.addParam("uid", uid)
                    }
                }
                // The page size is fixed at 20, and page is sent as its decimal string.
                addParam("size", "20")
                addParam("page", page.toString())
                addParam("user_source", "0")
            }

            val apiResult = builder.build().getOrElse {
                ApiResult(msg = it.stackTraceToString())
            }
            // Failed calls, including build errors turned into ApiResult, report no timing.
            if (apiResult.isSuccess()) {
                ComponentBus.with("Statistics", "calculateRunningTime")
                    .params("startTime", startTime)
                    .params("eventId", "RTGetDynamicMyComment")
                    .callSync()
            }
            apiResult
        }
    }


    /**
     * Each subclass supplies the generic type through .type, for the response parser or the body
     * adapter.
     */
    class CommentTipsType : TypeToken<ApiResult<List<BindTipsInfo>>>()
    class IntegralMapType : TypeToken<Map<String, Any>>()
    class UserCommentType : TypeToken<ApiResult<UserCommentInfo>>()
}
