/*
 * Reads and writes DataIndexInfo as a JSON object with four fixed keys. fromJson matches keys
 * through the precomputed options, decodes each value with a shared string or double adapter, and
 * clears one bit of mask0 per key seen; unknown keys are skipped. When every key was seen it calls
 * the primary constructor directly. Otherwise it looks up the Kotlin defaults constructor once,
 * caches it in constructorRef, and passes the mask so absent fields take their declared defaults.
 */
package com.zenmenix.android.component_news.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataIndexInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DataIndexInfo>() {
    /**
     * Key order here fixes the indices selectName returns, which the when branches in fromJson
     * rely on; reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("indShortName", "indUniCode", "curPrice", "changeRate")

    /**
     * The last argument is only the field name Moshi reports in lookup errors; this one adapter
     * decodes both string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "indShortName")

    /**
     * Primitive double adapter shared by curPrice and changeRate.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "curPrice")

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads racing on first
     * use may each look it up and store an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<DataIndexInfo>? = null

    override fun fromJson(reader: JsonReader): DataIndexInfo {
        var indShortName: String? = null
        var indUniCode: String? = null
        // Starts at 0.0, not null, because the defaults constructor takes primitive doubles and
        // reflection cannot pass null for them; the value is ignored while its mask bit is still
        // set.
        var curPrice: Double? = 0.0
        var changeRate: Double? = 0.0
        // All bits set means no key seen yet; bits 0 to 3 belong to the four fields. Example: JSON
        // holding only curPrice clears bit 2, leaving 0xFFFFFFFB.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // indShortName was not null.
                    indShortName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("indShortName", "indShortName", reader)
                    // Clearing bit 0 tells the defaults constructor to keep this parsed value
                    // instead of the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // indUniCode was not null.
                    indUniCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("indUniCode", "indUniCode", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // curPrice was not null.
                    curPrice = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("curPrice", "curPrice", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // changeRate was not null.
                    changeRate = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("changeRate", "changeRate", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields present: call the primary constructor directly
        return if (mask0 == 0xfffffff0.toInt()) {
            // The mask equals 0xfffffff0 only when all four low bits were cleared; a duplicate key
            // clears the same bit again and its last value wins, so the casts below cannot fail.
            DataIndexInfo(
                indShortName = indShortName as String,
                indUniCode = indUniCode as String,
                curPrice = curPrice as Double,
                changeRate = changeRate as Double
            )
        } else {
            // Missing fields: let the synthetic defaults constructor fill them in
            val localConstructor = constructorRef ?: DataIndexInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the synthetic signature: the four fields, the mask (a set bit means
            // use the default), then null for the marker. With mask 0xFFFFFFFB, indShortName,
            // indUniCode and changeRate get their defaults.
            localConstructor.newInstance(
                indShortName,
                indUniCode,
                curPrice,
                changeRate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DataIndexInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including empty strings and zeros, so output always carries all
        // four keys in this order.
        writer.beginObject()
        writer.name("indShortName")
        stringAdapter.toJson(writer, value.indShortName)
        writer.name("indUniCode")
        stringAdapter.toJson(writer, value.indUniCode)
        writer.name("curPrice")
        doubleAdapter.toJson(writer, value.curPrice)
        writer.name("changeRate")
        doubleAdapter.toJson(writer, value.changeRate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DataIndexInfo)"
    }
}
