/*
 * Converts JSON objects to and from ButtonInfo through Moshi. Reading walks the object's keys,
 * sends each known key to a string or int adapter and skips unknown keys, while a bitmask records
 * which optional string keys appeared. Once the object ends, the mask selects either the plain
 * constructor or a cached reflective constructor that fills absent fields with their declared
 * defaults. Writing emits all four fields in a fixed order.
 */
package com.zenmenix.android.component_board.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ButtonInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("btnName", "btnStyle", "btnAction",
      "btnActionUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "btnName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "btnStyle")

  @Volatile
  private var constructor: Constructor<ButtonInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ButtonInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ButtonInfo {
    var btnName: String? = null
    var btnStyle: Int? = null
    var btnAction: Int? = null
    var btnActionUrl: String? = null
    // All bits start set; bit 0 (btnName) and bit 3 (btnActionUrl) are cleared when those keys
    // appear, even if their value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          btnName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        // An explicit JSON null for a required int throws here; an absent key is caught only after
        // the object ends.
        1 -> btnStyle = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("btnStyle", "btnStyle",
            reader)
        2 -> btnAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("btnAction",
            "btnAction", reader)
        3 -> {
          btnActionUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The plain constructor runs only when both optional keys appeared, because clearing bits 0
    // and 3 of -1 gives 0x9.inv(). A JSON object with only btnName clears bit 0 alone, so the mask
    // is 0x1.inv() and the default path runs.
    return if (mask0 == 0x0000_0009.inv()) {
      ButtonInfo(
          btnName = btnName,
          btnStyle = btnStyle ?: throw Util.missingProperty("btnStyle", "btnStyle", reader),
          btnAction = btnAction ?: throw Util.missingProperty("btnAction", "btnAction", reader),
          btnActionUrl = btnActionUrl
      )
    } else {
      @Suppress("UNCHECKED_CAST") // Defaults make this safe.
      val constructor = this.constructor ?: ButtonInfo::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructor = it }
      // The trailing mask tells the constructor which arguments to replace with their declared
      // defaults, and the null fills the marker slot.
      constructor.newInstance(btnName,
          btnStyle ?: throw Util.missingProperty("btnStyle", "btnStyle", reader), btnAction
          ?: throw Util.missingProperty("btnAction", "btnAction", reader), btnActionUrl, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ButtonInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("btnName")
    stringAdapter.toJson(writer, value.btnName)
    writer.name("btnStyle")
    intAdapter.toJson(writer, value.btnStyle)
    writer.name("btnAction")
    intAdapter.toJson(writer, value.btnAction)
    writer.name("btnActionUrl")
    stringAdapter.toJson(writer, value.btnActionUrl)
    writer.endObject()
  }
}
