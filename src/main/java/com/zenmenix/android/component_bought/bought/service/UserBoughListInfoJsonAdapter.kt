/*
 * Converts UserBoughListInfo to and from JSON with Moshi. While reading, fromJson decodes sfk as a
 * nullable string and goodsList through the list adapter Moshi builds for UserBoughtInfo, ignores
 * unknown keys, and clears one mask bit for each key it sees. The final mask picks between the
 * direct constructor and a reflective default-argument constructor cached in constructorRef.
 * toJson writes both keys, each time, in the same order.
 */
package com.zenmenix.android.component_bought.bought.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class UserBoughListInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserBoughListInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sfk", "goodsList")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sfk")

  private val nullableListOfUserBoughtInfoAdapter: JsonAdapter<List<UserBoughtInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserBoughtInfo::class.java),
      emptySet(), "goodsList")

  @Volatile
  private var constructorRef: Constructor<UserBoughListInfo>? = null

  override fun fromJson(reader: JsonReader): UserBoughListInfo {
    var sfk: String? = null
    var goodsList: List<UserBoughtInfo>? = null

    // Bit 0 is sfk and bit 1 is goodsList; a set bit after reading means the key never appeared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sfk = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          goodsList = nullableListOfUserBoughtInfoAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys appeared, so no defaults are needed.
    if (mask == 0xfffffffc.toInt()) {
      return UserBoughListInfo(
          sfk = sfk,
          goodsList = goodsList
      )
    }
    // With only sfk present the mask is 0xfffffffd, so goodsList falls back to null; the final
    // null fills the marker parameter.
    val constructorRef = this.constructorRef ?:
        UserBoughListInfo::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructorRef.newInstance(
        sfk,
        goodsList,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UserBoughListInfo?) {
    // Null values are rejected here; to accept them, callers wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sfk")
    nullableStringAdapter.toJson(writer, value.sfk)
    writer.name("goodsList")
    nullableListOfUserBoughtInfoAdapter.toJson(writer, value.goodsList)
    writer.endObject()
  }

  /**
   * 39 is the 21-character prefix, plus 17 for the class name, plus the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("UserBoughListInfo").append(')')
  }
}
