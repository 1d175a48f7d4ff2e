/*
 * Converts SourceIdApiResult to and from a JSON object with the keys code, msg, data and
 * comment_count, passing each value to an adapter taken from Moshi at construction. fromJson
 * accepts the keys in any order and records which ones appeared in a bit mask. It then calls
 * either the primary constructor or a cached reflective constructor that fills absent keys with
 * the class defaults. toJson writes all four keys in a fixed order.
 */
package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourceIdApiResultJsonAdapter(moshi: Moshi) : JsonAdapter<SourceIdApiResult>() {
  /**
   * selectName returns the position of the key in this list, so the order must match the 0 to 3
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data",
      "comment_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msg")

  private val sourceIdCommentInfoAdapter: JsonAdapter<SourceIdCommentInfo> =
      moshi.adapter<SourceIdCommentInfo>(SourceIdCommentInfo::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SourceIdApiResult>? = null

  override fun fromJson(reader: JsonReader): SourceIdApiResult {
    var code: Int = 0
    var msg: String? = null
    var data: SourceIdCommentInfo? = null
    var comment_count: String? = null
    // Bit i stays set while key i is absent; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for code throws rather than falling back to -1, because code is a non-null
          // Int.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null stores null and clears the bit, so the default "" is not
          // applied.
          msg = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = sourceIdCommentInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          comment_count = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four low bits were cleared, meaning every key arrived. Example: JSON
    // with only code and msg leaves 0xfffffffc, so the else branch runs, data becomes null and
    // comment_count becomes "0".
    if (mask0 == 0xfffffff0.toInt()) {
      return SourceIdApiResult(
          code = code,
          msg = msg,
          data = data,
          comment_count = comment_count
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          SourceIdApiResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, SourceIdCommentInfo::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it}
      // Set bits in the mask tell Kotlin's default-arguments constructor which parameters to
      // replace with their declared defaults, and the trailing null fills the marker slot.
      // Argument order must match the getDeclaredConstructor list.
      return localConstructor.newInstance(
          code,
          msg,
          data,
          comment_count,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SourceIdApiResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.name("data")
    sourceIdCommentInfoAdapter.toJson(writer, value_.data)
    writer.name("comment_count")
    stringAdapter.toJson(writer, value_.comment_count)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SourceIdApiResult").append(')') }
}
