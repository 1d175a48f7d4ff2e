/*
 * Converts ChannelArticleAdListInfo to and from a JSON object with six keys. The class has a
 * no-argument constructor and mutable fields, so fromJson builds an empty instance first and
 * assigns each field as its key is read, with no mask or reflection. toJson writes all six names
 * in a fixed order.
 */
package com.zenmenix.android.component_ad.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChannelArticleAdListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelArticleAdListInfo>() {

    val options: JsonReader.Options = JsonReader.Options
        .of("list513", "list513_rate", "list520_channel", "list520_video", "list520_audio", "list_audio")

    /**
     * One adapter serves all five list keys, since they share the element type AdInfo.
     */
    val listOfAdInfoAdapter: JsonAdapter<MutableList<AdInfo>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, AdInfo::class.java), emptySet(), "list513")

    /**
     * Moshi resolves this through the JsonClass annotation to ChannelArticleAdInfoJsonAdapter, so
     * the nested object gets that adapter's -1 defaults for missing keys and its rejection of a
     * null ad_id or ad_rate.
     */
    val channelArticleAdInfoAdapter: JsonAdapter<ChannelArticleAdInfo?> =
        moshi.adapter(ChannelArticleAdInfo::class.java, emptySet(), "list513_rate")

    override fun fromJson(reader: JsonReader): ChannelArticleAdListInfo {
        var channelArticleAdListInfo = ChannelArticleAdListInfo()
        reader.beginObject()
        // A key absent from the JSON leaves its field null, an explicit JSON null also stores
        // null, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val list513: MutableList<AdInfo>? = listOfAdInfoAdapter.fromJson(reader)
                    channelArticleAdListInfo.list513 = list513;
                }

                1 -> {
                    val list513_rate: ChannelArticleAdInfo? = channelArticleAdInfoAdapter.fromJson(reader)
                    channelArticleAdListInfo.list513_rate = list513_rate
                }

                2 -> channelArticleAdListInfo.list520_channel = listOfAdInfoAdapter.fromJson(reader)
                3 -> channelArticleAdListInfo.list520_video = listOfAdInfoAdapter.fromJson(reader)
                4 -> channelArticleAdListInfo.list520_audio = listOfAdInfoAdapter.fromJson(reader)
                5 -> channelArticleAdListInfo.list_audio = listOfAdInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return channelArticleAdListInfo;
    }

    override fun toJson(writer: JsonWriter, value: ChannelArticleAdListInfo?) {
        // A null value throws instead of writing null; callers that need to write null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list513")
        listOfAdInfoAdapter.toJson(writer, value.list513)
        writer.name("list513_rate")
        channelArticleAdInfoAdapter.toJson(writer, value.list513_rate)
        writer.name("list520_channel")
        listOfAdInfoAdapter.toJson(writer, value.list520_channel)
        writer.name("list520_video")
        listOfAdInfoAdapter.toJson(writer, value.list520_video)
        writer.name("list520_audio")
        listOfAdInfoAdapter.toJson(writer, value.list520_audio)
        writer.name("list_audio")
        listOfAdInfoAdapter.toJson(writer, value.list_audio)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelArticleAdListInfo)"
    }

}
