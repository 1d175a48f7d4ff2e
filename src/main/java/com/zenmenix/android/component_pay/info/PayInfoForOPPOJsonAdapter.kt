/*
 * Reads and writes PayInfoForOPPO as a JSON object with seven known keys through Moshi. Names are
 * matched against a fixed option table, each value is decoded by a String, Int or Boolean delegate
 * adapter taken from the Moshi instance once in the constructor, and the values are held in locals
 * until the object closes. No property has a default, so the data class is built directly without
 * any presence tracking. Writing emits the same seven keys in the same order.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayInfoForOPPOJsonAdapter(moshi: Moshi) : JsonAdapter<PayInfoForOPPO>() {

    /**
     * Index order must match the branches in fromJson: index 1 is amount, decoded as Int, and
     * index 6 is the Boolean flag.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "order",
        "amount",
        "attach",
        "productName",
        "productDesc",
        "callbackUrl",
        "setUseCachedChannel",
    )

    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "order",
    )

    @JvmField
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "amount",
    )

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(),
        "setUseCachedChannel",
    )

    /**
     * A missing key or a JSON null both give a null property, because every local starts as null
     * and is passed to the constructor unchanged. An amount that is not a whole JSON number makes
     * the Int adapter throw; a repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): PayInfoForOPPO {
        var order: String? = null
        var amount: Int? = null
        var attach: String? = null
        var productName: String? = null
        var productDesc: String? = null
        var callbackUrl: String? = null
        var setUseCachedChannel: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> order = stringAdapter.fromJson(reader)
                1 -> amount = integerAdapter.fromJson(reader)
                2 -> attach = stringAdapter.fromJson(reader)
                3 -> productName = stringAdapter.fromJson(reader)
                4 -> productDesc = stringAdapter.fromJson(reader)
                5 -> callbackUrl = stringAdapter.fromJson(reader)
                6 -> setUseCachedChannel = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayInfoForOPPO(
            order = order,
            amount = amount,
            attach = attach,
            productName = productName,
            productDesc = productDesc,
            callbackUrl = callbackUrl,
            setUseCachedChannel = setUseCachedChannel,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayInfoForOPPO?) {
        // Null input is rejected outright rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven keys are always written in a fixed order; a null property is handed to its
        // delegate adapter, which writes a JSON null.
        writer.name("order")
        stringAdapter.toJson(writer, value_.order)
        writer.name("amount")
        integerAdapter.toJson(writer, value_.amount)
        writer.name("attach")
        stringAdapter.toJson(writer, value_.attach)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("productDesc")
        stringAdapter.toJson(writer, value_.productDesc)
        writer.name("callbackUrl")
        stringAdapter.toJson(writer, value_.callbackUrl)
        writer.name("setUseCachedChannel")
        booleanAdapter.toJson(writer, value_.setUseCachedChannel)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayInfoForOPPO)"
}
