/*
 * Reads and writes ButtonInfo as a JSON object with six string keys. fromJson records which keys
 * it saw in a bit mask. It calls the plain constructor when all six came, and otherwise a defaults
 * constructor that is found once by reflection and then cached. toJson always writes all six keys
 * in a fixed order.
 */
package com.zenmenix.android.component_setting.integral

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonInfo>() {
  /**
   * The index order here must match the when branches in fromJson; selectName gives -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ligFontColor", "nigFontColor",
      "ligIcon", "name", "nigIcon", "url")

  /**
   * One adapter serves all six fields, since each one is a String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ligFontColor")

  /**
   * Filled on first use; concurrent first calls may each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<ButtonInfo>? = null

  override fun fromJson(reader: JsonReader): ButtonInfo {
    var ligFontColor: String? = null
    var nigFontColor: String? = null
    var ligIcon: String? = null
    var name: String? = null
    var nigIcon: String? = null
    var url: String? = null
    // Starts with every bit set; bit n is cleared when option n is read, so any bit still set
    // later means use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ligFontColor = stringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the field becomes null rather than the
          // empty-string default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          nigFontColor = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          ligIcon = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          nigIcon = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so the reader moves past the whole unknown pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all six keys clears the low six bits, which gives 0xffffffc0.
    return if (mask == 0xffffffc0.toInt()) {
      ButtonInfo(
          ligFontColor = ligFontColor,
          nigFontColor = nigFontColor,
          ligIcon = ligIcon,
          name = name,
          nigIcon = nigIcon,
          url = url
      )
    } else {
      // For example, with only name and url present the mask is 0xffffffd7, so bits 0, 1, 2 and 4
      // tell the constructor to fill those four fields with empty strings.
      val constructorRef = this.constructorRef ?:
          ButtonInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      constructorRef.newInstance(ligFontColor, nigFontColor, ligIcon, name, nigIcon, url, mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ButtonInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ligFontColor")
    stringAdapter.toJson(writer, value_.ligFontColor)
    writer.name("nigFontColor")
    stringAdapter.toJson(writer, value_.nigFontColor)
    writer.name("ligIcon")
    stringAdapter.toJson(writer, value_.ligIcon)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nigIcon")
    stringAdapter.toJson(writer, value_.nigIcon)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * Capacity 32 is the result's exact length: 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ButtonInfo").append(')') }
}
