/*
 * Converts SettingConfigInfo to and from JSON with Moshi, field by field. fromJson matches keys
 * against a prebuilt options list and clears one bit in a mask for each of the six fields it
 * reads. It then calls the primary constructor if all six were seen. Otherwise it calls the Kotlin
 * defaults constructor, looked up once and cached, so absent fields keep their declared defaults.
 * toJson writes the six fields in a fixed order.
 */
package com.zenmenix.android.component_setting.setting

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingConfigInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingConfigInfo>() {
  /**
   * selectName returns an index into this list, and that index matches the branches 0 to 5 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "ligIcon", "nigIcon",
      "title", "url", "isLogin")

  /**
   * Nullable adapter: an explicit JSON null is stored as null instead of the default. For example,
   * "title": null gives null, not "".
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "position")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ligIcon")

  @Volatile
  private var constructorRef: Constructor<SettingConfigInfo>? = null

  override fun fromJson(reader: JsonReader): SettingConfigInfo {
    val result: SettingConfigInfo
    reader.beginObject()
    var position: Int? = null
    var ligIcon: String? = null
    var nigIcon: String? = null
    var title: String? = null
    var url: String? = null
    var isLogin: String? = null
    // Starts with all bits set; bit i stays set only while field i is absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          position = intAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          ligIcon = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          nigIcon = stringAdapter.fromJson(reader)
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
        5 -> {
          isLogin = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // This value has every bit set except the low six, meaning all six fields were read. If only
    // position and title arrive, bits 0 and 3 are cleared, giving 0xfffffff6, so the defaults path
    // is taken.
    if (mask0 == 0xffffffc0.toInt()) {
      result = SettingConfigInfo(position, ligIcon, nigIcon, title, url, isLogin)
    } else {
      // The synthetic constructor takes the six values, an int mask and a marker. Concurrent first
      // calls may each look it up, but they store the same constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef
          ?: SettingConfigInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // For each bit still set in mask0, the constructor substitutes that field's default; the
      // marker argument is null.
      result = localConstructor.newInstance(position, ligIcon, nigIcon, title, url, isLogin,
          mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SettingConfigInfo?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("ligIcon")
    stringAdapter.toJson(writer, value_.ligIcon)
    writer.name("nigIcon")
    stringAdapter.toJson(writer, value_.nigIcon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("isLogin")
    stringAdapter.toJson(writer, value_.isLogin)
    writer.endObject()
  }

  override fun toString(): String {
    // 39 is the exact length of the string built here.
    return buildString(39) {
          append("GeneratedJsonAdapter(").append("SettingConfigInfo").append(')')
        }
  }
}
