/*
 * Builds JSON strings from audio, article and column records for click tracking, list hand-off and
 * subscription requests. Each method copies chosen fields into a map, or a list of maps, and
 * serializes it with a JsonUtils adapter looked up from a TypeToken type. The tracking and
 * subscription methods first call the "Usercenter" component's "userInfo" on ComponentBus and add
 * "uid" only when the reply holds a string uid. trackSubscribeClick sends its JSON to the
 * "Statistics" component itself, while the other methods return their strings to the caller. The
 * object keeps no state between calls.
 */
package app.audio.tracking

import app.json.JsonUtils
import app.json.TypeToken
import app.util.Logger2
import androidx.collection.ArrayMap
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.column.service.ColumnProgram
import com.zenmenix.android.component_fm.home.info.ArticleInfo
import com.zenmenix.android.component_fm.home.info.AudioInfo
import com.zenmenix.android.component_fm.info.AudioCommonInfo
import com.zenmenix.android.component_fm.info.AudioMediaItem
import java.util.HashMap
import java.util.Locale

object AudioTrackingJson {

    /**
     * Any exception from the bus calls, the casts or serialization is caught and dropped, so a
     * failed event is neither logged nor sent and the caller never learns of it.
     */
    fun trackSubscribeClick(audioInfo: AudioMediaItem, sessionId: String) {
        try {
            val map = mutableMapOf<String, Any?>()
            val request = ComponentBus
                .with("Usercenter", "userInfo")
            val result = request.callSync()
            if (result.isSuccessAndDataNotNull()) {
                // The `!!` holds because the check above ensures non-null data; a reply that is
                // not a Map throws here and the catch then drops the whole event.
                val uid = (result.data!! as Map<*, *>).get("uid") as? String
                uid?.let { map["uid"] = it }
            }
            map["event_id"] = "audio_subscribe_click"
            if (audioInfo.id.isNotEmpty()) {
                map["article_id"] = audioInfo.id
            }
            map["article_type"] = audioInfo.article_type.toString()
            map["tab_from"] = audioInfo.tabFrom
            map["app_channel"] = audioInfo.appChannel
            map["imp_positions"] = audioInfo.impPosition
            // Only a positive index is recorded, so 0 and negatives leave "index" out; unlike
            // trackClickArticle, no 1 is added here.
            if (audioInfo.index > 0) {
                map["index"] = audioInfo.index
            }
            // The item's own session id wins; the argument is used only when it is empty, e.g. ""
            // with argument "s1" gives "s1".
            map["session_id"] = audioInfo.sessionId.ifEmpty { sessionId }
            val logType = object : TypeToken<Map<String, Any>>() {}.type
            // When the type is null, json is null and the debug log prints the text "null".
            val json = logType?.let { JsonUtils.getAdapter<Map<String, Any?>>(it).toJson(map) }
            Logger2.logD(json.toString())
            val bus = ComponentBus.with("Statistics", "saveCxTracking")
            val beanType = object : TypeToken<Map<String, Any>>() {}.type
            // The map is serialized a second time for the bus parameter; a null result becomes the
            // string "null" through toString.
            bus.params["cxTrackingBean"] =
                beanType?.let { JsonUtils.getAdapter<Map<String, Any?>>(it).toJson(map) }.toString()
            bus.callSync()
        } catch (e: Exception) {
        }
    }

    /**
     * Emits one entry per article, but the tracking fields (tabFrom, impPosition, index,
     * sourceSessionId) all come from the single audioInfo, so every entry shares them.
     */
    fun toArticleListJson(audioInfo: AudioInfo, list: List<ArticleInfo>): String {
        val map = mutableListOf<Map<String, Any?>>()
        list.forEach {
            val item = HashMap<String, Any?>()
            item["id"] = it.id
            item["audio_title"] = it.title
            item["summary"] = it.summary
            item["audio_image_url"] = it.pics
            item["source_id"] = it.source_id
            item["categoryId"] = it.category_id
            item["article_type"] = it.article_type
            item["aType"] = it.aType
            item["tabFrom"] = audioInfo.tabFrom
            item["impPosition"] = audioInfo.impPosition
            // Index is made 1-based: an audioInfo.index of 0 is written as 1.
            item["index"] = audioInfo.index + 1
            item["sourceSessionId"] = audioInfo.sessionId
            map.add(item)
        }
        val type = object : TypeToken<Array<Any>>() {}.type
        // The list is turned into Array<Any> to match the adapter's type; a null type makes the
        // result the string "null".
        return type?.let { JsonUtils.getAdapter<Array<Any>>(it).toJson(map.toTypedArray<Any>()) }
            .toString()
    }

