/*
 * Reads and writes WeeklyPermissionInfo as a JSON object with keys code, msg, first, content and
 * data. fromJson clears one mask bit per key it reads. It then uses the direct constructor if all
 * five keys appeared, and otherwise a cached reflective defaults constructor. The int fields
 * reject JSON null, while the string fields accept it. toJson emits the properties in declaration
 * order.
 */
package com.zenmenix.android.component_authority.power.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeeklyPermissionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyPermissionInfo>() {
    /**
     * selectName's returned index picks the when branch, so positions 0 to 4 here must match the
     * code-to-data branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
    "msg", "first", "content", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "msg")

    /**
     * Looked up on the first object with a missing key and reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<WeeklyPermissionInfo>? = null

    override fun toString(): String {
        // 42 is 21 + 20 + 1, the exact length of the three appended pieces.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("WeeklyPermissionInfo")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): WeeklyPermissionInfo {
        var code: Int = 0
        var msg: String? = null
        var first: Int = 0
        var content: String? = null
        var data: String? = null
        // Bit i set means parameter i takes its default. Example: {"code":1} clears only bit 0,
        // leaving 0xfffffffe. The defaults constructor then gives msg "", first 0, and content and
        // data null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for an int key throws here, naming the key, instead of falling
                    // back to 0.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A repeated key overwrites the earlier value; clearing its bit again changes
                    // nothing.
                    msg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    first = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first",
                            "first", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    data = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 clear, which happens only when all five keys were read.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return WeeklyPermissionInfo(
                code,
                msg,
                first,
                content,
                data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WeeklyPermissionInfo> = this.constructorRef ?:
            WeeklyPermissionInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The mask fills the extra int parameter, and null fills the marker slot.
            return localConstructor.newInstance(
                code,
                msg,
                first,
                content,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WeeklyPermissionInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null strings still pass through stringAdapter, so whether their keys appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("first")
        intAdapter.toJson(writer, value.first)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
