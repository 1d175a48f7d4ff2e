/*
 * Reads and writes NextUserBoughListInfo as JSON with Moshi. fromJson fills next_page_url and list
 * from matching keys, skips other keys, and notes in a bitmask which of the two were seen. List
 * elements are decoded by the adapter Moshi supplies for ArticleInfo. If both keys appear, the
 * plain constructor is used; otherwise a cached reflective default-argument constructor is used.
 */
package com.zenmenix.android.component_bought.bought.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NextUserBoughListInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextUserBoughListInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next_page_url", "list")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "next_page_url")

  private val nullableListOfArticleInfoAdapter: JsonAdapter<List<ArticleInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleInfo::class.java),
      emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<NextUserBoughListInfo>? = null

  override fun fromJson(reader: JsonReader): NextUserBoughListInfo {
    var nextPageUrl: String? = null
    var list: List<ArticleInfo>? = null

    // Bit 0 tracks next_page_url and bit 1 tracks list; a duplicate key overwrites the earlier
    // value and leaves the bit cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextPageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          list = nullableListOfArticleInfoAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared (0xfffffffc) means both keys were present, though either value may
    // still be JSON null because both properties are nullable.
    if (mask == 0xfffffffc.toInt()) {
      return NextUserBoughListInfo(
          next_page_url = nextPageUrl,
          list = list
      )
    }
    // A missing key keeps its bit set. For example, with only list present the mask is 0xfffffffe,
    // so next_page_url takes its default null.
    val constructorRef = this.constructorRef ?:
        NextUserBoughListInfo::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructorRef.newInstance(
        nextPageUrl,
        list,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: NextUserBoughListInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_page_url")
    nullableStringAdapter.toJson(writer, value.next_page_url)
    writer.name("list")
    nullableListOfArticleInfoAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  /**
   * 43 is a 21-character prefix, plus the 21-character class name, plus the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("NextUserBoughListInfo").append(')')
  }
}
