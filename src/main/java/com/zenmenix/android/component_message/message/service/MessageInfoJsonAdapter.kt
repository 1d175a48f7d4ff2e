/*
 * Converts MessageInfo to and from JSON with Moshi. fromJson reads each known key into a local and
 * clears one bit of mask0 for each key it sees. If all twenty keys appeared, it calls the primary
 * constructor directly; otherwise it calls a defaults constructor, found by reflection, that fills
 * every still-flagged property from the class defaults. toJson writes the twenty properties back
 * in a fixed order, and isSelect is neither read nor written.
 */
package com.zenmenix.android.component_message.message.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageInfo>() {
    /**
     * The order of names here fixes the index that selectName returns, so each when branch in
     * fromJson and its mask bit (1 shl index) must stay aligned with this list; for example,
     * oneline_news_code is index 8 and clears 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uid",
        "title", "msgId", "content", "contentId", "imgUrl", "appId", "oneline_news_code",
        "summary", "summaryId", "articleType", "parentContent", "nickname", "parentNickName",
        "createTime", "webUrl", "readType", "isHttp", "linkUrl")

    /**
     * Used only for id, the one non-null String property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Although it is looked up under "uid", this adapter serves every nullable String property in
     * both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uid")

    /**
     * Shared by msgId, articleType, readType and isHttp; a null read for any of them becomes an
     * unexpectedNull error that names that property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "msgId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "createTime")

    /**
     * Caches the defaults constructor after the first partial read. Concurrent first calls may
     * each look it up and store an equivalent result, and volatile makes a stored one visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MessageInfo>? = null

    override fun fromJson(reader: JsonReader): MessageInfo {
        // Starts with all 32 bits set. Bit n stands for constructor parameter n and stays set
        // while its key is absent, which tells the defaults constructor to use the class default
        // for it.
        var mask0 = -1
        // Locals start at null or zero rather than at the class defaults. An absent key's local is
        // ignored because its bit stays set, so a missing content yields "" while an explicit
        // "content": null yields null.
        var id: String? = null
        var uid: String? = null
        var title: String? = null
        var msgId: Int = 0
        var content: String? = null
        var contentId: String? = null
        var imgUrl: String? = null
        var appId: String? = null
        var oneline_news_code: String? = null
        var summary: String? = null
        var summaryId: String? = null
        var articleType: Int = 0
        var parentContent: String? = null
        var nickname: String? = null
        var parentNickName: String? = null
        var createTime: Long = 0L
        var webUrl: String? = null
        var readType: Int = 0
        var isHttp: Int = 0
        var linkUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the object, the later value overwrites the earlier one; its
            // bit is already clear, so the mask does not change.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id may not be null in the JSON even though the class defaults it to ""; a
                    // null value aborts the whole read.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 ->{
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 ->{
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    msgId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("msgId", "msgId", reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 ->{
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 ->{
                    contentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 ->{
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 ->{
                    appId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 ->{
                    oneline_news_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 ->{
                    summary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 ->{
                    summaryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    articleType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("articleType", "articleType", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 ->{
                    parentContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 ->{
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 ->{
                    parentNickName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 ->{
                    createTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 ->{
                    webUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    readType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("readType", "readType", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isHttp = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isHttp", "isHttp", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 ->{
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // Every JSON property was read; only isSelect keeps its default.
        if (mask0 == 0xfff00000.toInt()) {
            // id is non-null here because bit 0 is cleared only after a successful read. isSelect
            // is left to its default false, and nickname holds whatever the JSON gave.
            return MessageInfo(id as String, uid, title, msgId, content, contentId, imgUrl,
                appId, oneline_news_code, summary, summaryId,
                articleType, parentContent, nickname, parentNickName,
                createTime, webUrl, readType, isHttp, linkUrl)
        } else {
            // For example, if only id and title arrive, mask0 is -1 and not 0x01 and not 0x04,
            // that is 0xFFFFFFFA, so this branch runs and every other property, including nickname
            // from the string resource, takes its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MessageInfo> = this.constructorRef
                ?: MessageInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Long::class.javaPrimitiveType,String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the constructor's order: the twenty properties, then false for
            // isSelect (its bit 20 is still set, so the default applies), then the mask, then null
            // in the marker slot.
            return localConstructor.newInstance(id, uid, title, msgId, content, contentId,
                imgUrl, appId, oneline_news_code, summary, summaryId, articleType,
                parentContent, nickname, parentNickName, createTime, webUrl, readType,
                isHttp, linkUrl, false, mask0, null)
        }
    }

    /**
     * Writes every property on each call, passing null ones through nullableStringAdapter, so
     * whether null keys appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MessageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("msgId")
        intAdapter.toJson(writer, value_.msgId)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("contentId")
        nullableStringAdapter.toJson(writer, value_.contentId)
        writer.name("imgUrl")
        nullableStringAdapter.toJson(writer, value_.imgUrl)
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value_.appId)
        writer.name("oneline_news_code")
        nullableStringAdapter.toJson(writer, value_.oneline_news_code)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("summaryId")
        nullableStringAdapter.toJson(writer, value_.summaryId)
        writer.name("articleType")
        intAdapter.toJson(writer, value_.articleType)
        writer.name("parentContent")
        nullableStringAdapter.toJson(writer, value_.parentContent)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("parentNickName")
        nullableStringAdapter.toJson(writer, value_.parentNickName)
        writer.name("createTime")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value_.webUrl)
        writer.name("readType")
        intAdapter.toJson(writer, value_.readType)
        writer.name("isHttp")
        intAdapter.toJson(writer, value_.isHttp)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, value_.linkUrl)
        writer.endObject()
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(MessageInfo)", so the builder never has to
     * grow.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("MessageInfo").append(')')
        }
    }
}
