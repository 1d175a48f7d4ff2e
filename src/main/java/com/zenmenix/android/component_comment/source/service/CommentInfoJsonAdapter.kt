/*
 * Reads and writes CommentInfo as a JSON object with thirteen named keys. fromJson walks the
 * object once, storing each recognized value in a local and clearing that key's bit in a mask. If
 * every key appeared, it calls the primary constructor. Otherwise the Kotlin defaults constructor
 * uses the mask to apply class defaults to the missing keys; that constructor is found by
 * reflection once and cached in constructorRef. toJson writes the properties back under the same
 * names.
 */
package com.zenmenix.android.component_comment.source.service

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

public class CommentInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommentInfo>() {
  /**
   * selectName returns a name's position in this list, so this order must match the branch numbers
   * 0 to 12 in fromJson; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_name", "user_avatar",
      "comment_id", "op", "sp", "reply_count", "create_time", "comment_content", "city", "reply",
      "spFlag", "opFlag", "isEnable")

  /**
   * One adapter serves every nullable string property; the last argument only labels the property
   * in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "user_name")

  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "comment_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "create_time")

  /**
   * Used for the nested reply, so a reply can hold its own reply and parsing recurses as deep as
   * the JSON goes.
   */
  private val commentInfoAdapter: JsonAdapter<CommentInfo?> =
      moshi.adapter(CommentInfo::class.java, emptySet(), "reply")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "spFlag")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnable")

  /**
   * Filled on the first parse that lacks a key; concurrent first callers may each resolve it, and
   * each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CommentInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CommentInfo").append(')') }

  override fun fromJson(reader: JsonReader): CommentInfo {
    // These primitive placeholders matter only when their key is present; when it is absent, the
    // set bit makes the defaults constructor use the class default instead, so a missing spFlag
    // still ends up 1, not 0.
    var create_time: Long = 0L
    var spFlag: Int = 0
    var opFlag: Int = 0
    var isEnable: Boolean = false
    reader.beginObject()
    // Each bit that is still set marks a property missing from the JSON
    var invalid_Int = -1
    var user_name: String? = null
    var user_avatar: String? = null
    var comment_id: String? = null
    var opposeCount: String? = null
    var supportCount: String? = null
    var reply_count: String? = null
    var comment_content: String? = null
    var city: String? = null
    var reply: CommentInfo? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and clearing its bit again changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed along with their values, so extra fields in the JSON do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is kept and still clears the bit, so a present-but-null
          // user_name becomes null while an absent one becomes "".
          user_name = nullableStringAdapter.fromJson(reader)
          invalid_Int = invalid_Int and 1.inv()
        }
        1 -> {
          user_avatar = nullableStringAdapter.fromJson(reader)
            invalid_Int = invalid_Int and 2.inv()
        }
        2 -> {
          // Non-nullable properties reject an explicit null with a JsonDataException naming the
          // key and path.
          comment_id = nonNullStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("comment_id", "comment_id", reader)
          invalid_Int = invalid_Int and 4.inv()
        }
        3 -> {
            opposeCount = nonNullStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("op", "op", reader)
            invalid_Int = invalid_Int and 8.inv()
        }
        4 -> {
            supportCount = nonNullStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("sp", "sp", reader)
            invalid_Int = invalid_Int and 16.inv()
        }
        5 -> {
            reply_count = nonNullStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("reply_count", "reply_count", reader)
            invalid_Int = invalid_Int and 32.inv()
        }
        6 -> {
            create_time = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("create_time", "create_time", reader)
            invalid_Int = invalid_Int and 64.inv()
        }
        7 -> {
          comment_content = nullableStringAdapter.fromJson(reader)
            invalid_Int = invalid_Int and 128.inv()
        }
        8 -> {
          city = nullableStringAdapter.fromJson(reader)
            invalid_Int = invalid_Int and 256.inv()
        }
        9 -> {
          reply = commentInfoAdapter.fromJson(reader)
            invalid_Int = invalid_Int and 512.inv()
        }
        10 -> {
            spFlag = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("spFlag", "spFlag", reader)
            invalid_Int = invalid_Int and 1024.inv()
        }
        11 -> {
            opFlag = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("opFlag", "opFlag", reader)
            invalid_Int = invalid_Int and 2048.inv()
        }
        12 -> {
          isEnable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isEnable", "isEnable", reader)
          invalid_Int = invalid_Int and 4096.inv()
        }
      }
    }
    reader.endObject()
    // With all thirteen keys present, bits 0 to 12 are cleared: -1 minus 8191 is -8192. If op is
    // missing, bit 3 stays set, the value is -8184, and this branch is skipped.
    if (invalid_Int == -8192) {
      // All properties were present, so the primary constructor can be used
      return CommentInfo(user_name, user_avatar, comment_id as String, opposeCount as String,
          supportCount as String, reply_count as String, create_time, comment_content, city, reply,
          spFlag, opFlag, isEnable)
    }
    var localConstructor: Constructor<CommentInfo>? = this.constructorRef
    if (localConstructor === null) {
      // The parameter types mirror the primary constructor, followed by the Int mask and the
      // marker; any mismatch makes the lookup throw NoSuchMethodException.
      localConstructor = CommentInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, CommentInfo::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
    }
    // The synthetic defaults constructor fills in the properties whose bits are still set
    return localConstructor.newInstance(user_name, user_avatar, comment_id, opposeCount, supportCount,
        reply_count, create_time, comment_content, city, reply, spFlag, opFlag, isEnable,
        invalid_Int, null)
  }

  override fun toJson(writer: JsonWriter, value: CommentInfo?): Unit {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    else {
      // Keys are written in the options order, and non-null properties are always emitted, so
      // reading them back never falls back to class defaults.
      writer.beginObject()
      writer.name("user_name")
      nullableStringAdapter.toJson(writer, value.user_name)
      writer.name("user_avatar")
      nullableStringAdapter.toJson(writer, value.user_avatar)
      writer.name("comment_id")
      nonNullStringAdapter.toJson(writer, value.comment_id)
      writer.name("op")
      nonNullStringAdapter.toJson(writer, value.op)
      writer.name("sp")
      nonNullStringAdapter.toJson(writer, value.sp)
      writer.name("reply_count")
      nonNullStringAdapter.toJson(writer, value.reply_count)
      writer.name("create_time")
      longAdapter.toJson(writer, value.create_time)
      writer.name("comment_content")
      nullableStringAdapter.toJson(writer, value.comment_content)
      writer.name("city")
      nullableStringAdapter.toJson(writer, value.city)
      writer.name("reply")
      commentInfoAdapter.toJson(writer, value.reply)
      writer.name("spFlag")
      intAdapter.toJson(writer, value.spFlag)
      writer.name("opFlag")
      intAdapter.toJson(writer, value.opFlag)
      writer.name("isEnable")
      booleanAdapter.toJson(writer, value.isEnable)
      writer.endObject()
    }
  }
}
