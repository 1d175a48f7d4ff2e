/*
 * Builds click and impression tracking records for hot-news items and articles, and a separate log
 * JSON for callers. Each track function fills an ordered map in two steps. A local bothInfo adds
 * the core fields, then optional adds the extra fields. The map is logged as JSON and sent with a
 * blocking call to the "Statistics" component's "saveCxTracking" action under the key
 * "cxTrackingBean". Any exception in a track function is printed and swallowed, so tracking never
 * throws to its caller.
 */
package app.search

import app.json.JsonUtils
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_search.search.service.Article
import com.zenmenix.android.component_search.search.service.HotNewsInfo
import java.util.Locale

fun trackHotNews(ex2: String?, index: Int, articleInfo: HotNewsInfo, isClick: Boolean = false) {
    try {
        // LinkedHashMap keeps insertion order, so the JSON keys follow the order of the put calls.
        // The map label lets the ComponentBus block reach this map, because inside that apply
        // "this" is the bus call.
        LinkedHashMap<String, Any>().apply map@{
            fun bothInfo() {
                // A blank uid leaves the key out rather than sending an empty value.
                if (!articleInfo.uid.isBlank()) put("uid", articleInfo.uid)
                put("event_id", if (isClick) "click_article" else "imp_article")
                if (articleInfo.id.isNotEmpty()) put("article_id", articleInfo.id)
                put("article_type", articleInfo.article_type)
                put("tab_from", articleInfo.tabFrom)
                put("imp_positions", articleInfo.impPosition)
                put("index", index)
                // One session id goes under two names: "source_session_id" for a click and
                // "session_id" for an impression.
                put(if (isClick) "source_session_id" else "session_id", articleInfo.sessionId)
            }

            fun optional() {
                // A null or empty ex2 is left out of the record.
                if (!ex2.isNullOrEmpty()) {
                    put("ex2", ex2)
                }
            }

            bothInfo()
            optional()

            Logger2.i(JsonUtils.toJson<Map<String, Any>>(this).toString())
            // callSync makes the caller wait for the bus call. A failure here is caught below
            // together with any serialization error.
            ComponentBus.with("Statistics", "saveCxTracking").apply {
                params["cxTrackingBean"] =
                    JsonUtils.toJson<Map<String, Any>>(this@map).toString()
            }.callSync()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun trackArticle(
    ex2: String?,
    appChannel: String?,
    index: Int,
    articleInfo: Article,
    isClick: Boolean = false
) {
    try {
        LinkedHashMap<String, Any>().apply map@{
            fun bothInfo() {
                if (!articleInfo.uid.isBlank()) put("uid", articleInfo.uid)
                put("event_id", if (isClick) "click_article" else "imp_article")
                // A null articleId leaves out article_id. An empty string is still sent, unlike in
                // trackHotNews, which checks for emptiness.
                articleInfo.articleId?.let {
                    put("article_id", it)
                }
                articleInfo.appArticleType?.let {
                    put("article_type", it)
                }
                put("tab_from", articleInfo.tabFrom)
                put("imp_positions", articleInfo.impPosition)
                put("index", index)
                put(if (isClick) "source_session_id" else "session_id", articleInfo.sessionId)
            }

            fun optional() {
                // appChannel is added whenever it is non-null, even if empty. ex2 must also be
                // non-empty.
                appChannel?.let {
                    put("app_channel", it)
                }
                if (!ex2.isNullOrEmpty()) {
                    put("ex2", ex2)
                }
            }

            bothInfo()
            optional()

            Logger2.i(JsonUtils.toJson<Map<String, Any>>(this).toString())
            ComponentBus.with("Statistics", "saveCxTracking").apply {
                params["cxTrackingBean"] =
                    JsonUtils.toJson<Map<String, Any>>(this@map).toString()
            }.callSync()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns the JSON instead of sending it. The app channel is included only when non-null and
 * non-empty, so the default "" leaves it out.
 */
fun toCxLogJson(cxLogTabFrom: String, cxLogImpPosition: String, cxLogSourceSessionId: String, cxLogIndex: Int, cxLogAppChannel: String? = ""): String? {
    val map = LinkedHashMap<String, Any>().apply {
        // The literals are already lowercase. lowercase(Locale.ROOT) leaves them as they are on
        // every device locale.
        put("cx_log_tab_from".lowercase(Locale.ROOT), cxLogTabFrom)
        put("cx_log_imp_position".lowercase(Locale.ROOT), cxLogImpPosition)
        put("cx_log_source_session_id".lowercase(Locale.ROOT), cxLogSourceSessionId)
        put("cx_log_index".lowercase(Locale.ROOT), cxLogIndex)
        if (!cxLogAppChannel.isNullOrEmpty()) {
            put("cx_log_app_channel".lowercase(Locale.ROOT), cxLogAppChannel)
        }
    }
    return JsonUtils.toJson<Map<String, Any>>(map)
}
