/*
 * Converts AudioCensusInfo to and from JSON with Moshi. fromJson reads keys in any order, decoding
 * the eight strings with one shared adapter and the page list with a list adapter. It also records
 * in a bit mask which keys appeared, and that mask picks either the plain constructor or the
 * defaults constructor. toJson writes all nine keys in one fixed order.
 */
package com.zenmenix.android.component_statistics.census.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AudioCensusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioCensusInfo>() {
    /**
     * Key order fixes the indexes that selectName returns, so it must match the branch numbers in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("device_model", "device_id", "os_info", "app_version",
                    "device_type", "channel", "app_type", "exp_name", "pages")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "device_model")

    private val pagesAdapter: JsonAdapter<MutableList<AudioCensusBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AudioCensusBean::class.java), emptySet(), "pages")

    /**
     * Caches the reflective constructor lookup across calls; if two threads miss at once, each
     * looks it up and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<AudioCensusInfo>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AudioCensusInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): AudioCensusInfo {
        var device_model: String? = null
        var device_id: String? = null
        var os_info: String? = null
        var app_version: String? = null
        var device_type: String? = null
        var channel: String? = null
        var app_type: String? = null
        var exp_name: String? = null
        var pages: MutableList<AudioCensusBean>? = null
        // All bits start set, and each key read clears its own bit, from bit 0 for device_model up
        // to bit 8 for pages.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are both consumed, so extra input fields are
                    // ignored.
                    reader.skipValue()
                }
                0 -> {
                    device_model = stringAdapter.fromJson(reader)
                    // The bit is cleared whatever was read, so any value the adapter returns, even
                    // null, overrides the empty-string default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    device_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    os_info = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    app_version = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    device_type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    channel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    app_type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    exp_name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    // pages is non-nullable, so a JSON null fails here with a JsonDataException
                    // instead of reaching the constructor.
                    pages = pagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages",
                            reader)
                    mask0 = mask0 and (256.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has only the low nine bits clear, so every key was read and pages is
        // non-null. Example: input with only device_id and pages leaves mask0 = 0xfffffefd, with
        // bits 0 and 2 to 7 still set, so the else branch gives those seven properties their
        // defaults.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters present, invoke the constructor.
            AudioCensusInfo(
                    device_model = device_model,
                    device_id = device_id,
                    os_info = os_info,
                    app_version = app_version,
                    device_type = device_type,
                    channel = channel,
                    app_type = app_type,
                    exp_name = exp_name,
                    pages = pages as MutableList<AudioCensusBean>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<AudioCensusInfo> =
                    this.constructorRef ?:
                            AudioCensusInfo::class.java.getDeclaredConstructor(String::class.java,
                                    String::class.java, String::class.java, String::class.java,
                                    String::class.java, String::class.java, String::class.java,
                                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the defaults constructor: the nine values, then the mask, whose set
            // bits select declared defaults in place of the nulls passed for missing keys, then
            // null for the marker.
            localConstructor.newInstance(
                    device_model,
                    device_id,
                    os_info,
                    app_version,
                    device_type,
                    channel,
                    app_type,
                    exp_name,
                    pages,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected, so callers that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AudioCensusInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each call writes all nine keys in option-table order, passing each value to its adapter
        // as it stands.
        writer.beginObject()
        writer.name("device_model")
        stringAdapter.toJson(writer, value_.device_model)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.device_id)
        writer.name("os_info")
        stringAdapter.toJson(writer, value_.os_info)
        writer.name("app_version")
        stringAdapter.toJson(writer, value_.app_version)
        writer.name("device_type")
        stringAdapter.toJson(writer, value_.device_type)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("app_type")
        stringAdapter.toJson(writer, value_.app_type)
        writer.name("exp_name")
        stringAdapter.toJson(writer, value_.exp_name)
        writer.name("pages")
        pagesAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }
}
