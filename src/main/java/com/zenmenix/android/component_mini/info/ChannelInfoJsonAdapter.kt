/*
 * Converts ChannelInfo to and from a JSON object with Moshi, sharing one adapter each for String,
 * Int and Long values. fromJson reads keys in any order into locals while tracking which were seen
 * in a bitmask, then either calls the primary constructor or reflectively calls the constructor
 * that fills in declared defaults, caching that constructor after its first lookup. toJson writes
 * every field under the same names, so its output always parses back through the direct
 * constructor path.
 */
package com.zenmenix.android.component_mini.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelInfo>() {
    /**
     * Each name's index is its branch number in fromJson's when and its bit in mask (index 10,
     * orderId, clears 0x400), so this list, the branches and the constructor argument order must
     * stay aligned.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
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
     * Each adapter is resolved once here and reused for every field of its type; the int and long
     * adapters are for the primitive types.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "default_select"
    )
    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "custom_time"
    )

    @Volatile
    private var cachedConstructor: Constructor<ChannelInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChannelInfo" + ")"
    }

    /**
     * Reads one JSON object; a repeated key overwrites the earlier value while its mask bit stays
     * cleared.
     */
    override fun fromJson(reader: JsonReader): ChannelInfo {
        var id: String? = null
        var name: String? = null
        // Int and Long locals start at 0 rather than null because on the default path every local
        // goes to newInstance, and a null cannot be unboxed into a primitive parameter; String
        // locals may stay null since those parameters are references.
        var default_select: Int? = 0
        var ui_type: Int? = 0
        var sub: Int? = 0
        var Fixed: Int? = 0

        var icon: String? = null
        var data_url: String? = null

        var select: Int? = 0
        var isShow: Int? = 0
        var orderId: Int? = 0
        var custom_time: Long? = 0
        var flag: Int? = 0
        var timestamp: String? = null
        var position: Int? = 0
        // All 32 bits start set; reading the key at options index i clears bit i, so a bit still
        // set means that field was absent from the JSON.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for any known key is rejected with an exception naming the field
                    // rather than falling back to the class default.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                    // Clears bit 0 only: -1 becomes -2, leaving the other bits for the remaining
                    // fields.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    default_select = intAdapter.fromJson(reader)
                    if (default_select == null) {
                        throw Util.unexpectedNull(
                            "default_select",
                            "default_select",
                            reader
                        )
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    ui_type = intAdapter.fromJson(reader)
                    if (ui_type == null) {
                        throw Util.unexpectedNull(
                            "ui_type",
                            "ui_type",
                            reader
                        )
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    sub = intAdapter.fromJson(reader)
                    if (sub == null) {
                        throw Util.unexpectedNull(
                            "sub",
                            "sub",
                            reader
                        )
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // The local is spelled Fixed, but the key and the name in the error are fixed,
                    // matching the constructor's fixed parameter.
                    Fixed = intAdapter.fromJson(reader)
                    if (Fixed == null) {
                        throw Util.unexpectedNull(
                            "fixed",
                            "fixed",
                            reader
                        )
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull(
                            "icon",
                            "icon",
                            reader
                        )
                    }
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    data_url = stringAdapter.fromJson(reader)
                    if (data_url == null) {
                        throw Util.unexpectedNull(
                            "data_url",
                            "data_url",
                            reader
                        )
                    }
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    select = intAdapter.fromJson(reader)
                    if (select == null) {
                        throw Util.unexpectedNull(
                            "select",
                            "select",
                            reader
                        )
                    }
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isShow = intAdapter.fromJson(reader)
                    if (isShow == null) {
                        throw Util.unexpectedNull(
                            "isShow",
                            "isShow",
                            reader
                        )
                    }
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    orderId = intAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull(
                            "orderId",
                            "orderId",
                            reader
                        )
                    }
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    // custom_time is the one field read with the Long adapter, matching the Long
                    // slot in the reflective constructor lookup.
                    custom_time = longAdapter.fromJson(reader)
                    if (custom_time == null) {
                        throw Util.unexpectedNull(
                            "custom_time",
                            "custom_time",
                            reader
                        )
                    }
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    flag = intAdapter.fromJson(reader)
                    if (flag == null) {
                        throw Util.unexpectedNull(
                            "flag",
                            "flag",
                            reader
                        )
                    }
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull(
                            "timestamp",
                            "timestamp",
                            reader
                        )
                    }
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull(
                            "position",
                            "position",
                            reader
                        )
                    }
                    // Bit 14 is the last field bit; once all 15 are read, mask is -1 with its low
                    // 15 bits cleared, which is -32768.
                    mask = mask and 0x4000.inv()
                }

            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever reads next.
        reader.endObject()

        // 15个字段全部读取时直接调用主构造函数
        if (mask == -32768) {
            // Every local was assigned and checked non-null in its branch, so none of these !!
            // assertions can fail here.
            return ChannelInfo(
                id!!,
                name!!,
                default_select!!,
                ui_type!!,
                sub!!,
                Fixed!!,
                icon!!,
                data_url!!,
                select!!,
                isShow!!,
                orderId!!,
                custom_time!!,
                flag!!,
                timestamp!!,
                position!!
            )
        } else {
            val localConstructor: Constructor<ChannelInfo>? = this.cachedConstructor
            // Looks up the constructor Kotlin generates for default arguments: the 15 field types
            // in declaration order, then an int bitmask and a DefaultConstructorMarker; the
            // Integer.TYPE before the marker is that bitmask, not a field.
            val constructor: Constructor<ChannelInfo> = localConstructor ?: ChannelInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                java.lang.Long.TYPE,
                Integer.TYPE,
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }

            // Set bits in mask tell this constructor which arguments to replace with declared
            // defaults; for JSON holding only id and name, mask is -4, so the placeholder locals
            // isShow 0 and orderId 0 become the defaults 1 and 100. The trailing null fills the
            // marker slot.
            val `object` = constructor.newInstance(
                id,
                name, default_select, ui_type, sub, Fixed,
                 icon, data_url,
                select, isShow, orderId,
                custom_time,
                flag,
                timestamp,
                position,
                mask,
                null
            )
            return `object`
        }
    }

    /**
     * Writes keys in declaration order with no skipping, so every field, including defaults,
     * appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_ : ChannelInfo?) {
        // A null value is never written as JSON null; it always fails here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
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
}
