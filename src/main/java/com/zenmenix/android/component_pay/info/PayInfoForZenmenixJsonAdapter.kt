/*
 * Converts PayInfoForZenmenix to and from a JSON object with the keys code, msg and url. Names are
 * matched by index against a prebuilt options table. One nullable string adapter serves both msg
 * and url. Reading builds the object only after the whole object has been consumed.
 */
package com.zenmenix.android.component_pay.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayInfoForZenmenixJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayInfoForZenmenix>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "url")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  override fun toString(): String = "GeneratedJsonAdapter(${"PayInfoForZenmenix"})"

  override fun fromJson(reader: JsonReader): PayInfoForZenmenix {
    // Starts at -1, the same as the constructor default, so a JSON object without "code" still
    // yields -1.
    var code: Int? = -1
    var msg: String? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so 0, 1 and 2 mean code, msg and url.
      // Any other key gives -1; for example, "extra": 5 is discarded by skipName and then
      // skipValue.
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader)
        1 -> msg = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayInfoForZenmenix(
        code = code,
        msg = msg,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value: PayInfoForZenmenix?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order: code, then msg, then url.
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("msg")
    stringAdapter.toJson(writer, value.msg)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
