/*
 * Converts WeBankCensusInfo objects to and from JSON with Moshi, covering nine string keys and a
 * pages key that holds a list of WeBankBean objects. fromJson records in a bit mask which of the
 * ten keys appeared. When all ten appeared it calls the data class constructor directly; otherwise
 * it calls the reflective constructor that applies defaults, so missing keys get the declared
 * defaults, such as "1" for app_type and an empty list for pages. Each page element goes through
 * whatever adapter the same Moshi supplies for WeBankBean.
 */
package com.zenmenix.android.component_statistics.webank.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeBankCensusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WeBankCensusInfo>() {
    /**
     * The index of a key here is what selectName returns; pages is index 9 and so owns bit 9,
     * which is 0x200, of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_model", "device_id", "os_info",
        "app_version", "device_type", "channel",
        "app_type", "exp_name", "didmd5", "pages"
    )
    /**
     * One adapter serves all nine string keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "device_model")
    /**
     * Requests the adapter for List<WeBankBean>; at runtime Kotlin's MutableList is
     * java.util.List, which matches the List::class.java parameter type used in the reflective
     * lookup below.
     */
    private val listOfBeanAdapter: JsonAdapter<MutableList<WeBankBean>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WeBankBean::class.java), emptySet(),
            "pages"
        )

    /**
     * Holds the constructor found by reflection after its first lookup, so later partial objects
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<WeBankCensusInfo>? = null

    /**
     * Example: {"device_id":"x","app_type":"2"} clears bits 1 and 6, giving mask 0xffffffbd; that
     * differs from 0xfffffc00, so the other string keys keep their "" defaults and pages gets a
     * new empty list.
     */
    override fun fromJson(reader: JsonReader): WeBankCensusInfo {
        var result: WeBankCensusInfo
        reader.beginObject()
        // Each property read clears its bit; a set bit means the default is used
        var mask = -1
        var device_model: String? = null
        var device_id: String? = null
        var os_info: String? = null
        var app_version: String? = null
        var device_type: String? = null
        var channel: String? = null
        var app_type: String? = null
        var exp_name: String? = null
        var didmd5: String? = null
        var pages: MutableList<WeBankBean>? = null
        // A key that appears twice is decoded twice, and the later value wins; its bit is already
        // clear.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device_model = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    device_id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    os_info = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    app_version = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    device_type = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    channel = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    app_type = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    exp_name = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    didmd5 = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    // The bit is cleared whatever the list adapter returns, so a value read for
                    // pages is kept instead of the empty-list default.
                    pages = listOfBeanAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    // An unmatched name is still unread after selectName, so both the name and its
                    // value have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were read: call the primary constructor directly
        if (mask == 0xfffffc00.toInt()) {
            // 0xfffffc00 is -1 with bits 0 through 9 cleared, which happens only when all ten keys
            // were seen.
            result = WeBankCensusInfo(
                device_model,
                device_id,
                os_info,
                app_version,
                device_type,
                channel,
                app_type,
                exp_name,
                didmd5,
                pages
            )
        } else {
            // Twelve parameter types: the ten properties, the primitive int mask and the marker
            // class, in the order the generated constructor declares them.
            val localConstructor: Constructor<WeBankCensusInfo> =
                constructorRef ?: WeBankCensusInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The generated constructor checks the mask one bit at a time and picks either the
            // value read or the declared default; the final null fills the marker slot.
            result = localConstructor.newInstance(
                device_model,
                device_id,
                os_info,
                app_version,
                device_type,
                channel,
                app_type,
                exp_name,
                didmd5,
                pages,
                mask,
                null
            )
        }
        return result
    }

    /**
     * Rejects null with NullPointerException; otherwise writes the ten keys in options order, with
     * pages written through the list adapter, which writes each element.
     */
    override fun toJson(writer: JsonWriter, info: WeBankCensusInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_model")
        stringAdapter.toJson(writer, info.device_model)
        writer.name("device_id")
        stringAdapter.toJson(writer, info.device_id)
        writer.name("os_info")
        stringAdapter.toJson(writer, info.os_info)
        writer.name("app_version")
        stringAdapter.toJson(writer, info.app_version)
        writer.name("device_type")
        stringAdapter.toJson(writer, info.device_type)
        writer.name("channel")
        stringAdapter.toJson(writer, info.channel)
        writer.name("app_type")
        stringAdapter.toJson(writer, info.app_type)
        writer.name("exp_name")
        stringAdapter.toJson(writer, info.exp_name)
        writer.name("didmd5")
        stringAdapter.toJson(writer, info.didmd5)
        writer.name("pages")
        listOfBeanAdapter.toJson(writer, info.pages)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 equals the result's length: the 21-character prefix, 16 characters of class
        // name and the closing parenthesis.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("WeBankCensusInfo")
            .append(')').toString()
    }
}
