/*
 * Converts PayQueryInfo to and from a JSON object with string fields "subs" and "inApp". fromJson
 * matches each name against options by index, skips unknown names, rejects explicit nulls and
 * clears one bit of mask0 per field it sees. That mask then decides whether the plain constructor
 * or a cached reflective defaults constructor builds the result. toJson writes both fields in a
 * fixed order.
 */
package com.zenmenix.android.component_pay.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayQueryInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayQueryInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subs", "inApp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subs")

  /**
   * The defaults constructor is looked up once and then reused; volatile makes the stored
   * reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PayQueryInfo>? = null

  override fun toString(): String {
    val sb = java.lang.StringBuilder(34).apply {
      append("GeneratedJsonAdapter(")
      append("PayQueryInfo")
      append(')')
      }
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): PayQueryInfo {
    var subs: String? = null
    var inApp: String? = null
    // Every bit starts set; bit 0 stands for subs still missing and bit 1 for inApp still missing.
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
          // A JSON null here throws instead of storing null, since the field is non-null.
          subs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subs", "subs", reader)
          // Clears bit 0, for example turning -1 into 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          inApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inApp", "inApp", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Only when both bits are cleared does mask0 equal 0xfffffffc; JSON with just "subs" leaves
    // 0xfffffffd and takes the reflective path, so inApp falls back to "".
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PayQueryInfo(
          subs = subs as String,
          inApp = inApp as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PayQueryInfo> = this.constructorRef ?:
          PayQueryInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which parameters still need their "" default; the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(subs, inApp, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PayQueryInfo?) {
    // A null value throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("subs")
    stringAdapter.toJson(writer, value_.subs)

    writer.name("inApp")
    stringAdapter.toJson(writer, value_.inApp)
    writer.endObject()
  }
}
