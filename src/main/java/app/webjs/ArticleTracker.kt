/*
 * Builds analytics payloads for article pages and sends them through the component bus. The
 * builder functions return page-variable JSON or ordered string maps with fixed keys. Each track
 * function fills a mutable map, first asking the "Usercenter" component for the current user and
 * adding its uid when it is a String, then adding event fields, some of them only when positive or
 * non-null. The map is serialized to JSON through a TypeToken-typed adapter, logged, and passed as
 * the "cxTrackingBean" param of a "Statistics"/"saveCxTracking" call. trackArticleRead also reads
 * and then removes launch-related KeyStore keys, so only the first read after they are set sees
 * the stored ex2.
 */
package app.webjs

import cn.britelor.component_bus.ComponentBus
import app.json.JsonUtils
import app.json.TypeToken
import org.json.JSONObject
import app.util.KeyStore
import app.util.Logger2

/**
 * 文章相关埋点工具
 */
object ArticleTracker {
    /**
     * 构建 PVAR JSON（页面变量）
     *
     * @param articleId 文章ID
     * @param title 文章标题
     * @param channelName 频道名称
     * @param channelId 频道ID
     * @return 构建好的 JSONObject
     */
    fun buildPvarJson(articleId: String, title: String, channelName: String, channelId: String): JSONObject {
        // Keys here carry the _pvar suffix, while the map builders below use _var, so the JSON and
        // the maps are not interchangeable.
        return JSONObject().apply {
            put("articleId_pvar", articleId)
            put("articleTitle_pvar", title)
            put("articleChannelName_pvar", channelName)
            put("articleChannelId_pvar", channelId)
        }
    }

    /**
     * 构建文章页面变量映射
     *
     * @param articleId 文章ID
     * @param title 文章标题
     * @param channelName 频道名称
     * @param channelId 频道ID
     * @return 构建好的变量映射
     */
    fun buildVarMap(
        articleId: String,
        title: String,
        channelName: String,
        channelId: String
    ): LinkedHashMap<String, String> {
        // linkedMapOf keeps insertion order, so iteration yields id, title, channel name and
        // channel id in that order, and all four keys are present even when a value is empty,
        // unlike buildNonEmptyVarMap.
        return linkedMapOf(
            "articleId_var" to articleId,
            "articleTitle_var" to title,
            "articleChannelName_var" to channelName,
            "articleChannelId_var" to channelId
        )
    }

    /**
     * 文章阅读埋点上报
     *
     * @param articleId 文章ID
     * @param articleType 文章类型
     * @param tabFrom 来源频道
     * @param appChannel 入口频道
     * @param impPosition 文章位置
     * @param index 第几条文章
     * @param sessionId 会话ID
     * @param status 操作状态
     * @param sourceSessionId 源会话ID
     * @param openType 打开方式
     * @param openAdInfo 大于 0 时作为 ex3 上报
     */
    fun trackArticleRead(
        articleId: String,
        articleType: String,
        tabFrom: String,
        appChannel: String,
        impPosition: String,
        index: Int,
        sessionId: String,
        status: Int,
        sourceSessionId: String,
        openType: String,
        openAdInfo: Int
    ) {
        // Values are typed Any? so index and status serialize as JSON numbers while ex2 and ex3 go
        // out as strings; mutableMapOf is insertion-ordered, so the JSON keys follow the order of
        // the puts below.
        val map = mutableMapOf<String, Any?>()
        map["event_id"] = "article_read"

        // 获取当前用户uid（字符串）
        val uid = ComponentBus.with("Usercenter", "userInfo").callSync().let { res ->
            if (res.isSuccessAndDataNotNull()) {
                // isSuccessAndDataNotNull guards the !!, but the cast to Map throws
                // ClassCastException if the component returns another type; a uid that is missing
                // or not a String gives null.
                val userInfo = res.data!! as Map<*, *>
                (userInfo["uid"] as? String)
            } else null
        }
        // When the user lookup fails or yields no String uid, the key is left out entirely rather
        // than sent as null.
        if (uid != null) {
            map["uid"] = uid
        }

        map["article_id"] = articleId
        map["article_type"] = articleType
        map["tab_from"] = tabFrom
        map["app_channel"] = appChannel
        map["imp_positions"] = impPosition
        map["index"] = index
        map["session_id"] = sessionId
        map["status"] = status
        map["source_session_id"] = sourceSessionId
        map["open_type"] = openType
        // 从KeyStore获取打开方式
        val store = KeyStore.store
        // The stored "ex2" is read with openType as the second argument, while open_type above
        // always carries the caller's openType unchanged.
        val ex2 = store.getString("ex2", openType)
        map["ex2"] = ex2

        // ex3: 如果openAdInfo有值则设置
        if (openAdInfo > 0) {
            // Zero or negative openAdInfo leaves ex3 out; for example 5 is sent as the string "5".
            map["ex3"] = openAdInfo.toString()
        }

        // 清除上次打开app相关的键值
        store.remove("appOpenType")
        // Removing ex2 with the other launch keys after it was read means a later read event no
        // longer sees the stored value.
        store.remove("ex2")
        store.remove("appOpenUrl")

        // The anonymous TypeToken subclass captures Map<String, Any?> as a runtime type for the
        // adapter; if the type were null, ?.let yields null and toString logs the text "null".
        Logger2.i(
            object : TypeToken<Map<String, Any?>>() {}.type
                ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
                .toString()
        )

        val request = ComponentBus.with("Statistics", "saveCxTracking")
        val params = request.params
        // The map is serialized a second time rather than reusing the logged string, so both hold
        // the same content only because the map is not changed in between.
        params["cxTrackingBean"] = object : TypeToken<Map<String, Any?>>() {}.type
            ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
            .toString()
        // The call's result is not checked, so a failed save is not reported to the caller.
        request.callSync()
    }

