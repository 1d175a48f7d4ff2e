/*
 * Reads and writes PayQueryResult as a JSON object with the single key orderStatus. fromJson
 * records in mask0 whether that key was seen. If it was, the constructor gets the parsed value,
 * which is null for a JSON null. If not, a reflected default-argument constructor gives
 * orderStatus its -1 default.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PayQueryResultJsonAdapter(moshi: Moshi) : JsonAdapter<PayQueryResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderStatus")

  private val orderStatusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderStatus")

  @Volatile
  private var cachedConstructor: Constructor<PayQueryResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PayQueryResult)"

  override fun fromJson(reader: JsonReader): PayQueryResult {
    reader.beginObject()
    var orderStatus: Int? = null
    // Bit 0 stays set until orderStatus is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderStatus = orderStatusAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0.inv() shl 1 is -2, so this matches only when bit 0 was cleared. A body without orderStatus
    // keeps mask0 at -1.
    if (mask0 == 0.inv() shl 1) {
      return PayQueryResult(
          orderStatus = orderStatus
      )
    } else {
      // The constructor is cached after the first body that lacks orderStatus, and the null passed
      // for it is ignored because bit 0 is set.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PayQueryResult> =
          this.cachedConstructor ?: PayQueryResult::class.java.getDeclaredConstructor(
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also {
              this.cachedConstructor = it
          }
      return localConstructor.newInstance(
          orderStatus,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PayQueryResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderStatus")
    // A null orderStatus is passed to the nullable Int adapter rather than rejected.
    orderStatusAdapter.toJson(writer, value.orderStatus)
    writer.endObject()
  }
}
