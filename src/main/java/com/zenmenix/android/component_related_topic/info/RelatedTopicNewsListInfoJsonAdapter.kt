/*
 * Converts between JSON objects and RelatedTopicNewsListInfo, reading the same three keys as the
 * list adapter but with RelatedTopicGroupInfo elements in groupList. fromJson matches keys through
 * the options table, skips unknown ones, and fills a new instance only where a key appeared, so
 * missing keys keep "" or an empty list. toJson refuses a null value and writes all three keys.
 */
package com.zenmenix.android.component_related_topic.info

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class RelatedTopicNewsListInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedTopicNewsListInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nextPageUrl", "tabId",
      "groupList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nextPageUrl")

  private val groupListAdapter: JsonAdapter<List<RelatedTopicGroupInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedTopicGroupInfo::class.java),
      emptySet(), "groupList")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RelatedTopicNewsListInfo {
    reader.beginObject()
    var nextPageUrl: String? = null
    var tabId: String? = null
    var groupList: List<RelatedTopicGroupInfo>? = null
    // Keys may come in any order or repeat; each branch overwrites its local, so the last
    // occurrence wins. Unknown names are consumed together with their values so the reader stays
    // on the next key.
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
    // Example: {"nextPageUrl":"p2","foo":[1]} yields nextPageUrl "p2", tabId "" and an empty
    // groupList, with foo skipped.
    return RelatedTopicNewsListInfo().apply {
      this.nextPageUrl = nextPageUrl ?: this.nextPageUrl
      this.tabId = tabId ?: this.tabId
      this.groupList = groupList ?: this.groupList
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: RelatedTopicNewsListInfo?) {
    // Null is rejected here; callers that must read or write null wrap this adapter with
    // nullSafe().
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

  /**
   * Capacity 46 is exact: 21 characters of "GeneratedJsonAdapter(", 24 of the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RelatedTopicNewsListInfo").append(')') }
}
