/*
 * Converts PowerInfoArticles to and from JSON through Moshi, handing each property to a child
 * adapter that is built once in the constructor. fromJson reads the fields in any order and
 * records in a bitmask which ones appeared. It uses the plain constructor when all three were
 * present and the Kotlin default-arguments constructor otherwise. toJson always writes all three
 * names in a fixed order.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PowerInfoArticlesJsonAdapter(moshi: Moshi) : JsonAdapter<PowerInfoArticles>() {
    /**
     * The order of these names drives selectName: power is 0, ka is 1 and ad_code is 2, matching
     * the when branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("power", "ka", "ad_code")

    private val powerAdapter: JsonAdapter<PowerListInfo?> = moshi.adapter<PowerListInfo?>(PowerListInfo::class.java, emptySet(), "power")

    private val kaAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ka")

    private val adCodeAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
        emptySet(), "ad_code")

    /**
     * Cached reflective constructor. If two threads race, each may look it up once and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PowerInfoArticles>? = null

    override fun fromJson(reader: JsonReader): PowerInfoArticles {
        var power: PowerListInfo? = null
        var ka: String? = null
        var adCode: Map<String, String>? = null
        // All 32 bits start set. Each property that is read clears its own bit, so a bit that is
        // still set means that key never appeared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options, so both the name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    power = this.powerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ka = this.kaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    adCode = this.adCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // Bits still set in the mask mark properties missing from the JSON; the default-args constructor fills those in.
        return if (mask0 == 0xfffffff8.toInt()) {
            PowerInfoArticles(power, ka, adCode)
        } else {
            val localConstructor: Constructor<PowerInfoArticles> = this.constructorRef ?: PowerInfoArticles::class.java.getDeclaredConstructor(PowerListInfo::class.java, String::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Example: JSON with only power leaves the mask at 0xfffffffe, so bits 1 and 2 tell
            // the constructor to use the defaults for ka and ad_code. The trailing null fills the
            // marker slot.
            localConstructor.newInstance(power, ka, adCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PowerInfoArticles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("power")
        this.powerAdapter.toJson(writer, value.power)
        writer.name("ka")
        this.kaAdapter.toJson(writer, value.ka)
        writer.name("ad_code")
        this.adCodeAdapter.toJson(writer, value.ad_code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PowerInfoArticles)"
    }
}
