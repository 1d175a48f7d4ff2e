/*
 * Converts PointInfo to and from a JSON object with the keys action and ts. fromJson tracks which
 * keys arrived in a bit mask. When a key is missing, it builds the object through Kotlin's
 * default-argument constructor so the declared default applies. That constructor is looked up by
 * reflection once and then cached.
 */
package com.zenmenix.android.component_main.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 生成的 JsonAdapter，用于序列化实体类
 */
class PointInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PointInfo>() {
    private val options = JsonReader.Options.of("action", "ts")
    private val actionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "action")
    private val tsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ts")
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing here may both do the lookup, which only repeats the same result.
     */
    @Volatile
    private var constructorRef: Constructor<PointInfo>? = null

    override fun fromJson(reader: JsonReader): PointInfo {
        var action = 0
        var ts = 0L
        // All bits start set; bit 0 is cleared when action is read and bit 1 when ts is read, so
        // reading both gives -1 & ~1 & ~2 = -4.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null Int fails here instead of storing zero.
                    action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    ts = tsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts", "ts", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }

        reader.endObject()
        val result: PointInfo
        // Example: input with only action leaves mask0 at -2, so bit 1 stays set and the
        // constructor below substitutes the default for ts.
        if (mask0 == -4) {
            result = PointInfo(action, ts)
        } else {
            // 部分字段缺失时，通过带默认值掩码的构造函数创建
            val constructor = constructorRef
                ?: PointInfo::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Long::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Kotlin's default-argument constructor takes the values, the mask whose set bits mean
            // "use the default", and a null marker.
            result = constructor.newInstance(
                action,
                ts,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PointInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("ts")
        tsAdapter.toJson(writer, value.ts)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("PointInfo").append(')')
        return sb.toString()
    }
}
