/*
 * Converts AdInfo to and from a JSON object whose keys match the property names. fromJson reads
 * each recognized key into its own nullable local, then builds a default AdInfo and overwrites
 * only the fields that were read. toJson writes all twelve keys in a fixed order. The options list
 * and the when branches share one index order, so they must change together.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class AdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdInfo>() {
    /**
     * The position of each name fixes the index that selectName returns. Branches 0 to 11 in
     * fromJson depend on it, so reordering or inserting a name shifts every branch.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("ad_id", "category_id", "ad_position", "ad_type", "channel_id", "topic_id", "is_articlead", "proportion", "ad_rate", "tag", "slot", "isShown")

    /**
     * One String adapter serves all nine string fields, and the name argument only labels it.
     */
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ad_id")

    @JvmField val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ad_position")

    /**
     * tag accepts any JSON value. Moshi's Any adapter turns it into maps, lists, strings, Doubles,
     * booleans or null.
     */
    @JvmField val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "tag")

    @JvmField val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isShown")

    override fun fromJson(reader: JsonReader): AdInfo {
        var adString: String? = null
        var categoryIdString: String? = null
        var positionInt: Int? = null
        var typeString: String? = null
        var channelIdString: String? = null
        var topicIdString: String? = null
        var isArticleadString: String? = null
        var proportionString: String? = null
        var rateString: String? = null
        var nullableTag: Any? = null
        // null is a legal tag value, so this flag tells an explicit "tag": null apart from a
        // missing key. Only a key that was present overwrites the default.
        var nullableTag_isSet: Boolean = false
        var slotInt: Int? = null
        var isShownBoolean: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {

            // selectName gives the key's index in options, or -1 for a key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                // Both the unknown name and its value must be consumed so the reader stays on the
                // next key.
                reader.skipName()
                reader.skipValue()
            }

                0 -> {
                    // An explicit JSON null for a non-null field fails with the exception from
                    // Util.unexpectedNull instead of storing null. A repeated key keeps its last
                    // value.
                    adString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_id", "ad_id", reader)

                }

                1 -> {
                    categoryIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id", "category_id", reader)

                }

                2 -> {
                    positionInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_position", "ad_position", reader)

                }

                3 -> {
                    typeString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_type", "ad_type", reader)

                }

                4 -> {
                    channelIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)

                }

                5 -> {
                    topicIdString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic_id", "topic_id", reader)

                }

                6 -> {
                    isArticleadString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_articlead", "is_articlead", reader)

                }

                7 -> {
                    proportionString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proportion", "proportion", reader)

                }

                8 -> {
                    rateString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_rate", "ad_rate", reader)

                }

                9 -> {
                    // There is no null check here: unlike the other fields, tag can be stored as
                    // null.
                    nullableTag = nullableAnyAdapter.fromJson(reader)
                    nullableTag_isSet = true
                }

                10 -> {
                    slotInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)

                }

                11 -> {
                    isShownBoolean = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShown", "isShown", reader)

                }
            }
        }

        reader.endObject()

        // Missing keys keep the class defaults. For example, {"ad_id":"x"} gives ad_id "x",
        // ad_rate "1", is_articlead "0", slot 0 and isShown false.
        var result = AdInfo()
        result.ad_id = adString ?: result.ad_id
        result.category_id = categoryIdString ?: result.category_id
        result.ad_position = positionInt ?: result.ad_position
        result.ad_type = typeString ?: result.ad_type
        result.channel_id = channelIdString ?: result.channel_id
        result.topic_id = topicIdString ?: result.topic_id
        result.is_articlead = isArticleadString ?: result.is_articlead
        result.proportion = proportionString ?: result.proportion
        result.ad_rate = rateString ?: result.ad_rate

        // Without the flag, an absent key and an explicit null could not be told apart here.
        if (nullableTag_isSet) {
            result.tag = nullableTag
        }
        result.slot = slotInt ?: result.slot
        result.isShown = isShownBoolean ?: result.isShown
        return result

    }

    /**
     * Every property is written on each call, whether or not it still holds its default.
     */
    override fun toJson(writer: JsonWriter, value_: AdInfo?) {

        // This adapter itself rejects null. Nullable AdInfo values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ad_id")
        stringAdapter.toJson(writer, value_.ad_id)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.category_id)
        writer.name("ad_position")
        intAdapter.toJson(writer, value_.ad_position)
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
        nullableAnyAdapter.toJson(writer, value_.tag)
        writer.name("slot")
        intAdapter.toJson(writer, value_.slot)
        writer.name("isShown")
        booleanAdapter.toJson(writer, value_.isShown)
        writer.endObject()

    }

    /**
     * This is only a label for printing the adapter.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AdInfo" + ")"
    }
}
