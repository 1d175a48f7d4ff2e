/*
 * Converts ChannelIdListInfo to and from a JSON object with the keys channelId and position,
 * handing each value to Moshi's String and Int adapters. fromJson records which keys appeared in a
 * bit mask. When both keys are present it calls the primary constructor. Otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection, cached in constructorRef, so absent
 * fields take their declared defaults. toJson always writes both keys.
 */
package com.zenmenix.android.component_custom_channel.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelIdListInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelIdListInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("channelId",
            "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "channelId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<ChannelIdListInfo>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ChannelIdListInfo")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): ChannelIdListInfo {
        var channelId: String? = null
        var position: Int? = 0
        // Every bit starts set, meaning "use the default"; each key read clears its own bit
        // (channelId clears bit 0, position clears bit 1).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key that is present throws rather than falling
                    // back to the default.
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                            "channelId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                            "position", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. For example, {"position":5}
        // leaves -3, so the defaults path runs and channelId becomes "".
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return ChannelIdListInfo(channelId as String,
                    position!!)
        } else {
            // The synthetic constructor takes the two fields, the mask and a marker argument;
            // after the first lookup the cached reference is reused by later calls.
            val localConstructor: Constructor<ChannelIdListInfo> = this.constructorRef ?:
                ChannelIdListInfo::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A mask bit that is still set makes the constructor ignore the passed value (null or
            // 0) and use the declared default instead.
            return localConstructor.newInstance(
                channelId,
                position,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelIdListInfo?) {
        // Only non-null values are accepted; wrapping the adapter with Moshi's nullSafe() is
        // needed to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
