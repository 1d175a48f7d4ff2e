/*
 * Reads and writes ChannelArticleAdListInfo as a JSON object with six keys: one
 * ChannelArticleAdInfo2 under list513_rate and five ArrayList<ChannelArticleAdInfo> lists, all
 * five served by the single list adapter. fromJson matches each name against the options table by
 * index and keeps each value in a local with a seen flag. Only after endObject does it copy the
 * seen values into a fresh ChannelArticleAdListInfo, so absent keys leave the no-argument
 * constructor's values in place. toJson writes all six keys in the same fixed order every time.
 */
package com.zenmenix.android.component_main.service

import java.util.ArrayList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * 生成的 JsonAdapter，用于序列化实体类
 */
class ChannelArticleAdListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelArticleAdListInfo>() {
    /**
     * Order matters: selectName returns a position in this list and the when branches in fromJson
     * depend on it, so 0 is list513 and 5 is list_audio.
     */
    private val options = JsonReader.Options.of("list513", "list513_rate", "list520_channel", "list520_video", "list520_audio", "list_audio")
    /**
     * The last argument is only the field name Moshi reports in errors; the element type alone
     * lets this one adapter also serve list520_channel, list520_video, list520_audio and
     * list_audio.
     */
    private val list513Adapter: JsonAdapter<ArrayList<ChannelArticleAdInfo>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, ChannelArticleAdInfo::class.java), emptySet(), "list513")
    private val list513RateAdapter: JsonAdapter<ChannelArticleAdInfo2> = moshi.adapter(ChannelArticleAdInfo2::class.java, emptySet(), "list513_rate")

    override fun fromJson(reader: JsonReader): ChannelArticleAdListInfo {
        reader.beginObject()

        var list513: ArrayList<ChannelArticleAdInfo>? = null
        var list513Rate: ChannelArticleAdInfo2? = null
        var list520Channel: ArrayList<ChannelArticleAdInfo>? = null
        var list520Video: ArrayList<ChannelArticleAdInfo>? = null
        var list520Audio: ArrayList<ChannelArticleAdInfo>? = null
        var listAudio: ArrayList<ChannelArticleAdInfo>? = null

        // A flag records that the key appeared even if its value came back null, so a present null
        // overwrites the default while a missing key does not.
        var flag513 = false
        var flag513Rate = false
        var flag520Channel = false
        var flag520Video = false
        var flag520Audio = false
        var flagListAudio = false

        while (reader.hasNext()) {
            // A repeated key is read again, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list513 = list513Adapter.fromJson(reader)
                    flag513 = true
                }
                1 -> {
                    list513Rate = list513RateAdapter.fromJson(reader)
                    flag513Rate = true
                }
                2 -> {
                    list520Channel = list513Adapter.fromJson(reader)
                    flag520Channel = true
                }
                3 -> {
                    list520Video = list513Adapter.fromJson(reader)
                    flag520Video = true
                }
                4 -> {
                    list520Audio = list513Adapter.fromJson(reader)
                    flag520Audio = true
                }
                5 -> {
                    listAudio = list513Adapter.fromJson(reader)
                    flagListAudio = true
                }
            }
        }

        reader.endObject()
        val result = ChannelArticleAdListInfo()
        if (flag513) {
            result.list513 = list513
        }
        if (flag513Rate) {
            result.list513_rate = list513Rate
        }
        if (flag520Channel) {
            result.list520_channel = list520Channel
        }
        if (flag520Video) {
            result.list520_video = list520Video
        }
        if (flag520Audio) {
            result.list520_audio = list520Audio
        }
        if (flagListAudio) {
            result.list_audio = listAudio
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ChannelArticleAdListInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // No field is skipped when it is null; every name is written and the null is passed on to
        // its adapter.
        writer.name("list513")
        list513Adapter.toJson(writer, value.list513)
        writer.name("list513_rate")
        list513RateAdapter.toJson(writer, value.list513_rate)
        writer.name("list520_channel")
        list513Adapter.toJson(writer, value.list520_channel)
        writer.name("list520_video")
        list513Adapter.toJson(writer, value.list520_video)
        writer.name("list520_audio")
        list513Adapter.toJson(writer, value.list520_audio)
        writer.name("list_audio")
        list513Adapter.toJson(writer, value.list_audio)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("ChannelArticleAdListInfo").append(')')
        return sb.toString()
    }
}