    /**
     * Takes the AudioInfo from the info package, not the imported home.info one. The `as String`
     * casts throw when a field is null or not a String, and with no try block the exception
     * reaches the caller.
     */
    fun toAudioInfoListJson(list: ArrayList<com.zenmenix.android.component_fm.info.AudioInfo>): String {
        val map = mutableListOf<Map<String, Any?>>()
        list.forEach {
            val item = HashMap<String, Any?>()
            item["id"] = it.id
            item["audio_title"] = it.title as String
            item["summary"] = it.subject as String
            item["audio_image_url"] = it.picture as String
            item["source_id"] = it.articles_id as String
            item["categoryId"] = it.category_id
            item["article_type"] = it.article_type
            item["aType"] = it.aType
            map.add(item)
        }
        val type = object : TypeToken<Array<Any>>() {}.type
        return type?.let { JsonUtils.getAdapter<Array<Any>>(it).toJson(map.toTypedArray<Any>()) }
            .toString()
    }

    /**
     * Same shape as toAudioInfoListJson; only category_id is cast, so a null category_id throws
     * out of this method.
     */
    fun toAudioCommonListJson(list: ArrayList<AudioCommonInfo>): String {
        val map = mutableListOf<Map<String, Any?>>()
        list.forEach {
            val item = HashMap<String, Any?>()
            item["id"] = it.id
            item["audio_title"] = it.audio_title
            item["summary"] = it.summary
            item["audio_image_url"] = it.audio_image_url
            item["source_id"] = it.source_id
            item["categoryId"] = it.category_id as String
            item["article_type"] = it.article_type
            item["aType"] = it.aType
            map.add(item)
        }
        val type = object : TypeToken<Array<Any>>() {}.type
        return type?.let { JsonUtils.getAdapter<Array<Any>>(it).toJson(map.toTypedArray<Any>()) }
            .toString()
    }

    /**
     * Also carries each program's audios; summary and source_id are left out, not set to null,
     * when subject or articles_id is null.
     */
    fun toColumnProgramListJson(list: ArrayList<ColumnProgram>): String {
        val map = mutableListOf<MutableMap<String, Any?>>()
        list.forEach {
            val item = HashMap<String, Any?>()
            item["id"] = it.id
            item["audio_title"] = it.title
            it.subject?.let { subject ->
                item["summary"] = subject
            }
            item["audio_image_url"] = it.picture
            it.articles_id?.let { articlesId ->
                item["source_id"] = articlesId
            }
            item["categoryId"] = it.category_id
            item["article_type"] = it.article_type
            item["audios"] = it.audios
            item["aType"] = it.aType
            map.add(item)
        }
        val type = object : TypeToken<Array<Any>>() {}.type
        return type?.let { JsonUtils.getAdapter<Array<Any>>(it).toJson(map.toTypedArray<Any>()) }
            .toString()
    }

    /**
     * Returns the four cx_log values as one JSON object, or null when the type lookup yields null.
     */
    fun toCxLogParamsJson(
        cxLogTabFrom: String,
        cxLogImpPosition: String,
        cxLogSourceSessionId: String,
        cxLogIndex: Int
    ): String? {
        val map = mutableMapOf<String, Any>()
        // Lowercasing with Locale.ROOT keeps the keys the same on every device locale; these
        // literals are already lowercase, so the keys are unchanged.
        map["cx_log_tab_from".lowercase(Locale.ROOT)] = cxLogTabFrom
        map["cx_log_imp_position".lowercase(Locale.ROOT)] = cxLogImpPosition
        map["cx_log_source_session_id".lowercase(Locale.ROOT)] = cxLogSourceSessionId
        map["cx_log_index".lowercase(Locale.ROOT)] = cxLogIndex
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return type?.let { JsonUtils.getAdapter<Map<String, Any>>(it).toJson(map) }
    }

    /**
     * Builds the click event and returns it rather than sending it; any exception yields "".
     */
    fun trackClickArticle(audioInfo: AudioInfo): String {
        try {
            val map = mutableMapOf<String, Any?>()
            val request = ComponentBus
                .with("Usercenter", "userInfo")
            val result = request.callSync()
            if (result.isSuccessAndDataNotNull()) {
                val uid = (result.data!! as Map<*, *>).get("uid") as? String
                uid?.let { map["uid"] = it }
            }
            map["event_id"] = "click_article"
            if (audioInfo.id.isNotEmpty()) {
                map["article_id"] = audioInfo.id
            }
            map["article_type"] = audioInfo.article_type.toString()
            map["tab_from"] = audioInfo.tabFrom
            map["imp_positions"] = audioInfo.impPosition
            // Index is 1-based here, e.g. 2 is written as 3.
            map["index"] = audioInfo.index + 1
            map["source_session_id"] = audioInfo.sessionId
            // ex1 carries the web URL only when one is present.
            if (audioInfo.webUrl.isNotEmpty()) {
                map["ex1"] = audioInfo.webUrl
            }
            val logType = object : TypeToken<Map<String, Any>>() {}.type
            Logger2.logD(logType?.let { JsonUtils.getAdapter<Map<String, Any?>>(it).toJson(map) }
                .toString())
            val resultType = object : TypeToken<Map<String, Any>>() {}.type
            // The map is serialized again for the return value after the one used for the debug
            // log.
            return resultType?.let { JsonUtils.getAdapter<Map<String, Any?>>(it).toJson(map) }
                .toString()
        } catch (e: Exception) {
        }
        return ""
    }

