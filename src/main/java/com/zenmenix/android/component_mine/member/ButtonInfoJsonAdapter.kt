/*
 * Reads and writes ButtonInfo as a JSON object through Moshi. fromJson maps keys to indexes via
 * options, reads each value with one shared nullable String adapter, skips unknown keys, and
 * tracks in mask0 which of the four fields appeared. A complete object goes straight to the
 * primary constructor. A partial one goes through the synthetic defaults constructor, which is
 * looked up once and cached in constructorRef. toJson emits the four names in a fixed order.
 */
package com.zenmenix.android.component_mine.member

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ButtonInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText",
      "buttonToAuthType",
      "buttonTextColor",
      "buttonBackgroundColor")

  /**
   * One nullable String adapter serves all four properties, so no field here rejects JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "buttonText")

  @Volatile
  private var constructorRef: Constructor<ButtonInfo>? = null

  /**
   * Capacity 32 matches the length of GeneratedJsonAdapter(ButtonInfo): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ButtonInfo").append(')') }

  override fun fromJson(reader: JsonReader): ButtonInfo {
    var buttonText: String? = null
    var buttonToAuthType: String? = null
    var buttonTextColor: String? = null
    var buttonBackgroundColor: String? = null
    // Bit i stays set until field i is read, marking which constructor parameters still need their
    // defaults.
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
          // Reading an explicit JSON null stores null and clears the bit, so the empty-string
          // default is not applied.
          buttonText = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          buttonToAuthType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          buttonTextColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          buttonBackgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // -0x10 is -1 with bits 0 to 3 cleared; with only buttonText and buttonTextColor present,
    // mask0 is -6, so the other two default to "".
    return if (mask0 == -0x10) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      ButtonInfo(
        buttonText = buttonText,
        buttonToAuthType = buttonToAuthType,
        buttonTextColor = buttonTextColor,
        buttonBackgroundColor = buttonBackgroundColor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ButtonInfo> = this.constructorRef ?:
          ButtonInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match getDeclaredConstructor: four strings, the mask, then null for
      // the marker.
      localConstructor.newInstance(
        buttonText,
        buttonToAuthType,
        buttonTextColor,
        buttonBackgroundColor,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ButtonInfo?) {
    // A null value is refused here; nullable values must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("buttonToAuthType")
    stringAdapter.toJson(writer, value_.buttonToAuthType)
    writer.name("buttonTextColor")
    stringAdapter.toJson(writer, value_.buttonTextColor)
    writer.name("buttonBackgroundColor")
    stringAdapter.toJson(writer, value_.buttonBackgroundColor)
    writer.endObject()
  }
}
