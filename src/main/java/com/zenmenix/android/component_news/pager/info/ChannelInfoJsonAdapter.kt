/*
 * Converts ChannelInfo to and from a JSON object with seventeen named keys, using Moshi's String,
 * Int and Long adapters for the values. fromJson walks the object once. It stores each recognized
 * value in a local and clears that key's bit in an Int mask. If every key was present, it calls
 * the primary constructor. Otherwise it reflectively calls the Kotlin defaults constructor, cached
 * after the first lookup, so each parameter whose bit is still set takes its default. toJson
 * writes all seventeen keys in a fixed order, under the same names fromJson reads.
 */
package com.zenmenix.android.component_news.pager.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The value adapters are fetched from the given Moshi once, at construction, and reused by every
 * read and write.
 */
class ChannelInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelInfo>() {
    /**
     * The index of each name here is what selectName returns, and it is what the when branches in
     * fromJson switch on. Bit n of the mask belongs to index n. Reordering or inserting a name
     * must therefore be matched in the branches and in the bit constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", 
        "default_select", "ui_type", "sub", "fixed", "icon", "ad_icon", "data_url", "select", 
        "isShow", "orderId", "custom_time", "flag", "timestamp", "position", "tabFrom")

    /**
     * One String adapter is shared by the seven text properties: id, name, icon, ad_icon,
     * data_url, timestamp and tabFrom.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by the nine Int properties, from default_select through position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "default_select")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "custom_time")

    /**
     * Volatile, so a constructor stored by one thread is seen by others. If two threads miss the
     * cache together, each looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<ChannelInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ChannelInfo"})"

    /**
     * The order of keys in the JSON does not matter. A repeated key overwrites the earlier value
     * and clears the same bit again. A known key whose value is JSON null throws through
     * unexpectedNull instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): ChannelInfo {
        var id: String? = null
        var name: String? = null
        // The Int and Long locals start at 0 rather than null. In the defaults-constructor path
        // their unread values are still passed to primitive parameters, where a null could not be
        // unboxed. The values are ignored there because their mask bits stay set.
        var defaultSelect: Int? = 0
        var uiType: Int? = 0
        var sub: Int? = 0
        var fixed: Int? = 0
        var icon: String? = null
        var adIcon: String? = null
        var dataUrl: String? = null
        var select: Int? = 0
        var isShow: Int? = 0
        var orderId: Int? = 0
        var customTime: Long? = 0L
        var flag: Int? = 0
        var timestamp: String? = null
        var position: Int? = 0
        var tabFrom: String? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask: Int = -1
        // beginObject throws if the next token is not an object, so a JSON array or scalar fails
        // here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name, and skipValue consumes
                    // the whole value, including nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                    // ID_BIT.inv() has every bit set except bit 0, so if id is the first key read,
                    // mask goes from -1 to -2.
                    mask = mask and ID_BIT.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                    mask = mask and NAME_BIT.inv()
                }
                2 -> {
                    defaultSelect = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "default_select", "default_select", reader)
                    mask = mask and DEFAULT_SELECT_BIT.inv()
                }
                3 -> {
                    uiType = intAdapter.fromJson(reader) ?: throw unexpectedNull("ui_type",
                            "ui_type", reader)
                    mask = mask and UI_TYPE_BIT.inv()
                }
                4 -> {
                    sub = intAdapter.fromJson(reader) ?: throw unexpectedNull("sub", "sub", reader)
                    mask = mask and SUB_BIT.inv()
                }
                5 -> {
                    fixed = intAdapter.fromJson(reader) ?: throw unexpectedNull("fixed", "fixed",
                            reader)
                    mask = mask and FIXED_BIT.inv()
                }
                6 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon",
                            reader)
                    mask = mask and ICON_BIT.inv()
                }
                7 -> {
                    adIcon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ad_icon",
                            "ad_icon", reader)
                    mask = mask and AD_ICON_BIT.inv()
                }
                8 -> {
                    dataUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("data_url",
                            "data_url", reader)
                    mask = mask and DATA_URL_BIT.inv()
                }
                9 -> {
                    select = intAdapter.fromJson(reader) ?: throw unexpectedNull("select",
                            "select", reader)
                    mask = mask and SELECT_BIT.inv()
                }
                10 -> {
                    isShow = intAdapter.fromJson(reader) ?: throw unexpectedNull("isShow",
                            "isShow", reader)
                    mask = mask and IS_SHOW_BIT.inv()
                }
                11 -> {
                    orderId = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderId",
                            "orderId", reader)
                    mask = mask and ORDER_ID_BIT.inv()
                }
                12 -> {
                    customTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "custom_time", "custom_time", reader)
                    mask = mask and CUSTOM_TIME_BIT.inv()
                }
                13 -> {
                    flag = intAdapter.fromJson(reader) ?: throw unexpectedNull("flag", "flag",
                            reader)
                    mask = mask and FLAG_BIT.inv()
                }
                14 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp",
                            "timestamp", reader)
                    mask = mask and TIMESTAMP_BIT.inv()
                }
                15 -> {
                    position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position",
                            "position", reader)
                    mask = mask and POSITION_BIT.inv()
                }
                16 -> {
                    tabFrom = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tabFrom",
                            "tabFrom", reader)
                    mask = mask and TAB_FROM_BIT.inv()
                }
            }
        }
        reader.endObject()
        // Example: with all 17 keys present, mask is -1 with bits 0 to 16 cleared, which is
        // -131072, so this branch runs. With only id and name present, mask is -1 and not 3, which
        // is -4, so the else branch runs. The !! calls below cannot fail, because each cleared bit
        // means a non-null value was assigned.
        if (mask == CHANNEL_INFO_ALL_READ_MASK) {
            // Every property was read, so the primary constructor is called directly.
            return ChannelInfo(
                id!!,
                name!!,
                defaultSelect!!,
                uiType!!,
                sub!!,
                fixed!!,
                icon!!,
                adIcon!!,
                dataUrl!!,
                select!!,
                isShow!!,
                orderId!!,
                customTime!!,
                flag!!,
                timestamp!!,
                position!!,
                tabFrom!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChannelInfo> = this.constructorCache ?:
                    ChannelInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching the looked-up constructor lets later partial objects skip the
                    // reflective lookup.
                    this.constructorCache = it
                }
            // Arguments follow the parameter order, then the mask, then null for the marker
            // parameter. The mask's set bits among bits 0 to 16 tell the Kotlin defaults
            // constructor which parameters to replace with their defaults.
            return localConstructor.newInstance(
                id,
                name,
                defaultSelect,
                uiType,
                sub,
                fixed,
                icon,
                adIcon,
                dataUrl,
                select,
                isShow,
                orderId,
                customTime,
                flag,
                timestamp,
                position,
                tabFrom,
                mask,
                null
            )
        }
    }

    /**
     * Writing a null ChannelInfo throws; wrapping the adapter with nullSafe() writes a JSON null
     * instead. Every key is written in this fixed order, whether or not its value equals a
     * default.
     */
    override fun toJson(writer: JsonWriter, value: ChannelInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("default_select")
        intAdapter.toJson(writer, value.default_select)
        writer.name("ui_type")
        intAdapter.toJson(writer, value.ui_type)
        writer.name("sub")
        intAdapter.toJson(writer, value.sub)
        writer.name("fixed")
        intAdapter.toJson(writer, value.fixed)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("ad_icon")
        stringAdapter.toJson(writer, value.ad_icon)
        writer.name("data_url")
        stringAdapter.toJson(writer, value.data_url)
        writer.name("select")
        intAdapter.toJson(writer, value.select)
        writer.name("isShow")
        intAdapter.toJson(writer, value.isShow)
        writer.name("orderId")
        intAdapter.toJson(writer, value.orderId)
        writer.name("custom_time")
        longAdapter.toJson(writer, value.custom_time)
        writer.name("flag")
        intAdapter.toJson(writer, value.flag)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("tabFrom")
        stringAdapter.toJson(writer, value.tabFrom)
        writer.endObject()
    }
}

