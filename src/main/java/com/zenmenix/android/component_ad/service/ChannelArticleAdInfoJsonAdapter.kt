/*
 * Reads and writes ChannelArticleAdInfo as a JSON object with the keys ad_id and ad_rate. While
 * reading, fromJson records in a bit mask which keys were present. When both were present it calls
 * the constructor directly. Otherwise it hands the mask to the Kotlin defaults constructor, which
 * is found once by reflection and cached in constructorRef, so absent fields keep their default of
 * -1.
 */
package com.zenmenix.android.component_ad.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelArticleAdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelArticleAdInfo>() {

    val options: JsonReader.Options = JsonReader.Options
        .of("ad_id", "ad_rate")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ad_id")

    override fun fromJson(reader: JsonReader): ChannelArticleAdInfo {
        var result0: Int? = 0
        var result1: Int? = 0
        // Starts as -1 with every bit set; bit 0 is cleared for ad_id and bit 1 for ad_rate, and
        // any bit still set tells the defaults constructor to use that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws instead of falling back to the default,
                    // and a repeated key simply overwrites the earlier value.
                    result0 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ad_id", "ad_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    result1 = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ad_rate", "ad_rate", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ChannelArticleAdInfo(
                ad_id = result0 as Int,
                ad_rate = result1 as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<ChannelArticleAdInfo> = this.constructorRef
                ?: ChannelArticleAdInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"ad_id":7} leaves mask at 0xfffffffe, so bit 1 is still set, ad_rate
            // becomes -1, and the placeholder 0 in result1 is ignored.
            constructor.newInstance(result0, result1, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChannelArticleAdInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        intAdapter.toJson(writer, value.ad_id)
        writer.name("ad_rate")
        intAdapter.toJson(writer, value.ad_rate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelArticleAdInfo)"
    }

    @Volatile
    private var constructorRef: Constructor<ChannelArticleAdInfo>? = null
}
