/*
 * Sends read-history requests to the read-log service: fetching one page, adding an entry,
 * deleting chosen entries and clearing all of them. Each method builds a request on
 * AppUrlConfig.readlogUrl, sets its result type, adds NetConfig's common headers and params, then
 * runs build(). Three methods look up the uid themselves through ComponentBus; saveHistory takes
 * it from its caller. A failed build becomes an ApiResult with the stack trace in msg instead of
 * being thrown, and only getHistory returns that result.
 */
package history.service

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_history.history.service.HistoryInfo
import com.zenmenix.android.lib_core.api.ApiResult

class HistoryService {

    suspend fun getHistory(pageNum: Int): ApiResult<HistoryInfo> {
        val url = AppUrlConfig.readlogUrl + "api/findReadLog"
        val builder = GetBuilder<ApiResult<HistoryInfo>>(url, "获取历史记录")
        // The anonymous TypeToken subclass keeps the full generic type ApiResult<HistoryInfo> at
        // runtime, so the response can be parsed into it.
        builder.setResultType(object : TypeToken<ApiResult<HistoryInfo>>() {}.type)
        NetConfig.apply {
            builder.addHeaders(commonHeaders)
            commonParams.forEach {
                builder.addParam(it.key, it.value)
            }
        }

        // The uid is added only if this call succeeds with data and that map's "uid" entry is a
        // String; otherwise the request goes out without a uid.
        val result = ComponentBus.with("Usercenter", "userInfo").call()
        if (result.isSuccess && result.data != null) {
            val map = result.data as Map<*, *>
            val uid = map["uid"] as? String
            uid?.let {
                builder.addParam("uid", it)
            }
        }

        builder.addParam("pageNum", pageNum.toString())
        return builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    suspend fun saveHistory(
        uid: String?,
        newsId: String?,
        title: String?,
        type: String?
    ) {
        // 空值检查，类型 6 和 9 不保存
        if (newsId.isNullOrEmpty() || title.isNullOrEmpty() || type.isNullOrEmpty() || "6" == type || "9" == type) {
            // The method returns before any request is built, so nothing is sent.
            return
        }

        val url = AppUrlConfig.readlogUrl + "api/addReadLog"
        val builder = PostJsonBuilder<ApiResult<Unit>>(url, "保存历史记录")
        builder.setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
        NetConfig.apply {
            builder.addHeaders(commonHeaders)
            commonParams.forEach {
                // This builder sends a JSON body, so the common params are added as body fields,
                // not query params.
                builder.addField(it.key, it.value)
            }
        }
        builder.addField("newsId", newsId)
            .addField("title", title)
            .addField("type", type)
            .addField("uid", uid)
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    suspend fun deleteHistory(listId: List<String>) {
        val url = AppUrlConfig.readlogUrl + "api/delLogs"
        val builder = PostJsonBuilder<ApiResult<Unit>>(url, "删除历史记录")
        builder.setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
        NetConfig.apply {
            builder.addHeaders(commonHeaders)
            commonParams.forEach {
                builder.addField(it.key, it.value)
            }
        }
        // The uid and the ids are collected in one map and sent as a single JSON body through
        // addJson, not as separate fields.
        val hashMap = HashMap<String, Any>()
        val result = ComponentBus.with("Usercenter", "userInfo").call()
        if (result.isSuccessAndDataNotNull()) {
            val map = result.data as Map<*, *>
            val uid = map["uid"] as? String
            uid?.let {
                hashMap["uid"] = it
            }
        }
        // The whole list goes under one key, so ["a", "b"] is sent as a JSON array.
        hashMap["logId"] = listId
        val params = JsonUtils.toJson<Map<String, Any>>(hashMap.toMap())
        builder.addJson(params!!)
        builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    suspend fun clearAllHistory() {
        val url = AppUrlConfig.readlogUrl + "api/delAllLogs"
        val builder = GetBuilder<ApiResult<Unit>>(url, "清除所有历史记录")
        builder.setResultType(object : TypeToken<ApiResult<Unit>>() {}.type)
        NetConfig.apply {
            builder.addHeaders(commonHeaders)
            commonParams.forEach {
                builder.addParam(it.key, it.value)
            }
        }

        val result = ComponentBus.with("Usercenter", "userInfo").call()
        if (result.isSuccess && result.data != null) {
            val map = result.data as Map<*, *>
            val uid = map["uid"] as? String
            uid?.let {
                builder.addParam("uid", it)
            }
        }
        // The result is dropped, so callers cannot tell whether the clear succeeded.
        builder.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }
}
