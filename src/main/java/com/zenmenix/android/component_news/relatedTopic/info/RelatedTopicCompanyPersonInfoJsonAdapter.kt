/*
 * Reads and writes RelatedTopicCompanyPersonInfo as a JSON object with seven string keys. fromJson
 * matches each key by its index in one options table and keeps each value in a local nullable. It
 * copies the values onto a new instance only after the object closes, so the keys may come in any
 * order. toJson writes all seven keys in a fixed order through the same string adapter. A JSON
 * null for a field, or a null object passed to toJson, raises an error.
 */
package com.zenmenix.android.component_news.relatedTopic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ktlint-disable */
public class RelatedTopicCompanyPersonInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelatedTopicCompanyPersonInfo>() {
    /**
     * The order of these names fixes the indices 0 to 6 that selectName returns in fromJson, so
     * reordering them without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "info",
        "operCond", "induSmaPar", "web_url", "pics")

    /**
     * One String adapter serves every field in both directions; for a JSON null it gives null,
     * which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    public override fun fromJson(reader: JsonReader): RelatedTopicCompanyPersonInfo {
        reader.beginObject()

        var type: String? = null
        var name: String? = null
        var info: String? = null
        var operCond: String? = null
        var induSmaPar: String? = null
        var web_url: String? = null
        var pics: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key that is present with a JSON null fails through Util.unexpectedNull
                    // instead of falling back to the default; only a key that is absent leaves the
                    // local null.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }
                2 -> {
                    info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
                        reader)
                }
                3 -> {
                    operCond = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operCond",
                        "operCond", reader)
                }
                4 -> {
                    induSmaPar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("induSmaPar",
                        "induSmaPar", reader)
                }
                5 -> {
                    web_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("web_url",
                        "web_url", reader)
                }
                6 -> {
                    pics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics",
                        "pics", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value of the unknown key, including any nested
                    // object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = RelatedTopicCompanyPersonInfo()
        // A null local means the key never appeared, so the field keeps its empty-string default;
        // for example, {"name":"A"} yields name "A" and "" for every other field. If a key
        // repeats, the last value wins.
        result.type = type ?: result.type
        result.name = name ?: result.name
        result.info = info ?: result.info
        result.operCond = operCond ?: result.operCond
        result.induSmaPar = induSmaPar ?: result.induSmaPar
        result.web_url = web_url ?: result.web_url
        result.pics = pics ?: result.pics
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: RelatedTopicCompanyPersonInfo?) {
        // Only non-null values are accepted here; writing a nullable value needs the nullSafe()
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("info")
        stringAdapter.toJson(writer, value_.info)

        writer.name("operCond")
        stringAdapter.toJson(writer, value_.operCond)

        writer.name("induSmaPar")
        stringAdapter.toJson(writer, value_.induSmaPar)

        writer.name("web_url")
        stringAdapter.toJson(writer, value_.web_url)

        writer.name("pics")
        stringAdapter.toJson(writer, value_.pics)
        writer.endObject()
    }

    /**
     * The capacity of 51 is exactly the length of the text built,
     * GeneratedJsonAdapter(RelatedTopicCompanyPersonInfo).
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RelatedTopicCompanyPersonInfo").append(')')
    }
}
