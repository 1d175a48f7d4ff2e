/*
 * Converts OrderInfo to and from a JSON object holding one optional orderSn. It uses a one-bit
 * mask to record whether orderSn appeared. That bit decides between the direct constructor and the
 * cached reflective defaults constructor.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class OrderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderSn")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "orderSn")

  @Volatile
  private var constructorRef: Constructor<OrderInfo>? = null

  override fun fromJson(reader: JsonReader): OrderInfo {
    var orderSn: String? = null
    // Bit 0 is cleared when orderSn is read and stays set when the name is absent.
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
          orderSn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means orderSn was present, even as null, so the value is passed as read. For
    // example, {"orderSn":null} gives an OrderInfo holding null, while {} gives "" through the
    // defaults constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderInfo(
          orderSn = orderSn
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderInfo> = this.constructorRef ?:
          OrderInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          orderSn,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderSn")
    // A null orderSn goes through the nullable adapter instead of throwing.
    nullableStringAdapter.toJson(writer, value_.orderSn)

    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderInfo").append(')')
      }
}
