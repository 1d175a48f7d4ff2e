/*
 * Converts ExtendInfo to and from JSON objects with "type" and "key" fields. fromJson records in a
 * bit mask which fields appeared. When both appeared, it calls the two-argument constructor;
 * otherwise it uses the reflected defaults constructor, so missing fields take their Kotlin
 * defaults. toJson always writes both fields.
 */
package com.zenmenix.android.component_usercenter.login.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtendInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExtendInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<ExtendInfo>? = null

    override fun fromJson(reader: JsonReader): ExtendInfo {
        var type: Int? = 0
        var key: String? = null
        // mask0 starts with every bit set; clearing bit 0 marks type as read, and clearing bit 1
        // marks key as read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // -4 is every bit set except bits 0 and 1, meaning both fields were read. For example,
        // JSON with only type leaves mask0 = -2, so the reflected path runs and key takes its
        // declared default.
        val localType = if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            ExtendInfo(type!!, key!!)
        } else {
            // The reflected constructor is cached in a volatile field, so the lookup happens on
            // the first partial object and the result is reused after that.
            val localConstructor = constructorRef
                ?: ExtendInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            localConstructor.newInstance(type, key, mask0, null)
        }
        return localType
    }

    override fun toJson(writer: JsonWriter, value: ExtendInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("ExtendInfo").append(')')
        }
    }
}
