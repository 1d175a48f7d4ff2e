/*
 * Converts JSPayDataInfo to and from a JSON object with Moshi. fromJson accepts names in any order
 * and clears one bit of mask0 for each field it sees. If all six were present it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor, so absent fields keep
 * their "" defaults. toJson always writes all six names.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class JSPayDataInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JSPayDataInfo>() {
  /**
   * selectName returns the index in this list, so the when branches and the mask bits (bit n for
   * index n) follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goods_name", "price", "orderSn",
        "storeGroupName", "ifUseCoupon", "couponType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "goods_name")

  /**
   * Used for the four non-null fields. An explicit JSON null for one of them throws below, while a
   * missing name falls back to the default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderSn")

  /**
   * Holds the defaults constructor after its first reflective lookup, so later partial objects
   * skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<JSPayDataInfo>? = null

  override fun fromJson(reader: JsonReader): JSPayDataInfo {
    reader.beginObject()
    var goods_name: String? = null
    var price: String? = null
    var orderSn: String? = null
    var storeGroupName: String? = null
    var ifUseCoupon: String? = null
    var couponType: String? = null

    // Starts with every bit set, and each field read clears its own bit, so a bit still set
    // afterwards means that parameter was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is kept and still clears the bit, so the object gets null rather
          // than the "" default.
          goods_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // An unexpected null will yield a JsonDataException with this error message.
          orderSn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderSn", "orderSn",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // An unexpected null will yield a JsonDataException with this error message.
          storeGroupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeGroupName",
              "storeGroupName", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // An unexpected null will yield a JsonDataException with this error message.
          ifUseCoupon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ifUseCoupon",
              "ifUseCoupon", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // An unexpected null will yield a JsonDataException with this error message.
          couponType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponType",
              "couponType", reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every field was read. The non-null
    // locals were then all assigned, since a null would have thrown.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JSPayDataInfo(
          goods_name = goods_name,
          price = price,
          orderSn = orderSn as String,
          storeGroupName = storeGroupName as String,
          ifUseCoupon = ifUseCoupon as String,
          couponType = couponType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JSPayDataInfo> = this.constructorRef ?:
          JSPayDataInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For example, JSON holding only orderSn leaves mask0 at 0xfffffffb, with bits 0, 1, 3, 4
      // and 5 still set. The constructor then fills goods_name, price, storeGroupName, ifUseCoupon
      // and couponType with "" and ignores the nulls passed for them. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          goods_name,
          price,
          orderSn,
          storeGroupName,
          ifUseCoupon,
          couponType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JSPayDataInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in declaration order, but fromJson matches by name, so reading back does
    // not depend on this order.
    writer.beginObject()
    writer.name("goods_name")
    nullableStringAdapter.toJson(writer, value_.goods_name)

    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)

    writer.name("orderSn")
    stringAdapter.toJson(writer, value_.orderSn)

    writer.name("storeGroupName")
    stringAdapter.toJson(writer, value_.storeGroupName)

    writer.name("ifUseCoupon")
    stringAdapter.toJson(writer, value_.ifUseCoupon)

    writer.name("couponType")
    stringAdapter.toJson(writer, value_.couponType)

    writer.endObject()
  }

  /**
   * A capacity of 35 equals the length of "GeneratedJsonAdapter(JSPayDataInfo)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JSPayDataInfo").append(')')
      }
}
