/*
 * Reads and writes AuthorListInfo as a JSON object with the single key list, passing its contents
 * to a List<AuthorInfo> adapter from Moshi. While parsing, a one-bit mask records whether the key
 * appeared.
 */
package com.zenmenix.android.component_focus.focus.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthorListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorListInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfAuthorInfoAdapter: JsonAdapter<List<AuthorInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorInfo::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<AuthorListInfo>? = null

  /**
   * Capacity 36 equals the length of the built text: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AuthorListInfo").append(')') }

  override fun fromJson(reader: JsonReader): AuthorListInfo {
    var list: List<AuthorInfo>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          list = listOfAuthorInfoAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 is clear, so list was present (possibly as null) and is passed on directly.
    // If the key is absent, mask stays -1 and the reflective constructor applies the null default.
    return if (mask == -2) {
      AuthorListInfo(
          list = list
      )
    } else {
      // The lookup happens on the first object that lacks list, and the result is cached in
      // constructorRef for later calls.
      val localConstructor: Constructor<AuthorListInfo> = constructorRef ?:
          AuthorListInfo::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          list,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthorListInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfAuthorInfoAdapter.toJson(writer, value.list)
    writer.endObject()
  }
}
