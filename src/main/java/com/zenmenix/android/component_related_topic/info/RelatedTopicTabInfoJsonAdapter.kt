/*
 * Converts between JSON objects and RelatedTopicTabInfo, handling String, Int and Boolean values
 * through three adapters taken from the Moshi instance once at construction. fromJson matches the
 * five keys through the options table, skips any others, and applies only the keys present to a
 * new instance whose defaults fill the rest. toJson rejects a null value and writes id, name,
 * type, showOthers and url in that order.
 */
package com.zenmenix.android.component_related_topic.info

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class RelatedTopicTabInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedTopicTabInfo>() {
  /**
   * selectName returns the index in this list, so type is 2 and showOthers 3 regardless of the
   * class's property order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "showOthers",
      "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showOthers")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RelatedTopicTabInfo {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    // Null here means the key was absent, which is how the default type of 1 survives a payload
    // without it.
    var type: Int? = null
    var showOthers: Boolean? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          type = intAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        }
        3 -> {
          showOthers = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showOthers",
              "showOthers", reader)
        }
        4 -> {
          url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelatedTopicTabInfo().apply {
      this.id = id ?: this.id
      this.name = name ?: this.name
      // Example: {"id":"a","type":3,"x":null} gives id "a", type 3, empty name and url, and
      // showOthers false; x is skipped.
      this.type = type ?: this.type
      this.showOthers = showOthers ?: this.showOthers
      this.url = url ?: this.url
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: RelatedTopicTabInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("showOthers")
    booleanAdapter.toJson(writer, value.showOthers)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * 41 = 21 + 19 + 1 characters, the exact result length.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RelatedTopicTabInfo").append(')') }
}
