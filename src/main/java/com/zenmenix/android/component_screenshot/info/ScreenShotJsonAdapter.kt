/*
 * Converts ScreenShot to and from a JSON object through Moshi, using one shared string adapter for
 * all five fields. fromJson matches keys by their index in options, clears one bit of mask0 per
 * field read, and skips unknown keys. When all fields were seen it calls the constructor directly;
 * otherwise it looks up and caches the default-argument constructor and passes the mask so missing
 * fields get their empty defaults. toJson writes all five keys in a fixed order.
 */
package com.zenmenix.android.component_screenshot.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * moshi generated adapter.
 * */
@Suppress("unused")
class ScreenShotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenShot>() {
    /**
     * Order matters: selectName returns a key's index in this list, which the when branches in
     * fromJson depend on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("scanurl", "iconurl", "scancount", "title", "content")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "scanurl")

    /**
     * Volatile so a constructor found by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<ScreenShot>? = null
    override fun fromJson(reader: JsonReader): ScreenShot {
        var scanurl: String? = null
        var iconurl: String? = null
        var scancount: String? = null
        var title: String? = null
        var content: String? = null
        // All bits start set; each field read clears its own bit, so set bits among the low five
        // mark fields still missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    scanurl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scanurl", "scanurl", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    iconurl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconurl", "iconurl", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    scancount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scancount", "scancount", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All five properties were present, so no defaults are needed
        if (mask0 == 0xffffffe0.toInt()) {
            // Each local is non-null here, since its bit is cleared only after a non-null read.
            return ScreenShot(
                scanurl = scanurl as kotlin.String,
                iconurl = iconurl as kotlin.String,
                scancount = scancount as kotlin.String,
                title = title as kotlin.String,
                content = content as kotlin.String
            )
        } else {
            // For example, if only title is absent, bit 3 (0x8) stays set and the constructor
            // gives title its empty default; the Int and marker parameters match that
            // constructor's signature.
            val localConstructor: Constructor<ScreenShot> = this.constructorCache
                ?: ScreenShot::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Missing fields go in as null and the mask tells the constructor to replace them; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                scanurl, iconurl, scancount, title, content, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ScreenShot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even one holding its empty default, so output always has five
        // keys.
        writer.beginObject()
        writer.name("scanurl")
        stringAdapter.toJson(writer, value_.scanurl)
        writer.name("iconurl")
        stringAdapter.toJson(writer, value_.iconurl)
        writer.name("scancount")
        stringAdapter.toJson(writer, value_.scancount)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ScreenShot").append(')')
            .toString()
    }
}
