/*
 * Converts PushInfo to and from JSON with Moshi, sharing one Int adapter and one String adapter
 * across the eight fields. fromJson matches each key against a fixed name list, keeps the value in
 * a nullable local and clears that field's bit in a mask, skipping unknown keys. If every key was
 * seen it calls the plain constructor; otherwise it calls the default-arguments constructor, found
 * once by reflection and cached, so absent fields keep their Kotlin defaults. toJson writes all
 * eight fields in a fixed order.
 */
package com.zenmenix.android.component_router.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JsonAdapter 自动生成
 */

class PushInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PushInfo>() {
    /**
     * Key order here fixes the index selectName returns, so the when branches 0 to 7 must follow
     * this list exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article_type",
        "topic_id", "article_id", "url", "magazine_id", "article_title", "isHttp",
        "oneline_news_code")

    /**
     * This Int adapter serves both article_type and isHttp, and the String adapter below serves
     * all six String fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "article_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "topic_id")

    @Volatile
    private var constructorRef: Constructor<PushInfo>? = null

    override fun fromJson(reader: JsonReader): PushInfo {
        // Absent ints stay 0 and absent strings stay null; either value reaches the constructor
        // only while its mask bit is still set, so the Kotlin default replaces it.
        var article_type: Int? = 0
        var topic_id: String? = null
        var article_id: String? = null
        var url: String? = null
        var magazine_id: String? = null
        var article_title: String? = null
        var isHttp: Int? = 0
        var oneline_news_code: String? = null
        // All 32 bits start set and each field read clears its own bit, from 0x1 for article_type
        // up to 0x80 for oneline_news_code, so a set bit among the low eight marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    article_type = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than treated as missing, because
                    // the PushInfo properties are non-null.
                    if (article_type == null) {
                        throw unexpectedNull("article_type", "article_type", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    topic_id = stringAdapter.fromJson(reader)
                    if (topic_id == null) {
                        throw unexpectedNull("topic_id", "topic_id", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    article_id = stringAdapter.fromJson(reader)
                    if (article_id == null) {
                        throw unexpectedNull("article_id", "article_id", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    magazine_id = stringAdapter.fromJson(reader)
                    if (magazine_id == null) {
                        throw unexpectedNull("magazine_id", "magazine_id", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    article_title = stringAdapter.fromJson(reader)
                    if (article_title == null) {
                        throw unexpectedNull("article_title", "article_title", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isHttp = intAdapter.fromJson(reader)
                    if (isHttp == null) {
                        throw unexpectedNull("isHttp", "isHttp", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    oneline_news_code = stringAdapter.fromJson(reader)
                    if (oneline_news_code == null) {
                        throw unexpectedNull("oneline_news_code", "oneline_news_code",
                            reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options; the name and its whole value
                    // are consumed so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all eight keys present only the upper 24 bits remain, giving 0xffffff00. Input with
        // only url and isHttp leaves 0xffffffb7, so the reflective branch runs and the six absent
        // fields get 0 or an empty string.
        return if (mask0 == 0xffffff00.toInt()) {
            PushInfo(
                article_type = article_type!!,
                topic_id = topic_id!!,
                article_id = article_id!!,
                url = url!!,
                magazine_id = magazine_id!!,
                article_title = article_title!!,
                isHttp = isHttp!!,
                oneline_news_code = oneline_news_code!!
            )
        } else {
            // The lookup expects the default-arguments signature: the eight property types, then
            // an Int mask and a marker parameter, so changing PushInfo's properties changes it.
            val localConstructor: Constructor<PushInfo> = this.constructorRef ?:
            PushInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults; the marker
            // argument is passed as null.
            localConstructor.newInstance(article_type, topic_id, article_id, url,
                magazine_id, article_title,
                isHttp, oneline_news_code, mask0, null)
        }
    }

    /**
     * Every field is written even when it holds its default, so the output always has all eight
     * keys in options order.
     */
    override fun toJson(writer: JsonWriter, value_: PushInfo?) {
        if (value_ == null) {
            // A null value needs the adapter wrapped with nullSafe(), which writes JSON null
            // before reaching this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article_type")
        intAdapter.toJson(writer, value_.article_type)
        writer.name("topic_id")
        stringAdapter.toJson(writer, value_.topic_id)
        writer.name("article_id")
        stringAdapter.toJson(writer, value_.article_id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("magazine_id")
        stringAdapter.toJson(writer, value_.magazine_id)
        writer.name("article_title")
        stringAdapter.toJson(writer, value_.article_title)
        writer.name("isHttp")
        intAdapter.toJson(writer, value_.isHttp)
        writer.name("oneline_news_code")
        stringAdapter.toJson(writer, value_.oneline_news_code)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label; 30 is only the starting capacity of the buffer.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("PushInfo").append(')')
        }
    }
}
