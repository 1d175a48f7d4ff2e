/*
 * Converts CollectInfo to and from a JSON object whose keys are spelled exactly as the properties.
 * fromJson reads keys in any order and matches each against the options table by index. It hands
 * each value to a String, Int or Long delegate taken from the Moshi instance, and records in a
 * bitmask which keys appeared. At the end it calls the plain constructor if all twenty keys were
 * read; otherwise it calls the default-argument constructor, found once by reflection and cached,
 * so absent keys get the data class defaults. toJson writes every property in one fixed order.
 */
package com.zenmenix.android.component_collect.collect.service

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * The Moshi passed in only supplies the three delegate adapters; it is not kept after
 * construction.
 */
internal class CollectInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CollectInfo>() {
    /**
     * The index of each name here is the case number in fromJson and the bit position in its mask,
     * so reordering this list means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "oneline_news_code",
            "action", "article_type", "title", "summary", "pics", "author_img", "author_name",
            "web_url", "comment_num", "icon_tag", "isFree", "collect_time", "tag_image", "tabFrom",
            "impPosition", "sessionId", "index", "isHttp")

    /**
     * Shared by all twelve String properties; the trailing name only labels errors, and a JSON
     * null yields a Kotlin null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by the seven Int properties; its fromJson can still return null for an explicit JSON
     * null, which fromJson turns into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "action")

    /**
     * Used only for collect_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "collect_time")

    /**
     * Lazily filled cache of the default-argument constructor; concurrent first calls may each
     * look it up, and any of those equal results can end up stored.
     */
    @Volatile
    private var constructorRef: Constructor<CollectInfo>? = null

    /**
     * Returns a fixed label naming the adapter and CollectInfo.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("CollectInfo").append(')')
            }

    /**
     * Absent keys keep their class defaults; an explicit null for any numeric key throws; unknown
     * keys are ignored; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CollectInfo {
        reader.beginObject()
        // These locals only hold parsed values; for a key that never appears, its bit stays set
        // and the constructor uses the class default instead, so a missing title becomes "" even
        // though this local starts as null.
        var id: String? = null
        var oneline_news_code: String? = null
        var action: Int? = 0
        var article_type: Int? = 0
        var title: String? = null
        var summary: String? = null
        var pics: String? = null
        var author_img: String? = null
        var author_name: String? = null
        var web_url: String? = null
        var comment_num: Int? = 0
        var icon_tag: Int? = 0
        var isFree: Int? = 0
        var collect_time: Long? = 0L
        var tag_image: String? = null
        var tabFrom: String? = null
        var impPosition: String? = null
        var sessionId: String? = null
        var index: Int? = 0
        var isHttp: Int? = 0
        // All bits set means no key seen yet; each case clears the bit at its options index, e.g.
        // reading only id and action gives -1 and not 1 and not 4, which is -6.
        var mask0 = -1
        while (reader.hasNext()) {
            // Returns the index of the next name in options, or -1 when the name is not among
            // them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value must be consumed, or the next
                    // hasNext and selectName would land inside that value.
                    reader.skipName()
                    reader.skipValue()
                    }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null id is kept as
                    // null.
                    mask0 = mask0 and (1.inv())
                    }
                1 -> {
                    oneline_news_code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                    }
                2 -> {
                    // Absence and null differ here: a missing action keeps default 0, but
                    // "action": null throws a JsonDataException naming the key.
                    action = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                            "action", reader)
                    mask0 = mask0 and (4.inv())
            }
                3 -> {
                    article_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type",
                            "article_type", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    summary = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    pics = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    author_img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    author_name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    web_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    comment_num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_num", "comment_num", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    icon_tag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon_tag", "icon_tag", reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    isFree = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "isFree", reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    collect_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collect_time", "collect_time", reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    tag_image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    tabFrom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    impPosition = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (65536.inv())
                }
                17 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (131072.inv())
                }
                18 -> {
                    index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                    mask0 = mask0 and (262144.inv())
                }
                19 -> {
                    isHttp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHttp", "isHttp", reader)
                    mask0 = mask0 and (524288.inv())
                }
            }
        }
        reader.endObject()
        // -1048576 is -1 with the low twenty bits cleared, which is reached only when every one of
        // the twenty keys was read at least once.
        return if (mask0 == -1048576) {
            // All parameters with defaults are set, invoke the constructor directly
            CollectInfo(
                    id = id,
                    oneline_news_code = oneline_news_code,
                    action = action!!,
                    article_type = article_type!!,
                    title = title,
                    summary = summary,
                    pics = pics,
                    author_img = author_img,
                    author_name = author_name,
                    web_url = web_url,
                    comment_num = comment_num!!,
                    icon_tag = icon_tag!!,
                    isFree = isFree!!,
                    collect_time = collect_time!!,
                    tag_image = tag_image,
                    tabFrom = tabFrom,
                    impPosition = impPosition,
                    sessionId = sessionId,
                    index = index!!,
                    isHttp = isHttp!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            // The lookup runs only on the first object with a missing key; later ones reuse the
            // cached constructor.
            if (localConstructor == null) {
                // The parameter list matches the twenty properties in declaration order, with
                // primitive classes for the numeric ones, then an Int for the mask and the marker
                // type; changing any property's type or order makes this lookup fail.
                localConstructor = CollectInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored so that later calls skip the reflective lookup.
                this.constructorRef = localConstructor
            }
            // Kotlin's default-argument constructor reads the mask: for each set bit it ignores
            // the passed value and uses the default, so with mask -6 only id and action come from
            // JSON.
            localConstructor.newInstance(
                    id,
                    oneline_news_code,
                    action,
                    article_type,
                    title,
                    summary,
                    pics,
                    author_img,
                    author_name,
                    web_url,
                    comment_num,
                    icon_tag,
                    isFree,
                    collect_time,
                    tag_image,
                    tabFrom,
                    impPosition,
                    sessionId,
                    index,
                    isHttp,
                    mask0,
                    null
            )
        }
    }

    /**
     * Emits all twenty keys in options order, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: CollectInfo?) {
        // A null CollectInfo cannot be written as a JSON null by this adapter itself, so callers
        // needing that must wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null string properties go through the writer's own null handling, so whether their keys
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("oneline_news_code")
        stringAdapter.toJson(writer, value_.oneline_news_code)
        writer.name("action")
        intAdapter.toJson(writer, value_.action)
        writer.name("article_type")
        intAdapter.toJson(writer, value_.article_type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("pics")
        stringAdapter.toJson(writer, value_.pics)
        writer.name("author_img")
        stringAdapter.toJson(writer, value_.author_img)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.author_name)
        writer.name("web_url")
        stringAdapter.toJson(writer, value_.web_url)
        writer.name("comment_num")
        intAdapter.toJson(writer, value_.comment_num)
        writer.name("icon_tag")
        intAdapter.toJson(writer, value_.icon_tag)
        writer.name("isFree")
        intAdapter.toJson(writer, value_.isFree)
        writer.name("collect_time")
        longAdapter.toJson(writer, value_.collect_time)
        writer.name("tag_image")
        stringAdapter.toJson(writer, value_.tag_image)
        writer.name("tabFrom")
        stringAdapter.toJson(writer, value_.tabFrom)
        writer.name("impPosition")
        stringAdapter.toJson(writer, value_.impPosition)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("isHttp")
        intAdapter.toJson(writer, value_.isHttp)
        // Every beginObject must be matched here, or the writer is left inside an unfinished
        // object.
        writer.endObject()
    }
}
