/*
 * Reads and writes TopicInfo as a JSON object keyed by its twelve property names. fromJson stores
 * each value it meets in a local variable, then overwrites a fresh TopicInfo only where a key was
 * seen, keeping constructor defaults otherwise. Non-null properties reject a null read with an
 * exception, while isDownload, adtag and listImgNew accept it. toJson writes all twelve keys in
 * the same order as options.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopicInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicInfo>() {
  /**
   * The positions here are the numbers matched in fromJson's branches, from 0 for id to 11 for
   * listImgNew.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "summary",
      "share_url", "share_summary", "share_title", "image_url", "showCategory", "isDownload",
      "adtag", "tags", "listImgNew")

  /**
   * Shared by the seven non-null string properties, id through image_url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "showCategory")

  /**
   * Same String lookup as stringAdapter, but its results are stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "isDownload")

  private val tagsAdapter: JsonAdapter<MutableMap<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "tags")

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value because each
   * branch simply reassigns its local variable.
   */
  override fun fromJson(reader: JsonReader): TopicInfo {
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var share_url: String? = null
    var share_summary: String? = null
    var share_title: String? = null
    var image_url: String? = null
    var showCategory: Int? = null
    var isDownload: String? = null
    // Each nullable property gets a flag, because a null local alone cannot tell an explicit JSON
    // null from a missing key.
    var isDownloadSet = false
    var adtag:String? = null
    var adtagSet = false
    var tags: MutableMap<String, String>? = null
    var listImgNew:String? = null
    var listImgNewSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
            "summary", reader)
        3 -> share_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share_url",
            "share_url", reader)
        4 -> share_summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "share_summary", "share_summary", reader)
        5 -> share_title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share_title",
            "share_title", reader)
        6 -> image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_url",
            "image_url", reader)
        7 -> showCategory = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCategory",
            "showCategory", reader)
        8 -> {
          isDownload = nullableStringAdapter.fromJson(reader)
          isDownloadSet = true
        }
        9 -> {
          adtag = nullableStringAdapter.fromJson(reader)
          adtagSet = true
        }
        // tags is a non-null map, so a null read here throws instead of clearing it.
        10 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        11 -> {
          listImgNew = nullableStringAdapter.fromJson(reader)
          listImgNewSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = TopicInfo()
    // The elvis fallbacks are reached only when the key was absent, since a null read would
    // already have thrown. For example, a document without "title" leaves title as "".
    result.id = id ?: result.id
    result.title = title ?: result.title
    result.summary = summary ?: result.summary
    result.share_url = share_url ?: result.share_url
    result.share_summary = share_summary ?: result.share_summary
    result.share_title = share_title ?: result.share_title
    result.image_url = image_url ?: result.image_url
    result.showCategory = showCategory ?: result.showCategory
    // isDownload and adtag default to null, so an explicit null and a missing key both end as null
    // for them. The flag only decides whether the assignment runs.
    if (isDownloadSet) {
      result.isDownload = isDownload
    }
    if (adtagSet) {
      result.adtag = adtag
    }
    result.tags = tags ?: result.tags
    // An explicit "listImgNew":null sets the property to null, replacing the "" default. Without
    // the key, the "" stays.
    if (listImgNewSet) {
      result.listImgNew = listImgNew
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TopicInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("share_url")
    stringAdapter.toJson(writer, value_.share_url)
    writer.name("share_summary")
    stringAdapter.toJson(writer, value_.share_summary)
    writer.name("share_title")
    stringAdapter.toJson(writer, value_.share_title)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.image_url)
    writer.name("showCategory")
    intAdapter.toJson(writer, value_.showCategory)
    writer.name("isDownload")
    nullableStringAdapter.toJson(writer, value_.isDownload)
    writer.name("adtag")
    nullableStringAdapter.toJson(writer, value_.adtag)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.name("listImgNew")
    nullableStringAdapter.toJson(writer,value_.listImgNew)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("TopicInfo").append(')') }
}