/**
 * Bit n, whose value is 1 shl n, belongs to the options entry at index n. For example, ID_BIT 1 is
 * "id" at index 0, and TAB_FROM_BIT 65536 is "tabFrom" at index 16.
 */
private const val ID_BIT: Int = 1

private const val NAME_BIT: Int = 2

private const val DEFAULT_SELECT_BIT: Int = 4

private const val UI_TYPE_BIT: Int = 8

private const val SUB_BIT: Int = 16

private const val FIXED_BIT: Int = 32

private const val ICON_BIT: Int = 64

private const val AD_ICON_BIT: Int = 128

private const val DATA_URL_BIT: Int = 256

private const val SELECT_BIT: Int = 512

private const val IS_SHOW_BIT: Int = 1024

private const val ORDER_ID_BIT: Int = 2048

private const val CUSTOM_TIME_BIT: Int = 4096

private const val FLAG_BIT: Int = 8192

private const val TIMESTAMP_BIT: Int = 16384

private const val POSITION_BIT: Int = 32768

private const val TAB_FROM_BIT: Int = 65536

/**
 * -131072 equals -1 minus 131071, which is -1 with the low 17 bits cleared. The mask reaches this
 * value only once all 17 properties have been read. The higher bits stay set and belong to no
 * property.
 */
private const val CHANNEL_INFO_ALL_READ_MASK: Int = -131072
