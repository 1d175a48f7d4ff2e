/*
 * Converts Detail to and from JSON objects with nine keys. fromJson matches each key through
 * options and records that it was read by clearing a bit in mask0. If all nine bits are clear, it
 * calls the primary constructor; otherwise it uses a cached reflective constructor that gives
 * unread properties their defaults. Every field accepts JSON null and stores it as null. toJson
 * writes all nine keys in options order and hands the nested cmsArticles to the AudioInfo adapter
 * obtained from Moshi.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.zenmenix.android.component_fm.info.AudioInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
class DetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Detail>() {
  val options: JsonReader.Options = JsonReader.Options.of("id", "audioId", "status", "type",
      "createTime", "ydArticlesId", "isListened", "listenPercent", "cmsArticles")

  /**
   * Uses boxed Int, so a JSON null is stored as null rather than rejected; all five Int properties
   * share this adapter.
   */
  val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isListened")

  /**
   * Nested cmsArticles objects are read and written entirely by this adapter.
   */
  val audioInfoAdapter: JsonAdapter<AudioInfo?> = moshi.adapter(AudioInfo::class.java, emptySet(),
      "cmsArticles")

  @Volatile
  var constructorRef: Constructor<Detail>? = null

  override fun fromJson(reader: JsonReader): Detail {
    // Every local starts as null; for an absent field this null is ignored because the field's bit
    // stays set.
    var id: Int? = null
    var audioId: Int? = null
    var status: Int? = null
    var type: Int? = null
    var createTime: String? = null
    var ydArticlesId: String? = null
    var isListened: Boolean? = null
    var listenPercent: Int? = null
    var cmsArticles: AudioInfo? = null
    // Bit n is cleared when the key at options index n is read. Example: for {"id":null}, id stays
    // null and only bit 0 is cleared, giving 0xfffffffe. The reflective path then passes id as an
    // explicit null while the other eight properties take defaults such as 0 or "".
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000001.inv()
        }
        1 -> {
          audioId = intAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000002.inv()
        }
        2 -> {
          status = intAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000004.inv()
        }
        3 -> {
          type = intAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000008.inv()
        }
        4 -> {
          createTime = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000010.inv()
        }
        5 -> {
          ydArticlesId = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000020.inv()
        }
        6 -> {
          isListened = booleanAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000040.inv()
        }
        7 -> {
          listenPercent = intAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000080.inv()
        }
        8 -> {
          cmsArticles = audioInfoAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has bits 0 to 8 clear, one per key in options, so this holds only when all nine
    // keys were read.
    if (`mask0` == 0xfffffe00.toInt()) {
      // Every field was read, invoke the constructor directly
      return Detail(id, audioId, status, type, createTime, ydArticlesId, isListened, listenPercent,
          cmsArticles)
    }
    // Missing fields fall back to the defaults of the synthetic constructor
    val localConstructor: Constructor<Detail> = this.constructorRef ?:
        Detail::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, String::class.java, Boolean::class.javaObjectType,
        Int::class.javaObjectType, AudioInfo::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup happens once, and later calls with missing fields reuse the stored
        // constructor.
        this.constructorRef = it
      }
    // The mask's set bits select default values; the trailing null fills the marker parameter,
    // which only distinguishes this constructor's signature.
    return localConstructor.newInstance(id, audioId, status, type, createTime, ydArticlesId,
        isListened, listenPercent, cmsArticles, `mask0`, null)
  }

  override fun toJson(writer: JsonWriter, value_: Detail?) {
    // This method rejects null input; nullable values need the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys follow options order; whether null values appear depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("audioId")
    intAdapter.toJson(writer, value_.audioId)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("ydArticlesId")
    stringAdapter.toJson(writer, value_.ydArticlesId)
    writer.name("isListened")
    booleanAdapter.toJson(writer, value_.isListened)
    writer.name("listenPercent")
    intAdapter.toJson(writer, value_.listenPercent)
    writer.name("cmsArticles")
    audioInfoAdapter.toJson(writer, value_.cmsArticles)
    writer.endObject()
  }

  /**
   * The capacity of 28 equals the length of the text built here.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Detail").append(')') }
}
