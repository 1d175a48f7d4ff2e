/*
 * Converts PowerBean to and from JSON with Moshi, using the keys product_code and product_id.
 * fromJson reads the known keys, skips any others, and notes each key seen in a bit mask. If both
 * keys appeared it uses the plain constructor; otherwise the Kotlin defaults constructor fills in
 * the missing ones. toJson writes both keys in order.
 */
package com.zenmenix.android.component_authority.power.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PowerBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PowerBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_code", "product_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "product_code")

    /**
     * Found once by reflection for the first incomplete object, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<PowerBean>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PowerBean").append(')')
    }

    override fun fromJson(reader: JsonReader): PowerBean {
        var product_code: String? = null
        var product_id: String? = null
        // Bit 0 stands for product_code and bit 1 for product_id. Reading a key clears its bit
        // even when the value is null, so an explicit null overrides the empty-string default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    product_code = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    product_id = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffc.toInt()) {
            // All parameters, excluding the used marker mask, are defined.
            return PowerBean(
                    product_code = product_code,
                    product_id = product_id

            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PowerBean> = this.constructorRef ?:
                    PowerBean::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Bits still set select defaults: JSON holding only product_id gives a mask of
            // 0xfffffffd, so product_code becomes an empty string.
            return localConstructor.newInstance(
                    product_code,
                    product_id,
                    mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PowerBean?) {
        // Null input throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_code")
        stringAdapter.toJson(writer, value.product_code)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.product_id)
        writer.endObject()
    }
}
