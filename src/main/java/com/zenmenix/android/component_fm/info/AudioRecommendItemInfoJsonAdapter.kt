/*
 * Converts AudioRecommendItemInfo to and from a JSON object using Moshi. fromJson matches each key
 * to an index in options, reads the value with one of four delegate adapters, and clears that
 * key's bit in a mask. When all 18 keys were seen, it calls the normal constructor. Otherwise it
 * calls, by reflection, the Kotlin default-argument constructor with the mask, so absent fields
 * take their declared defaults; that constructor is looked up once and cached. toJson writes all
 * 18 fields in a fixed order.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioRecommendItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioRecommendItemInfo>() {
    /**
     * The position of each name here is the index returned by selectName and the bit number
     * cleared in mask0 (index i clears 1 shl i), so the order must stay in step with the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isLink", "cover", "summary", "tagColor",
            "fromChannelName", "author", "jsonurl", "tagText", "title", "url", "subjectId",
            "picture", "paysourceId", "lastUpdated", "total", "fromChannel", "id", "attr")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cover")

    /**
     * This wraps the same String type as stringAdapter but is typed nullable, so a JSON null for
     * tagText is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tagText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<AudioRecommendItemInfo>? = null

    /**
     * 44 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AudioRecommendItemInfo").append(')')
    }

    /**
     * A key present with a JSON null throws through Util.unexpectedNull, except for tagText. A key
     * that is absent simply leaves its bit set.
     */
    override fun fromJson(reader: JsonReader): AudioRecommendItemInfo {
        var isLink = false
        var cover: String? = null
        var summary: String? = null
        var tagColor: String? = null
        var fromChannelName: String? = null
        var author: String? = null
        var jsonurl: String? = null
        var tagText: String? = null
        var title: String? = null
        var url: String? = null
        var subjectId: String? = null
        var picture: String? = null
        var paysourceId: String? = null
        var lastUpdated: String? = null
        // These start at 0 rather than null, but on the default path an unset bit makes the
        // constructor ignore the value passed in.
        var total: Int? = 0
        var fromChannel: String? = null
        var id: String? = null
        var attr: Int? = 0
        reader.beginObject()
        var mask0 = -1 // a cleared bit marks a field read from the JSON
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key must have both its name and its value consumed, or the next
                    // selectName would read the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isLink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLink",
                            "isLink", reader)
                    // Clears bit 0, which marks isLink as supplied by the JSON.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
                            "cover", reader)

                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
                            "summary", reader)

                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    tagColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tagColor", "tagColor", reader)

                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    fromChannelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fromChannelName", "fromChannelName", reader)

                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                            "author", reader)

                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    jsonurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonurl",
                            "jsonurl", reader)

                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // An explicit null still clears bit 7, so it overrides the "" default rather
                    // than falling back to it.
                    tagText = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)

                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)

                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    subjectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subjectId", "subjectId", reader)

                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
                            "picture", reader)

                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    paysourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "paysourceId", "paysourceId", reader)

                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    lastUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastUpdated", "lastUpdated", reader)

                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                            "total", reader)

                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    fromChannel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fromChannel", "fromChannel", reader)

                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)

                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    attr = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attr", "attr",
                            reader)

                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 17 are 0x3FFFF; clearing all of them from -1 leaves 0xFFFC0000. For example,
        // if only "total" is missing, bit 14 stays set, mask0 is 0xFFFC4000, and the else branch
        // runs.
        if (mask0 == 0xfffc0000.toInt()) {
            return AudioRecommendItemInfo(
                     isLink = isLink,
                     cover = cover!!,
                     summary = summary!!,
                     tagColor = tagColor!!,
                     fromChannelName = fromChannelName!!,
                     author = author!!,
                     jsonurl = jsonurl!!,
                     tagText = tagText,
                     title = title!!,
                     url = url!!,
                     subjectId = subjectId!!,
                     picture = picture!!,
                     paysourceId = paysourceId!!,
                     lastUpdated = lastUpdated!!,
                     total = total!!,
                     fromChannel = fromChannel!!,
                     id = id!!,
                     attr = attr!!
            )
        } else {
             // The parameter list is the 18 field types in declaration order, then an Int for the
             // mask, then DefaultConstructorMarker. It must match the constructor's signature, or
             // getDeclaredConstructor throws NoSuchMethodException.
             val localConstructor: Constructor<AudioRecommendItemInfo> =
                this.constructorRef ?: AudioRecommendItemInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Later calls reuse this cached constructor instead of repeating the
                    // reflective lookup.
                    this.constructorRef = it
                }
            // For each set bit, the constructor replaces the passed argument with the declared
            // default. For example, if cover is absent, null is passed and bit 1 is set, so cover
            // becomes "". The trailing null fills the marker parameter.
            return localConstructor.newInstance(isLink, cover, summary, tagColor, fromChannelName,
                    author, jsonurl, tagText, title, url, subjectId, picture, paysourceId,
                    lastUpdated, total, fromChannel, id, attr, mask0, null)
      }
    }

    override fun toJson(writer: JsonWriter, value: AudioRecommendItemInfo?) {
        if (value == null) {
            // A null top-level value is rejected; a caller that needs nulls uses nullSafe(), which
            // handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including a null tagText. Whether that null appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isLink")
        booleanAdapter.toJson(writer, value.isLink)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("tagColor")
        stringAdapter.toJson(writer, value.tagColor)
        writer.name("fromChannelName")
        stringAdapter.toJson(writer, value.fromChannelName)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("jsonurl")
        stringAdapter.toJson(writer, value.jsonurl)
        writer.name("tagText")
        nullableStringAdapter.toJson(writer, value.tagText)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("subjectId")
        stringAdapter.toJson(writer, value.subjectId)
        writer.name("picture")
        stringAdapter.toJson(writer, value.picture)
        writer.name("paysourceId")
        stringAdapter.toJson(writer, value.paysourceId)
        writer.name("lastUpdated")
        stringAdapter.toJson(writer, value.lastUpdated)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("fromChannel")
        stringAdapter.toJson(writer, value.fromChannel)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("attr")
        intAdapter.toJson(writer, value.attr)
        writer.endObject()
    }
}
