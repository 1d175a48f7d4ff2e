/*
 * Converts PayInfoForHonor to and from JSON with Moshi. fromJson reads the object once, matches
 * each key to an index in the options table and decodes its value with one of five delegate
 * adapters built in the constructor. needSandboxTest is the only property with a default, so a
 * bitmask records whether it was read. If it was read, the primary constructor is called directly.
 * Otherwise the defaults constructor is found by reflection, cached, and given the mask so Kotlin
 * supplies 0. toJson writes all fifteen keys in the same order.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayInfoForHonorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PayInfoForHonor>() {

    /**
     * The branch numbers in fromJson rely on this order, because selectName returns a key's
     * position here or -1; a new property must be added both here and there.
     */
    private val options = JsonReader.Options.of("publicKey",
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
            "price",
            "promotionPrice",
            "bizOrderNo",
            "needSandboxTest")

    /**
     * All nine String? properties share this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "publicKey")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can decode to null; the Int and
     * Long adapters below use it for the same reason.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isProductHosting")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "priceType")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "price")

    /**
     * The primitive Int type serves the non-null needSandboxTest, unlike integerAdapter, which
     * serves the nullable priceType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "needSandboxTest")

    @Volatile
    private var cachedConstructor: Constructor<PayInfoForHonor>? = null
    override fun fromJson(reader: JsonReader): PayInfoForHonor? {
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
        var price: Long? = null
        var promotionPrice: Long? = null
        var bizOrderNo: String? = null
        // This 0 is only a placeholder when the key is absent, because the mask bit then makes the
        // constructor apply the declared default.
        var needSandboxTest = 0
        var mask = -0x1 // a set bit marks a parameter that was not read, so its default value applies
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // The name and the value of an unknown key are both skipped, so extra keys
                    // from the server do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing key and an explicit JSON null both leave the property null.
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
                11 -> price = longAdapter.fromJson(reader)
                12 -> promotionPrice = longAdapter.fromJson(reader)
                13 -> bizOrderNo = stringAdapter.fromJson(reader)
                14 -> {
                    // An explicit null is rejected here, because the property's type is non-null.
                    needSandboxTest = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("needSandboxTest", "needSandboxTest", reader)
                    // Bit 14 (0x4000) matches needSandboxTest's place as the fifteenth constructor
                    // parameter. Clearing it means "value supplied, do not use the default".
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // When the key was read, the mask is -1 with bit 14 cleared, which is -0x4001. No default
        // is then needed, so no reflection is used.
        if (mask == -0x4001) {

            return PayInfoForHonor(
                    publicKey,
                    isProductHosting,
                    priceType,
                    productId,
                    developerPayload,
                    amount,
                    country,
                    currency,
                    sdkChannel,
                    productName,
                    serviceCatalog,
                    price,
                    promotionPrice,
                    bizOrderNo,
                    needSandboxTest
            )
        }
        // The parameter list copies the primary constructor and adds an Int mask and the marker
        // type. Int's primitive type therefore appears twice: first for needSandboxTest, then for
        // the mask.
        val localConstructor = cachedConstructor
                ?: PayInfoForHonor::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
        // With bit 14 still set, the constructor ignores the 0 passed for needSandboxTest and uses
        // the declared default. The final null fills the marker slot.
        return localConstructor.newInstance(publicKey,
                isProductHosting,
                priceType,
                productId,
                developerPayload,
                amount,
                country,
                currency,
                sdkChannel,
                productName,
                serviceCatalog,
                price,
                promotionPrice,
                bizOrderNo,
                needSandboxTest,
                mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PayInfoForHonor?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicKey")
        stringAdapter.toJson(writer, value.publicKey)
        writer.name("isProductHosting")
        booleanAdapter.toJson(writer, value.isProductHosting)
        writer.name("priceType")
        integerAdapter.toJson(writer, value.priceType)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("developerPayload")
        stringAdapter.toJson(writer, value.developerPayload)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("sdkChannel")
        stringAdapter.toJson(writer, value.sdkChannel)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("serviceCatalog")
        stringAdapter.toJson(writer, value.serviceCatalog)
        writer.name("price")
        longAdapter.toJson(writer, value.price)
        writer.name("promotionPrice")
        longAdapter.toJson(writer, value.promotionPrice)
        writer.name("bizOrderNo")
        stringAdapter.toJson(writer, value.bizOrderNo)
        writer.name("needSandboxTest")
        intAdapter.toJson(writer, value.needSandboxTest)
        writer.endObject()
    }

    /**
     * Identifies the adapter in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PayInfoForHonor)"
    }
}
