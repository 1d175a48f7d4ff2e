/*
 * Reads and writes SourceIdCommentInfo as a JSON object with the keys new and comment_count, where
 * a list adapter built from Moshi handles the CommentInfo array. Parsing uses the same mask scheme
 * as the other adapters in this package: each key that is present clears a bit, and absent keys
 * are filled from the class defaults through a cached reflective constructor.
 */
package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourceIdCommentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SourceIdCommentInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("new", "comment_count")

  /**
   * The parameterized List<CommentInfo> type makes Moshi supply a list adapter that passes each
   * element to the CommentInfo adapter.
   */
  private val nullableListOfCommentInfoAdapter: JsonAdapter<List<CommentInfo>?> =
      moshi.adapter<List<CommentInfo>?>(Types.newParameterizedType(List::class.java,
      CommentInfo::class.java), emptySet(), "new")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "comment_count")

  @Volatile
  private var constructorRef: Constructor<SourceIdCommentInfo>? = null

  override fun fromJson(reader: JsonReader): SourceIdCommentInfo {
    var new: List<CommentInfo>? = null
    var comment_count: String? = null
    // Only bit 0 (new) and bit 1 (comment_count) are used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null gives null here, which matches the default.
          new = nullableListOfCommentInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          comment_count = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. Example: if only new arrives, the mask is
    // 0xfffffffe, so comment_count falls back to "0".
    if (mask0 == 0xfffffffc.toInt()) {
      return SourceIdCommentInfo(
          new = new,
          comment_count = comment_count
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          SourceIdCommentInfo::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it}
      // Argument order must match the parameter types passed to getDeclaredConstructor above.
      return localConstructor.newInstance(
          new,
          comment_count,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here, so callers that may pass null need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SourceIdCommentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("new")
    nullableListOfCommentInfoAdapter.toJson(writer, value_.new)
    writer.name("comment_count")
    stringAdapter.toJson(writer, value_.comment_count)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SourceIdCommentInfo").append(')') }
}
