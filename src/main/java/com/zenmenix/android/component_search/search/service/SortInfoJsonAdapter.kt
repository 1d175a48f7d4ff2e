/*
 * Converts between JSON and SortInfo for Moshi. fromJson tracks in a bitmask which of the two
 * constructor strings appeared. It builds the object directly or through the cached reflective
 * defaults constructor, then applies isSelect, which is a body property rather than a constructor
 * parameter. toJson writes all three keys, so isSelect survives a JSON round trip even though
 * SortInfo's parcel form drops it.
 */
package com.zenmenix.android.component_search.search.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SortInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SortInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "name", "isSelect")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelect")

    @Volatile
    private var constructorRef: Constructor<SortInfo>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("SortInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SortInfo {
        var value_: String? = null
        var name: String? = null
        // Stays null only when the key is absent; a JSON null for this key throws instead.
        var isSelect: Boolean? = null
        // Only value (0x1) and name (0x2) have bits; isSelect needs none because it is set after
        // construction.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for value or name throws rather than falling back to the default
                    // empty string.
                    value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
                            "value", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isSelect = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSelect",
                        "isSelect", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x3.inv() means both bits were cleared. Otherwise, for example with {"name":"a"}, mask
        // is ~0x2, so bit 0 stays set and value gets its default empty string.
        val result = if (mask == 0x3.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            SortInfo(
                value = value_ as String,
                name = name as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SortInfo> =
                this.constructorRef ?:
                SortInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                value_,
                name,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
        // When isSelect was absent, the object keeps the constructor's value, false.
        result.isSelect = isSelect ?: result.isSelect
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SortInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isSelect")
        // isSelect is always written, even when it is false.
        booleanAdapter.toJson(writer, value_.isSelect)
        writer.endObject()
    }
}
