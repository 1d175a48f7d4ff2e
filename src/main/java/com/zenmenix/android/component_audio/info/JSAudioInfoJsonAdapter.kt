/*
 * Maps JSAudioInfo to and from a JSON object with the keys playList, beginAudio, isCache and
 * channel. Each value goes through an adapter taken from the Moshi instance once, at construction.
 * fromJson accepts the keys in any order, leaves absent ones null and builds the object after the
 * closing brace. toJson writes all four keys in a fixed order.
 */
package com.zenmenix.android.component_audio.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JSAudioInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JSAudioInfo>() {
    /**
     * The positions here are the indices selectName returns, so the numbered branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playList", "beginAudio", "isCache",
        "channel")

    /**
     * The adapter is built from the parameterized type List<JSAudioMediaItem>, so each element is
     * read through the item's own JSON mapping.
     */
    private val listOfJSAudioMediaItemAdapter: JsonAdapter<List<JSAudioMediaItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JSAudioMediaItem::class.java),
            emptySet(), "playList")

    private val jSAudioMediaItemAdapter: JsonAdapter<JSAudioMediaItem> =
        moshi.adapter(JSAudioMediaItem::class.java, emptySet(), "beginAudio")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "isCache")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "channel")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("JSAudioInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): JSAudioInfo {
        var playList: List<JSAudioMediaItem>? = null
        var beginAudio: JSAudioMediaItem? = null
        var isCache: Int? = null
        var channel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a matched name, or -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> playList = listOfJSAudioMediaItemAdapter.fromJson(reader)
                1 -> beginAudio = jSAudioMediaItemAdapter.fromJson(reader)
                2 -> isCache = nullableIntAdapter.fromJson(reader)
                3 -> channel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its value, so the loop stays
                    // aligned on the next name and senders can add fields without breaking
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // playList is copied into a new mutable list, while a missing or null playList stays null.
        return JSAudioInfo(
            playList = playList?.toMutableList(),
            beginAudio = beginAudio,
            isCache = isCache,
            channel = channel
        )
    }

    override fun toJson(writer: JsonWriter, value_: JSAudioInfo?) {
        // Only non-null values are written; a null passed in throws instead of producing a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playList")
        listOfJSAudioMediaItemAdapter.toJson(writer, value_.playList)
        writer.name("beginAudio")
        jSAudioMediaItemAdapter.toJson(writer, value_.beginAudio)
        writer.name("isCache")
        nullableIntAdapter.toJson(writer, value_.isCache)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
