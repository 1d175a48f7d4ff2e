/*
 * Converts UserPointResult to and from JSON with Moshi, handing the data object to the adapter
 * Moshi supplies for UserPointResultData. fromJson tracks seen keys in a bitmask, as the sibling
 * adapter does, and uses the primary constructor only when all three keys appeared; otherwise the
 * cached defaults constructor restores the missing defaults.
 */
package com.zenmenix.android.component_usercenter.check

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserPointResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserPointResult>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  @JvmField
  val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  @JvmField
  val msgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

  @JvmField
  val dataAdapter: JsonAdapter<UserPointResultData?> = moshi.adapter(UserPointResultData::class.java,
      emptySet(), "data")

  @Volatile
  @JvmField
  var constructorRef: Constructor<UserPointResult>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserPointResult").append(')')
  }

  override fun fromJson(reader: JsonReader): UserPointResult {
    var code: String? = null
    var msg: String? = null
    var data: UserPointResultData? = null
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
          // code is non-null, so an explicit JSON null throws rather than falling back to "-1";
          // only an absent key gets the default.
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for msg still clears bit 1, so the result keeps null rather than the
          // default.
          msg = msgAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 means bits 0 to 2 are all cleared. If code is missing, bit 0 stays set and code, still
    // null here, is replaced by the default "-1" in the defaults constructor.
    return if (mask0 == -8) {
      UserPointResult(code as String, msg, data)
    } else {
      val localConstructor = constructorRef ?:
          UserPointResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          UserPointResultData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      localConstructor.newInstance(code, msg, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserPointResult?) {
    // Null values are rejected here; writing a nullable value needs nullSafe(), as the message
    // says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("msg")
    msgAdapter.toJson(writer, value.msg)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
