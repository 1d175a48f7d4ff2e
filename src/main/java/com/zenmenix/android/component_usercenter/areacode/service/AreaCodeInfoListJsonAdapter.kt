/*
 * Reads and writes AreaCodeInfoList as a JSON object through Moshi, with one adapter for the
 * letter-keyed map and one for the common list. Both are built from parameterized types, so every
 * nested AreaCodeInfo goes through whatever AreaCodeInfo adapter Moshi supplies.
 */
package com.zenmenix.android.component_usercenter.areacode.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AreaCodeInfoListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaCodeInfoList>() {

    /**
     * Index 0 from selectName means begins, 1 means common, and -1 any other key, which is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("begins",
        "common")

    private val mapAdapter: JsonAdapter<Map<String, List<AreaCodeInfo>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, AreaCodeInfo::class.java)), emptySet(),
            "begins")

    private val listAdapter: JsonAdapter<List<AreaCodeInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AreaCodeInfo::class.java),
            emptySet(), "common")

    /**
     * Capacity 38 is the length of the resulting string: 21 for the prefix, 16 for the class name,
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AreaCodeInfoList").append(')')
    }

    override fun fromJson(reader: JsonReader): AreaCodeInfoList {
        var begins: Map<String, List<AreaCodeInfo>>? = null
        var common: List<AreaCodeInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for either key throws at once; a key that never appears throws
                // missingProperty after endObject.
                0 -> begins = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("begins", "begins", reader)
                1 -> common = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("common", "common", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AreaCodeInfoList(
            begins =
            begins ?: throw Util.missingProperty("begins", "begins", reader),
            common =
            common ?: throw Util.missingProperty("common", "common", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AreaCodeInfoList?) {
        // Null input is rejected before anything is written; keys are then emitted as begins, then
        // common.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begins")
        mapAdapter.toJson(writer, value.begins)
        writer.name("common")
        listAdapter.toJson(writer, value.common)
        writer.endObject()
    }
}
