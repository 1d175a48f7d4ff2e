/*
 * Converts SingleArticleOrderInfo to and from a JSON object with orderSn and payAmount. Both
 * properties are nullable and have no defaults. fromJson therefore leaves a missing key as null
 * and calls the constructor directly, with no mask or reflection.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SingleArticleOrderInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SingleArticleOrderInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderSn", "payAmount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderSn")

    /**
     * javaObjectType asks for the boxed Double adapter, matching the nullable property.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "payAmount")

    override fun fromJson(reader: JsonReader): SingleArticleOrderInfo {
        reader.beginObject()
        var orderSn: String? = null
        var payAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped; when a key repeats, the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderSn = stringAdapter.fromJson(reader)
                }
                1 -> {
                    payAmount = doubleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SingleArticleOrderInfo(
            orderSn = orderSn,
            payAmount = payAmount
        )
    }

    override fun toJson(writer: JsonWriter, value_: SingleArticleOrderInfo?) {
        // Only the whole object must be non-null; null fields are still handed to the field
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderSn")
        stringAdapter.toJson(writer, value_.orderSn)
        writer.name("payAmount")
        doubleAdapter.toJson(writer, value_.payAmount)
        writer.endObject()
    }

    /**
     * 44 is the length of "GeneratedJsonAdapter(SingleArticleOrderInfo)": 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SingleArticleOrderInfo").append(')')
    }
}
