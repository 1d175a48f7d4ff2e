/*
 * Converts between JSON objects and JsArticleInfo.Picture values with the keys defaultPicture,
 * summary and url, all read and written through one String adapter. fromJson clears one mask bit
 * per key seen. With all three keys seen, it calls the constructor directly; otherwise it uses the
 * cached Kotlin default-argument constructor with the mask, so missing keys take their defaults.
 * toJson writes the three keys in table order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class JsArticleInfo_PictureJsonAdapter(moshi: Moshi) : JsonAdapter<JsArticleInfo.Picture>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("defaultPicture", "summary", "url")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultPicture")

    @Volatile private var constructorRef: Constructor<JsArticleInfo.Picture>? = null

    override fun fromJson(reader: JsonReader): JsArticleInfo.Picture {
        reader.beginObject()

        var defaultPicture: String? = null
        var summary: String? = null
        var url: String? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { defaultPicture = stringAdapter.fromJson(reader); mask = mask and 0x00000001.inv() }
                1 -> { summary = stringAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
                2 -> { url = stringAdapter.fromJson(reader); mask = mask and 0x00000004.inv() }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, so all three keys were read. Example: a body
        // with only url gives a mask of 0xFFFFFFFB, taking the other branch, where the set bits 0
        // and 1 make defaultPicture and summary use their defaults.
        return if (mask == 0xFFFFFFF8.toInt()) {
            JsArticleInfo.Picture(
                defaultPicture = defaultPicture,
                summary = summary,
                url = url,
            )
        } else {
            val constructorToUse = constructorRef ?: JsArticleInfo.Picture::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            constructorToUse.newInstance(defaultPicture, summary, url, mask, null)
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: JsArticleInfo.Picture?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("defaultPicture"); stringAdapter.toJson(writer, value.defaultPicture)
        writer.name("summary"); stringAdapter.toJson(writer, value.summary)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 is the exact length: 21 characters for the prefix, 21 for
        // JsArticleInfo.Picture and 1 for the parenthesis.
        return buildString(43) { append("GeneratedJsonAdapter(").append("JsArticleInfo.Picture").append(')') }
    }
}
