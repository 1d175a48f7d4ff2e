/*
 * Converts between JSON objects and ChannelInfo instances with Moshi, treating all six fields as
 * strings. fromJson matches each key against a fixed name table and collects the last string seen
 * for each key. It then copies only the keys that appeared onto a fresh ChannelInfo, so absent
 * keys keep that class's defaults. toJson writes all six keys in table order through one shared
 * string adapter.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class ChannelInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelInfo>() {
  /**
   * Positions in this table are the indices selectName returns, so the when branches in fromJson
   * must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url",
      "pic_url", "channel_id", "big_pic_url")

  /**
   * One adapter serves all six fields even though it is requested under the name id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for
   * ChannelInfo and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChannelInfo").append(')') }

  override fun fromJson(reader: JsonReader): ChannelInfo {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var pic_url: String? = null
    var channel_id: String? = null
    var big_pic_url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any known key throws rather than leaving the field unset, and a repeated
        // key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        3 -> pic_url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pic_url", "pic_url",
            reader)
        4 -> channel_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channel_id",
            "channel_id", reader)
        5 -> big_pic_url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("big_pic_url",
            "big_pic_url", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis keeps the value ChannelInfo() starts with for any key that never appeared in the
    // input.
    return ChannelInfo().apply {
      this.id = id ?: this.id
      this.name = name ?: this.name
      this.url = url ?: this.url
      this.pic_url = pic_url ?: this.pic_url
      this.channel_id = channel_id ?: this.channel_id
      this.big_pic_url = big_pic_url ?: this.big_pic_url
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChannelInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("pic_url")
    stringAdapter.toJson(writer, value_.pic_url)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("big_pic_url")
    stringAdapter.toJson(writer, value_.big_pic_url)
    writer.endObject()
  }
}
