/*
 * Converts a Huawei payment payload to and from JSON with Moshi, reading and writing eleven fixed
 * keys on a PayInfoForHuawei. fromJson walks the object one key at a time, matches each name
 * against a prebuilt option table, and hands the value to one of three delegate adapters obtained
 * once from the Moshi instance in the constructor. Values stay in locals until the object ends,
 * then go into the constructor in one call. toJson writes the same keys in the same order, so one
 * object survives a round trip.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayInfoForHuaweiJsonAdapter(moshi: Moshi) : JsonAdapter<PayInfoForHuawei>() {
    /**
     * The position of each name here is the index selectName returns, so this order must stay in
     * step with the branches in fromJson; reordering one without the other sends values into the
     * wrong property.
     */
    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "publicKey",
            "isProductHosting",
            "priceType",
            "productId",
            "developerPayload",
            "amount",
            "country",
            "currency",
            "sdkChannel",
            "productName",
            "serviceCatalog",
        )

    /**
     * This single String adapter serves every String property, not only publicKey; the name passed
     * here does not limit where it is used.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "publicKey",
        )

    @JvmField
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet<Annotation>(),
            "isProductHosting",
        )

    @JvmField
    val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet<Annotation>(),
            "priceType",
        )

    /**
     * Every property starts as null and has no default, so a missing key and an explicit JSON null
     * both leave that property null. A value of the wrong JSON type makes the delegate adapter
     * throw, which stops the whole read. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PayInfoForHuawei {
        var publicKey: String? = null
        var isProductHosting: Boolean? = null
        var priceType: Int? = null
        var productId: String? = null
        var developerPayload: String? = null
        var amount: String? = null
        var country: String? = null
        var currency: String? = null
        var sdkChannel: String? = null
        var productName: String? = null
        var serviceCatalog: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for any name outside the
            // table.
            when (reader.selectName(options)) {
                0 -> publicKey = stringAdapter.fromJson(reader)
                1 -> isProductHosting = booleanAdapter.fromJson(reader)
                2 -> priceType = integerAdapter.fromJson(reader)
                3 -> productId = stringAdapter.fromJson(reader)
                4 -> developerPayload = stringAdapter.fromJson(reader)
                5 -> amount = stringAdapter.fromJson(reader)
                6 -> country = stringAdapter.fromJson(reader)
                7 -> currency = stringAdapter.fromJson(reader)
                8 -> sdkChannel = stringAdapter.fromJson(reader)
                9 -> productName = stringAdapter.fromJson(reader)
                10 -> serviceCatalog = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayInfoForHuawei(
            publicKey = publicKey,
            isProductHosting = isProductHosting,
            priceType = priceType,
            productId = productId,
            developerPayload = developerPayload,
            amount = amount,
            country = country,
            currency = currency,
            sdkChannel = sdkChannel,
            productName = productName,
            serviceCatalog = serviceCatalog,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PayInfoForHuawei?,
    ) {
        // Only a non-null object can be written here; callers that may pass null need the nullSafe
        // wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always written, null or not, in the same order as the options table; for a
        // null property the delegate adapter writes a JSON null, which the writer drops along with
        // the key when null serialization is off.
        writer.name("publicKey")
        stringAdapter.toJson(
            writer,
            value_.publicKey,
        )
        writer.name("isProductHosting")
        booleanAdapter.toJson(
            writer,
            value_.isProductHosting,
        )
        writer.name("priceType")
        integerAdapter.toJson(
            writer,
            value_.priceType,
        )
        writer.name("productId")
        stringAdapter.toJson(
            writer,
            value_.productId,
        )
        writer.name("developerPayload")
        stringAdapter.toJson(
            writer,
            value_.developerPayload,
        )
        writer.name("amount")
        stringAdapter.toJson(
            writer,
            value_.amount,
        )
        writer.name("country")
        stringAdapter.toJson(
            writer,
            value_.country,
        )
        writer.name("currency")
        stringAdapter.toJson(
            writer,
            value_.currency,
        )
        writer.name("sdkChannel")
        stringAdapter.toJson(
            writer,
            value_.sdkChannel,
        )
        writer.name("productName")
        stringAdapter.toJson(
            writer,
            value_.productName,
        )
        writer.name("serviceCatalog")
        stringAdapter.toJson(
            writer,
            value_.serviceCatalog,
        )
        writer.endObject()
    }

    /**
     * Labels this adapter in Moshi's own descriptions, for example in error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PayInfoForHuawei)"
}
