/*
 * Reads and writes TopicCategoryListInfo as a JSON object with six keys named like its properties.
 * fromJson gathers each recognised value into a local variable. It then starts from a
 * default-constructed instance and overwrites only the properties whose key was present, so absent
 * keys keep the class defaults. toJson writes all six keys in a fixed order. The key order in
 * options is what fromJson's index branches rely on, so the two must change together.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopicCategoryListInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicCategoryListInfo>() {
  /**
   * selectName returns a key's position in this list, or -1 for any other key, so reordering the
   * list would send values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category_id", "category_name",
      "ui_type", "is_nextpage", "news_list", "pageNum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category_id")

  /**
   * Shared by ui_type, is_nextpage and pageNum.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "ui_type")

  private val articleListAdapter: JsonAdapter<List<ArticleInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleInfo::class.java),
      emptySet(), "news_list")

  override fun fromJson(reader: JsonReader): TopicCategoryListInfo {
    var category_id: String? = null
    var category_name: String? = null
    var ui_type: Int? = null
    var is_nextpage: Int? = null
    var news_list: List<ArticleInfo>? = null
    var news_listSet = false
    var pageNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a string or int key's adapter gives back null, fromJson throws instead of falling
        // back to the default.
        0 -> category_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_id",
            "category_id", reader)
        1 -> category_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_name",
            "category_name", reader)
        2 -> ui_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ui_type", "ui_type",
            reader)
        3 -> is_nextpage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_nextpage",
            "is_nextpage", reader)
        // news_list may be null, so a flag records that the key appeared. An explicit null then
        // replaces the default, while a missing key leaves the default in place.
        4 -> {
          news_list = articleListAdapter.fromJson(reader)
          news_listSet = true
        }
        5 -> pageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNum", "pageNum",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = TopicCategoryListInfo()
    // For input {"category_id":"7"}, only category_id becomes "7" and the other five properties
    // keep what the constructor set.
    result.category_id = category_id ?: result.category_id
    result.category_name = category_name ?: result.category_name
    result.ui_type = ui_type ?: result.ui_type
    result.is_nextpage = is_nextpage ?: result.is_nextpage
    if (news_listSet) {
      result.news_list = news_list
    }
    result.pageNum = pageNum ?: result.pageNum
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TopicCategoryListInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.category_id)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.category_name)
    writer.name("ui_type")
    intAdapter.toJson(writer, value_.ui_type)
    writer.name("is_nextpage")
    intAdapter.toJson(writer, value_.is_nextpage)
    writer.name("news_list")
    articleListAdapter.toJson(writer, value_.news_list)
    writer.name("pageNum")
    intAdapter.toJson(writer, value_.pageNum)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TopicCategoryListInfo").append(')') }
}
