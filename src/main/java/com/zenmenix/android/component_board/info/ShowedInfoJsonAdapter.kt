/*
 * Converts JSON objects to and from ShowedInfo through Moshi, handing id, isShowed and showedDate
 * to int, boolean and string adapters. While reading, a bitmask tracks which defaulted keys
 * appeared. At the end the plain constructor is used when both appeared, and otherwise a cached
 * reflective constructor applies the declared defaults. Writing always emits all three fields.
 */
package com.zenmenix.android.component_board.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowedInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowedInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isShowed", "showedDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isShowed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "showedDate")

  @Volatile
  private var constructor: Constructor<ShowedInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ShowedInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowedInfo {
    var id: Int? = null
    // The false is only a placeholder: when the key is absent, bit 1 stays set and the constructor
    // applies the declared default.
    var isShowed: Boolean? = false
    var showedDate: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id has no default, so an explicit null throws here and an absent key throws while the
        // object is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          isShowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowed", "isShowed",
              reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          showedDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Having both defaulted keys present clears bits 1 and 2, which gives 0x6.inv(). For {"id":5}
    // the mask stays -1, so the reflective path sets isShowed to false and showedDate to null.
    return if (mask0 == 0x0000_0006.inv()) {
      // On this path isShowed was assigned from a non-null read, so the cast cannot fail.
      ShowedInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isShowed = isShowed as Boolean,
          showedDate = showedDate
      )
    } else {
      @Suppress("UNCHECKED_CAST") // Defaults make this safe.
      val constructor = this.constructor ?: ShowedInfo::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructor = it }
      constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), isShowed, showedDate,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ShowedInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("isShowed")
    booleanAdapter.toJson(writer, value.isShowed)
    writer.name("showedDate")
    stringAdapter.toJson(writer, value.showedDate)
    writer.endObject()
  }
}
