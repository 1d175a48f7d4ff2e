/*
 * Converts between JSON objects and RelatedTopicOtherGroupInfo using five keys: id, name,
 * showMore, mainList and otherList. Adapters obtained once from the Moshi instance handle the
 * values: one String adapter shared by id and name, a Boolean adapter, and separate list adapters
 * for RelatedTopicItemInfo and RelatedTopicCompanyPersonInfo elements. fromJson gathers seen
 * values in nullable locals and copies them onto a new default instance; toJson writes every key
 * in the same fixed order.
 */
package com.zenmenix.android.component_related_topic.info

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class RelatedTopicOtherGroupInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedTopicOtherGroupInfo>() {
  /**
   * Indices follow this list, not the class's property order: branch 2 is showMore and branch 3 is
   * mainList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "showMore",
      "mainList", "otherList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showMore")

  private val mainListAdapter: JsonAdapter<List<RelatedTopicItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedTopicItemInfo::class.java),
      emptySet(), "mainList")

  private val otherListAdapter: JsonAdapter<List<RelatedTopicCompanyPersonInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RelatedTopicCompanyPersonInfo::class.java), emptySet(), "otherList")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): RelatedTopicOtherGroupInfo {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    // Boxed so that null can mark an absent key; the default false is only applied when the
    // instance is built.
    var showMore: Boolean? = null
    var mainList: List<RelatedTopicItemInfo>? = null
    var otherList: List<RelatedTopicCompanyPersonInfo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        2 -> {
          // A JSON null here throws with the property name, JSON name and reader path instead of
          // falling back to false.
          showMore = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showMore", "showMore",
              reader)
        }
        3 -> {
          mainList = mainListAdapter.fromJson(reader) ?: throw unexpectedNull("mainList", "mainList",
              reader)
        }
        4 -> {
          otherList = otherListAdapter.fromJson(reader) ?: throw unexpectedNull("otherList",
              "otherList", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelatedTopicOtherGroupInfo().apply {
      this.id = id ?: this.id
      this.name = name ?: this.name
      // Example: {"showMore":true,"mainList":[]} sets showMore to true and mainList to the parsed
      // empty list, leaving id and name "" and otherList the constructor's empty list.
      this.showMore = showMore ?: this.showMore
      this.mainList = mainList ?: this.mainList
      this.otherList = otherList ?: this.otherList
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: RelatedTopicOtherGroupInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("showMore")
    booleanAdapter.toJson(writer, value.showMore)
    writer.name("mainList")
    mainListAdapter.toJson(writer, value.mainList)
    writer.name("otherList")
    otherListAdapter.toJson(writer, value.otherList)
    writer.endObject()
  }

  /**
   * 48 = 21 + 26 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RelatedTopicOtherGroupInfo").append(')') }
}