    /**
     * Same flow as trackArticleRead for the read_duration event, but with no open_type or KeyStore
     * access; it sends duration as session_duration and adds ex3, ex4 and ex5 only when their
     * guards pass.
     */
    fun trackReadDuration(
        articleId: String,
        articleType: String,
        tabFrom: String,
        appChannel: String,
        impPosition: String,
        index: Int,
        sessionId: String,
        status: Int,
        sourceSessionId: String,
        duration: String,
        openAdInfo: Int,
        ex4: Int,
        ex5: Float
    ) {
        val map = mutableMapOf<String, Any?>()
        map["event_id"] = "read_duration"

        // 获取当前用户uid（字符串）
        val uid = ComponentBus.with("Usercenter", "userInfo").callSync().let { res ->
            if (res.isSuccessAndDataNotNull()) {
                val userInfo = res.data!! as Map<*, *>
                (userInfo["uid"] as? String)
            } else null
        }
        if (uid != null) {
            map["uid"] = uid
        }

        map["article_id"] = articleId
        map["article_type"] = articleType
        map["tab_from"] = tabFrom
        map["app_channel"] = appChannel
        map["imp_positions"] = impPosition
        map["index"] = index
        map["session_id"] = sessionId
        map["status"] = status
        map["source_session_id"] = sourceSessionId
        // duration is forwarded as the caller's string without parsing or formatting.
        map["session_duration"] = duration

        // ex3: 如果openAdInfo有值则设置
        if (openAdInfo > 0) {
            map["ex3"] = openAdInfo.toString()
        }

        // ex4: 如果ex4有值则设置
        if (ex4 > 0) {
            // Only positive ex4 is sent; 0 and below are dropped, like ex3.
            map["ex4"] = ex4.toString()
        }

        // ex5: 非负时保留两位小数上报
        if (ex5 >= 0) {
            // Unlike ex3 and ex4, zero passes here and is sent as "0.00"; NaN fails the comparison
            // and is dropped. String.format uses the default locale, so 1.5f becomes "1.50", or
            // "1,50" in locales with a comma decimal separator.
            map["ex5"] = String.format("%.2f", ex5)
        }

        Logger2.i(
            object : TypeToken<Map<String, Any?>>() {}.type
                ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
                .toString()
        )

        val request = ComponentBus.with("Statistics", "saveCxTracking")
        val params = request.params
        params["cxTrackingBean"] = object : TypeToken<Map<String, Any?>>() {}.type
            ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
            .toString()
        request.callSync()
    }

