/*
 * Reads and writes TopRightMenuInfo as a JSON object with eight named fields. fromJson matches
 * each name against options, decodes the value with the shared string or int adapter, and records
 * in mask0 which defaulted fields appeared. If all seven defaulted fields were present, it calls
 * the normal constructor. Otherwise it calls Kotlin's synthetic defaults constructor, which is
 * looked up by reflection once and cached in constructorRef, so absent fields get their declared
 * defaults. toJson writes all eight fields in a fixed order.
 */
package com.zenmenix.android.component_weekly.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopRightMenuInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TopRightMenuInfo>() {
    /**
     * The index of each name here is the value selectName returns, and it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("btntext", "ligIcon", "ligRedIcon", "nigIcon", "nigRedIcon",
            "position", "url", "tongji")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "btntext")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "position")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TopRightMenuInfo>? = null

    override fun fromJson(reader: JsonReader): TopRightMenuInfo {
        reader.beginObject()
        var btntext: String? = null
        var ligIcon: String? = null
        var ligRedIcon: String? = null
        var nigIcon: String? = null
        var nigRedIcon: String? = null
        var position: Int? = null
        var url: String? = null
        var tongji: String? = null
        // Starts with every bit set; reading a defaulted field clears its bit, so a bit still set
        // means that field takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent field gets the default.
                    btntext = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("btntext", "btntext", reader)
                    mask0 = mask0 and (-1 - 0x1)
                }
                1 -> {
                    ligIcon = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ligIcon", "ligIcon", reader)
                    mask0 = mask0 and (-1 - 0x2)
                }
                2 -> {
                    ligRedIcon = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ligRedIcon", "ligRedIcon", reader)
                    mask0 = mask0 and (-1 - 0x4)
                }
                3 -> {
                    nigIcon = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nigIcon", "nigIcon", reader)
                    mask0 = mask0 and (-1 - 0x8)
                }
                4 -> {
                    nigRedIcon = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("nigRedIcon", "nigRedIcon", reader)
                    mask0 = mask0 and (-1 - 0x10)
                }
                5 -> {
                    // No bit is cleared here because position has no default; an absent position
                    // is caught by missingProperty below.
                    position = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("position", "position", reader)
                }
                6 -> {
                    url = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and (-1 - 0x40)
                }
                7 -> {
                    tongji = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tongji", "tongji", reader)
                    mask0 = mask0 and (-1 - 0x80)
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used.
        return if (mask0 == 0xffffff20.toInt()) {
            @Suppress("UNCHECKED_CAST")
            TopRightMenuInfo(
                btntext = btntext!!,
                ligIcon = ligIcon!!,
                ligRedIcon = ligRedIcon!!,
                nigIcon = nigIcon!!,
                nigRedIcon = nigRedIcon!!,
                position = position ?: throw Util.missingProperty("position", "position",
                    reader),
                url = url!!,
                tongji = tongji!!
            )
        } else {
            // The synthetic constructor takes the eight properties, then the int mask and a marker
            // argument. For example, JSON with only position and url clears just 0x40, so btntext,
            // the icons and tongji take their empty-string defaults.
            val localConstructorRef = this.constructorRef
                ?: TopRightMenuInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also{ this.constructorRef = it }
            localConstructorRef.newInstance(btntext, ligIcon, ligRedIcon, nigIcon,
                nigRedIcon, position ?: throw Util.missingProperty("position", "position",
                    reader), url, tongji, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TopRightMenuInfo?) {
        // To write null values, wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("btntext")
        stringAdapter.toJson(writer, value.btntext)
        writer.name("ligIcon")
        stringAdapter.toJson(writer, value.ligIcon)
        writer.name("ligRedIcon")
        stringAdapter.toJson(writer, value.ligRedIcon)
        writer.name("nigIcon")
        stringAdapter.toJson(writer, value.nigIcon)
        writer.name("nigRedIcon")
        stringAdapter.toJson(writer, value.nigRedIcon)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("tongji")
        stringAdapter.toJson(writer, value.tongji)
        writer.endObject()
    }

    /**
     * A capacity of 38 fits the built string exactly.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TopRightMenuInfo").append(')')
    }
}
