/*
 * Reads and writes PayQueryInfo as a JSON object with the keys subs and inApp, using one shared
 * String adapter for both. fromJson records which keys appeared in a bit mask. When a key is
 * absent, it builds the object through the reflected default-value constructor, so the Kotlin
 * defaults fill the gap.
 */
package com.zenmenix.android.component_pay.huawei

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayQueryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PayQueryInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subs", "inApp")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "subs")

  /**
   * Looked up lazily on first use; concurrent first calls may each do the reflection, but each
   * stores an equivalent constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<PayQueryInfo>? = null

  override fun fromJson(reader: JsonReader): PayQueryInfo {
    val result: PayQueryInfo
    // Each set bit marks a parameter that still needs its default; reading subs clears bit 0 and
    // reading inApp clears bit 1, so with both keys present -1 becomes -2 and then -4.
    var mask0 = -1
    reader.beginObject()
    var subs: String? = null
    var inApp: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a null value is rejected rather than falling back to the
          // empty default.
          subs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subs", "subs", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          inApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inApp", "inApp", reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Both bits cleared: every property was present, so the defaults are not needed.
    if (mask0 == -4) {
      result = PayQueryInfo(
          subs = subs!!,
          inApp = inApp!!
      )

    } else {
      val localConstructor: Constructor<PayQueryInfo>? = cachedConstructor
      // With only subs present the mask is -2, so inApp is passed as null with bit 1 still set and
      // the constructor substitutes the empty default.
      val constructor: Constructor<PayQueryInfo> = localConstructor ?: PayQueryInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      result = constructor.newInstance(
          subs,
          inApp,
          mask0,
          null)

    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PayQueryInfo?) {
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

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PayQueryInfo").append(')')
  }
}
