/*
 * Converts AdInfo to and from JSON objects for Moshi. fromJson reads the keys in any order into
 * nullable locals, matching each key by its index in options. It then copies only the values it
 * saw onto a fresh AdInfo, so unseen keys keep the class defaults. toJson writes all eighteen keys
 * in a fixed order. The String, Any, Int and Boolean delegate adapters are fetched once from Moshi
 * in the constructor and used for both directions.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdInfo>() {
    /**
     * The order here matters: selectName returns a key's position in this list, and the numbered
     * when branches in fromJson match it. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "adId", "categoryId", "adPosition", "adType", "appType", "channelId", "status",
            "topicId", "isArticlead", "proportion", "adRate", "version", "comment",
            "validityTime", "tag", "slot", "isShown")
    /**
     * One String delegate serves all fifteen string fields; the last argument is the property name
     * handed to Moshi with the request.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "tag")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "slot")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isShown")

    /**
     * Expects the reader to be at the start of an object; a top-level JSON null fails at
     * beginObject rather than returning null.
     */
    override fun fromJson(reader: JsonReader): AdInfo? {
        reader.beginObject()
        // Null here means the key was not seen. A key present with JSON null is rejected below, so
        // null never reaches a non-nullable field.
        var id: String? = null
        var adId: String? = null
        var categoryId: String? = null
        var adPosition: String? = null
        var adType: String? = null
        var appType: String? = null
        var channelId: String? = null
        var status: String? = null
        var topicId: String? = null
        var isArticlead: String? = null
        var proportion: String? = null
        var adRate: String? = null
        var version: String? = null
        var comment: String? = null
        var validityTime: String? = null
        var tag: Any? = null
        var slot: Int? = null
        var isShown: Boolean? = null
        // Bit 0 records whether tag appeared, because tag's own null can't tell an absent key from
        // an explicit null. For example, {"tag":null} sets tagSet to 1.
        var tagSet = 0
        while (reader.hasNext()) {
            // Unknown keys give -1. A repeated key overwrites the earlier value, so the last one
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a string field throws the JsonDataException from
                    // unexpectedNull, which names the field and the reader path, instead of
                    // falling back to the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "adId", reader)
                }
                2 -> {
                    categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                }
                3 -> {
                    adPosition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adPosition", "adPosition", reader)
                }
                4 -> {
                    adType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adType", "adType", reader)
                }
                5 -> {
                    appType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appType", "appType", reader)
                }
                6 -> {
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                }
                7 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                8 -> {
                    topicId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "topicId", reader)
                }
                9 -> {
                    isArticlead = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isArticlead", "isArticlead", reader)
                }
                10 -> {
                    proportion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proportion", "proportion", reader)
                }
                11 -> {
                    adRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adRate", "adRate", reader)
                }
                12 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                13 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                }
                14 -> {
                    validityTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validityTime", "validityTime", reader)
                }
                15 -> {
                    // Takes any JSON value, including null, with no check on its shape.
                    tag = anyAdapter.fromJson(reader)
                    tagSet = tagSet or 1
                }
                16 -> {
                    // Reads an Int; null throws the same way as the string fields do.
                    slot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot", reader)
                }
                17 -> {
                    isShown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShown", "isShown", reader)
                }
                -1 -> {
                    // Skips both the name and the value of an unrecognized key, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from the no-argument constructor lets missing keys keep the defaults. For
        // example, JSON without status leaves status as "1", while {"status":"0"} sets it to "0".
        val result = AdInfo()
        result.id = id ?: result.id
        result.adId = adId ?: result.adId
        result.categoryId = categoryId ?: result.categoryId
        result.adPosition = adPosition ?: result.adPosition
        result.adType = adType ?: result.adType
        result.appType = appType ?: result.appType
        result.channelId = channelId ?: result.channelId
        result.status = status ?: result.status
        result.topicId = topicId ?: result.topicId
        result.isArticlead = isArticlead ?: result.isArticlead
        result.proportion = proportion ?: result.proportion
        result.adRate = adRate ?: result.adRate
        result.version = version ?: result.version
        result.comment = comment ?: result.comment
        result.validityTime = validityTime ?: result.validityTime
        // Assigned only when the key was present; otherwise tag keeps the constructor's value.
        if (tagSet != 0) {
            result.tag = tag
        }
        // slot and isShown are nullable locals for the same reason as the strings: null means
        // absent, which keeps 0 and false.
        result.slot = slot ?: result.slot
        result.isShown = isShown ?: result.isShown
        return result
    }

    /**
     * Writes every field, including empty strings and defaults, so the output always holds all
     * eighteen keys and a round trip keeps slot and isShown.
     */
    override fun toJson(writer: JsonWriter, value: AdInfo?) {
        // A null value is refused here; callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("adId")
        stringAdapter.toJson(writer, value.adId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("adPosition")
        stringAdapter.toJson(writer, value.adPosition)
        writer.name("adType")
        stringAdapter.toJson(writer, value.adType)
        writer.name("appType")
        stringAdapter.toJson(writer, value.appType)
        writer.name("channelId")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("topicId")
        stringAdapter.toJson(writer, value.topicId)
        writer.name("isArticlead")
        stringAdapter.toJson(writer, value.isArticlead)
        writer.name("proportion")
        stringAdapter.toJson(writer, value.proportion)
        writer.name("adRate")
        stringAdapter.toJson(writer, value.adRate)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("validityTime")
        stringAdapter.toJson(writer, value.validityTime)
        writer.name("tag")
        // tag goes through the Any delegate, which chooses its JSON form from the value's runtime
        // type.
        anyAdapter.toJson(writer, value.tag)
        writer.name("slot")
        intAdapter.toJson(writer, value.slot)
        writer.name("isShown")
        booleanAdapter.toJson(writer, value.isShown)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AdInfo)"
    }
}
