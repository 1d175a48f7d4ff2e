/*
 * Converts between JSON objects and RelatedTopicListInfo with Moshi, reading and writing the keys
 * nextPageUrl, tabId and groupList. The options table maps each key to an index that fromJson
 * switches on, while a String adapter and a List-of-RelatedTopicOtherGroupInfo adapter read and
 * write the values. Reading collects values into locals first and copies only the ones seen onto a
 * fresh instance; writing emits all three keys in a fixed order.
 */
package com.zenmenix.android.component_related_topic.info

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class RelatedTopicListInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedTopicListInfo>() {
  /**
   * selectName returns the position in this list, so the when branches in fromJson must change
   * with any reordering here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nextPageUrl", "tabId",
      "groupList")

  /**
   * Neither String property carries a qualifier annotation, so this one adapter serves both
   * nextPageUrl and tabId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nextPageUrl")

  private val groupListAdapter: JsonAdapter<List<RelatedTopicOtherGroupInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedTopicOtherGroupInfo::class.java),
      emptySet(), "groupList")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RelatedTopicListInfo {
    reader.beginObject()
    // Null in these locals means the key was not seen, because a JSON null for a known key throws
    // instead of being stored.
    var nextPageUrl: String? = null
    var tabId: String? = null
    var groupList: List<RelatedTopicOtherGroupInfo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextPageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nextPageUrl",
              "nextPageUrl", reader)
        }
        1 -> {
          tabId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tabId", "tabId", reader)
        }
        2 -> {
          groupList = groupListAdapter.fromJson(reader) ?: throw unexpectedNull("groupList",
              "groupList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelatedTopicListInfo().apply {
      // Absent keys keep whatever the no-argument constructor set; for {"tabId":"t1"} only tabId
      // is replaced.
      this.nextPageUrl = nextPageUrl ?: this.nextPageUrl
      this.tabId = tabId ?: this.tabId
      this.groupList = groupList ?: this.groupList
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: RelatedTopicListInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextPageUrl")
    stringAdapter.toJson(writer, value.nextPageUrl)
    writer.name("tabId")
    stringAdapter.toJson(writer, value.tabId)
    writer.name("groupList")
    groupListAdapter.toJson(writer, value.groupList)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RelatedTopicListInfo").append(')') }
}
