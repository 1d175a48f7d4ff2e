/*
 * Converts ResolveUrlInfo to and from JSON objects with Moshi, sending every field through one
 * nullable String adapter. fromJson matches each key against a fixed option list and records in a
 * bit mask which properties it read. When all eight were read it calls the primary constructor;
 * otherwise it calls the synthetic default-argument constructor, which is found by reflection and
 * cached. toJson writes the eight properties as keys in declaration order.
 */
package com.zenmenix.android.component_content.resolve

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResolveUrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResolveUrlInfo>() {

    @Volatile
    private var constructorRef: Constructor<ResolveUrlInfo>? = null
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson and the bit each branch clears.
     */
    private val options = JsonReader.Options.of("id", "articleContentTag", "article_type", "type", "keyword", "link", "isHttp", "oneline_news_code")
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ResolveUrlInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ResolveUrlInfo {
        var id: String? = null
        var articleContentTag: String? = null
        var article_type: String? = null
        var type: String? = null
        var keyword: String? = null
        var link: String? = null
        var isHttp: String? = null
        var oneline_news_code: String? = null

        // A cleared bit marks a property read from the JSON; set bits take their defaults
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null is
                    // stored as null while still clearing the bit, so a null isHttp stays null
                    // instead of becoming "0".
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000001.inv()
                }
                1 -> {
                    articleContentTag = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000010.inv()
                }
                2 -> {
                    article_type = stringAdapter.fromJson(reader)
                    mask = mask and 0b00000100.inv()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0b00001000.inv()
                }
                4 -> {
                    keyword = stringAdapter.fromJson(reader)
                    mask = mask and 0b00010000.inv()
                }
                5 -> {
                    link = stringAdapter.fromJson(reader)
                    mask = mask and 0b00100000.inv()
                }
                6 -> {
                    isHttp = stringAdapter.fromJson(reader)
                    mask = mask and 0b01000000.inv()
                }
                7 -> {
                    oneline_news_code = stringAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values and leave the mask
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared means every property came from the JSON, so no reflection is
        // needed. Example: if only id and link are read, the mask is ~0b00100001, and bits 1-4, 6
        // and 7 stay set for the default constructor to fill.
        if (mask == 0b11111111.inv()) {
            return ResolveUrlInfo(id, articleContentTag, article_type, type, keyword, link, isHttp, oneline_news_code)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is the Kotlin default-argument constructor, which takes the eight strings, an
            // int mask and a DefaultConstructorMarker slot.
            localConstructor = ResolveUrlInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }

        // The marker slot is passed as null, and each field whose mask bit is set is replaced by
        // its declared default, for example "0" for isHttp.
        return localConstructor!!.newInstance(id, articleContentTag, article_type, type, keyword, link, isHttp, oneline_news_code, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ResolveUrlInfo?) {
        if (value == null) {
            // Only non-null values are written here; writing null needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("articleContentTag")
            stringAdapter.toJson(writer, value.articleContentTag)
            writer.name("article_type")
            stringAdapter.toJson(writer, value.article_type)
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("keyword")
            stringAdapter.toJson(writer, value.keyword)
            writer.name("link")
            stringAdapter.toJson(writer, value.link)
            writer.name("isHttp")
            stringAdapter.toJson(writer, value.isHttp)
            writer.name("oneline_news_code")
            stringAdapter.toJson(writer, value.oneline_news_code)

            writer.endObject()
        }
    }
}
