/*
 * Converts ShareInfo to and from a JSON object with the keys title, text, url and pic_url, passing
 * each value through one Moshi String adapter. fromJson collects the values and clears one bit of
 * a mask for each key it reads. If all four keys are present it calls the ordinary constructor.
 * Otherwise it calls a reflective constructor that also takes the mask, and it caches that
 * constructor in a field shared across calls. toJson writes all four keys in a fixed order.
 */
package com.zenmenix.android.component_share.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShareInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShareInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the branch numbers
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "url",
        "pic_url")

    /**
     * A single String adapter is reused for all four properties because none of them carries a
     * qualifier annotation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<ShareInfo>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ShareInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareInfo {
        reader.beginObject()
        var title: String? = null
        var text: String? = null
        var url: String? = null
        var picUrl: String? = null
        // Each property read clears its bit; bits still set select the constructor's defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options returns -1, and both its name and its value are
                    // skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than being treated as a
                    // missing key.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    // Clears bit 0, so reading only title turns -1 into -2.
                    mask = mask and (1.inv())
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    picUrl = stringAdapter.fromJson(reader)
                    if (picUrl == null) {
                        throw Util.unexpectedNull("picUrl", "pic_url", reader)
                    }
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -16 has the four low bits cleared, which means every key was read. If pic_url is
        // missing, the mask ends at -1 & ~1 & ~2 & ~4 = -8, bit 3 is still set, and the else
        // branch runs.
        if (mask == -16) {
            // Each variable was assigned and checked for null in its branch, so these casts cannot
            // fail.
            return ShareInfo(
                    title = title as String,
                    text = text as String,
                    url = url as String,
                    picUrl = picUrl as String
            )
        } else {
            // The parameter list is the four Strings, then the int mask, then the marker class.
            // The lookup happens only on the first call that needs it.
            val localConstructor: Constructor<ShareInfo> = this.constructorRef ?:
                ShareInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Properties that were never read are passed as null next to their set mask bits. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    title,
                    text,
                    url,
                    picUrl,
                    mask,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareInfo?) {
        if (value == null) {
            // Null is rejected here, so a caller that needs to write null must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value.picUrl)
        writer.endObject()
    }
}
