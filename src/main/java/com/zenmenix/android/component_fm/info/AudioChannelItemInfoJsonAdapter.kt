/*
 * Converts AudioChannelItemInfo to and from a JSON object for Moshi. fromJson matches keys against
 * a fixed options table, reads every value through one shared String adapter and rejects explicit
 * nulls. It clears one mask bit per field seen, and the final mask decides between the primary
 * constructor and a reflectively found defaults constructor that fills absent fields with their
 * declared defaults. toJson always writes all six keys in a fixed order. The only mutable state is
 * the cached constructor.
 */
package com.zenmenix.android.component_fm.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioChannelItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioChannelItemInfo>() {
    /**
     * The position of each name in this table is the index selectName returns, and that index
     * picks the matching branch in fromJson, so the table and the branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("big_pic_url", "channel_id", "id", "name", "pic_url", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "big_pic_url"
    )

    /**
     * Cached on first use by the reflective path. Volatile makes a stored constructor visible to
     * other threads. Two threads racing on the first lookup would each store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AudioChannelItemInfo>? =
        null

    override fun fromJson(reader: JsonReader): AudioChannelItemInfo {
        reader.beginObject()
        var big_pic_url: String? = null
        var channel_id: String? = null
        var id: String? = null
        var name: String? = null
        var pic_url: String? = null
        var url: String? = null
        // All bits start set; bit i is cleared when field i is read. Example: a JSON object with
        // only id and url clears bits 2 and 5, leaving 0xFFFFFFDB.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are dropped together with their values, so
                    // extra JSON fields never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    big_pic_url = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here, even though the property has a default;
                    // only a missing key falls back to the default.
                    if (big_pic_url == null) {
                        throw Util.unexpectedNull(
                            "big_pic_url", "big_pic_url",
                            reader
                        )
                    }
                    // A repeated key clears the same bit again, and the last value read wins.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    channel_id = stringAdapter.fromJson(reader)
                    if (channel_id == null) {
                        throw Util.unexpectedNull(
                            "channel_id", "channel_id",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    pic_url = stringAdapter.fromJson(reader)
                    if (pic_url == null) {
                        throw Util.unexpectedNull(
                            "pic_url", "pic_url",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull(
                            "url", "url",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // Only the low six bits are cleared, so 0xFFFFFFC0 means every one of the six keys was
        // present.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AudioChannelItemInfo(
                big_pic_url as String,
                channel_id as String,
                id as String,
                name as String,
                pic_url as String,
                url as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AudioChannelItemInfo> = this.constructorRef
                ?: AudioChannelItemInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The synthetic constructor reads the mask's set bits as the parameters to replace
            // with defaults, so the nulls passed for missing fields are overridden. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                big_pic_url,
                channel_id,
                id,
                name,
                pic_url,
                url,
                mask0,
                null
            )
        }
    }

    /**
     * Non-null input is required; wrapping with nullSafe is what writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: AudioChannelItemInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Default empty strings are still written, so a round trip always yields all six keys.
        writer.beginObject()
        writer.name("big_pic_url")
        stringAdapter.toJson(writer, value_.big_pic_url)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pic_url")
        stringAdapter.toJson(writer, value_.pic_url)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AudioChannelItemInfo)"
    }

}
