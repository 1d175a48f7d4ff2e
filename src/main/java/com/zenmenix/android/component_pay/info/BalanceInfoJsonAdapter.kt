package com.zenmenix.android.component_pay.info

import vk.JsonAdapter
import vk.JsonReader
import vk.JsonWriter
import vk.Moshi
import wk.Util

class BalanceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otherBalance")

  /**
   * Double::class.java is the primitive double here, matching the non-null otherBalance.
   */
  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.java, emptySet(), "otherBalance")

  override fun fromJson(reader: JsonReader): BalanceInfo {
    var result: BalanceInfo? = null
    reader.b()
    var otherBalance: Double? = null
    while (reader.e()) {
      when (reader.F(options)) {
        -1 -> {
          reader.J()
          reader.N()
        }
        // A present but null value throws here. An absent key instead throws after the loop, when
        // otherBalance is still null.
        0 -> otherBalance = doubleAdapter.fromJson(reader) ?: throw Util.w("otherBalance",
            "otherBalance", reader)
      }
    }
    reader.d()
    result = BalanceInfo(
        otherBalance = otherBalance ?: throw Util.o("otherBalance", "otherBalance", reader)
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: BalanceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("otherBalance")
    doubleAdapter.toJson(writer, value_.otherBalance)
    writer.e()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BalanceInfo").append(')')
  }
}
