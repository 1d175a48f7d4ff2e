/*
 * Converts BubbleClickedInfo to and from a JSON object with the keys "id" and "endType". While
 * reading, a bit mask records which of the two keys appeared. If both appeared, the ordinary
 * constructor is called. Otherwise Kotlin's default-arguments constructor is found by reflection,
 * cached, and passed the mask so that absent properties take their declared defaults. Writing
 * sends both properties through the same string adapter, id first.
 */
package com.zenmenix.android.component_mine.bubble.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BubbleClickedInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BubbleClickedInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "endType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BubbleClickedInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BubbleClickedInfo {
        var id: String? = null
        var endType: String? = null
        // Bit 0 stands for id and bit 1 for endType, and a set bit means "use the default";
        // starting at -1 marks both as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key that is present clears its bit whatever the adapter returns, even
                    // null, so the value read is kept instead of the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    endType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen. If only "id" came in,
        // the mask is -2, the else branch runs and endType gets its default.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST") return BubbleClickedInfo(
                id = id,
                endType = endType
            )
        } else {
            val localConstructor: Constructor<BubbleClickedInfo> = this.constructorRef ?:
                    BubbleClickedInfo::class.java.getDeclaredConstructor(String::class.java,
                                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                endType,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<BubbleClickedInfo>? = null

    override fun toJson(writer: JsonWriter, value_: BubbleClickedInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("endType")
        stringAdapter.toJson(writer, value_.endType)
        writer.endObject()
    }
}
