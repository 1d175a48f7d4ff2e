/*
 * Reads and writes MemberChargeInfo as a JSON object with five string keys. fromJson tracks in a
 * bit mask which keys arrived. It calls the plain constructor when all five appear and the
 * reflective defaults constructor otherwise, so missing keys become empty strings. toJson writes
 * the five properties in declaration order, including padBackgroundImg, which the data class
 * leaves out of its text form.
 */
package com.zenmenix.android.component_setting.member

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberChargeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberChargeInfo>() {
    /**
     * The order of these names fixes selectName's result, which the when branches match by number,
     * so a new key must be added in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundImg",
            "padBackgroundImg", "icon", "title", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "backgroundImg")

    @Volatile
    private var constructorRef: Constructor<MemberChargeInfo>? = null

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(MemberChargeInfo): 21 plus 16 plus
     * 1.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("MemberChargeInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MemberChargeInfo {
        var backgroundImg: String? = null
        var padBackgroundImg: String? = null
        var icon: String? = null
        var title: String? = null
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value; its bit is already clear, so the mask does
        // not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    padBackgroundImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Five cleared bits give 0xffffffe0. For example, JSON with only title and url leaves bits
        // 0 to 2 set (mask 0xffffffe7), so backgroundImg, padBackgroundImg and icon take their
        // defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return MemberChargeInfo(
                backgroundImg = backgroundImg,
                padBackgroundImg = padBackgroundImg,
                icon = icon,
                title = title,
                url = url
            )
        } else {
            // The lookup asks for five Strings, the Int mask and the marker type. It runs only
            // while constructorRef is empty, and later partial objects reuse the stored
            // constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MemberChargeInfo> = this.constructorRef ?:
                MemberChargeInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                backgroundImg,
                padBackgroundImg,
                icon,
                title,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MemberChargeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundImg")
        stringAdapter.toJson(writer, value_.backgroundImg)
        writer.name("padBackgroundImg")
        stringAdapter.toJson(writer, value_.padBackgroundImg)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
