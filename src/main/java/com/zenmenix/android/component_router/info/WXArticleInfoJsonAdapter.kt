/*
 * Converts between JSON objects and WXArticleInfo with Moshi. fromJson reads eight known names,
 * rejects JSON null for any of them, and records each name seen by clearing its bit in mask0. If
 * all eight were present, it calls the constructor directly. Otherwise it calls the Kotlin
 * defaults constructor, looked up by reflection once and kept in constructorRef, so absent fields
 * get their declared defaults. toJson writes every property under the same names.
 */
package com.zenmenix.android.component_router.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WXArticleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WXArticleInfo>() {
  /**
   * Each name's index is also its parameter position and the mask bit cleared for it; for example,
   * open_type is index 5 and bit 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "articleType", "isHttp",
      "url", "redpacketData", "open_type", "ex2", "extData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "articleType")

  /**
   * This is filled by the first fromJson call that misses a field, and later calls reuse it. A
   * race may repeat the lookup, with either result kept.
   */
  @Volatile
  private var constructorRef: Constructor<WXArticleInfo>? = null

  override fun fromJson(reader: JsonReader): WXArticleInfo {
    // mask0 starts with all bits set, and bits 0 to 7 mark id through extData as absent until
    // read. For example, input with only id and url gives -1 with bits 0 and 3 cleared,
    // 0xfffffff6.
    var mask0 = -1
    var id: String? = null
    // The 0 placeholders and null strings reach the defaults constructor only with their bits
    // still set, so they are replaced by declared defaults such as open_type's "4".
    var articleType: Int? = 0
    var isHttp: Int? = 0
    var url: String? = null
    var redpacketData: String? = null
    var open_type: String? = null
    var ex2: String? = null
    var extData: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // Every property is non-null, so an explicit JSON null fails here instead of falling
          // back to the default.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          articleType = intAdapter.fromJson(reader)
          if (articleType == null) {
            throw Util.unexpectedNull("articleType", "articleType", reader)
          }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isHttp = intAdapter.fromJson(reader)
          if (isHttp == null) {
            throw Util.unexpectedNull("isHttp", "isHttp", reader)
          }

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          redpacketData = stringAdapter.fromJson(reader)
          if (redpacketData == null) {
            throw Util.unexpectedNull("redpacketData", "redpacketData", reader)
          }

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          open_type = stringAdapter.fromJson(reader)
          if (open_type == null) {
            throw Util.unexpectedNull("open_type", "open_type", reader)
          }

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          ex2 = stringAdapter.fromJson(reader)
          if (ex2 == null) {
            throw Util.unexpectedNull("ex2", "ex2", reader)
          }

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          extData = stringAdapter.fromJson(reader)
          if (extData == null) {
            throw Util.unexpectedNull("extData", "extData", reader)
          }

          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared. A repeated name only clears its own bit
    // again, so it cannot stand in for a missing one.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WXArticleInfo(
          id as String,
          articleType as Int,
          isHttp as Int,
          url as String,
          redpacketData as String,
          open_type as String,
          ex2 as String,
          extData as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WXArticleInfo> = this.constructorRef ?:
          WXArticleInfo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.java, Int::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask passed after the eight values tells the constructor which parameters to replace
      // with defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          articleType,
          isHttp,
          url,
          redpacketData,
          open_type,
          ex2,
          extData,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as options. All properties are non-null, so every key gets
   * a value.
   */
  override fun toJson(writer: JsonWriter, value_: WXArticleInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("articleType")
    intAdapter.toJson(writer, value_.articleType)

    writer.name("isHttp")
    intAdapter.toJson(writer, value_.isHttp)

    writer.name("url")
    stringAdapter.toJson(writer, value_.url)

    writer.name("redpacketData")
    stringAdapter.toJson(writer, value_.redpacketData)

    writer.name("open_type")
    stringAdapter.toJson(writer, value_.open_type)

    writer.name("ex2")
    stringAdapter.toJson(writer, value_.ex2)

    writer.name("extData")
    stringAdapter.toJson(writer, value_.extData)

    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length: 21 prefix characters, 13 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WXArticleInfo").append(')') }
}
