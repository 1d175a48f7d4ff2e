/*
 * Converts NewsAuthInfo to and from JSON with the keys power, recommend_imgurl, serial and
 * endTimeDay. fromJson reads each key into a local and clears one bit of a mask for each key it
 * sees. The mask then decides between the primary constructor and the Kotlin defaults constructor,
 * which is looked up by reflection once and then cached. toJson writes all four keys.
 */
package com.zenmenix.android.component_news.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NewsAuthInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NewsAuthInfo>() {

    private val options = JsonReader.Options.of("power", "recommend_imgurl", "serial", "endTimeDay")
    /**
     * Both adapters are nullable, so an explicit JSON null is stored as null and still counts as
     * present, which means it overrides the default.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "power")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recommend_imgurl")

    @Volatile private var constructorRef: Constructor<NewsAuthInfo>? = null

    override fun fromJson(reader: JsonReader): NewsAuthInfo {
        var power: Int? = null
        var recommend_imgurl: String? = null
        var serial: Int? = null
        var endTimeDay: Int? = null
        // The mask starts with all bits set. Bit 0 (power), bit 1 (recommend_imgurl), bit 2
        // (serial) and bit 3 (endTimeDay) are cleared when their key is read, and any bit still
        // set tells the defaults constructor to use that default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    power = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    recommend_imgurl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    serial = intAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    endTimeDay = intAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties were read; otherwise the defaults constructor fills the missing ones
        return if (mask == 0xFFFFFFF0.toInt()) {
            NewsAuthInfo(power, recommend_imgurl, serial, endTimeDay)
        } else {
            // Example: if only power and serial are read, the mask is -1 & ~1 & ~4 = 0xFFFFFFFA,
            // so recommend_imgurl becomes "" and endTimeDay becomes 0. The trailing null fills the
            // marker parameter.
            val localConstructor = constructorRef ?: NewsAuthInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            localConstructor.newInstance(
                power,
                recommend_imgurl,
                serial,
                endTimeDay,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewsAuthInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("power")
        intAdapter.toJson(writer, value.power)
        writer.name("recommend_imgurl")
        stringAdapter.toJson(writer, value.recommend_imgurl)
        writer.name("serial")
        intAdapter.toJson(writer, value.serial)
        writer.name("endTimeDay")
        intAdapter.toJson(writer, value.endTimeDay)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("NewsAuthInfo").append(')')
    }
}
