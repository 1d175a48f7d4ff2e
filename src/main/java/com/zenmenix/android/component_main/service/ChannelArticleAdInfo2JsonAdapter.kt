/*
 * Converts ChannelArticleAdInfo2 to and from JSON with Moshi. fromJson accepts keys in any order,
 * and records each key it reads by clearing one bit in mask0. It then builds the object directly,
 * or through Kotlin's defaults-taking constructor, which fills in defaults for the bits still set.
 * toJson always writes both fields. The reflective constructor is looked up once and kept in
 * constructorRef.
 */
package com.zenmenix.android.component_main.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelArticleAdInfo2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelArticleAdInfo2>() {
    /**
     * selectName returns a matching name's index here (ad_id 0, ad_rate 1), or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "ad_rate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "ad_id")

    @Volatile
    private var constructorRef: Constructor<ChannelArticleAdInfo2>? = null

    override fun fromJson(reader: JsonReader): ChannelArticleAdInfo2 {
        var ad_id: Int? = 0
        var ad_rate: Int? = 0
        // All bits set means no field seen yet; bit 0 tracks ad_id and bit 1 tracks ad_rate.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ad_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_id", "ad_id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    ad_rate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_rate", "ad_rate", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra JSON fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was present: the primary constructor can be called directly
        return if (mask0 == 0x00000003.inv()) {
            ChannelArticleAdInfo2(
                ad_id = ad_id as Int,
                ad_rate = ad_rate as Int
            )
        } else {
            @Suppress("ELVIS_NULL_CHECK","SENSELESS_COMPARISON")
            val localConstructor = constructorRef ?: ChannelArticleAdInfo2::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: with only ad_rate present, mask0 == 2.inv() and bit 0 is still set, so
            // ad_id takes its default -1 and the placeholder 0 passed here is ignored.
            localConstructor.newInstance(
                ad_id,
                ad_rate,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelArticleAdInfo2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        intAdapter.toJson(writer, value_.ad_id)
        writer.name("ad_rate")
        intAdapter.toJson(writer, value_.ad_rate)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChannelArticleAdInfo2").append(')')
    }
}
