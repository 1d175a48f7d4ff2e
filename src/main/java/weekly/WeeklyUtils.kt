/*
 * Builds analytics payloads for weekly articles and passes them to the Statistics component over
 * the component bus. The tracking builders first ask the Usercenter component synchronously for
 * user info and add its uid when one is present. They then add fixed and article-derived fields
 * and serialize the map to JSON. weBank builds one payload per article and saves each one from its
 * own coroutine, while sendWeBankData triggers a separate send call.
 */
package weekly

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import util.Logger
import app.util.TimeConfig
import app.device.formatSecondsDecimal
import app.scope.AppScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.info.ArticleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.toJson

object WeeklyUtils {
//添加评论点击跳转埋点
fun trackCommentView(
    articleId: String,
    articleType: String,
    index: Int,
    cxLogAppChannel: String,
    readSessionId: String
) {
    val cxTrackingMap = mutableMapOf<String, Any?>().apply {
        // This bus call is synchronous. uid is added only when the call succeeds with data and the
        // value is a String; otherwise the payload has no uid key.
        ComponentBus.with("Usercenter", "userInfo").callSync().run {
            if (this.isSuccessAndDataNotNull()) {
                val userInfoData = this.getData() as Map<*, *>
                (userInfoData.get("uid") as? String?)?.let {
                    put("uid", it)
                }
            }
        }
        put("event_id", "comment_view")
        put("article_id", articleId)
        put("article_type", articleType)
        put("tab_from", "weekly")
        put("app_channel", cxLogAppChannel)
        put("imp_positions", "list_weekly")
        put("index", index)
        put("session_id", readSessionId)
    }

    Logger.info(cxTrackingMap.toJson().toString())
    ComponentBus.with("Statistics", "saveCxTracking")
        .params("cxTrackingBean", cxTrackingMap.toJson().toString())
        .callSync()
}

//解析对items中的元素进行过滤
fun excludeIds(list1: List<Int>, list2: List<Int>): ArrayList<Int> {
    // Keeps list1's order and duplicates and drops any id found in list2. For example, [1,2,2,3]
    // minus [2] gives [1,3]. contains is a linear scan, so the cost grows with the product of both
    // sizes.
    val resultList = ArrayList<Int>()
    for (id in list1) {
        if (!list2.contains(id)) {
            resultList.add(id)
        }
    }
    return resultList
}

//文章埋点
fun buildArticleTrackingJson(
    eventId: String,
    index: Int,
    articleInfo: ArticleBean,
    isClick: Boolean = false
): String {
    // Any exception while building or serializing the map yields an empty string instead of
    // propagating.
    return try {
        val cxTrackingMap = mutableMapOf<String, Any?>().apply {
            ComponentBus.with("Usercenter", "userInfo").callSync().run {
                if (this.isSuccessAndDataNotNull()) {
                    val userInfoData = this.getData() as Map<*, *>
                    (userInfoData.get("uid") as? String)?.let {
                        put("uid", it)
                    }
                }
            }
            put("event_id", eventId)
            // article_id is left out entirely when the id is null or empty.
            articleInfo.id?.takeIf { it.isNotEmpty() }?.let { put("article_id", it) }
            put("article_type", articleInfo.article_type.toString())
            put("app_channel", articleInfo.category_name ?: "")
            put("tab_from", "weekly")
            put("imp_positions", articleInfo.imp_position ?: "")
            put("index", index)

            // A click stores the record id as source_session_id, while an impression stores it as
            // session_id. Both add web_url as ex1 when article_type is 6.
            if (isClick) {
                // 点击埋点
                put("source_session_id", articleInfo.record_id ?: "")
                if (articleInfo.article_type == 6) {
                    put("ex1", articleInfo.web_url ?: "")
                }
            } else {
                put("session_id", articleInfo.record_id ?: "")
                if (articleInfo.article_type == 6) {
                    put("ex1", articleInfo.web_url ?: "")
                }
            }
        }
        Logger.info(cxTrackingMap.toJson().toString())
        cxTrackingMap.toJson().toString()
    } catch (e: Exception) {
        ""
    }
}

//填充不喜欢的类型
fun buildDislikeParams(
    articleInfo: ArticleBean,
    channelId: String,
    articleActionType: Int,
    dislikeType: Int
): String {
    return try {
        mutableMapOf<String, Any?>().apply {
            put("article_action_type", articleActionType)
            put("dislike_type", dislikeType)
            // log_time is the current wall-clock time in milliseconds, passed through the seconds
            // formatter.
            put("log_time", TimeConfig.formatSecondsDecimal(System.currentTimeMillis()))
            put("channel_id", channelId)                          // 频道ID
            put("entity_title", articleInfo.title ?: "")         // 文章标题 (可空)
            // Missing values fall back to -1 for the type, an empty string for the title and ids,
            // and 0 for the index.
            put("article_type", articleInfo.article_type ?: -1)  // 文章类型
            put("entity_id", articleInfo.id ?: "")                 // 文章ID
            put("record_id", articleInfo.record_id ?: "")
            put("index", articleInfo.index ?: 0)
        }.toJson().toString()
    } catch (e: Exception) {
        ""
    }
}

fun sendWeBankData() {
    // Launched on AppScope rather than on a caller's lifecycle scope, so this function returns
    // without waiting for the call.
    AppScope.get().launch {
        ComponentBus.with("Statistics", "sendWeBankCensusDataSuspend")
            .call()
    }
}

fun weBank(
    lifecycleOwner: LifecycleOwner,
    list: List<ArticleBean>,
    channelId: String?
) {
    // A null or blank channel skips tracking for the whole list.
    if (channelId.isNullOrBlank()) {
        return
    }
    for (item in list) {
        val weBankJson = buildDislikeParams(
            articleInfo = item,
            channelId = channelId,
            articleActionType = 1,
            dislikeType = 0
        )

        // Each article gets its own IO coroutine in the owner's lifecycleScope, so any saves still
        // pending are cancelled when that lifecycle is destroyed.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ComponentBus.with("Statistics", "saveWeBankCensusSuspend")
                .params("weBankBean", weBankJson)
                .call()
        }
    }
}
}
