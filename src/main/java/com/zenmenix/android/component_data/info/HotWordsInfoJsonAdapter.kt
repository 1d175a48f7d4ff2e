/*
 * Turns HotWordsInfo into a JSON object with the keys name and detailUrl, and back again, using
 * one String adapter for both. fromJson walks the object and records in a bit mask which keys were
 * present. It then uses the plain constructor when every key was read. Otherwise it uses a
 * constructor found by reflection that fills in defaults for the missing keys. toJson always
 * writes both keys.
 */
package com.zenmenix.android.component_data.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotWordsInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HotWordsInfo>() {
    /**
     * The order of the keys fixes the indexes that selectName returns: 0 for name and 1 for
     * detailUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "detailUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * The constructor is looked up the first time an object is missing a key, then reused.
     * Volatile makes the stored value visible to other threads, and a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HotWordsInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(HotWordsInfo)"
    }

    override fun fromJson(reader: JsonReader): HotWordsInfo {
        var name: String?
        var detailUrl: String?
        name = null
        detailUrl = null
        // Each property read from JSON clears its bit; untouched bits select the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key that is not in options. Skipping both its
                    // name and its value lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value throws instead of falling back
                    // to the empty-string default.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    detailUrl = stringAdapter.fromJson(reader)
                    if (detailUrl == null) {
                        throw Util.unexpectedNull("detailUrl", "detailUrl", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When both keys are read, bits 0 and 1 are cleared from -1, which gives 0xfffffffc. All
        // values are then known and no defaults are needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return HotWordsInfo(name as String, detailUrl as String)
        } else {
            // The extra Int carries the mask, and each set bit tells this constructor to use that
            // property's default. For example, an object with only name passes 0xfffffffd, so
            // detailUrl becomes an empty string.
            val localConstructor: Constructor<HotWordsInfo> = this.constructorRef ?:
            HotWordsInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                detailUrl,
                mask0,
                null /* DefaultConstructorMarker */
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HotWordsInfo?) {
        if (value_ == null) {
            // A null value has to be handled by a nullSafe wrapper. This adapter never writes a
            // JSON null for the whole object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("detailUrl")
        stringAdapter.toJson(writer, value_.detailUrl)
        writer.endObject()
    }
}
