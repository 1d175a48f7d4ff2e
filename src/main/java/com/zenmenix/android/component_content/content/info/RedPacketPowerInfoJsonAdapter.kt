/*
 * Maps RedPacketPowerInfo to and from a JSON object whose three keys all accept null. fromJson
 * records the keys it finds in a bitmask and makes no null checks. It builds the result directly
 * when all three keys appeared, and otherwise through the cached default-filling constructor.
 * toJson writes every key, including keys whose value is null.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedPacketPowerInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedPacketPowerInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "power", "redmsg")
  /**
   * A boxed Integer adapter, so a JSON null decodes to null instead of failing; errorCode and
   * power both use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "errorCode")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "redmsg")
  @Volatile
  private var constructorRef: Constructor<RedPacketPowerInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RedPacketPowerInfo)"

  override fun fromJson(reader: JsonReader): RedPacketPowerInfo {
    // These start at null, not at the property defaults of 0; when a key is missing, the mask
    // rather than this value decides what the constructor stores.
    var errorCode: Int? = null
    var power: Int? = null
    var redmsg: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit null also clears bit 0, so the result holds null here, not the default 0.
          errorCode = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          power = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          redmsg = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    // Every field was present: call the primary constructor, else the synthetic one that fills defaults
    if (mask0 == 0xfffffff8.toInt()) {
      // The mask 0xfffffff8 means bits 0 to 2 were all cleared, so every key was present.
      return RedPacketPowerInfo(errorCode, power, redmsg)
    } else {
      // The parameter types mirror the property types: boxed Integer for the nullable ints, then
      // the int mask and the marker.
      val localConstructor: Constructor<RedPacketPowerInfo> = this.constructorRef ?: RedPacketPowerInfo::class.java.getDeclaredConstructor(
          Integer::class.java, Integer::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Example: {"power":3} leaves the mask at 0xfffffffd, so errorCode gets its default 0 and
      // redmsg gets its default null.
      return localConstructor.newInstance(errorCode, power, redmsg, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, info: RedPacketPowerInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errorCode")
    nullableIntAdapter.toJson(writer, info.errorCode)
    writer.name("power")
    nullableIntAdapter.toJson(writer, info.power)
    writer.name("redmsg")
    nullableStringAdapter.toJson(writer, info.redmsg)
    writer.endObject()
  }
}
