package com.zenmenix.android.component_mine.member

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts MemberChargeInfo to and from a JSON object using Moshi. fromJson reads the five known
 * keys with one shared nullable String adapter, skips unknown keys, and marks each key it sees by
 * clearing a bit in mask0. With all five present it builds the object directly. Otherwise it calls
 * the cached synthetic defaults constructor so missing keys take their "" defaults. toJson writes
 * the five names in declaration order.
 */
class MemberChargeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberChargeInfo>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundImg", "padBackgroundImg", "icon", "title", "url")

  /**
   * Shared by all five properties, since each is String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImg")

  @Volatile
  private var constructorRef: Constructor<MemberChargeInfo>? = null

  /**
   * Capacity 38 equals the length of GeneratedJsonAdapter(MemberChargeInfo): 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MemberChargeInfo").append(')') }

  override fun fromJson(reader: JsonReader): MemberChargeInfo {
    var backgroundImg: String? = null
    var padBackgroundImg: String? = null
    var icon: String? = null
    var title: String? = null
    var url: String? = null
    // All bits start set; each key read clears its own bit, from bit 0 for backgroundImg up to bit
    // 4 for url.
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
          backgroundImg = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
          1 -> {
              // As with every field here, a JSON null yields null and still counts as present.
              padBackgroundImg = stringAdapter.fromJson(reader)
              mask0 = mask0 and (1 shl 1).inv()
          }
        2 -> {
          icon = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
      }
    }
    reader.endObject()
    // -0x20 is -1 with bits 0 to 4 cleared; JSON with only url gives -17, so the other four
    // default to "".
    return if (mask0 == -0x20) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      MemberChargeInfo(
          backgroundImg = backgroundImg,
          padBackgroundImg = padBackgroundImg,
        icon = icon,
        title = title,
        url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MemberChargeInfo> = this.constructorRef ?:
          MemberChargeInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Values must follow the parameter order from getDeclaredConstructor, then the mask and a
      // null marker.
      localConstructor.newInstance(
          backgroundImg,
          padBackgroundImg,
        icon,
        title,
        url,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MemberChargeInfo?) {
    // Throws on null rather than writing JSON null; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundImg")
    stringAdapter.toJson(writer, value_.backgroundImg)
    writer.name("padBackgroundImg")
    stringAdapter.toJson(writer, value_.padBackgroundImg)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
