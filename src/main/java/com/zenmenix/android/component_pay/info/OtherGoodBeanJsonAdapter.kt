/*
 * Converts OtherGoodBean to and from a JSON object. fromJson records each of the four fields it
 * sees as a cleared bit in mask0. It calls the constructor directly when all four were present.
 * Otherwise it calls the cached defaults constructor, so missing fields get 0 or "".
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OtherGoodBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtherGoodBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "goodsName", "describe",
        "url")

  /**
   * Uses a primitive Int adapter because type has no nullable form. A JSON null for type is
   * therefore an error, not a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "goodsName")

  @Volatile
  private var constructorRef: Constructor<OtherGoodBean>? = null

  override fun fromJson(reader: JsonReader): OtherGoodBean {
    // Starts at 0 rather than null. When type is absent, this 0 is passed but ignored, because bit
    // 0 stays set and the constructor supplies the default.
    var type: Int? = 0
    var goodsName: String? = null
    var describe: String? = null
    var url: String? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An unexpected null will yield a JsonDataException with this error message.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // goodsName, describe and url keep an explicit JSON null, which overrides their ""
          // defaults.
          goodsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          describe = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with bits 0 to 3 cleared, so all four names were present.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OtherGoodBean(
          type = type as Int,
          goodsName = goodsName,
          describe = describe,
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OtherGoodBean> = this.constructorRef ?:
          OtherGoodBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, {"type":2} leaves mask0 at 0xfffffffe, so type is 2 and goodsName, describe
      // and url become "". type is boxed as an Integer for newInstance.
      return localConstructor.newInstance(
          type,
          goodsName,
          describe,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OtherGoodBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes all four names, with type written as a JSON number.
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)

    writer.name("goodsName")
    nullableStringAdapter.toJson(writer, value_.goodsName)

    writer.name("describe")
    nullableStringAdapter.toJson(writer, value_.describe)

    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)

    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OtherGoodBean").append(')')
      }
}
