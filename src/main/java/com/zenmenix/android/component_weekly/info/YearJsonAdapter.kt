/*
 * Converts between JSON objects and Year through Moshi, reading only the key year and ignoring
 * every other key. fromJson fails in one way when year is given as null and in another when it is
 * absent. toJson writes the single key back out.
 */
package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class YearJsonAdapter(moshi: Moshi) : JsonAdapter<Year>() {
    private val options: JsonReader.Options = JsonReader.Options.of("year")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "year")


    override fun fromJson(reader: JsonReader): Year {
        var year: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for year fails at once, naming the path.
                    year = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("year", "year", reader)

                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If year never appeared, the object is rejected as missing a property; if the key
        // repeats, the last value wins.
        return Year(
                year = year ?: throw Util.missingProperty("year", "year", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: Year?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("year")
        this.stringAdapter.toJson(writer, value_.year)
        writer.endObject()
    }


    override fun toString(): String {
        // 26 is the exact result length: 21 for the prefix, 4 for Year and 1 for the closing
        // parenthesis.
        return StringBuilder(26).run {
            append("GeneratedJsonAdapter(")
            append("Year")
            append(')')
            toString()
        }
    }
}
