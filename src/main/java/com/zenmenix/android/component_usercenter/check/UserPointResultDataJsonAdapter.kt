/*
 * Converts UserPointResultData to and from JSON with Moshi. fromJson matches keys against options
 * by index, skips unknown keys, and records which properties appeared in a bitmask. When both
 * appeared it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * found once by reflection and cached in constructorRef, so missing properties keep their declared
 * defaults.
 */
package com.zenmenix.android.component_usercenter.check

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserPointResultDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserPointResultData>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("isShow", "remark")

  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isShow")

  @JvmField
  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "remark")

  /**
   * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
   * each look it up, which gives the same result.
   */
  @Volatile
  @JvmField
  var constructorRef: Constructor<UserPointResultData>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserPointResultData").append(')')
  }

  override fun fromJson(reader: JsonReader): UserPointResultData {
    var isShow = 0
    var remark: String? = null
    // Each cleared bit marks a property read from JSON; the defaults constructor fills in the rest
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // isShow is a non-null Int, so an explicit JSON null throws instead of falling back to
          // 0.
          isShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          remark = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. With only isShow in the
    // JSON, mask0 is -2 and remark takes its default instead of staying null.
    return if (mask0 == -4) {
      UserPointResultData(isShow, remark)
    } else {
      val localConstructor = constructorRef ?:
          UserPointResultData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      localConstructor.newInstance(isShow, remark, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserPointResultData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isShow")
    intAdapter.toJson(writer, value.isShow)
    writer.name("remark")
    stringAdapter.toJson(writer, value.remark)
    writer.endObject()
  }
}
