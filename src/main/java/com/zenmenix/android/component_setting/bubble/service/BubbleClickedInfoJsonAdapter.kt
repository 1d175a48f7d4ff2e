/*
 * Reads and writes BubbleClickedInfo JSON, using one String adapter for both fields. fromJson
 * clears one mask bit for each known key it meets. If both keys appeared, it calls the constructor
 * directly. Otherwise it calls the synthetic defaults constructor, so absent fields take their
 * declared defaults.
 */
package com.zenmenix.android.component_setting.bubble.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BubbleClickedInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BubbleClickedInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "endType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Cached reflective constructor, marked volatile so a lookup done on one thread is seen by
     * others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BubbleClickedInfo>? = null

    override fun fromJson(reader: JsonReader): BubbleClickedInfo {
        var id: String? = null
        var endType: String? = null
        // Bit 0 stands for id and bit 1 for endType, and a set bit means the key was not seen. For
        // example, JSON with only id leaves 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and its bit stays cleared.
                0 -> id = stringAdapter.fromJson(reader)
                    .also { mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> endType = stringAdapter.fromJson(reader)
                    .also { mask0 = mask0 and 0xfffffffd.toInt() }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffffc only when both bits were cleared, that is, when both keys appeared.
        if (mask0 == 0xfffffffc.toInt()) {
                    // All parameters with defaults are set, invoke the constructor directly
                    return BubbleClickedInfo(
                            id = id,
                            endType = endType
                    )
        } else {
                    // Reflectively invoke the synthetic defaults constructor
                    @Suppress("UNCHECKED_CAST")
                    val constructor = this.constructorRef ?:
                        BubbleClickedInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
                    // Passes the two values, the mask that tells which parameters to default, and
                    // null for the marker parameter.
                    return constructor.newInstance(
                            id,
                            endType,
                            mask0,
                        null
                        )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BubbleClickedInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written for every value, whatever the field contents.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("endType")
        stringAdapter.toJson(writer, value_.endType)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BubbleClickedInfo").append(')') }
}
