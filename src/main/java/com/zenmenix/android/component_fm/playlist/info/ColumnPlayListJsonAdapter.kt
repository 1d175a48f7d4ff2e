/*
 * Converts ColumnPlayList to and from JSON objects with ten fixed keys. fromJson accepts the keys
 * in any order and matches each one through options to a branch. That branch stores the value in a
 * local and clears the field's bit in mask0. If every field was read, the primary constructor is
 * called; otherwise a cached reflective constructor fills each unread field with its declared
 * default. toJson writes all ten keys back in options order, using the two adapters taken from the
 * Moshi instance passed to the constructor.
 */
package com.zenmenix.android.component_fm.playlist.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
class ColumnPlayListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ColumnPlayList>() {
  /**
   * The index of each name here is both its branch number in fromJson and its bit position in
   * mask0, so reordering this list must move both.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "audioName", "audioType",
      "status", "createTime", "categoryId", "articleCount", "useType", "logo")

  /**
   * All six Int fields share this adapter; a JSON null from it makes fromJson throw through
   * Util.unexpectedNull instead of storing a value.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "audioName")

  @Volatile
  var constructorRef: Constructor<ColumnPlayList>? = null

  override fun fromJson(reader: JsonReader): ColumnPlayList {
    // Zero is only a placeholder: when a field is absent, its bit stays set and the defaults
    // constructor ignores this value.
    var id = 0
    var uid = 0
    var audioType = 0
    var status = 0
    var articleCount = 0
    var useType = 0
    var audioName: String? = null
    var createTime: String? = null
    var categoryId: String? = null
    var logo: String? = null
    // Starts with every bit set, and bit n is cleared when the field at options index n is read,
    // so a set bit marks an absent field. A repeated key overwrites the local and clears the same
    // bit again.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("id", "id", reader)
          } else {
            id = _v
            `mask0` = `mask0` and 0x00000001.inv()
          }
        }
        1 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("uid", "uid", reader)
          } else {
            uid = _v
            `mask0` = `mask0` and 0x00000002.inv()
          }
        }
        2 -> {
          audioName = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000004.inv()
        }
        3 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("audioType", "audioType", reader)
          } else {
            audioType = _v
            `mask0` = `mask0` and 0x00000008.inv()
          }
        }
        4 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("status", "status", reader)
          } else {
            status = _v
            `mask0` = `mask0` and 0x00000010.inv()
          }
        }
        5 -> {
          createTime = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000020.inv()
        }
        6 -> {
          categoryId = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000040.inv()
        }
        7 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("articleCount", "articleCount", reader)
          } else {
            articleCount = _v
            `mask0` = `mask0` and 0x00000080.inv()
          }
        }
        8 -> {
          val _v = intAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("useType", "useType", reader)
          } else {
            useType = _v
            `mask0` = `mask0` and 0x00000100.inv()
          }
        }
        9 -> {
          logo = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if all ten keys are present, bits 0 to 9 are cleared, leaving 0xfffffc00. If only
    // id and logo arrive, mask0 is 0xfffffdfe, so bits 1 to 8 stay set and those eight parameters
    // take defaults on the path below.
    if (`mask0` == 0xfffffc00.toInt()) {
      // Every field was read, invoke the constructor directly
      return ColumnPlayList(id, uid, audioName, audioType, status, createTime,
          categoryId, articleCount, useType, logo)
    }
    // Missing fields fall back to the defaults of the synthetic constructor
    val localConstructor: Constructor<ColumnPlayList> = this.constructorRef ?:
        ColumnPlayList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The last two arguments are the mask, whose set bits choose default values, and a null for
    // the marker parameter, which only distinguishes this constructor's signature.
    return localConstructor.newInstance(id, uid, audioName, audioType, status, createTime,
        categoryId, articleCount, useType, logo, `mask0`, null)
  }

  override fun toJson(writer: JsonWriter, value_: ColumnPlayList?) {
    // This method rejects null input; wrapping the adapter with nullSafe handles nullable values
    // before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order; a null string is either written as null or left out,
    // depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)
    writer.name("audioName")
    stringAdapter.toJson(writer, value_.audioName)
    writer.name("audioType")
    intAdapter.toJson(writer, value_.audioType)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("createTime")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("articleCount")
    intAdapter.toJson(writer, value_.articleCount)
    writer.name("useType")
    intAdapter.toJson(writer, value_.useType)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }

  /**
   * The capacity of 36 equals the length of the text built here.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ColumnPlayList").append(')') }
}
