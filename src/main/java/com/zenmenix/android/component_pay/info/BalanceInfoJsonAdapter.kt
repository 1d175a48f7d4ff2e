/*
 * Reads and writes BalanceInfo as a JSON object with the single key otherBalance, which fromJson
 * treats as required and non-null.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otherBalance")

  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.java, emptySet(), "otherBalance")

  override fun fromJson(reader: JsonReader): BalanceInfo {
    var result: BalanceInfo? = null
    reader.beginObject()
    var otherBalance: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null result is rejected here; a repeated key keeps the last value read.
        0 -> otherBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherBalance",
            "otherBalance", reader)
      }
    }
    reader.endObject()
    // A key never seen leaves otherBalance null, which raises missingProperty instead of building
    // the object.
    result = BalanceInfo(
        otherBalance = otherBalance ?: throw Util.missingProperty("otherBalance", "otherBalance", reader)
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: BalanceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otherBalance")
    doubleAdapter.toJson(writer, value_.otherBalance)
    writer.endObject()
  }

  /**
   * 33 matches the output length: a 21-character prefix, 11 characters for BalanceInfo, then the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BalanceInfo").append(')')
  }
}
