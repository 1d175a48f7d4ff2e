/*
 * Reads and writes AreaCodeInfo as a JSON object through Moshi, matching keys against a fixed
 * Options table and handing each value to a String or Int adapter taken from the Moshi instance.
 * fromJson fills nullable locals while scanning keys and only builds the object once both are set.
 */
package com.zenmenix.android.component_usercenter.areacode.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AreaCodeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaCodeInfo>() {

    /**
     * The order here sets selectName's results: 0 for countriesZh, 1 for mobileSign, -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countriesZh",
        "mobileSign")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "countriesZh")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "mobileSign")

    /**
     * Capacity 34 equals the length of the string built below.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AreaCodeInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AreaCodeInfo {
        var countriesZh: String? = null
        var mobileSign: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws rather than being stored; a repeated key overwrites
                // the earlier value.
                0 -> countriesZh = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countriesZh",
                    "countriesZh", reader)
                1 -> mobileSign = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileSign", "mobileSign",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws, so a partial object is never
        // returned.
        return AreaCodeInfo(
            countriesZh =
            countriesZh ?: throw Util.missingProperty("countriesZh", "countriesZh", reader),
            mobileSign =
            mobileSign ?: throw Util.missingProperty("mobileSign", "mobileSign", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AreaCodeInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countriesZh")
        stringAdapter.toJson(writer, value.countriesZh)
        writer.name("mobileSign")
        intAdapter.toJson(writer, value.mobileSign)
        writer.endObject()
    }
}
