/*
 * Converts TopicInfo to and from JSON objects with Moshi. fromJson reads keys in any order and
 * marks each one it sees by clearing a bit in mask0. It then calls the plain constructor when all
 * ten keys appeared, or otherwise the defaults-aware constructor, which it looks up once and
 * caches. toJson writes every property under fixed names.
 */
package com.zenmenix.android.component_focus.focus.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * An adapter for [TopicInfo].
 */
public class TopicInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TopicInfo>() {
  /**
   * Option index i matches the i-th name here and bit 2^i in mask0, so this order must stay
   * aligned with the when branches and the constructor arguments.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "tagId", "createTime",
      "tagName", "tagUrl", "updateTime", "status", "updateTimeLong", "isFollowed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tagId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "createTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "updateTimeLong")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFollowed")

  /**
   * Volatile so a constructor found on one thread is seen by the others; threads racing on first
   * use may each look it up and store the same result.
   */
  @Volatile
  private var cachedConstructor: Constructor<TopicInfo>? = null

  public override fun fromJson(reader: JsonReader): TopicInfo {
    var id: Int? = 0
    var uid: Int? = 0
    var tagId: String? = null
    var createTime: String? = null
    var tagName: String? = null
    var tagUrl: String? = null
    var updateTime: String? = null
    var status: Int? = 0
    var updateTimeLong: Long? = 0L
    // These starting values never reach the object for absent keys: the set mask bit makes the
    // constructor apply the class default, so a missing isFollowed still becomes true.
    var isFollowed: Boolean? = false
    // All bits start set, meaning every property is absent; each key read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-nullable property throws instead of falling back to the default;
          // a repeated key overwrites the earlier value.
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          uid = intAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          tagId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tagId", "tagId", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          createTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          tagName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          tagUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          updateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          status = intAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          updateTimeLong = longAdapter.fromJson(reader) ?: throw unexpectedNull("updateTimeLong",
              "updateTimeLong", reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          isFollowed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFollowed",
              "isFollowed", reader)
          mask0 = mask0 and 512.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All ten properties were present in the JSON.
    if (mask0 == -1024) {
      // Starting from -1 and clearing bits 0 to 9 leaves -1024, so every key was read and none of
      // the non-null locals can be null.
      return TopicInfo(
          id!!,
          uid!!,
          tagId as String,
          createTime,
          tagName,
          tagUrl,
          updateTime,
          status!!,
          updateTimeLong!!,
          isFollowed!!
      )
    }
    // Finds the constructor that takes the ten properties plus a mask and a marker; a set bit i
    // makes it use the default for parameter i.
    val localConstructor: Constructor<TopicInfo> = this.cachedConstructor ?:
        TopicInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.cachedConstructor = it
      }
    // Example: JSON with only id and tagId gives mask0 = -1 and not 1 and not 4 = -6, so the other
    // eight properties take their defaults and isFollowed becomes true.
    return localConstructor.newInstance(
        id,
        uid,
        tagId,
        createTime,
        tagName,
        tagUrl,
        updateTime,
        status,
        updateTimeLong,
        isFollowed,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: TopicInfo?) {
    // A null TopicInfo is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written on each call, in the same order as the options.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("uid")
    intAdapter.toJson(writer, value.uid)
    writer.name("tagId")
    stringAdapter.toJson(writer, value.tagId)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value.createTime)
    writer.name("tagName")
    nullableStringAdapter.toJson(writer, value.tagName)
    writer.name("tagUrl")
    nullableStringAdapter.toJson(writer, value.tagUrl)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value.updateTime)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("updateTimeLong")
    longAdapter.toJson(writer, value.updateTimeLong)
    writer.name("isFollowed")
    booleanAdapter.toJson(writer, value.isFollowed)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TopicInfo").append(')') }
}
