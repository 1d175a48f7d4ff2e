/*
 * Reads and writes ShareData as a JSON object keyed by its property names. Every property is a
 * non-null string. So fromJson rejects an explicit null for any known key, keeps the empty default
 * for a missing key, and skips unknown keys. toJson always writes all five keys.
 */
package com.zenmenix.android.component_share.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ShareData].
 */
public class ShareDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShareData>() {
  /**
   * selectName returns positions in this list, and these must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "url", "picUrl",
      "tempFileName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * If a key repeats, the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): ShareData {
    reader.beginObject()
    var title: String? = null
    var text: String? = null
    var url: String? = null
    var picUrl: String? = null
    var tempFileName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null read raises unexpectedNull naming the field. As a result, a null local after the
        // loop only ever means the key was missing.
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        2 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        3 -> picUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("picUrl", "picUrl", reader)
        4 -> tempFileName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tempFileName", "tempFileName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No set flags are needed, because each elvis keeps the empty default when a key was absent.
    // For example, {"title":"Hi"} yields title "Hi" and the other four properties empty.
    val result = ShareData()
    result.title = title ?: result.title
    result.text = text ?: result.text
    result.url = url ?: result.url
    result.picUrl = picUrl ?: result.picUrl
    result.tempFileName = tempFileName ?: result.tempFileName
    return result
  }

  /**
   * Throws on a null ShareData rather than emitting JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ShareData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("picUrl")
    stringAdapter.toJson(writer, value_.picUrl)
    writer.name("tempFileName")
    stringAdapter.toJson(writer, value_.tempFileName)
    writer.endObject()
  }

  /**
   * The capacity of 31 is 21 + 9 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ShareData").append(')') }
}
