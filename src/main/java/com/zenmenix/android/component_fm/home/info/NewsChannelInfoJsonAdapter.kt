/*
 * Converts NewsChannelInfo to and from a JSON object with Moshi. fromJson reads keys by position
 * in options, keeps each value in a local and clears that key's bit in a mask; when every key was
 * present it calls the primary constructor, otherwise it calls Kotlin's default-arguments
 * constructor, found by reflection and cached in constructorRef, so absent keys take the class
 * defaults. toJson writes all fifteen fields in the same order.
 */
package com.zenmenix.android.component_fm.home.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 *
 * [NewsChannelInfo]的moshi适配器
 *
 */
class NewsChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NewsChannelInfo>() {
    /**
     * selectName returns an index into this list, so the order must match the when branches in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf(
        "id",
        "name",
        "default_select",
        "ui_type",
        "sub",
        "fixed",
        "icon",
        "data_url",
        "select",
        "isShow",
        "orderId",
        "custom_time",
        "flag",
        "timestamp",
        "position"
    ))
    /**
     * One adapter per value type is shared by every field of that type; the name argument only
     * labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "default_select")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "custom_time")

    @Volatile
    private var constructorRef: Constructor<NewsChannelInfo>? = null

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("NewsChannelInfo").append(')').toString()
    }

    /**
     * A key that appears twice keeps its last value, and a JSON null for any key throws the error
     * built by Util.unexpectedNull instead of falling back to the default.
     */
    override fun fromJson(reader: JsonReader): NewsChannelInfo {
        var id = ""
        var name = ""
        var default_select = 0
        var ui_type = 0
        var sub = 0
        var fixed = 0
        var icon = ""
        var data_url = ""
        var select = 0
        var isShow = 1
        var orderId = 100
        var custom_time = 0L
        var flag = 0
        var timestamp = ""
        var position = 0
        // Starts with every bit set; bit n is cleared when option n is read, so a set bit means
        // use the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    default_select =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default_select", "default_select", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    ui_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ui_type", "ui_type", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    sub = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    fixed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixed", "fixed", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    data_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_url", "data_url", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    select = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("select", "select", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    custom_time = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("custom_time", "custom_time", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    flag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // With all fifteen keys read, bits 0 to 14 are cleared and -1 becomes 0xFFFF8000, which is
        // -32768. An object with only id and name leaves -4, so bits 2 to 14 stay set and the
        // synthetic constructor is used.
        if (mask == -32768) {
            return NewsChannelInfo(
                id,
                name,
                default_select,
                ui_type,
                sub,
                fixed,
                icon,
                data_url,
                select,
                isShow,
                orderId,
                custom_time,
                flag,
                timestamp,
                position
            )
        }
        var localConstructor: Constructor<NewsChannelInfo>? = constructorRef
        if (localConstructor == null) {
            // Kotlin's default-arguments constructor takes the fifteen parameters, then an int
            // mask, then a DefaultConstructorMarker, so this array must keep that exact order.
            val cs = arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localConstructor = NewsChannelInfo::class.java.getDeclaredConstructor(*cs)
            constructorRef = localConstructor
        }
        // For parameters whose mask bit is set, the constructor ignores the passed local and uses
        // the declared default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id,
            name,
            default_select,
            ui_type,
            sub,
            fixed,
            icon,
            data_url,
            select,
            isShow,
            orderId,
            custom_time,
            flag,
            timestamp,
            position,
            mask,
            null
        )
    }

    /**
     * Nullable input is rejected here, so callers that may pass null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NewsChannelInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, and textColor fields are never written
        // because they are not constructor properties.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("default_select")
        intAdapter.toJson(writer, value_.default_select)
        writer.name("ui_type")
        intAdapter.toJson(writer, value_.ui_type)
        writer.name("sub")
        intAdapter.toJson(writer, value_.sub)
        writer.name("fixed")
        intAdapter.toJson(writer, value_.fixed)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("data_url")
        stringAdapter.toJson(writer, value_.data_url)
        writer.name("select")
        intAdapter.toJson(writer, value_.select)
        writer.name("isShow")
        intAdapter.toJson(writer, value_.isShow)
        writer.name("orderId")
        intAdapter.toJson(writer, value_.orderId)
        writer.name("custom_time")
        longAdapter.toJson(writer, value_.custom_time)
        writer.name("flag")
        intAdapter.toJson(writer, value_.flag)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
