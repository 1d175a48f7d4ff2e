/*
 * Reads and writes ArticleTagInfo as a JSON object for Moshi. fromJson walks the object's keys,
 * matches each against options and decodes every value through one shared string adapter, while a
 * bitmask records which keys appeared. When all six keys appear, the primary constructor is called
 * directly. Otherwise a defaults constructor, found by reflection and cached in constructorRef,
 * fills in the missing ones. toJson writes the six keys in a fixed order.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleTagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleTagInfo>() {
  /**
   * The order of these names gives the indexes matched in fromJson, so reordering them means
   * changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dataCode", "name", "info",
      "url", "time")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Volatile so that a constructor looked up on one thread is seen by the others; if two threads
   * race, the only cost is a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleTagInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticleTagInfo").append(')') }

  override fun fromJson(reader: JsonReader): ArticleTagInfo {
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    var id: String? = null
    var dataCode: String? = null
    var name: String? = null
    var info: String? = null
    var url: String? = null
    var time: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values. A key seen twice keeps its last
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dataCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          info = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          time = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits clear, which means every property was read. If only id and
    // url are present, the mask is 0xffffffee. The constructor path then runs, and the set bits 1,
    // 2, 3 and 5 give dataCode, name, info and time their defaults.
    if (mask0 == 0xffffffc0.toInt()) {
      return ArticleTagInfo(id, dataCode, name, info, url, time)
    }
    // Missing properties fall back to the defaults through the synthetic constructor
    val localConstructor: Constructor<ArticleTagInfo> = this.constructorRef
        ?: ArticleTagInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    return localConstructor.newInstance(id, dataCode, name, info, url, time, mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: ArticleTagInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("dataCode")
    stringAdapter.toJson(writer, value_.dataCode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("info")
    stringAdapter.toJson(writer, value_.info)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
