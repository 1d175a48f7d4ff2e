/*
 * Converts JSON objects with eighteen hyphenated string keys to and from FreeChannelDocBean.
 * fromJson matches each key against the options table, rejects explicit nulls, and clears one bit
 * of an int mask for each key it reads. If all eighteen keys were read, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic default-arguments constructor with
 * the mask, so the bean's own defaults fill the absent fields, and it caches that reflected
 * constructor in a volatile field. toJson writes all eighteen keys back in the same order as the
 * options table.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for [FreeChannelDocBean]
 */
class FreeChannelDocBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<FreeChannelDocBean>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it: "bottom-btn-code" is 0, "carefully" is 3 and "bottom-btn-gio-text"
     * is 17. Reordering this list without renumbering the branches and their mask bits would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bottom-btn-code",
            "bottom-btn-id", "carefully-later", "carefully", "bottom-jx-btn-channelsource",
            "bottom-jx-btn-code", "bottom-btn-channelid", "bottom-jx-btn", "bottom-jx-tag",
            "bottom-btn-channelsource", "bottom-jx-btn-channelid", "bottom-jx-btn-id",
            "bottom-jx-text", "bottom-tag", "bottom-text", "bottom-btn", "bottom-jx-btn-gio-text",
            "bottom-btn-gio-text")

    /**
     * One String adapter serves all eighteen fields for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bottombtncode")

    @Volatile
    private var constructorRef: Constructor<FreeChannelDocBean>? = null

    override fun fromJson(reader: JsonReader): FreeChannelDocBean {
        // Set only on the path where some key was missing, to either the cached or the newly
        // looked-up constructor.
        var result: Constructor<FreeChannelDocBean>
        // Every local starts null and stays null until its key is read, because an explicit JSON
        // null throws instead of being stored.
        var bottombtncode: String? = null
        var bottombtnid: String? = null
        var carefullylater: String? = null
        var carefully: String? = null
        var bottomjxbtnchannelsource: String? = null
        var bottomjxbtncode: String? = null
        var bottombtnchannelid: String? = null
        var bottomjxbtn: String? = null
        var bottomjxtag: String? = null
        var bottombtnchannelsource: String? = null
        var bottomjxbtnchannelid: String? = null
        var bottomjxbtnid: String? = null
        var bottomjxtext: String? = null
        var bottomtag: String? = null
        var bottomtext: String? = null
        var bottombtn: String? = null
        var bottomjxbtngiotext: String? = null
        var bottombtngiotext: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for any other
            // name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown name and its value are consumed so that the reader is
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws an exception naming the property, the JSON key and
                    // the reader's path, and every branch below does the same.
                    bottombtncode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottombtncode",
                    "bottom-btn-code", reader)
                    // Case n ands the mask with ~(1 shl n), which equals -(2^n)-1. Here -2 clears
                    // bit 0, so a mask of -1 becomes -2. A repeated key overwrites the local and
                    // clears the same bit again, so the last value wins.
                    mask = mask and -2
                }
                1 -> {
                    bottombtnid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottombtnid",
                    "bottom-btn-id", reader)
                    // -3 is ~2 and clears bit 1, so after keys 0 and 1 the mask is -4.
                    mask = mask and -3
                }
                2 -> {
                    carefullylater = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "carefullylater",
                    "carefully-later", reader)
                    mask = mask and -5
                }
                3 -> {
                    carefully = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "carefully",
                    "carefully", reader)
                    mask = mask and -9
                }
                4 -> {
                    bottomjxbtnchannelsource = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxbtnchannelsource", "bottom-jx-btn-channelsource", reader)
                    mask = mask and -17
                }
                5 -> {
                    bottomjxbtncode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxbtncode",
                    "bottom-jx-btn-code", reader)
                    mask = mask and -33
                }
                6 -> {
                    bottombtnchannelid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottombtnchannelid",
                    "bottom-btn-channelid", reader)
                    mask = mask and -65
                }
                7 -> {
                    bottomjxbtn = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxbtn",
                    "bottom-jx-btn", reader)
                    mask = mask and -129
                }
                8 -> {
                    bottomjxtag = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxtag",
                    "bottom-jx-tag", reader)
                    mask = mask and -257
                }
                9 -> {
                    bottombtnchannelsource = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottombtnchannelsource", "bottom-btn-channelsource", reader)
                    mask = mask and -513
                }
                10 -> {
                    bottomjxbtnchannelid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxbtnchannelid", "bottom-jx-btn-channelid", reader)
                    mask = mask and -1025
                }
                11 -> {
                    bottomjxbtnid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxbtnid",
                    "bottom-jx-btn-id", reader)
                    mask = mask and -2049
                }
                12 -> {
                    bottomjxtext = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxtext",
                    "bottom-jx-text", reader)
                    mask = mask and -4097
                }
                13 -> {
                    bottomtag = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomtag",
                    "bottom-tag", reader)
                    mask = mask and -8193
                }
                14 -> {
                    bottomtext = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomtext",
                    "bottom-text", reader)
                    mask = mask and -16385
                }
                15 -> {
                    bottombtn = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottombtn",
                    "bottom-btn", reader)
                    mask = mask and -32769
                }
                16 -> {
                    bottomjxbtngiotext = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottomjxbtngiotext", "bottom-jx-btn-gio-text", reader)
                    mask = mask and -65537
                }
                17 -> {
                    bottombtngiotext = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bottombtngiotext", "bottom-btn-gio-text", reader)
                    // -131073 is ~(1 shl 17) and clears bit 17, the highest of the eighteen field
                    // bits.
                    mask = mask and -131073
                }
            }
        }
        reader.endObject()
        // -262144 is -(2^18): bits 18 to 31 are still set and bits 0 to 17 are all clear. This is
        // true exactly when every one of the eighteen keys was read at least once, because any
        // missing key leaves its bit set and the mask differs.
        if (mask == -262144) {
            // Each bit is cleared only right after its local received a non-null value, so when
            // all the bits are clear none of these !! asserts can throw.
            return FreeChannelDocBean(bottombtncode!!, bottombtnid!!, carefullylater!!, carefully!!,
                    bottomjxbtnchannelsource!!, bottomjxbtncode!!, bottombtnchannelid!!,
                    bottomjxbtn!!, bottomjxtag!!, bottombtnchannelsource!!, bottomjxbtnchannelid!!,
                    bottomjxbtnid!!, bottomjxtext!!, bottomtag!!, bottomtext!!, bottombtn!!,
                    bottomjxbtngiotext!!, bottombtngiotext!!)
        } else {
            // The volatile field is read once into a local so that the null check and the later
            // use see the same value.
            val constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list must match Kotlin's synthetic constructor for a class with
                // default arguments: the eighteen String parameters in declaration order, then an
                // int bitmask of the parameters to default, then the DefaultConstructorMarker.
                val newConstructor = FreeChannelDocBean::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Cached so that later objects with missing keys skip the reflective lookup.
                this.constructorRef = newConstructor
                result = newConstructor
            } else {
                result = constructor
            }

            // Absent fields are passed as null with their bits still set, and the synthetic
            // constructor substitutes the declared defaults at those positions. The final null
            // fills the marker slot. For example, an object holding only "carefully" leaves the
            // mask at -9, so only field 3 takes the JSON value and the other seventeen take their
            // defaults.
            return result.newInstance(bottombtncode, bottombtnid, carefullylater, carefully,
                    bottomjxbtnchannelsource, bottomjxbtncode, bottombtnchannelid,
                    bottomjxbtn, bottomjxtag, bottombtnchannelsource, bottomjxbtnchannelid,
                    bottomjxbtnid, bottomjxtext, bottomtag, bottomtext, bottombtn,
                    bottomjxbtngiotext, bottombtngiotext, mask, null)
        }
    }

    /**
     * A null bean throws instead of writing JSON null, so callers that need null must use the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: FreeChannelDocBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All eighteen keys are written every time, in options order. Given non-null values,
            // output read back by fromJson therefore takes the direct-constructor path.
            writer.beginObject()
            writer.name("bottom-btn-code")
            this.stringAdapter.toJson(writer, value_.bottombtncode)
            writer.name("bottom-btn-id")
            this.stringAdapter.toJson(writer, value_.bottombtnid)
            writer.name("carefully-later")
            this.stringAdapter.toJson(writer, value_.carefullylater)
            writer.name("carefully")
            this.stringAdapter.toJson(writer, value_.carefully)
            writer.name("bottom-jx-btn-channelsource")
            this.stringAdapter.toJson(writer, value_.bottomjxbtnchannelsource)
            writer.name("bottom-jx-btn-code")
            this.stringAdapter.toJson(writer, value_.bottomjxbtncode)
            writer.name("bottom-btn-channelid")
            this.stringAdapter.toJson(writer, value_.bottombtnchannelid)
            writer.name("bottom-jx-btn")
            this.stringAdapter.toJson(writer, value_.bottomjxbtn)
            writer.name("bottom-jx-tag")
            this.stringAdapter.toJson(writer, value_.bottomjxtag)
            writer.name("bottom-btn-channelsource")
            this.stringAdapter.toJson(writer, value_.bottombtnchannelsource)
            writer.name("bottom-jx-btn-channelid")
            this.stringAdapter.toJson(writer, value_.bottomjxbtnchannelid)
            writer.name("bottom-jx-btn-id")
            this.stringAdapter.toJson(writer, value_.bottomjxbtnid)
            writer.name("bottom-jx-text")
            this.stringAdapter.toJson(writer, value_.bottomjxtext)
            writer.name("bottom-tag")
            this.stringAdapter.toJson(writer, value_.bottomtag)
            writer.name("bottom-text")
            this.stringAdapter.toJson(writer, value_.bottomtext)
            writer.name("bottom-btn")
            this.stringAdapter.toJson(writer, value_.bottombtn)
            writer.name("bottom-jx-btn-gio-text")
            this.stringAdapter.toJson(writer, value_.bottomjxbtngiotext)
            writer.name("bottom-btn-gio-text")
            this.stringAdapter.toJson(writer, value_.bottombtngiotext)
            writer.endObject()
        }
    }

    /**
     * Produces "GeneratedJsonAdapter(FreeChannelDocBean)" for debugging output, and 40 is only the
     * builder's initial capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("FreeChannelDocBean").append(')')
        return sb.toString()
    }
}
