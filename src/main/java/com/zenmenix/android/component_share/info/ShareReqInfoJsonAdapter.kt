/*
 * Reads and writes ShareReqInfo as a JSON object keyed by its property names. fromJson ignores
 * unknown keys and leaves any missing or null String property as null. It requires shareType to be
 * present and non-null. toJson emits all six keys in a fixed order through the String and Int
 * adapters.
 */
package com.zenmenix.android.component_share.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShareReqInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShareReqInfo>() {
    /**
     * Each name's position is the index selectName returns, and it must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "shareType", "redPacket",
        "shareTitle", "link", "shareInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * This is the adapter for primitive int, used only for shareType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "shareType")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ShareReqInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareReqInfo {
        reader.beginObject()
        var id: String? = null
        // This is kept nullable so that after the loop it can tell whether shareType was ever
        // read.
        var shareType: Int? = null
        var redPacket: String? = null
        var shareTitle: String? = null
        var link: String? = null
        var shareInfo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their values.
                    reader.skipValue()
                }
                // There is no null check, because id and the other String properties may be null.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> {
                    shareType = intAdapter.fromJson(reader)
                    // An explicit JSON null for shareType fails here, reporting the reader's
                    // position.
                    if (shareType == null) {
                        throw Util.unexpectedNull("shareType", "shareType", reader)
                    }
                }
                2 -> redPacket = stringAdapter.fromJson(reader)
                3 -> shareTitle = stringAdapter.fromJson(reader)
                4 -> link = stringAdapter.fromJson(reader)
                5 -> shareInfo = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ShareReqInfo(
                id = id,
                shareType = shareType ?: throw Util.missingProperty("shareType", "shareType", reader),
                redPacket = redPacket,
                shareTitle = shareTitle,
                link = link,
                shareInfo = shareInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: ShareReqInfo?) {
        // Null values are refused; nullSafe() must wrap this adapter to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("shareType")
        intAdapter.toJson(writer, value.shareType)
        writer.name("redPacket")
        stringAdapter.toJson(writer, value.redPacket)
        writer.name("shareTitle")
        stringAdapter.toJson(writer, value.shareTitle)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("shareInfo")
        stringAdapter.toJson(writer, value.shareInfo)
        writer.endObject()
    }
}
