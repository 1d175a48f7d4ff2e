/*
 * Reads and writes SearchRecommendInfo as a JSON object whose "keys" entry is a string array,
 * handing the array to a Moshi list adapter. Because keys has no default, fromJson needs no mask
 * or reflective constructor. It throws missingProperty when keys never appears and unexpectedNull
 * when keys is JSON null. Other keys are skipped, and a repeated keys entry keeps the last value.
 */
package com.zenmenix.android.component_news.pager.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchRecommendInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRecommendInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keys")

    /**
     * MutableList and List both map to java.util.List at runtime, so this requests Moshi's adapter
     * for a list of String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(), "keys")

    override fun toString(): String = "GeneratedJsonAdapter(${"SearchRecommendInfo"})"

    override fun fromJson(reader: JsonReader): SearchRecommendInfo {
        var keys: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> keys = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("keys",
                        "keys", reader)
            }
        }
        reader.endObject()
        // This check runs after endObject, so a missing keys entry is reported only once the whole
        // object has been consumed.
        return SearchRecommendInfo(
            keys = keys ?: throw missingProperty("keys", "keys", reader)
        )
    }

    /**
     * A null SearchRecommendInfo throws unless the adapter is wrapped with nullSafe(). Otherwise
     * the single keys entry is written through the list adapter.
     */
    override fun toJson(writer: JsonWriter, value: SearchRecommendInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keys")
        listOfStringAdapter.toJson(writer, value.keys)
        writer.endObject()
    }
}
