/*
 * Maps JSON objects to FmListInfo and back with Moshi. fromJson matches keys against a nine-entry
 * name table and reads totalPages as a required non-null int. It reads each list through an
 * adapter built for its element type, then copies the collected values onto a fresh FmListInfo.
 * Presence is tracked per list key, so only keys that appeared replace the defaults. toJson writes
 * all nine keys in table order, sharing one list adapter among the four audio lists and another
 * between subjects and recommend.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class FmListInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FmListInfo>() {
  /**
   * Indices here must match the when branches in fromJson; reordering names without reordering
   * branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalPages", "homeList",
      "headlines", "latest", "latestMore", "androidAdList", "channels", "subjects", "recommend")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPages")

  /**
   * Types.newParameterizedType builds the List<AudioInfo> type so Moshi can pick an element-aware
   * list adapter; this one instance serves homeList, headlines, latest and latestMore.
   */
  private val audioInfoListAdapter: JsonAdapter<List<AudioInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AudioInfo::class.java), emptySet(), "homeList")

  private val adInfoListAdapter: JsonAdapter<List<AdInfo>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, AdInfo::class.java), emptySet(),
      "androidAdList")

  private val channelInfoListAdapter: JsonAdapter<List<ChannelInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChannelInfo::class.java), emptySet(), "channels")

  /**
   * Reused for both subjects and recommend.
   */
  private val subjectInfoListAdapter: JsonAdapter<List<SubjectInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubjectInfo::class.java), emptySet(), "subjects")

  /**
   * Capacity 32 equals the result length: 21 prefix characters, 10 for FmListInfo and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FmListInfo").append(')') }

  override fun fromJson(reader: JsonReader): FmListInfo {
    // Kept nullable so a missing totalPages can be told apart from a value that was read, and
    // falls back to the default 0.
    var totalPages: Int? = null
    var homeList: List<AudioInfo>? = null
    var headlines: List<AudioInfo>? = null
    var latest: List<AudioInfo>? = null
    var latestMore: List<AudioInfo>? = null
    var androidAdList: List<AdInfo>? = null
    var channels: List<ChannelInfo>? = null
    var subjects: List<SubjectInfo>? = null
    var recommend: List<SubjectInfo>? = null
    // These flags record whether a list key appeared at all, because a list read as null and a key
    // never seen would otherwise both leave the local null.
    var homeList_Set = false
    var headlines_Set = false
    var latest_Set = false
    var latestMore_Set = false
    var androidAdList_Set = false
    var channels_Set = false
    var subjects_Set = false
    var recommend_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null here throws, unlike the list keys, whose results are stored without a
        // null check.
        0 -> totalPages = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPages",
            "totalPages", reader)
        1 -> {
          homeList_Set = true
          homeList = audioInfoListAdapter.fromJson(reader)
        }
        2 -> {
          headlines_Set = true
          headlines = audioInfoListAdapter.fromJson(reader)
        }
        3 -> {
          latest_Set = true
          latest = audioInfoListAdapter.fromJson(reader)
        }
        4 -> {
          latestMore_Set = true
          latestMore = audioInfoListAdapter.fromJson(reader)
        }
        5 -> {
          androidAdList_Set = true
          androidAdList = adInfoListAdapter.fromJson(reader)
        }
        6 -> {
          channels_Set = true
          channels = channelInfoListAdapter.fromJson(reader)
        }
        7 -> {
          subjects_Set = true
          subjects = subjectInfoListAdapter.fromJson(reader)
        }
        8 -> {
          recommend_Set = true
          recommend = subjectInfoListAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input {"totalPages":3,"channels":[]} yields totalPages 3 and channels an empty
    // list set through its flag, while homeList and the other unseen lists keep their initial
    // values.
    return FmListInfo().apply {
      this.totalPages = totalPages ?: this.totalPages
      if (homeList_Set) {
        this.homeList = homeList
      }
      if (headlines_Set) {
        this.headlines = headlines
      }
      if (latest_Set) {
        this.latest = latest
      }
      if (latestMore_Set) {
        this.latestMore = latestMore
      }
      if (androidAdList_Set) {
        this.androidAdList = androidAdList
      }
      if (channels_Set) {
        this.channels = channels
      }
      if (subjects_Set) {
        this.subjects = subjects
      }
      if (recommend_Set) {
        this.recommend = recommend
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: FmListInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalPages")
    // totalPages is always written, including the default 0 when the input never had it.
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("homeList")
    audioInfoListAdapter.toJson(writer, value_.homeList)
    writer.name("headlines")
    audioInfoListAdapter.toJson(writer, value_.headlines)
    writer.name("latest")
    audioInfoListAdapter.toJson(writer, value_.latest)
    writer.name("latestMore")
    audioInfoListAdapter.toJson(writer, value_.latestMore)
    writer.name("androidAdList")
    adInfoListAdapter.toJson(writer, value_.androidAdList)
    writer.name("channels")
    channelInfoListAdapter.toJson(writer, value_.channels)
    writer.name("subjects")
    subjectInfoListAdapter.toJson(writer, value_.subjects)
    writer.name("recommend")
    subjectInfoListAdapter.toJson(writer, value_.recommend)
    writer.endObject()
  }
}
