/*
 * Converts ArticleEntity to and from a JSON object whose keys match the property names. Every
 * property is nullable and has no default, so fromJson needs no presence tracking: a missing key
 * leaves its value null, and the constructor is called directly.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article_price",
      "source_id", "app_id", "title", "from_web_url")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Uses the boxed Double type so the adapter can hand back null for the nullable price.
   */
  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "article_price")

  override fun fromJson(reader: JsonReader): ArticleEntity {
    var id: String? = null
    var article_price: Double? = null
    var source_id: String? = null
    var app_id: String? = null
    var title: String? = null
    var from_web_url: String? = null
    reader.beginObject()
    // Keys not in options are skipped along with their values; if a key repeats, the last value
    // read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> article_price = doubleAdapter.fromJson(reader)
        2 -> source_id = stringAdapter.fromJson(reader)
        3 -> app_id = stringAdapter.fromJson(reader)
        4 -> title = stringAdapter.fromJson(reader)
        5 -> from_web_url = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ArticleEntity(
        id = id,
        article_price = article_price,
        source_id = source_id,
        app_id = app_id,
        title = title,
        from_web_url = from_web_url
    )
  }

  /**
   * Writes all six keys in a fixed order whatever their values, and refuses a null entity itself.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("article_price")
    doubleAdapter.toJson(writer, value_.article_price)
    writer.name("source_id")
    stringAdapter.toJson(writer, value_.source_id)
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.app_id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("from_web_url")
    stringAdapter.toJson(writer, value_.from_web_url)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the result: 21 characters of prefix, 13 for ArticleEntity and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ArticleEntity").append(')')
  }
}
