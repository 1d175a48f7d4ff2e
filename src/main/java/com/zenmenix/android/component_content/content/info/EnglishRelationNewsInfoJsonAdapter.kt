/*
 * Converts EnglishRelationNewsInfo to and from a JSON object keyed by its thirteen property names.
 * fromJson matches each key against options, reads every value through the one stringAdapter and
 * clears a bit in mask0 for each key found. A full set of keys goes to the plain constructor. Any
 * gap sends construction through a reflected defaults-aware constructor, cached in
 * constructorCache. toJson writes all thirteen keys back in options order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EnglishRelationNewsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EnglishRelationNewsInfo>() {
    /**
     * selectName returns the position in this list, from source_id at 0 to comment_num at 12.
     * Reordering it would mismatch the branches and mask bits in fromJson.
     */
    @JvmField
    val options: JsonReader.Options =
            JsonReader.Options.of("source_id", "from_channel", "id",
                    "type", "title", "time", "pic_url", "url", "tag_img", "author_name",
                    "author_img", "icon_tag", "comment_num")

    /**
     * All thirteen properties are strings, so this single adapter handles every read and write.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "source_id")

    /**
     * Filled the first time fromJson needs defaults; volatile publishes it to other threads so
     * later calls skip the reflective lookup.
     */
    @Volatile
    @JvmField
    var constructorCache: Constructor<EnglishRelationNewsInfo>? = null

    /**
     * 45 is the exact length of GeneratedJsonAdapter(EnglishRelationNewsInfo).
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("EnglishRelationNewsInfo").append(')') }

    override fun fromJson(reader: JsonReader): EnglishRelationNewsInfo {
        reader.beginObject()
        var source_id: String? = null
        var from_channel: String? = null
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var time: String? = null
        var pic_url: String? = null
        var url: String? = null
        var tag_img: String? = null
        var author_name: String? = null
        var author_img: String? = null
        var icon_tag: String? = null
        var comment_num: String? = null
        // Bit n, for 1 shifted left n times, stays set until key n is read. Set bits later tell
        // the constructor which properties take their default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    //Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    source_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    from_channel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    time = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    pic_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    tag_img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    author_name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    author_img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    icon_tag = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    comment_num = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with the low thirteen bits cleared, meaning all keys appeared. Example: an
        // object holding only id and url clears bits 4 and 128, leaving -133, so the reflective
        // path runs.
        return if (mask0 == -8192) {
            EnglishRelationNewsInfo(source_id, from_channel, id, type, title, time, pic_url, url, tag_img, author_name, author_img, icon_tag, comment_num)
        } else {
            // The lookup lists thirteen String parameters, then the Int mask, then the marker
            // type. This signature must track the property list exactly, or getDeclaredConstructor
            // throws.
            val localConstructor: Constructor<EnglishRelationNewsInfo> = this.constructorCache ?:
            EnglishRelationNewsInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Arguments follow declaration order, and the trailing null fills the marker slot.
            localConstructor.newInstance(source_id,
                    from_channel,
                    id,
                    type,
                    title,
                    time,
                    pic_url,
                    url,
                    tag_img,
                    author_name,
                    author_img,
                    icon_tag,
                    comment_num,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws instead of producing JSON null; wrapping the adapter with nullSafe
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: EnglishRelationNewsInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source_id")
        stringAdapter.toJson(writer, value.source_id)
        writer.name("from_channel")
        stringAdapter.toJson(writer, value.from_channel)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value.pic_url)
        // url is serialized even though the class's toString omits it.
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("tag_img")
        stringAdapter.toJson(writer, value.tag_img)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.author_name)
        writer.name("author_img")
        stringAdapter.toJson(writer, value.author_img)
        writer.name("icon_tag")
        stringAdapter.toJson(writer, value.icon_tag)
        writer.name("comment_num")
        stringAdapter.toJson(writer, value.comment_num)
        writer.endObject()
    }
}
