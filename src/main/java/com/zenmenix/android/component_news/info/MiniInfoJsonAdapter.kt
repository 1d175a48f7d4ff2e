/*
 * Converts MiniInfo to and from JSON with the keys title, url, article_type and target_id. For
 * each nullable key, fromJson records whether the key appeared, then sets only those properties on
 * a new MiniInfo. toJson writes all four keys and never titleSpannableString.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MiniInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MiniInfo>() {

    /**
     * This order fixes the selectName indices as title 0, url 1, article_type 2 and target_id 3,
     * which differs from the property order in MiniInfo.
     */
    private val options = JsonReader.Options.of("title", "url", "article_type", "target_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "article_type")

    override fun fromJson(reader: JsonReader): MiniInfo {
        var title: String? = null
        // The isSet flags separate an absent key from an explicit null: a null is stored as null,
        // while an absent key leaves the constructor's value.
        var isTitleSet = false
        var url: String? = null
        var isUrlSet = false
        var article_type: Int? = null
        var target_id: String? = null
        var isTarget_idSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    isTitleSet = true
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    isUrlSet = true
                }
                2 -> {
                    // article_type is a non-null Int, so an explicit null throws here; if the key
                    // is absent, the value stays 0.
                    article_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article_type", "article_type", reader)
                }
                3 -> {
                    target_id = stringAdapter.fromJson(reader)
                    isTarget_idSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = MiniInfo()

        // Example: {"title":null,"article_type":3} gives a null title, leaves url and target_id as
        // the constructor set them, and sets article_type to 3.
        if (isTitleSet) {
            result.title = title
        }
        if (isUrlSet) {
            result.url = url
        }
        result.article_type = article_type ?: result.article_type
        if (isTarget_idSet) {
            result.target_id = target_id
        }

        return result
    }

    /**
     * A null MiniInfo is refused; callers that need null output must use the nullSafe wrapper the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value: MiniInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("article_type")
        intAdapter.toJson(writer, value.article_type)
        writer.name("target_id")
        stringAdapter.toJson(writer, value.target_id)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MiniInfo").append(')')
    }
}
