/*
 * Reads and writes TopicListInfo as a JSON object with the keys topic, list, android_ad and
 * categoryPageMap, passing each value to a Moshi adapter for its type. Every property is nullable,
 * so fromJson never rejects a null value. It records which keys appeared and assigns only those
 * onto a new instance. toJson writes the four keys in that order.
 */
package com.zenmenix.android.component_topic.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopicListInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicListInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topic", "list", "android_ad",
      "categoryPageMap")

  /**
   * Typed as a nullable TopicInfo, and the value it returns is assigned without a null check.
   */
  private val topicAdapter: JsonAdapter<TopicInfo?> = moshi.adapter(TopicInfo::class.java,
      emptySet(), "topic")

  private val categoryListAdapter: JsonAdapter<MutableList<TopicCategoryListInfo>> = moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, TopicCategoryListInfo::class.java),
      emptySet(), "list")

  private val adListAdapter: JsonAdapter<MutableList<AdInfo>> = moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, AdInfo::class.java), emptySet(),
      "android_ad")

  /**
   * Int::class.javaObjectType asks for boxed Integer values, since a map cannot hold primitive
   * ints.
   */
  private val categoryPageMapAdapter: JsonAdapter<MutableMap<String, Int>> = moshi.adapter(
      Types.newParameterizedType(MutableMap::class.java, String::class.java, Int::class.javaObjectType),
      emptySet(), "categoryPageMap")

  override fun fromJson(reader: JsonReader): TopicListInfo {
    var topic: TopicInfo? = null
    // Because all defaults in TopicListInfo are null, a key given as null and a missing key end up
    // the same. The flags only decide whether an assignment happens.
    var topicSet = false
    var list: MutableList<TopicCategoryListInfo>? = null
    var listSet = false
    var android_ad: MutableList<AdInfo>? = null
    var android_adSet = false
    var categoryPageMap: MutableMap<String, Int>? = null
    var categoryPageMapSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topic = topicAdapter.fromJson(reader)
          topicSet = true
        }
        1 -> {
          list = categoryListAdapter.fromJson(reader)
          listSet = true
        }
        2 -> {
          android_ad = adListAdapter.fromJson(reader)
          android_adSet = true
        }
        3 -> {
          categoryPageMap = categoryPageMapAdapter.fromJson(reader)
          categoryPageMapSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside options are consumed, both name and value, so reading continues with the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = TopicListInfo()
    if (topicSet) {
      result.topic = topic
    }
    if (listSet) {
      result.list = list
    }
    if (android_adSet) {
      result.android_ad = android_ad
    }
    if (categoryPageMapSet) {
      result.categoryPageMap = categoryPageMap
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TopicListInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    topicAdapter.toJson(writer, value_.topic)
    writer.name("list")
    categoryListAdapter.toJson(writer, value_.list)
    writer.name("android_ad")
    adListAdapter.toJson(writer, value_.android_ad)
    writer.name("categoryPageMap")
    categoryPageMapAdapter.toJson(writer, value_.categoryPageMap)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("TopicListInfo").append(')') }
}
