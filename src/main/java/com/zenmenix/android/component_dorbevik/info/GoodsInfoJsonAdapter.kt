/*
 * Converts GoodsInfo to and from a JSON object with the keys picUrl, title, titleColor and
 * linkUrl. fromJson reads each known key through one shared String adapter and skips unknown keys.
 * It records in a bit mask which keys appeared, and that mask decides whether the plain
 * constructor or a reflective default-argument constructor builds the result. toJson always writes
 * all four keys in the same order.
 */
package com.zenmenix.android.component_dorbevik.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoodsInfo>() {
    /**
     * selectName returns a key's index in this list, 0 to 3, which the when branches in fromJson
     * depend on, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("picUrl",
        "title", "titleColor", "linkUrl")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "picUrl")
    /**
     * Caches the reflective constructor after its first lookup; concurrent first calls may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<GoodsInfo>? = null
    override fun fromJson(reader: JsonReader): GoodsInfo? {
        var picUrl: String? = null
        var title: String? = null
        var titleColor: String? = null
        var linkUrl: String? = null
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    picUrl = stringAdapter.fromJson(reader)
                    // Bit 0 is picUrl, bit 1 title, bit 2 titleColor and bit 3 linkUrl; a key
                    // given with a JSON null still clears its bit.
                    mask0 = mask0 and 1.inv ()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv ()
                }
                2 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv ()
                }
                3 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv ()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every property came from the JSON
        // and no defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return GoodsInfo(picUrl, title, titleColor, linkUrl)
        } else {
            // Otherwise Kotlin's default-argument constructor takes the mask, where a set bit
            // makes that parameter use its default; with only title present, mask0 is 0xfffffffd,
            // so picUrl, titleColor and linkUrl fall back to null.
            val localConstructor_2: Constructor<GoodsInfo> = this.constructorRef ?:
            GoodsInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType ?: Integer.TYPE , Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@GoodsInfoJsonAdapter.constructorRef = this
                } 
            return localConstructor_2.newInstance(picUrl, title, titleColor, linkUrl,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoodsInfo?) {
        if (value_ == null) {
            // Null values are rejected here; callers wrap the adapter with nullSafe to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("picUrl")
            this.stringAdapter.toJson(writer, value_.picUrl)
            writer.name("title")
            this.stringAdapter.toJson(writer, value_.title)
            writer.name("titleColor")
            this.stringAdapter.toJson(writer, value_.titleColor)
            writer.name("linkUrl")
            this.stringAdapter.toJson(writer, value_.linkUrl)
            writer.endObject()
        }
    }

    /**
     * The capacity 31 equals the length of the string appended, GeneratedJsonAdapter(GoodsInfo).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("GoodsInfo").append(')')
    }
}
