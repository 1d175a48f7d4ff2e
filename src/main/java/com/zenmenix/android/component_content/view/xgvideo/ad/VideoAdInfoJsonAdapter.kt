/*
 * Converts VideoAdInfo to and from JSON with Moshi, handling the three fields by name and skipping
 * any other names. While reading, a bit mask records which fields appeared, so that absent fields
 * can take the class defaults through a cached reflective constructor.
 */
package com.zenmenix.android.component_content.view.xgvideo.ad

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoAdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoAdInfo>() {
    /**
     * The order here sets the indexes that selectName returns: 0, 1 and 2, or -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_url", "ad_click_url", "ad_monitor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ad_url")

    @Volatile
    private var constructorRef: Constructor<VideoAdInfo>? = null

    override fun toJson(writer: JsonWriter, value: VideoAdInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ad_url")
        stringAdapter.toJson(writer, value.ad_url)
        writer.name("ad_click_url")
        stringAdapter.toJson(writer, value.ad_click_url)
        writer.name("ad_monitor")
        stringAdapter.toJson(writer, value.ad_monitor)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): VideoAdInfo {
        var ad_url: String? = null
        var ad_click_url: String? = null
        var ad_monitor: String? = null
        // A value of -1 sets every bit. Reading a field clears its bit: 1 for ad_url, 2 for
        // ad_click_url and 4 for ad_monitor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ad_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    ad_click_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    ad_monitor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three bits are cleared, the mask is 0xfffffff8, so every value came from the
        // JSON and the plain constructor is used.
        if (mask0 == 0xfffffff8.toInt()) {
            return VideoAdInfo(
                ad_url = ad_url,
                ad_click_url = ad_click_url,
                ad_monitor = ad_monitor,
            )
        } else {
            // Otherwise the defaults constructor gets the mask, and each set bit gives that
            // parameter its default. For example, if only ad_url is present, the mask is
            // 0xfffffffe. The constructor is looked up once and kept in the volatile field.
            val localConstructor = this.constructorRef ?:
                    VideoAdInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                ad_url,
                ad_click_url,
                ad_monitor,
                mask0,
                null
            )
        }
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("VideoAdInfo").append(')').toString()
    }
}
