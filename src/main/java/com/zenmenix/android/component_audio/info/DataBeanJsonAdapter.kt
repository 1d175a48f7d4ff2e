/*
 * Converts DataBean to and from a JSON object with the keys ad_monitor, ad_url and ad_click_url,
 * using one String adapter from the given Moshi for every value. fromJson records which keys
 * arrived in a bitmask; when all three are present it calls the constructor directly, otherwise it
 * reflectively calls Kotlin's default-arguments constructor, cached in constructorRef, so absent
 * keys keep their "" defaults. toJson always writes all three keys.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DataBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DataBean>() {
    /**
     * The order here fixes the indexes selectName returns: 0, 1 or 2, or -1 for a name not in the
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_monitor",
            "ad_url",
            "ad_click_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "ad_monitor")

    @Volatile
    private var constructorRef: Constructor<DataBean>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DataBean")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): DataBean {
        var ad_monitor: String? = ""
        var ad_url: String? = ""
        var ad_click_url: String? = ""

        // Starts with all bits set; each key found clears its own bit: 0 for ad_monitor, 1 for
        // ad_url, 2 for ad_click_url. A repeated key simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ad_monitor =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "ad_monitor", "ad_monitor", reader
                            )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ad_url =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "ad_url", "ad_url",
                                    reader
                            )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ad_click_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ad_click_url",
                            "ad_click_url", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with the low three bits cleared is -8, so this means every key was present. If only
        // ad_url came, mask0 is -3, and bits 0 and 2 send the other two fields to their defaults.
        if (mask0 == -8) {
            return DataBean(
                    ad_monitor = ad_monitor!!,
                    ad_url = ad_url!!,
                    ad_click_url = ad_click_url!!
            )
        }

        // Parameters whose bit is still set in mask0 take their default value.
        val localConstructor: Constructor<DataBean> = this.constructorRef
                ?: DataBean::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the default-arguments constructor
        // signature requires.
        return localConstructor.newInstance(ad_monitor, ad_url, ad_click_url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: DataBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_monitor")
        stringAdapter.toJson(writer, value.ad_monitor)
        writer.name("ad_url")
        stringAdapter.toJson(writer, value.ad_url)
        writer.name("ad_click_url")
        stringAdapter.toJson(writer, value.ad_click_url)
        writer.endObject()
    }
}
