/*
 * Converts ArticleInfo to and from JSON with Moshi. fromJson reads keys in any order through
 * per-type delegate adapters and records in a bitmask which of the seven fields appeared. It then
 * builds the object through the plain constructor if every field was present, or else through
 * Kotlin's default-argument constructor, found by reflection and cached. toJson writes all seven
 * fields in declaration order, under the same key names as the properties.
 */
package com.zenmenix.android.component_bought.bought.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ArticleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleInfo>() {
  /**
   * Each name's position here is the selectName result matched in fromJson, so this order must
   * stay in step with the when branches and mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("describe", "title", "pic", "id",
      "isHttp", "article_type", "web_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "describe")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pic")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "isHttp")

  /**
   * Looked up on the first object with a missing key and reused afterwards; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleInfo>? = null

  override fun fromJson(reader: JsonReader): ArticleInfo {
    var describe: String? = null
    var title: String? = null
    var pic: String? = null
    var id: String? = null
    var isHttp: Int? = 0
    var articleType: Int? = 0
    var webUrl: String? = null

    // Each bit starts set and is cleared when its field is read, bit 0 for describe through bit 6
    // for web_url.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws for describe, title, id, isHttp and article_type, which are non-null;
        // only pic and web_url accept null.
        0 -> {
          describe = stringAdapter.fromJson(reader) ?: throw unexpectedNull("describe", "describe",
              reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          pic = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          isHttp = intAdapter.fromJson(reader) ?: throw unexpectedNull("isHttp", "isHttp", reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          articleType = intAdapter.fromJson(reader) ?: throw unexpectedNull("article_type",
              "article_type", reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          webUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, however nested, are skipped instead of failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven low bits cleared gives 0xffffff80, so every field was present.
    if (mask == 0xffffff80.toInt()) {
      return ArticleInfo(
          describe = describe!!,
          title = title!!,
          pic = pic,
          id = id!!,
          isHttp = isHttp!!,
          article_type = articleType!!,
          web_url = webUrl
      )
    }
    // Set mask bits make those parameters take their defaults. With only title present the mask is
    // 0xfffffffd, so describe and id become empty strings, isHttp and article_type 0, and pic and
    // web_url null; the trailing null fills the marker parameter.
    val constructorRef = this.constructorRef ?:
        ArticleInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(
        describe,
        title,
        pic,
        id,
        isHttp,
        articleType,
        webUrl,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("describe")
    stringAdapter.toJson(writer, value.describe)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("pic")
    nullableStringAdapter.toJson(writer, value.pic)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isHttp")
    intAdapter.toJson(writer, value.isHttp)
    writer.name("article_type")
    intAdapter.toJson(writer, value.article_type)
    writer.name("web_url")
    nullableStringAdapter.toJson(writer, value.web_url)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 for the prefix, 11 for the name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ArticleInfo").append(')')
  }
}
