/*
 * Converts AudioHomeInfo to and from a JSON object with the keys channels, subjects and recommend,
 * and hands each list to a Moshi list adapter. fromJson fills one nullable local per key while
 * walking the object, then requires all three to be present before building the result. toJson
 * writes the three keys in a fixed order.
 */
package com.zenmenix.android.component_fm.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AudioHomeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AudioHomeInfo>() {

    /**
     * The positions here (0, 1, 2) are the values selectName returns and the when branches in
     * fromJson expect, so reordering names would send values to the wrong field.
     */
    private val options = JsonReader.Options.of("channels",
              "subjects",
              "recommend")

    private val channelsAdapter = moshi.adapter<List<AudioChannelItemInfo>>(Types.newParameterizedType(List::class.java,
            AudioChannelItemInfo::class.java), emptySet(), "channels")

    /**
     * Subjects and recommend have the same element type, so this one adapter serves both fields.
     */
    private val itemListAdapter = moshi.adapter<List<AudioRecommendItemInfo>>(Types.newParameterizedType(List::class.java,
            AudioRecommendItemInfo::class.java), emptySet(), "subjects")

    override fun fromJson(reader: JsonReader): AudioHomeInfo {
        var channels: List<AudioChannelItemInfo>? = null
        var subjects: List<AudioRecommendItemInfo>? = null
        var recommend: List<AudioRecommendItemInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a known key throws at once. If a key repeats, the last value wins
            // because each branch overwrites its local.
            when (reader.selectName(options)) {
                0 -> channels = channelsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("channels",
                                "channels", reader)
                1 -> subjects = itemListAdapter.fromJson(reader) ?:
                        throw unexpectedNull("subjects",
                                "subjects", reader)
                2 -> recommend = itemListAdapter.fromJson(reader) ?:
                        throw unexpectedNull("recommend",
                                "recommend", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name is consumed first and then its value, so the reader is left
                    // at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent leaves its local null and fails here. For example,
        // {"channels":[],"subjects":[]} throws for recommend.
        return AudioHomeInfo(
                channels = channels ?: throw missingProperty("channels","channels", reader),
                subjects = subjects ?: throw missingProperty("subjects","subjects", reader),
                recommend = recommend ?: throw missingProperty("recommend","recommend", reader)
        )
    }

    override fun toJson(writer: JsonWriter, info: AudioHomeInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every call writes all three keys, even when a list is empty, so output from toJson
        // always has the full set that fromJson requires.
        writer.beginObject()
        writer.name("channels")
        channelsAdapter.toJson(writer, info.channels)
        writer.name("subjects")
        itemListAdapter.toJson(writer, info.subjects)
        writer.name("recommend")
        itemListAdapter.toJson(writer, info.recommend)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioHomeInfo)"
}
