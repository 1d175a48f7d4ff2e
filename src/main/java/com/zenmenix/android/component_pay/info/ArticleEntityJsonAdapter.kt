package com.zenmenix.android.component_pay.info

import vk.JsonAdapter
import vk.JsonReader
import vk.JsonWriter
import vk.Moshi

class ArticleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article_price",
      "source_id", "app_id", "title", "from_web_url")

  /**
   * One string adapter serves all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The boxed Double class matches the nullable article_price.
   */
  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.javaObjectType, emptySet(), "article_price")

  /**
   * There is no presence mask or required check, so any key that never appears stays null in the
   * result.
   */
  override fun fromJson(reader: JsonReader): ArticleEntity {
    var id: String? = null
    var article_price: Double? = null
    var source_id: String? = null
    var app_id: String? = null
    var title: String? = null
    var from_web_url: String? = null
    reader.b()
    while (reader.e()) {
      when (reader.F(options)) {
        -1 -> {
          reader.J()
          reader.N()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> article_price = doubleAdapter.fromJson(reader)
        2 -> source_id = stringAdapter.fromJson(reader)
        3 -> app_id = stringAdapter.fromJson(reader)
        4 -> title = stringAdapter.fromJson(reader)
        5 -> from_web_url = stringAdapter.fromJson(reader)
      }
    }
    reader.d()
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
   * All six keys are always written in a fixed order, whether or not their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("id")
    stringAdapter.toJson(writer, value_.id)
    writer.f("article_price")
    doubleAdapter.toJson(writer, value_.article_price)
    writer.f("source_id")
    stringAdapter.toJson(writer, value_.source_id)
    writer.f("app_id")
    stringAdapter.toJson(writer, value_.app_id)
    writer.f("title")
    stringAdapter.toJson(writer, value_.title)
    writer.f("from_web_url")
    stringAdapter.toJson(writer, value_.from_web_url)
    writer.e()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ArticleEntity").append(')')
  }
}
