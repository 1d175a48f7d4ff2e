/*
 * Converts AudioSubjectInfo objects to and from JSON objects with Moshi, treating all fourteen
 * properties as nullable strings. Reading matches each key against a fixed name table, stores the
 * value in a local and clears one mask bit per key seen. The mask then picks the plain constructor
 * when every key appeared, or Kotlin's defaults constructor, found by reflection and cached, when
 * some were missing. Writing emits every property under the same JSON names in table order.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AudioSubjectInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioSubjectInfo>() {
    /**
     * Key order here fixes the index selectName returns, and each index maps to one case below and
     * one mask bit, so reordering the names means renumbering both.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("summary", "url", "picurl", "lastUpdated",
        "from_channelName", "total", "name", "small_picurl", "categoryurl", "id", "from_channel",
        "text", "attr", "productidlist")

    /**
     * One shared adapter serves every property, since all fourteen are read and written as
     * nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "summary")

    @Volatile
    private var constructorRef: Constructor<AudioSubjectInfo>? = null

    override fun fromJson(reader: JsonReader): AudioSubjectInfo {
        var result: AudioSubjectInfo
        reader.beginObject()
        // Starts with all 32 bits set; each key read clears its own bit, bits 0 to 13 in table
        // order, so a bit still set means that property was absent and should take its default.
        var mask0 = -1
        var summary: String? = null
        var url: String? = null
        var picurl: String? = null
        var lastUpdated: String? = null
        var fromChannelName: String? = null
        var total: String? = null
        var name: String? = null
        var smallPicurl: String? = null
        var categoryurl: String? = null
        var id: String? = null
        var fromChannel: String? = null
        var text: String? = null
        var attr: String? = null
        var productidlist: String? = null
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value; its bit is already clear, so the last
            // value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the table are consumed together with their value, so extra
                    // fields in the payload are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null yields null here and still clears the bit, so an explicit null
                    // replaces the default instead of falling back to it.
                    summary = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    picurl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lastUpdated = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    fromChannelName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    total = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    smallPicurl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    categoryurl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    fromChannel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    attr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    productidlist = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is the mask with bits 0 to 13 all cleared, meaning every key appeared.
        // Example: a payload with only summary and url leaves 0xfffffffc, so the reflective path
        // runs.
        if (mask0 == 0xffffc000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.

            result = AudioSubjectInfo(
                summary = summary, url = url, picurl = picurl, lastUpdated = lastUpdated,
                from_channelName = fromChannelName, total = total, name = name, small_picurl
                = smallPicurl, categoryurl = categoryurl, id = id, from_channel = fromChannel,
                text = text, attr = attr, productidlist = productidlist)
        } else {
            // Reflectively invoke the synthetic defaults constructor.

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AudioSubjectInfo> = this.constructorRef ?:
            AudioSubjectInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // The mask goes in as the extra Int argument, where each set bit tells the defaults
            // constructor to ignore the passed null and use that parameter's declared default; the
            // trailing null fills the marker parameter.
            result = localConstructor.newInstance(summary, url, picurl, lastUpdated,
                    fromChannelName, total, name, smallPicurl, categoryurl, id, fromChannel,
                    text, attr, productidlist, mask0, /*DefaultConstructorMarker*/null)
        }
        return result
    }

    /**
     * Writes all fourteen names in table order; null properties reach the writer as nulls, so
     * whether they appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AudioSubjectInfo?) {
        // Only a null top-level value is rejected here; individual properties may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("picurl")
        stringAdapter.toJson(writer, value_.picurl)
        writer.name("lastUpdated")
        stringAdapter.toJson(writer, value_.lastUpdated)
        writer.name("from_channelName")
        stringAdapter.toJson(writer, value_.from_channelName)
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("small_picurl")
        stringAdapter.toJson(writer, value_.small_picurl)
        writer.name("categoryurl")
        stringAdapter.toJson(writer, value_.categoryurl)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("from_channel")
        stringAdapter.toJson(writer, value_.from_channel)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("attr")
        stringAdapter.toJson(writer, value_.attr)
        writer.name("productidlist")
        stringAdapter.toJson(writer, value_.productidlist)
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AudioSubjectInfo" + ')'.toString()
    }
}
