/*
 * Converts PowerDiscountBean to and from a JSON object with Moshi, matching its five keys by their
 * position in a name table. Reading stores each recognized key's value in a local, skips unknown
 * keys and builds the bean only after the object closes, so a key that is absent leaves its
 * property null. Writing emits all five keys in a fixed order. One Double adapter and one String
 * adapter are fetched from the Moshi instance when the adapter is built, and they serve every
 * field.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PowerDiscountBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PowerDiscountBean>() {
    /**
     * Position in this list is the index that selectName returns, so the when branches in fromJson
     * must follow this order; for example "msgyhq" is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("discountAmt", "msgzx", "msgyhq", "radioBtnTitle", "radioBtnText")

    private val discountAmtAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discountAmt")

    /**
     * Serves all four String fields in both directions, not only msgzx.
     */
    private val msgzxAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msgzx")

    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("PowerDiscountBean")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): PowerDiscountBean {
        // Locals start null, so a key missing from the JSON leaves that property null; a key
        // repeated in the input keeps its last value.
        var discountAmt: Double? = null
        var msgzx: String? = null
        var msgyhq: String? = null
        var radioBtnTitle: String? = null
        var radioBtnText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discountAmt = discountAmtAdapter.fromJson(reader)
                1 -> msgzx = msgzxAdapter.fromJson(reader)
                2 -> msgyhq = msgzxAdapter.fromJson(reader)
                3 -> radioBtnTitle = msgzxAdapter.fromJson(reader)
                4 -> radioBtnText = msgzxAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PowerDiscountBean(discountAmt, msgzx, msgyhq, radioBtnTitle, radioBtnText)
    }

    override fun toJson(writer: JsonWriter, value_: PowerDiscountBean?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as the options table, each name just before its
        // value.
        writer.name("discountAmt")
        discountAmtAdapter.toJson(writer, value_.discountAmt)

        writer.name("msgzx")
        msgzxAdapter.toJson(writer, value_.msgzx)

        writer.name("msgyhq")
        msgzxAdapter.toJson(writer, value_.msgyhq)

        writer.name("radioBtnTitle")
        msgzxAdapter.toJson(writer, value_.radioBtnTitle)

        writer.name("radioBtnText")
        msgzxAdapter.toJson(writer, value_.radioBtnText)

        writer.endObject()
    }
}
