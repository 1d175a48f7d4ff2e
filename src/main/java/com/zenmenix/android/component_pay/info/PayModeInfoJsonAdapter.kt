/*
 * Reads and writes PayModeInfo as a JSON object with the keys payMode and state, and gets the
 * PayType adapter from the given Moshi. Both keys are required: a missing key or a JSON null fails
 * with a Moshi exception, and unknown keys are skipped.
 */
package com.zenmenix.android.component_pay.info

import com.zenmenix.android.component_pay.service.PayType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayModeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayModeInfo>() {
  /**
   * Index 0 is payMode and index 1 is state, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payMode", "state")

  private val payModeAdapter: JsonAdapter<PayType> = moshi.adapter(PayType::class.java, emptySet(),
      "payMode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "state")

  override fun toString(): String = "GeneratedJsonAdapter(PayModeInfo)"

  override fun fromJson(reader: JsonReader): PayModeInfo {
    reader.beginObject()
    var payMode: PayType? = null
    var state: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payMode = payModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMode",
            "payMode", reader)
        1 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the constructor properties are parsed, and the constructor rebuilds the LiveData from
    // state, so state 1 gives true.
    return PayModeInfo(
        payMode = payMode ?: throw Util.missingProperty("payMode", "payMode", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  /**
   * Only payMode and state are written, and the LiveData is never serialized.
   */
  override fun toJson(writer: JsonWriter, value: PayModeInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payMode")
    payModeAdapter.toJson(writer, value.payMode)
    writer.name("state")
    intAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
