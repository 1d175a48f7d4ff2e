/*
 * Reads and writes EnterInfo as a JSON object with the keys imgUrl and url, using one string
 * adapter for both. fromJson records in a bit mask which keys appeared. It calls the plain
 * constructor only when both keys were read. Otherwise it calls Kotlin's defaults constructor,
 * found by reflection and cached, which fills in the skipped fields. toJson always writes both
 * keys in that order.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnterInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnterInfo>() {
  /**
   * The order here fixes the indexes selectName returns and the mask bits: imgUrl is 0 and url is
   * 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imgUrl",
      "url")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imgUrl")

  @Volatile
  private var constructorRef: Constructor<EnterInfo>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EnterInfo").append(')') }

  override fun fromJson(reader: JsonReader): EnterInfo {
    var imgUrl: String? = null
    var url: String? = null
    // All bits start set, and reading a key clears its bit. An explicit JSON null also clears it,
    // so null is kept rather than the empty default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             imgUrl = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
             url = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only url present, mask0 is -1 and 0xfffffffd, so bit 0 stays set and this test
    // fails.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was read from the JSON
      return EnterInfo(
          imgUrl = imgUrl, url = url)
    } else {
      // Some parameters are missing: use the synthetic constructor that fills in defaults by mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EnterInfo> = this.constructorRef ?:
          EnterInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The found constructor is stored for later calls. It takes both strings, then the
            // mask, then a marker that is passed as null.
            this.constructorRef = it }
      return localConstructor.newInstance(
          imgUrl,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EnterInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imgUrl")
    stringAdapter.toJson(writer, value.imgUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
