/*
 * Converts QuestionBean to and from a JSON object with Moshi using a two-entry name table. Reading
 * stores each recognized key in a local, skips unknown keys and builds the bean after the object
 * closes, so missing keys leave null fields. Writing always emits name and then desc.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuestionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionBean>() {

    /**
     * Index 0 is "name" and index 1 is "desc", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "desc")

    /**
     * Serves both name and desc, even though it was requested under the "name" label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): QuestionBean {
        // Both start null, so an object with neither key yields a bean whose two fields are null.
        var name: String? = null
        var desc: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> desc = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return QuestionBean(name, desc)
    }

    override fun toJson(writer: JsonWriter, value_: QuestionBean?) {
        // A null bean is rejected before beginObject, so no partial object reaches the writer.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)

        writer.endObject()
    }


    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("QuestionBean")
        .append(')').toString()
}
