/*
 * Wraps message endpoints of a gateway as suspend calls, each of which builds and sends one POST
 * request and shares no state with the others. Every method reads NetConfig's common headers and
 * params, makes a PostJsonBuilder whose response type comes from a TypeToken, adds those headers
 * and each common param as a field, then adds its own fields or a JSON body. The block passed to
 * run returns the builder, and build() sends the request. A failure becomes a fallback value
 * instead of an exception: an ApiResult whose msg is the stack trace, or the string "fail" when
 * deleting.
 */
package app.message

import androidx.collection.ArrayMap

import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken

import com.zenmenix.android.component_message.message.service.MessageInfo
import com.zenmenix.android.lib_core.api.ApiResult

class MessageService {
    suspend fun getMessageList(
        msgType: String,
        page: Int,
        rows: Int
    ): ApiResult<List<MessageInfo>> {
        val commonHeaders = NetConfig.commonHeaders
        val commonParams = NetConfig.commonParams
        // If build() fails, getOrElse returns an ApiResult whose msg holds the stack trace, so a
        // failed request gives a result instead of a thrown exception.
        return PostJsonBuilder<ApiResult<List<MessageInfo>>>(
            "https://gateway.news.example/api/msgapi/msgDetail/getByConditionApi",
            "获取我的消息列表"
        ).run {
            // The anonymous TypeToken subclass keeps the full generic type, so the nested
            // ApiResult<List<MessageInfo>> can be rebuilt even though generics are erased at
            // runtime.
            setType(object : TypeToken<ApiResult<List<MessageInfo>>>(){}.type)
            addHeaders(commonHeaders)
            commonParams.forEach {
                addField(it.key, it.value)
            }
            // The result of this chain is the run block's result, so build() is called on whatever
            // the last addField returns.
            addField("msgType",msgType)
                .addField("page",page)
                .addField("rows",rows)
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    suspend fun setMsgReadFlag(
        operation: String,
        msgType: String,
        listId: List<String>?,
    ): Boolean {
        val commonHeaders = NetConfig.commonHeaders
        val commonParams = NetConfig.commonParams
        // Only isSuccess of the parsed result or the fallback result is returned, so the response
        // body and any message are dropped.
        return PostJsonBuilder<ApiResult<Unit>>(
            "https://gateway.news.example/api/msgapi/userMsg/insertUpdate",
            "标记我的消息标记已读"
        ).run {
            setType(object : TypeToken<ApiResult<Unit>>(){}.type)
            addHeaders(commonHeaders)
            commonParams.forEach {
                addField(it.key, it.value)
            }
            // The fields go into one JSON body instead of separate form fields because "list"
            // holds a list that may be null; the !! throws if toJson returns null.
            val dataMap = ArrayMap<String?, Any?>()
            dataMap["operation"] = operation
            dataMap["msgType"] = msgType
            dataMap["list"] = listId
            val dataJson = JsonUtils.toJson(dataMap.toMap())!!
            addJsonMap(dataJson)
            // The block must end with the builder itself, because build() is called on the block's
            // result.
            this
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }.isSuccess
    }

    suspend fun getUnReadMessageCount(
        msgType: String,
    ): Int {
        val commonHeaders = NetConfig.commonHeaders
        val commonParams = NetConfig.commonParams
        val apiResult = PostJsonBuilder<ApiResult<Int>>(
            "https://gateway.news.example/api/msgapi/msgDetail/selectUnreadCount",
            "获取我的消息未读数"
        ).run {
            setType(object : TypeToken<ApiResult<Int>>(){}.type)
            addHeaders(commonHeaders)
            commonParams.forEach {
                addField(it.key, it.value)
            }
            addField("msgType",msgType)
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
        // For example, success with data 5 returns 5, while a failure or success with null data
        // returns 0.
        return if (apiResult.isSuccessAndDataNotNull()) apiResult.data!! else 0
    }

    suspend fun getUnReadMsgList(
        msgType: String,
    ): ApiResult<List<MessageInfo>> {
        val commonHeaders = NetConfig.commonHeaders
        val commonParams = NetConfig.commonParams
        return PostJsonBuilder<ApiResult<List<MessageInfo>>>(
            "https://gateway.news.example/api/msgapi/msgDetail/selectUnreadMsg",
            "获取我的消息未读列表"
        ).run {
            setType(object : TypeToken<ApiResult<List<MessageInfo>>>(){}.type)
            addHeaders(commonHeaders)
            commonParams.forEach {
                addField(it.key, it.value)
            }
            addField("msgType",msgType)
        }.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    suspend fun deleteMsg(msgType: String,listId:List<String>): String {
        val commonHeaders = NetConfig.commonHeaders
        val commonParams = NetConfig.commonParams
        // The response is read as a raw String, and any failure returns the literal "fail" in
        // place of the body.
        return PostJsonBuilder<String>(
            "https://gateway.news.example/api/msgapi/msgDetail/deleteMsgApi",
            "删除消息"
        ).run {
            setType(object : TypeToken<String>(){}.type)
            addHeaders(commonHeaders)
            commonParams.forEach {
                addField(it.key, it.value)
            }
            val dataMap = ArrayMap<String?, Any?>()
            dataMap["msgType"] = msgType
            dataMap["list"] = listId
            val dataJson = JsonUtils.toJson(dataMap.toMap())!!
            addJsonMap(dataJson)
            this
        }.build().getOrElse { "fail" }
    }
}