    /**
     * 上报文章事件埋点
     *
     * @param eventId 事件ID
     * @param articleId 文章ID
     * @param articleType 文章类型
     * @param tabFrom 来源频道
     * @param appChannel 入口频道
     * @param impPosition 文章位置
     * @param index 第几条文章（大于 0 时上报）
     * @param sessionId 会话ID
     * @param status 操作状态（可选，默认-1不上报）
     * @param ex1 扩展字段1（可选，默认null不上报）
     * @param ex2 扩展字段2（可选，默认null不上报）
     * @param ex3 扩展字段3（可选，默认null不上报）
     */
    fun trackArticleEvent(
        eventId: String,
        articleId: String,
        articleType: String,
        tabFrom: String,
        appChannel: String,
        impPosition: String,
        index: Int,
        sessionId: String,
        status: Int = -1,
        ex1: String? = null,
        ex2: String? = null,
        ex3: String? = null
    ) {
        // Here uid is put before event_id, so the JSON key order differs from the fixed-event
        // functions.
        val map = mutableMapOf<String, Any?>()

        // 获取当前用户uid（字符串）
        val uid = ComponentBus.with("Usercenter", "userInfo").callSync().let { res ->
            if (res.isSuccessAndDataNotNull()) {
                val userInfo = res.data!! as Map<*, *>
                (userInfo["uid"] as? String)
            } else null
        }
        if (uid != null) {
            map["uid"] = uid
        }

        map["event_id"] = eventId
        map["article_id"] = articleId
        map["article_type"] = articleType
        map["tab_from"] = tabFrom
        map["app_channel"] = appChannel
        map["imp_positions"] = impPosition

        // index：如果有值则设置
        if (index > 0) {
            // index 0 or below is omitted, while trackArticleRead and trackEventWithDuration
            // always send it.
            map["index"] = index
        }

        map["session_id"] = sessionId

        // status：如果有值则设置
        if (status > 0) {
            // Both the default -1 and 0 are left out; status 1 is sent.
            map["status"] = status
        }

        // ex1/ex2/ex3：如果有值则设置
        if (ex1 != null) {
            // Only null is skipped; an empty string is still sent as an empty ex value.
            map["ex1"] = ex1
        }
        if (ex2 != null) {
            map["ex2"] = ex2
        }
        if (ex3 != null) {
            map["ex3"] = ex3
        }

        Logger2.i(
            object : TypeToken<Map<String, Any?>>() {}.type
                ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
                .toString()
        )

        val request = ComponentBus.with("Statistics", "saveCxTracking")
        val params = request.params
        params["cxTrackingBean"] = object : TypeToken<Map<String, Any?>>() {}.type
            ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
            .toString()
        request.callSync()
    }

    /**
     * 上报点击内容链接埋点
     *
     * 事件ID: click_content_link
     *
     * @param articleId 文章ID
     * @param sourceSessionId 源会话ID
     * @param url 点击的链接
     */
    fun trackContentLinkClick(
        articleId: String,
        sourceSessionId: String,
        url: String
    ) {
        val map = mutableMapOf<String, Any?>()
        map["event_id"] = "click_content_link"

        // 获取当前用户uid（字符串）
        val uid = ComponentBus.with("Usercenter", "userInfo").callSync().let { res ->
            if (res.isSuccessAndDataNotNull()) {
                val userInfo = res.data!! as Map<*, *>
                (userInfo["uid"] as? String)
            } else null
        }
        if (uid != null) {
            map["uid"] = uid
        }

        map["article_id"] = articleId
        map["source_session_id"] = sourceSessionId
        // The clicked url travels in the generic ex1 field.
        map["ex1"] = url

        Logger2.i(
            object : TypeToken<Map<String, Any?>>() {}.type
                ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
                .toString()
        )

        val request = ComponentBus.with("Statistics", "saveCxTracking")
        val params = request.params
        params["cxTrackingBean"] = object : TypeToken<Map<String, Any?>>() {}.type
            ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
            .toString()
        request.callSync()
    }

    /**
     * 构建分享事件埋点的页面变量映射
     *
     * @param articleId 文章ID
     * @param title 文章标题
     * @param channelName 频道名称
     * @param channelId 频道ID
     * @param platform 分享渠道名称
     * @return 构建好的变量映射
     */
    fun buildShareVarMap(
        articleId: String,
        title: String,
        channelName: String,
        channelId: String,
        platform: String
    ): LinkedHashMap<String, String> {
        // Same keys as buildVarMap plus sharechannelName_var, which differs from the
        // imageShareChannelName_var key that buildNonEmptyVarMap uses for platform.
        return linkedMapOf(
            "articleId_var" to articleId,
            "articleTitle_var" to title,
            "articleChannelName_var" to channelName,
            "articleChannelId_var" to channelId,
            "sharechannelName_var" to platform
        )
    }

