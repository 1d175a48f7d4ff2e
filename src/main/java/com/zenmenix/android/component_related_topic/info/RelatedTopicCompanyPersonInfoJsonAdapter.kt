/*
 * Converts RelatedTopicCompanyPersonInfo to and from JSON using one shared String adapter for all
 * seven fields. fromJson buffers each value in a nullable local while scanning the object. It then
 * builds the instance with the no-arg constructor and overwrites only the properties that were
 * present. toJson writes every property, including empty ones.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class RelatedTopicCompanyPersonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedTopicCompanyPersonInfo>() {

    /**
     * Order matters: selectName returns the index in this list, and fromJson's when branches map 0
     * to 6 in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "info",
        "operCond", "induSmaPar", "web_url", "pics")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RelatedTopicCompanyPersonInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RelatedTopicCompanyPersonInfo {
        var type: String? = null
        var name: String? = null
        var info: String? = null
        var operCond: String? = null
        var induSmaPar: String? = null
        var web_url: String? = null
        var pics: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws. A key that is missing just leaves
                // its local null.
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                    "type", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                    reader)
                2 -> info = stringAdapter.fromJson(reader) ?: throw unexpectedNull("info", "info",
                    reader)
                3 -> operCond = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operCond",
                    "operCond", reader)
                4 -> induSmaPar = stringAdapter.fromJson(reader) ?: throw unexpectedNull("induSmaPar",
                    "induSmaPar", reader)
                5 -> web_url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("web_url",
                    "web_url", reader)
                6 -> pics = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pics", "pics",
                    reader)
                -1 -> {
                    // Unrecognized keys are discarded along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local means the key was absent, so the property keeps its "" initializer. For
        // example, JSON with only "name" yields empty strings for the other six.
        return RelatedTopicCompanyPersonInfo().apply {
            this.type = type ?: this.type
            this.name = name ?: this.name
            this.info = info ?: this.info
            this.operCond = operCond ?: this.operCond
            this.induSmaPar = induSmaPar ?: this.induSmaPar
            this.web_url = web_url ?: this.web_url
            this.pics = pics ?: this.pics
        }
    }

    override fun toJson(writer: JsonWriter, value_: RelatedTopicCompanyPersonInfo?) {
        // Nullable input is accepted by the signature but rejected here. Null handling has to come
        // from a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven fields are written in declaration order regardless of content, so an empty
        // string round-trips as "".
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
}
