/*
 * Converts DiscountBean to and from JSON objects with Moshi, skipping unknown names on read.
 * fromJson reads each known name through a shared String or Int adapter and clears that name's bit
 * in a mask. If every name appeared, it calls the primary constructor. Otherwise it passes the
 * mask to Kotlin's defaults constructor, found by reflection once and then cached, so missing
 * properties get their declared defaults.
 */
package com.zenmenix.android.component_pay.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscountBean>() {
  /**
   * selectName returns a position in this list, and fromJson's branches and mask bits use the same
   * indices, so adding or reordering names must update both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actualPrice", "availableDays",
      "voucherTime", "vouchersDesc", "vouchersDiscountMoney", "voucherId", "vouchersTitle",
      "voucherType", "useConditions", "amt", "discountAmt")

  /**
   * One adapter is shared by all ten String? properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "actualPrice")

  /**
   * Used only for voucherType; fromJson rejects a JSON null read through it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "voucherType")

  @Volatile
  private var constructorRef: Constructor<DiscountBean>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DiscountBean").append(')') }

  override fun fromJson(reader: JsonReader): DiscountBean {
    var actualPrice: String? = null
    var availableDays: String? = null
    var voucherTime: String? = null
    var vouchersDesc: String? = null
    var vouchersDiscountMoney: String? = null
    var voucherId: String? = null
    var vouchersTitle: String? = null
    var voucherType: Int? = 0
    var useConditions: String? = null
    var amt: String? = null
    var discountAmt: String? = null
    // All bits set; bit i marks option i as still missing, and each branch clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actualPrice = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null keeps
          // null instead of the default "0".
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          availableDays = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          voucherTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          vouchersDesc = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          vouchersDiscountMoney = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          voucherId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          vouchersTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // A JSON null throws here because the property is a non-null Int.
          voucherType = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("voucherType", "voucherType", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          useConditions = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          amt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          discountAmt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFF800 has exactly the low eleven bits clear, so equality means every property appeared
    // and no defaults are needed.
    if (mask0 == 0xFFFFF800.toInt()) {
      return DiscountBean(
        actualPrice = actualPrice,
        availableDays = availableDays,
        voucherTime = voucherTime,
        vouchersDesc = vouchersDesc,
        vouchersDiscountMoney = vouchersDiscountMoney,
        voucherId = voucherId,
        vouchersTitle = vouchersTitle,
        voucherType = voucherType ?: 0,
        useConditions = useConditions,
        amt = amt,
        discountAmt = discountAmt
      )
    } else {
      // The parameters are the eleven properties, the Int mask and the marker type, which only the
      // defaults constructor takes.
      val localConstructor: Constructor<DiscountBean> = this.constructorRef ?:
          DiscountBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits select declared defaults. For {"voucherId":"7"}, mask0 is 0xFFFFFFDF, so
      // voucherId is "7", actualPrice becomes "0" and voucherType becomes 0. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          actualPrice,
          availableDays,
          voucherTime,
          vouchersDesc,
          vouchersDiscountMoney,
          voucherId,
          vouchersTitle,
          voucherType,
          useConditions,
          amt,
          discountAmt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DiscountBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written, in the same order as options, whatever its value.
    writer.beginObject()
    writer.name("actualPrice")
    stringAdapter.toJson(writer, value.actualPrice)
    writer.name("availableDays")
    stringAdapter.toJson(writer, value.availableDays)
    writer.name("voucherTime")
    stringAdapter.toJson(writer, value.voucherTime)
    writer.name("vouchersDesc")
    stringAdapter.toJson(writer, value.vouchersDesc)
    writer.name("vouchersDiscountMoney")
    stringAdapter.toJson(writer, value.vouchersDiscountMoney)
    writer.name("voucherId")
    stringAdapter.toJson(writer, value.voucherId)
    writer.name("vouchersTitle")
    stringAdapter.toJson(writer, value.vouchersTitle)
    writer.name("voucherType")
    intAdapter.toJson(writer, value.voucherType)
    writer.name("useConditions")
    stringAdapter.toJson(writer, value.useConditions)
    writer.name("amt")
    stringAdapter.toJson(writer, value.amt)
    writer.name("discountAmt")
    stringAdapter.toJson(writer, value.discountAmt)
    writer.endObject()
  }
}