    /**
     * 构建非空字段的页面变量映射
     * 只添加非空的字段到 map 中，用于构建 varMap
     *
     * @param articleId 文章ID（可选）
     * @param title 文章标题（可选）
     * @param channelName 频道名称（可选）
     * @param channelId 频道ID（可选）
     * @param platform 分享渠道名称（可选）
     * @param generaterType 生成入口（可选）
     * @param contentLink 内容链接（可选）
     * @param sharingMethod 分享方式（可选）
     * @return 构建好的非空字段变量映射
     */
    fun buildNonEmptyVarMap(
        articleId: String = "",
        title: String = "",
        channelName: String = "",
        channelId: String = "",
        platform: String = "",
        generaterType: String = "",
        contentLink: String = "",
        sharingMethod: String = ""
    ): LinkedHashMap<String, String> {
        // Defaults are empty strings so callers name only what they have;
        // buildNonEmptyVarMap(articleId = "42", platform = "wx") yields {articleId_var=42,
        // imageShareChannelName_var=wx}, in put order.
        return LinkedHashMap<String, String>().apply {
            if (articleId.isNotEmpty()) put("articleId_var", articleId)
            if (title.isNotEmpty()) put("articleTitle_var", title)
            if (channelName.isNotEmpty()) put("articleChannelName_var", channelName)
            if (channelId.isNotEmpty()) put("articleChannelId_var", channelId)
            if (platform.isNotEmpty()) put("imageShareChannelName_var", platform)
            if (generaterType.isNotEmpty()) put("imageShareEntry_var", generaterType)
            if (contentLink.isNotEmpty()) put("contentLink_var", contentLink)
            // The sharingMethod key is stored without the _var suffix the other keys carry.
            if (sharingMethod.isNotEmpty()) put("sharingMethod", sharingMethod)
        }
    }

    /**
     * 上报带时长的事件埋点
     *
     * @param eventId 事件ID
     * @param articleId 文章ID
     * @param articleType 文章类型
     * @param tabFrom 来源频道
     * @param appChannel 入口频道
     * @param impPosition 文章位置
     * @param index 第几条文章
     * @param sourceSessionId 源会话ID
     * @param status 操作状态（大于 0 时上报）
     * @param sessionDuration 会话时长（可选）
     * @param ex3 扩展字段3（可选）
     */
    fun trackEventWithDuration(
        eventId: String,
        articleId: String,
        articleType: String,
        tabFrom: String,
        appChannel: String,
        impPosition: String,
        index: Int,
        sourceSessionId: String,
        status: Int,
        sessionDuration: String?,
        ex3: String?
    ) {
        // Unlike trackArticleEvent, this payload carries source_session_id but no session_id.
        val map = mutableMapOf<String, Any?>()

        // 获取当前用户uid（字符串）
        val uid = ComponentBus.with("Usercenter", "userInfo").callSync().let { res ->
            if (res.isSuccessAndDataNotNull()) {
                val userInfo = res.data!! as Map<*, *>
                (userInfo["uid"] as? String)
            } else null
        }
        if (uid != null) {
            map["uid"] = uid
        }

        map["event_id"] = eventId
        map["article_id"] = articleId
        map["article_type"] = articleType
        map["tab_from"] = tabFrom
        map["app_channel"] = appChannel
        map["imp_positions"] = impPosition
        // index is always sent here, even when 0.
        map["index"] = index
        map["source_session_id"] = sourceSessionId

        // status：如果有值则设置
        if (status > 0) {
            map["status"] = status
        }

        // session_duration：如果有值则设置
        if (sessionDuration != null) {
            // A null sessionDuration is omitted; any non-null string, including an empty one, is
            // sent.
            map["session_duration"] = sessionDuration
        }

        // ex3：如果有值则设置
        if (ex3 != null) {
            map["ex3"] = ex3
        }

        Logger2.i(
            object : TypeToken<Map<String, Any?>>() {}.type
                ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
                .toString()
        )

        val request = ComponentBus.with("Statistics", "saveCxTracking")
        val params = request.params
        params["cxTrackingBean"] = object : TypeToken<Map<String, Any?>>() {}.type
            ?.let { JsonUtils.getAdapter<Any>(it).toJson(map) }
            .toString()
        // The result is ignored, as in the other track functions.
        request.callSync()
    }
}
