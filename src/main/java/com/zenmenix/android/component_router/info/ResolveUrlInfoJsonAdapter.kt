/*
 * Converts between JSON objects and ResolveUrlInfo with Moshi, reading nine known names and
 * skipping any others. fromJson collects values into locals and uses mask0 to record whether
 * isHttp was read. It then calls the plain constructor, or, when isHttp was absent, the Kotlin
 * defaults constructor, which is found by reflection and cached in constructorRef. toJson writes
 * all nine properties back under the same names in a fixed order.
 */
package com.zenmenix.android.component_router.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResolveUrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResolveUrlInfo>() {
  /**
   * Name order here fixes the indices that selectName returns, and both the when branches in
   * fromJson and the mask bit for isHttp (index 6) depend on it, so reordering needs all three
   * updated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article_type",
      "type", "keyword", "link", "articleContentTag", "isHttp", "oneline_news_code", "idString")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "article_type")

  /**
   * This non-null int adapter serves only isHttp, so a JSON null for it is rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "isHttp")

  /**
   * The lookup runs on the first fromJson call that lacks isHttp, and later calls reuse the cached
   * constructor. Concurrent first calls may each look it up, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ResolveUrlInfo>? = null

  override fun fromJson(reader: JsonReader): ResolveUrlInfo {
    // Bit 6 is cleared once isHttp is read, and set bits tell the defaults constructor to use
    // defaults. The other fields never clear a bit, so an absent one is simply passed as null.
    var mask0 = -1
    var id: String? = null
    var article_type: Int? = null
    var type: Int? = null
    var keyword: String? = null
    var link: String? = null
    var articleContentTag: String? = null
    // This placeholder 0 is passed only while bit 6 is still set, in which case the constructor
    // takes the default for isHttp instead.
    var isHttp: Int? = 0
    var oneline_news_code: String? = null
    var idString: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // The nullable adapters accept a JSON null and leave the field null. A repeated name
        // overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> article_type = nullableIntAdapter.fromJson(reader)
        2 -> type = nullableIntAdapter.fromJson(reader)
        3 -> keyword = stringAdapter.fromJson(reader)
        4 -> link = stringAdapter.fromJson(reader)
        5 -> articleContentTag = stringAdapter.fromJson(reader)
        6 -> {
          isHttp = intAdapter.fromJson(reader)
          if (isHttp == null) {
            throw Util.unexpectedNull("isHttp", "isHttp", reader)
          }

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> oneline_news_code = stringAdapter.fromJson(reader)
        8 -> idString = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, input containing isHttp gives mask0 0xffffffbf and takes the direct call.
    // Without it, mask0 stays -1 and the reflective call supplies the default.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResolveUrlInfo(
          id,
          article_type,
          type,
          keyword,
          link,
          articleContentTag,
          isHttp as Int,
          oneline_news_code,
          idString
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResolveUrlInfo> = this.constructorRef ?:
          ResolveUrlInfo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          article_type,
          type,
          keyword,
          link,
          articleContentTag,
          isHttp,
          oneline_news_code,
          idString,
          mask0,
          null
      )
    }
  }

  /**
   * Nullable properties go through the nullable adapters, so null values are handed to the writer
   * rather than rejected.
   */
  override fun toJson(writer: JsonWriter, value_: ResolveUrlInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("article_type")
    nullableIntAdapter.toJson(writer, value_.article_type)

    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)

    writer.name("keyword")
    stringAdapter.toJson(writer, value_.keyword)

    writer.name("link")
    stringAdapter.toJson(writer, value_.link)

    writer.name("articleContentTag")
    stringAdapter.toJson(writer, value_.articleContentTag)

    writer.name("isHttp")
    intAdapter.toJson(writer, value_.isHttp)

    writer.name("oneline_news_code")
    stringAdapter.toJson(writer, value_.oneline_news_code)

    writer.name("idString")
    stringAdapter.toJson(writer, value_.idString)

    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 prefix characters, 14 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResolveUrlInfo").append(')') }
}
