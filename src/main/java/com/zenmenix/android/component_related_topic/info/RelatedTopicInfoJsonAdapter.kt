/*
 * Converts between JSON objects and RelatedTopicInfo with Moshi, using five keys: three strings, a
 * boolean and a list of RelatedTopicTabInfo. The constructor looks up one delegate adapter per
 * value type. Both directions send each key through its matching delegate. Reading starts from a
 * fresh RelatedTopicInfo and replaces only the properties whose keys appeared. Writing emits all
 * five keys in a fixed order.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("UNCHECKED_CAST", "ImplicitNullableNothingType", "DEPRECATION", "warnings")
class RelatedTopicInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelatedTopicInfo>() {
  /**
   * The index order here must match the branch numbers in fromJson: selectName returns 0 for pics
   * through 4 for tabs, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "pics",
      "name",
      "info",
      "followed",
      "tabs")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "pics")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "followed")
  private val tabsAdapter: JsonAdapter<List<RelatedTopicTabInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          RelatedTopicTabInfo::class.java), emptySet(), "tabs")

  override fun fromJson(reader: JsonReader): RelatedTopicInfo {
    var pics: String? = null
    var name: String? = null
    var info: String? = null
    var followed: Boolean? = null
    var tabs: List<RelatedTopicTabInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of these keys is rejected rather than stored, so a key that is
          // present must carry a real value; a repeated key overwrites the earlier one.
          pics = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pics", "pics",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          info = stringAdapter.fromJson(reader) ?: throw unexpectedNull("info", "info",
              reader)
        }
        3 -> {
          followed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("followed",
              "followed", reader)
        }
        4 -> {
          tabs = tabsAdapter.fromJson(reader) ?: throw unexpectedNull("tabs", "tabs",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are still null here, so the elvis keeps whatever the no-argument
    // constructor put in that property.
    return RelatedTopicInfo().apply {
      this.pics =  pics ?: this.pics
      this.name =  name ?: this.name
      this.info =  info ?: this.info
      this.followed =  followed ?: this.followed
      this.tabs =  tabs ?: this.tabs
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelatedTopicInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pics")
    stringAdapter.toJson(writer, value_.pics)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("info")
    stringAdapter.toJson(writer, value_.info)
    writer.name("followed")
    booleanAdapter.toJson(writer, value_.followed)
    writer.name("tabs")
    tabsAdapter.toJson(writer, value_.tabs)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of GeneratedJsonAdapter(RelatedTopicInfo): 21 + 16 + 1
   * characters.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("RelatedTopicInfo").append(')')
  }
}
