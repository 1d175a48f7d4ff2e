/*
 * Converts PowerInfo to and from a JSON object with the integer keys power and errorCode, using
 * one shared Int adapter. fromJson tracks which keys appeared in a two-bit mask. It calls the
 * primary constructor when both keys appeared, and otherwise the cached default-filling
 * constructor. toJson always writes both keys.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PowerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PowerInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("power", "errorCode")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "power")
  @Volatile
  private var constructorRef: Constructor<PowerInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PowerInfo)"

  override fun fromJson(reader: JsonReader): PowerInfo {
    var power: Int? = 0
    var errorCode: Int? = 0
    // Bit 0 is cleared when power is read and bit 1 when errorCode is read; with both cleared, the
    // mask is 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null is rejected here, since power is a non-null Int.
          power = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power", "power", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          errorCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()

    // Every field was present: call the primary constructor, else the synthetic one that fills defaults
    if (mask0 == 0xfffffffc.toInt()) {
      return PowerInfo(power!!, errorCode!!)
    } else {
      val localConstructor: Constructor<PowerInfo> = this.constructorRef ?: PowerInfo::class.java.getDeclaredConstructor(
          Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Example: {"power":7} leaves the mask at 0xfffffffe, so bit 1 makes errorCode take its
      // default 0 while power stays 7.
      return localConstructor.newInstance(power, errorCode, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, info: PowerInfo?) {
    // A null input throws here; wrapping the adapter with nullSafe() handles nulls before this
    // point is reached.
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("power")
    intAdapter.toJson(writer, info.power)
    writer.name("errorCode")
    intAdapter.toJson(writer, info.errorCode)
    writer.endObject()
  }
}
