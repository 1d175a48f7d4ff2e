/*
 * Converts AdInfo to and from JSON objects with Moshi, using a fixed list of twelve key names that
 * match the class's fields. Reading walks the object once, keeps each recognized value in a local
 * and skips unknown keys. Only after the object closes is a fresh AdInfo built, with absent keys
 * leaving its defaults. Writing emits the fields in the same order, handing each value to the
 * adapter that the Moshi instance gives for its type.
 */
package com.zenmenix.android.component_news.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [AdInfo] with the given [Moshi] instance.
 */
class AdInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdInfo>() {
    /**
     * selectName returns an index into this list, so the numbered branches in fromJson depend on
     * this order. Reordering the names means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("ad_id", "category_id",
            "ad_position", "ad_type", "channel_id", "topic_id", "is_articlead", "proportion",
            "ad_rate", "tag", "slot", "isShown")

    /**
     * One String adapter serves all nine string fields, and the last argument only names the field
     * in error messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ad_id")

    /**
     * Lets tag hold any JSON value: an object, array, string, number, boolean or null.
     */
    val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "tag")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "slot")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isShown")

    override fun fromJson(reader: JsonReader): AdInfo {
        // A null local means the key was not seen, as distinct from any real value.
        var adId: String? = null

        var categoryId: String? = null
        var adPosition: String? = null
        var adType: String? = null
        var channelId: String? = null
        var topicId: String? = null
        var isArticlead: String? = null
        var proportion: String? = null
        var adRate: String? = null
        // tag needs its own presence flag because a JSON null is an accepted tag value, so
        // tagValue alone cannot show whether the key appeared.
        var tag: Boolean = false
        var tagValue: Any? = null
        var slot: Int? = null
        var isShown: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1.
            when (reader.selectName(options)) {
                // An explicit null for a non-null field throws a JsonDataException naming the
                // field and its path. For example, {"ad_id": null} fails rather than keeping the
                // default.
                0 -> adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_id", "ad_id", reader)
                1 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id", "category_id", reader)
                2 -> adPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_position", "ad_position", reader)
                3 -> adType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_type", "ad_type", reader)
                4 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                5 -> topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic_id", "topic_id", reader)
                6 -> isArticlead = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_articlead", "is_articlead", reader)
                7 -> proportion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proportion", "proportion", reader)
                8 -> adRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_rate", "ad_rate", reader)
                // Unlike the other fields, a null tag is accepted and stored.
                9 -> {
                    tagValue = anyAdapter.fromJson(reader)
                    tag = true
                }
                // slot must be a JSON number that fits an Int, so a value such as 1.5 makes the
                // int adapter throw.
                10 -> slot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)
                11 -> isShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShown", "isShown", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fall back to a fresh AdInfo's defaults. For example, {"slot": 3} gives slot
        // 3, ad_rate "1", is_articlead "0", isShown false and empty strings elsewhere.
        val result = AdInfo().apply {
            this.ad_id = adId ?: this.ad_id
            this.category_id = categoryId ?: this.category_id
            this.ad_position = adPosition ?: this.ad_position
            this.ad_type = adType ?: this.ad_type
            this.channel_id = channelId ?: this.channel_id
            this.topic_id = topicId ?: this.topic_id
            this.is_articlead = isArticlead ?: this.is_articlead
            this.proportion = proportion ?: this.proportion
            this.ad_rate = adRate ?: this.ad_rate
            // Assigned only when the key was present, even if its value was null.
            if (tag) {
                this.tag = tagValue
            }
            this.slot = slot ?: this.slot
            this.isShown = isShown ?: this.isShown
        }
        return result
    }

    /**
     * Writes the fields in the same order as options, and a null AdInfo is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: AdInfo?) {
        if (value_ == null) {
            // The message points to nullSafe(), which wraps this adapter so a null AdInfo is
            // written as JSON null.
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
     * The capacity of 28 matches the length of the text built, GeneratedJsonAdapter(AdInfo): 21 +
     * 6 + 1 characters.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("AdInfo").append(')') }
}
