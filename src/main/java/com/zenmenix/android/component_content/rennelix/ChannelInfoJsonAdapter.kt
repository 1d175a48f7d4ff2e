/*
 * Converts ChannelInfo to and from JSON objects with Moshi. Reading records each recognised key in
 * a bitmask. When all 15 keys were present, it calls the constructor directly. Otherwise it calls
 * ChannelInfo's synthetic default-argument constructor through reflection, passing the mask so
 * absent properties take ChannelInfo's own defaults. That constructor is looked up once and
 * cached. Writing emits all 15 properties in a fixed order through three shared value adapters.
 */
package com.zenmenix.android.component_content.rennelix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelInfo>() {
    /**
     * An entry's index here is the matching branch number in fromJson and its bit in the mask.
     * Reordering, adding or removing a name must be mirrored in the branches, the bits and both
     * constructor argument lists.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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
        )

    /**
     * This one adapter serves all five String properties, although it is requested under "id".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "default_select")
    /**
     * custom_time is the only Long property, so it alone needs this adapter.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "custom_time")

    /**
     * Filled on the first partial object; volatile so a constructor found on one thread is seen by
     * the others.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelInfo>? = null

    override fun fromJson(reader: JsonReader): ChannelInfo {
        // String locals stay null until their key is read, and primitives start at 0. For absent
        // keys these placeholders are ignored, because the mask makes the constructor use its
        // defaults.
        var id: String? = null
        var name: String? = null
        var default_select: Int = 0
        var ui_type: Int = 0
        var sub: Int = 0
        var fixed: Int = 0
        var icon: String? = null
        var data_url: String? = null
        var select: Int = 0
        var isShow: Int = 0
        var orderId: Int = 0
        var custom_time: Long = 0L
        var flag: Int = 0
        var timestamp: String? = null
        var position: Int = 0

        // Starts with every bit set, and bit i is cleared when option i is read. For example, if
        // only "id" and "name" arrive, mask ends as -4 (bits 0 and 1 cleared). Bits 2 to 14 stay
        // set and ask for the defaults of the other 13 properties.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values. A repeated key overwrites
            // the earlier value, and clearing its bit again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws, unlike an absent key, which falls back to the
                    // default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    default_select = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default_select", "default_select", reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    ui_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ui_type", "ui_type", reader)
                    mask = mask and 0x0000_0008.inv()
                }
                4 -> {
                    sub = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
                    mask = mask and 0x0000_0010.inv()
                }
                5 -> {
                    fixed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixed", "fixed", reader)
                    mask = mask and 0x0000_0020.inv()
                }
                6 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask = mask and 0x0000_0040.inv()
                }
                7 -> {
                    data_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_url", "data_url", reader)
                    mask = mask and 0x0000_0080.inv()
                }
                8 -> {
                    select = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("select", "select", reader)
                    mask = mask and 0x0000_0100.inv()
                }
                9 -> {
                    isShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow", reader)
                    mask = mask and 0x0000_0200.inv()
                }
                10 -> {
                    orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                    mask = mask and 0x0000_0400.inv()
                }
                11 -> {
                    custom_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom_time", "custom_time", reader)
                    mask = mask and 0x0000_0800.inv()
                }
                12 -> {
                    flag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)
                    mask = mask and 0x0000_1000.inv()
                }
                13 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0x0000_2000.inv()
                }
                14 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                    mask = mask and 0x0000_4000.inv()
                }
            }
        }
        reader.endObject()

        // All 15 properties were read: call the primary constructor directly
        if (mask == 0xffff_8000L.toInt()) {
            // None of these !! can throw, because the mask proves every String local was assigned.
            return ChannelInfo(
                id = id!!,
                name = name!!,
                default_select = default_select,
                ui_type = ui_type,
                sub = sub,
                fixed = fixed,
                icon = icon!!,
                data_url = data_url!!,
                select = select,
                isShow = isShow,
                orderId = orderId,
                custom_time = custom_time,
                flag = flag,
                timestamp = timestamp!!,
                position = position
            )
        }

        // The argument types are the 15 properties in constructor order, then the Int mask, then
        // the marker class. If they don't match ChannelInfo's synthetic constructor,
        // getDeclaredConstructor throws NoSuchMethodException. Two threads may both do the lookup,
        // but they find the same constructor.
        val ctor = constructorRef
            ?: ChannelInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

        // Null String locals for missing keys are passed through, and the set mask bits make the
        // constructor replace them. The trailing null fills the marker parameter.
        return ctor.newInstance(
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

    override fun toJson(writer: JsonWriter, value_: ChannelInfo?) {
        // Null values are refused here; callers that need them must use nullSafe(), as the message
        // says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including ones equal to their defaults, so an object read
        // with defaults comes back out with explicit values.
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

    /**
     * Identifies the adapter in Moshi diagnostics.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"ChannelInfo"})"
}
