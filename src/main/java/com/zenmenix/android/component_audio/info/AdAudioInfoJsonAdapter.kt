/*
 * Converts AdAudioInfo to and from a JSON object whose only recognised key is ggdata. fromJson
 * uses a bit mask to record whether that key appeared. It then picks either the plain constructor
 * or a reflective defaults constructor, caching the reflective one for later calls. toJson always
 * writes the ggdata key.
 */
package com.zenmenix.android.component_audio.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdAudioInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdAudioInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ggdata")

  /**
   * Handles both present and null ggdata values, so an explicit JSON null yields a null bean.
   */
  private val ggdataAdapter: JsonAdapter<GgdataBean?> =
      moshi.adapter(GgdataBean::class.java, emptySet(), "ggdata")

  @Volatile
  private var constructorRef: Constructor<AdAudioInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdAudioInfo").append(')') }

  override fun fromJson(reader: JsonReader): AdAudioInfo {
    var ggdata: GgdataBean? = null
    // Starts with all bits set. Bit 0 is cleared once the ggdata key has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for ggdata and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          ggdata = ggdataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the input are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If ggdata was seen, the mask is 0xfffffffe and the normal constructor is used. For {}, the
    // mask stays -1, so the defaults constructor is called and ggdata takes its declared default.
    return if (mask0 == 0xfffffffe.toInt()) {
      AdAudioInfo(
          ggdata = ggdata
      )
    } else {
      // The constructor is looked up once and stored in the volatile field, so later calls reuse
      // it.
      val localConstructor: Constructor<AdAudioInfo> = this.constructorRef ?:
          AdAudioInfo::class.java.getDeclaredConstructor(GgdataBean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. The mask tells the constructor which
      // arguments take their defaults.
      localConstructor.newInstance(
          ggdata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdAudioInfo?) {
    if (value_ == null) {
      // Rejects null unless the adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ggdata")
    ggdataAdapter.toJson(writer, value_.ggdata)
    writer.endObject()
  }
}
