/*
 * Converts XiaoMiPayData to and from a JSON object with cpOrderId, cpUserInfo and feeValue. One
 * string adapter serves both string fields, and a boxed Int adapter serves feeValue. All three
 * properties are nullable and have no defaults, so fromJson passes null for any missing key and
 * calls the constructor directly.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class XiaoMiPayDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XiaoMiPayData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cpOrderId", "cpUserInfo",
        "feeValue")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpOrderId")

    /**
     * The boxed Integer class is used so the adapter type matches the nullable Int property.
     */
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "feeValue")

    override fun fromJson(reader: JsonReader): XiaoMiPayData {
        reader.beginObject()
        var cpOrderId: String? = null
        var cpUserInfo: String? = null
        var feeValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched names are skipped along with their value, so extra fields do not
                    // stop parsing; duplicates keep the last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cpOrderId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    cpUserInfo = stringAdapter.fromJson(reader)
                }
                2 -> {
                    feeValue = integerAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return XiaoMiPayData(
            cpOrderId = cpOrderId,
            cpUserInfo = cpUserInfo,
            feeValue = feeValue
        )
    }

    override fun toJson(writer: JsonWriter, data: XiaoMiPayData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, matching the options list.
        writer.beginObject()
        writer.name("cpOrderId")
        stringAdapter.toJson(writer, data.cpOrderId)
        writer.name("cpUserInfo")
        stringAdapter.toJson(writer, data.cpUserInfo)
        writer.name("feeValue")
        integerAdapter.toJson(writer, data.feeValue)
        writer.endObject()
    }

    /**
     * 35 is the length of "GeneratedJsonAdapter(XiaoMiPayData)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("XiaoMiPayData").append(')')
    }
}