    fun toAudioListJson(list: List<AudioInfo>): String {
        val map = mutableListOf<Map<String, Any?>>()
        list.forEach {
            val item = HashMap<String, Any?>()
            item["id"] = it.id
            item["audio_title"] = it.title
            item["summary"] = it.subject
            item["audio_image_url"] = it.picture
            item["source_id"] = it.articles_id
            item["category_id"] = it.category_id
            item["article_type"] = it.article_type
            item["aType"] = it.aType
            item["tabFrom"] = it.tabFrom
            item["impPosition"] = it.impPosition
            item["index"] = it.index + 1
            item["sourceSessionId"] = it.sessionId
            map.add(item)
        }
        val type = object : TypeToken<Array<Any>>() {}.type
        return type?.let { JsonUtils.getAdapter<Array<Any>>(it).toJson(map.toTypedArray<Any>()) }
            .toString()
    }

    /**
     * Returns the subscription request body, or null when the type lookup yields null. articleId,
     * channelSource, entityId and fromChannel go into the map even when null, while categoryId and
     * productCodeList are added only when present.
     */
    suspend fun buildSubscribeParamsJson(
        codeList: List<String>?,
        articlesId: String?,
        categoryId: String?,
        entitled: String?,
        paySourceId: Int,
        payChannel: Int,
        channelSource: String?,
        audioFromChannel: String?
    ): String? {
        val productCodeArray = codeList?.toTypedArray()
        val map = mutableMapOf<String, Any?>()
        map["articleId"] = articlesId
        map["channel"] = payChannel
        val request = ComponentBus
            .with("Usercenter", "userInfo")
        // Uses call() instead of callSync(); the uid handling after it matches the tracking
        // methods.
        val s = request.call()
        if (s.isSuccess() && s.data != null) {
            val uid = (s.data!! as Map<*, *>).get("uid") as? String
            uid?.let { map["uid"] = it }
        }
        // A null or empty code list leaves "productCodeList" out entirely.
        if (!productCodeArray.isNullOrEmpty()){
            map["productCodeList"] = productCodeArray
        }
        if (categoryId !=null){
            map["categoryId"] = categoryId
        }
        map["channelSource"] = channelSource
        map["paySourceId"] = paySourceId
        map["entityId"] = entitled
        map["fromChannel"] = audioFromChannel
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return type?.let { JsonUtils.getAdapter<Map<String, Any?>>(it).toJson(map) }
    }

    /**
     * Differs from buildSubscribeParamsJson: there is no fromChannel, categoryId is always put
     * even when null, and a null type lookup returns "" instead of null.
     */
    suspend fun buildSubscribeParamsJsonLegacy(
        codeList: List<String>?,
        articlesId: String?,
        categoryId: String?,
        entitled: String?,
        paySourceId: Int,
        payChannel: Int,
        channelSource: String?
    ): String {
        // An empty list becomes null here, so the check before productCodeList repeats the
        // emptiness test, and either way an empty list adds no key.
        val productCodeArray = if (!codeList.isNullOrEmpty()) codeList.toTypedArray() else null
        val subscribeParams = ArrayMap<String, Any?>()
        subscribeParams["articleId"] = articlesId
        subscribeParams["channel"] = payChannel
        val request = ComponentBus
            .with("Usercenter", "userInfo")
        val s = request.call()
        if (s.isSuccess() && s.data != null) {
            val uid = (s.data!! as Map<*, *>).get("uid") as? String
            uid?.let { subscribeParams["uid"] = it }
        }
        if (productCodeArray != null && productCodeArray.isNotEmpty()){
            subscribeParams["productCodeList"] = productCodeArray
        }
        subscribeParams["categoryId"] = categoryId
        subscribeParams["channelSource"] = channelSource
        subscribeParams["paySourceId"] = paySourceId
        subscribeParams["entityId"] = entitled
        // toMap copies the ArrayMap into a read-only Map before it is handed to the adapter.
        val map = subscribeParams.toMap()
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        return type?.let { JsonUtils.getAdapter<Map<String, Any?>>(it).toJson(map) } ?: ""
    }
}
