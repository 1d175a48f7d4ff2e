/*
 * Converts ChannelArticleAdInfo to and from JSON with Moshi, using intAdapter for the six Int
 * fields and stringAdapter for the three String ones. fromJson matches each key against options,
 * stores its value and clears that key's bit in mask0. Unknown keys are skipped, and a JSON null
 * for any field throws. When all nine bits are cleared, the primary constructor is called;
 * otherwise the cached defaults constructor fills in what was missing. toJson writes all nine
 * fields in a fixed order.
 */
package com.zenmenix.android.component_main.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelArticleAdInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelArticleAdInfo>() {
    /**
     * Order matters: a name's index here is its branch in fromJson's when and its bit in mask0, so
     * ad_id is 0 with bit 0x1 and topic_id is 8 with bit 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "ad_position",
        "ad_type", "category_id", "channel_id", "proportion", "ad_rate", "is_articlead",
        "topic_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "ad_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "proportion")

    @Volatile
    private var constructorRef: Constructor<ChannelArticleAdInfo>? = null

    override fun fromJson(reader: JsonReader): ChannelArticleAdInfo {
        var ad_id: Int? = 0
        var ad_position: Int? = 0
        var ad_type: Int? = 0
        var category_id: Int? = 0
        var channel_id: Int? = 0
        // Strings start as null. If a key never arrives, null is passed with its mask bit set, and
        // the constructor uses the declared default instead.
        var proportion: String? = null
        var ad_rate: String? = null
        var is_articlead: Int? = 0
        var topic_id: String? = null
        // Starts with every bit set; each key read clears its bit, so a repeated key only
        // overwrites the value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ad_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_id",
                        "ad_id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    ad_position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_position",
                        "ad_position", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    ad_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_type",
                        "ad_type", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    category_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
                        "category_id", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    channel_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                        "channel_id", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    proportion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proportion",
                        "proportion", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    ad_rate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_rate",
                        "ad_rate", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    is_articlead = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_articlead",
                        "is_articlead", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    topic_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic_id",
                        "topic_id", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field was present: the primary constructor can be called directly
        return if (mask0 == 0x000001ff.inv()) {
            ChannelArticleAdInfo(
                ad_id = ad_id as Int,
                ad_position = ad_position as Int,
                ad_type = ad_type as Int,
                category_id = category_id as Int,
                channel_id = channel_id as Int,
                proportion = proportion as String,
                ad_rate = ad_rate as String,
                is_articlead = is_articlead as Int,
                topic_id = topic_id as String
            )
        } else {
            // Parameter types are the nine fields in declaration order, then the Int mask and the
            // marker type; the constructor uses defaults wherever a mask bit is set.
            @Suppress("ELVIS_NULL_CHECK","SENSELESS_COMPARISON")
            val localConstructor = constructorRef ?: ChannelArticleAdInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"ad_id":5,"topic_id":"t"} leaves mask0 == 0x101.inv(). Bits 1 to 7 stay
            // set, so those seven fields get their declared defaults, while ad_id is 5 and
            // topic_id is t.
            localConstructor.newInstance(
                ad_id,
                ad_position,
                ad_type,
                category_id,
                channel_id,
                proportion,
                ad_rate,
                is_articlead,
                topic_id,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelArticleAdInfo?) {
        // A null value throws instead of writing JSON null; wrapping with nullSafe() allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, including those still at their -1 defaults.
        writer.name("ad_id")
        intAdapter.toJson(writer, value_.ad_id)
        writer.name("ad_position")
        intAdapter.toJson(writer, value_.ad_position)
        writer.name("ad_type")
        intAdapter.toJson(writer, value_.ad_type)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.category_id)
        writer.name("channel_id")
        intAdapter.toJson(writer, value_.channel_id)
        writer.name("proportion")
        stringAdapter.toJson(writer, value_.proportion)
        writer.name("ad_rate")
        stringAdapter.toJson(writer, value_.ad_rate)
        writer.name("is_articlead")
        intAdapter.toJson(writer, value_.is_articlead)
        writer.name("topic_id")
        stringAdapter.toJson(writer, value_.topic_id)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChannelArticleAdInfo").append(')')
    }
}
