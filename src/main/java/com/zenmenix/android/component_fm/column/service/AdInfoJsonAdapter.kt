/*
 * Converts AdInfo to and from JSON with Moshi. fromJson reads each known key into a nullable
 * local. It then builds a fresh AdInfo and copies over only the values it read, so absent keys
 * keep the class defaults. toJson writes all twelve fields in a fixed order. Delegate adapters for
 * String, Any, Int and Boolean are taken from the Moshi instance once, at construction.
 */
package com.zenmenix.android.component_fm.column.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AdInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdInfo>() {
    /**
     * selectName returns a key's index in this list, so the order must match the when branches in
     * fromJson; e.g. "slot" is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_id", 
        "category_id", 
        "ad_position", 
        "ad_type", 
        "channel_id", 
        "topic_id", 
        "is_articlead", 
        "proportion", 
        "ad_rate", 
        "tag", 
        "slot", 
        "isShown"
    )

    /**
     * One String adapter serves all nine string fields, though it is requested under the first
     * field's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ad_id"
    )

    /**
     * Reads tag as an untyped JSON value, so nested objects or arrays are accepted.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "tag"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "slot"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isShown"
    )

    /**
     * A value that doesn't match its field's type makes the delegate adapter throw, which stops
     * the whole read.
     */
    public override fun fromJson(reader: JsonReader): AdInfo {
        var ad_id: String? = null
        var category_id: String? = null
        var ad_position: String? = null
        var ad_type: String? = null
        var channel_id: String? = null
        var topic_id: String? = null
        var is_articlead: String? = null
        var proportion: String? = null
        var ad_rate: String? = null
        var tag: Any? = null
        var slot: Int? = null
        var isShown: Boolean? = null
        // Records whether "tag" appeared, because tag may legitimately be JSON null and so null
        // alone can't mean absent.
        var seenTag: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys give -1 and are skipped. A repeated key is assigned again, so its last
            // value wins.
            when (reader.selectName(options)) {
                // A JSON null for any non-nullable field throws the exception built by
                // unexpectedNull instead of falling back to the default; e.g. {"ad_id":null}
                // fails, while omitting ad_id yields "".
                0 -> ad_id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("ad_id", "ad_id",
                        reader)
                1 -> category_id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("category_id", "category_id",
                        reader)
                2 -> ad_position =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("ad_position", "ad_position",
                        reader)
                3 -> ad_type =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("ad_type", "ad_type",
                        reader)
                4 -> channel_id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("channel_id", "channel_id",
                        reader)
                5 -> topic_id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("topic_id", "topic_id",
                        reader)
                6 -> is_articlead =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("is_articlead", "is_articlead",
                        reader)
                7 -> proportion =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("proportion", "proportion",
                        reader)
                8 -> ad_rate =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("ad_rate", "ad_rate",
                        reader)
                // tag is the only field that accepts null without throwing.
                9 -> {
                    tag =
                            anyAdapter.fromJson(reader)
                    seenTag = true
                }
                10 -> slot =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("slot", "slot",
                        reader)
                11 -> isShown =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isShown", "isShown",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key's value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults fill the gaps; e.g. {"slot":3} gives slot 3, is_articlead "0", ad_rate "1" and
        // isShown false.
        return AdInfo().apply {
            this.ad_id = ad_id ?: this.ad_id
            this.category_id = category_id ?: this.category_id
            this.ad_position = ad_position ?: this.ad_position
            this.ad_type = ad_type ?: this.ad_type
            this.channel_id = channel_id ?: this.channel_id
            this.topic_id = topic_id ?: this.topic_id
            this.is_articlead = is_articlead ?: this.is_articlead
            this.proportion = proportion ?: this.proportion
            this.ad_rate = ad_rate ?: this.ad_rate
            // Assigns tag only when the key appeared, even if its value was null.
            if (seenTag) {
                this.tag = tag
            }
            this.slot = slot ?: this.slot
            this.isShown = isShown ?: this.isShown
        }
    }

    /**
     * Writes every field, defaults included, in the same order as the options list.
     */
    public override fun toJson(writer: JsonWriter, value_: AdInfo?) {
        // A null AdInfo is rejected here; an adapter wrapped with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        stringAdapter.toJson(writer, value_.ad_id)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.category_id)
        writer.name("ad_position")
        stringAdapter.toJson(writer, value_.ad_position)
        writer.name("ad_type")
        stringAdapter.toJson(writer, value_.ad_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("topic_id")
        stringAdapter.toJson(writer, value_.topic_id)
        writer.name("is_articlead")
        stringAdapter.toJson(writer, value_.is_articlead)
        writer.name("proportion")
        stringAdapter.toJson(writer, value_.proportion)
        writer.name("ad_rate")
        stringAdapter.toJson(writer, value_.ad_rate)
        writer.name("tag")
        anyAdapter.toJson(writer, value_.tag)
        writer.name("slot")
        intAdapter.toJson(writer, value_.slot)
        writer.name("isShown")
        booleanAdapter.toJson(writer, value_.isShown)
        writer.endObject()
    }

    /**
     * 28 is the exact length of "GeneratedJsonAdapter(AdInfo)": 21 + 6 + 1.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdInfo").append(')')
    }
}
