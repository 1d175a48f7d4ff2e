/*
 * Maps TargetComment to and from a JSON object that holds comment_id and a nested user object,
 * which is parsed and written by the User adapter obtained from Moshi. fromJson tracks which keys
 * are present in a bit mask and chooses between the primary constructor and the reflective one
 * that fills in defaults. toJson writes both keys in order.
 */
package com.zenmenix.android.component_comment.source.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TargetCommentJsonAdapter(moshi: Moshi) : JsonAdapter<TargetComment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "user")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "comment_id")

  private val userAdapter: JsonAdapter<User> = moshi.adapter<User>(User::class.java, emptySet(),
      "user")

  @Volatile
  private var constructorRef: Constructor<TargetComment>? = null

  override fun fromJson(reader: JsonReader): TargetComment {
    // The initial 0 only keeps the variable initialized; when the key is absent, the constructor
    // applies the declared default instead.
    var comment_id: Int = 0
    var user: User? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for comment_id throws, because the field is a non-null Int.
          comment_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment_id",
              "comment_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          user = userAdapter.fromJson(reader)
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
    // Example: {"comment_id":5} leaves the mask at 0xfffffffe, so the else branch fills user with
    // its default null.
    if (mask0 == 0xfffffffc.toInt()) {
      return TargetComment(
          comment_id = comment_id,
          user = user
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          TargetComment::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, User::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so that the reflective lookup happens once; concurrent first calls may each
            // look it up and store the same constructor.
            constructorRef = it}
      return localConstructor.newInstance(
          comment_id,
          user,
          mask0,
          null
      )
    }
  }

  /**
   * toJson always writes comment_id and then user, and it throws on a null value.
   */
  override fun toJson(writer: JsonWriter, value_: TargetComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_id")
    intAdapter.toJson(writer, value_.comment_id)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TargetComment").append(')') }
}
