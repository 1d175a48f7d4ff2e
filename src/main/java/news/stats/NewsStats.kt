/*
 * Builds JSON strings for article log events and article action records, and dispatches statistics
 * work through ComponentBus. buildArticleActionJson feeds saveWeBankData, which queues one save
 * call per article on the owner's lifecycle scope. sendWeBankData separately launches a send on
 * the application scope. buildArticleLogJson also keeps the latest click log in KeyStore under
 * cxArticleClickLog. The first two builders return "" on failure instead of throwing.
 */
package news.stats

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.App
import app.device.formatSecondsDecimal
import app.json.JsonUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.TimeConfig
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 文章日志拼装，点击时另存一份
 */
fun buildArticleLogJson(eventId: String, index: Int, articleInfo: ArticleInfo, channelId: String, isClick: Boolean = false): String {
    // Any exception in the block, including one from the synchronous Usercenter call, makes the
    // function return "", so callers must expect an empty string.
    try {
        val fieldmap: MutableMap<String, Any?> = mutableMapOf()
        val result = ComponentBus.with<Map<String, Any?>>("Usercenter", "userInfo").callSync()
        if (result.isSuccessAndDataNotNull()){
            // uid is added only when the call succeeds and its data holds a String under "uid";
            // otherwise the key is left out.
            val uid = result.data!!["uid"] as? String
            uid?.apply {
                fieldmap["uid"] = this
            }

        }
        fieldmap["event_id"] = eventId
        // For article_type "6", article_id comes from cxLogId even when id is empty; for other
        // types it is set only when id is non-empty.
        if (articleInfo.id.isNotEmpty() && articleInfo.article_type != "6") {
            fieldmap["article_id"] = articleInfo.id
        } else if (articleInfo.article_type == "6") {
            fieldmap["article_id"] = articleInfo.cxLogId
        }
        if (articleInfo.article_type.isNotEmpty()) {
            fieldmap["article_type"] = articleInfo.article_type
        }
        fieldmap["app_channel"] = channelId
        fieldmap["tab_from"] = articleInfo.tabFrom
        fieldmap["imp_positions"] = articleInfo.impPosition
        fieldmap["index"] = index
        // Click logs put sourceSessionId under source_session_id, and other logs put sessionId
        // under session_id, so exactly one of the two keys is present.
        fieldmap[if (isClick) "source_session_id" else "session_id"] = if (isClick) {
            articleInfo.sourceSessionId
        } else {
            articleInfo.sessionId
        }

        if (articleInfo.article_type == "6") {
            // Type "6" always gets an ex1 key, set to "" when web_url is null.
            fieldmap["ex1"] = articleInfo.web_url ?: ""
        } else {
            if (!articleInfo.ex1.isNullOrEmpty()) {
                fieldmap["ex1"] = articleInfo.ex1!!
            }
        }
        if (!articleInfo.ex2.isNullOrEmpty()) {
            fieldmap["ex2"] = articleInfo.ex2!!
        }
        Logger2.i(JsonUtils.instance.toJson(fieldmap).toString())
        if (isClick) {
            // This replaces any previously stored click log, so only the most recent click is
            // kept.
            KeyStore.store.putString("cxArticleClickLog", JsonUtils.instance.toJson(fieldmap).toString())
        }
        return JsonUtils.instance.toJson(fieldmap).toString()
    } catch (e: Exception) {
        return ""
    }
}


/**
 * 文章行为日志拼装
 * */
fun buildArticleActionJson(articleInfo: ArticleInfo, channelId: String, articleActionType: Int, dislikeType: Int): String {
    try {
        val param = mutableMapOf<String, Any?>()
        param["article_action_type"] = articleActionType //文章行为类型
        param["dislike_type"] = dislikeType //不喜欢的类型
        param["log_time"] = TimeConfig.formatSecondsDecimal(System.currentTimeMillis()) //行为操作时的时间
        //频道id，话题列表时置空
        if (channelId == "话题列表" || channelId == "话题列表(非专题)") {
            param["channel_id"] = ""
        } else {
            param["channel_id"] = channelId
        }
        param["entity_title"] = articleInfo.title //文章标题
        // A non-numeric article_type becomes 0, so "" gives 0 and "6" gives 6.
        param["article_type"] = try {
            articleInfo.article_type.toInt()
        } catch (e: Exception) {
            0
        }
        param["entity_id"] = articleInfo.id //文章ID
        param["record_id"] = articleInfo.record_id ?: ""
        param["index"] = articleInfo.index

        /**
         * 列表中的分组标题
         * */
        if (articleInfo.group.isNotBlank() && articleInfo.operate_title.isNotBlank()) {
            param["title_group"] = articleInfo.group
        }
        return JsonUtils.instance.toJson(param).toString()
    } catch (e: Exception) {
        return ""
    }
}

/**
 * 发送微众统计数据
 */
fun sendWeBankData(){
    // The send runs on the application scope, so it does not depend on any screen's lifecycle.
    App.applicationScope.launch {
        ComponentBus.with<Any>("Statistics", "sendWeBankCensusDataSuspend").call()
    }
}

/**
 * 保存列表中各文章的微众统计数据
 */
fun saveWeBankData(lifecycleOwner: LifecycleOwner, list: List<ArticleInfo>, channelId: String) {
    // Articles with a blank id are skipped. Each of the others gets action type 1 and dislike type
    // 0, and runs in its own IO coroutine that is cancelled if the owner's lifecycle ends first.
    list.forEach {
        if (it.id.isNotBlank()) {
            val json = buildArticleActionJson(it, channelId, 1, 0)
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                ComponentBus.with<Any>("Statistics", "saveWeBankCensusSuspend") {
                    it.params("weBankBean", json)
                }.call()
            }

        }
    }
}

/**
 * 列表曝光日志添加字段拼装
 */
fun buildListLogJson(
    record_id: String,
    index: Int,
    channelId: String,
    channelName: String,
    isFromRecommend: Boolean,
    articleId: String,
    cxLogTabFrom: String,
    cxLogImpPosition: String,
    cxLogAppChannel: String,
    cxLogSourceSessionId: String,
    cxLogIndex: Int
): String? {
    val fieldmap: MutableMap<String, Any?> = mutableMapOf()
    fieldmap["record_id_from_list"] = record_id
    fieldmap["index_from_list"] = index
    // For topic-list channels, the channel id string itself goes into channel_name, and
    // channel_id_from_list is left blank.
    if (channelId == "话题列表" || channelId == "话题列表(非专题)") {
        fieldmap["channel_id_from_list"] = ""
        fieldmap["channel_name"] = channelId
    } else {
        fieldmap["channel_id_from_list"] = channelId
        fieldmap["channel_name"] = channelName
    }
    fieldmap["is_from_recommand"] = isFromRecommend
    fieldmap["is_from_relation"] = articleId
    fieldmap["cx_log_tab_from".lowercase(Locale.ROOT)] = cxLogTabFrom
    fieldmap["cx_log_imp_position".lowercase(Locale.ROOT)] = cxLogImpPosition
    fieldmap["cx_log_app_channel".lowercase(Locale.ROOT)] = cxLogAppChannel
    fieldmap["cx_log_source_session_id".lowercase(Locale.ROOT)] = cxLogSourceSessionId
    fieldmap["cx_log_index".lowercase(Locale.ROOT)] = cxLogIndex
    // With no try block here, a serialization error reaches the caller instead of becoming "".
    return JsonUtils.instance.toJson(fieldmap)
}
