/*
 * Converts BubblePlace to and from JSON with Moshi. fromJson matches each key against a fixed name
 * table and reads its value through one of three delegate adapters. It clears one mask bit for
 * each key it sees. When the object ends, the mask picks either the plain constructor or a cached
 * reflective constructor that fills Kotlin defaults for absent keys. toJson writes all seven keys
 * in the same order.
 */
package com.zenmenix.android.component_mine.bubble.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class BubblePlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BubblePlace>() {
  /**
   * Index order is the contract with selectName: results 0 to 6 pick the when branches below and
   * map to mask bits 0 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "position",
      "positionName", "createTime", "level", "parentId", "cxBubblePlaceList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "position")

  /**
   * List elements go through the BubblePlace adapter that Moshi resolves, so nested child lists
   * are read and written recursively.
   */
  private val cxBubblePlaceListAdapter: JsonAdapter<List<BubblePlace>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BubblePlace::class.java),
      emptySet(), "cxBubblePlaceList")

  @Volatile
  private var constructorRef: Constructor<BubblePlace>? = null

  override fun fromJson(reader: JsonReader): BubblePlace {
    val result: BubblePlace
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()

    var id: String? = null
    var _position: String? = null
    var positionName: String? = null
    var createTime: String? = null
    var level: String? = null
    var parentId: String? = null
    var cxBubblePlaceList: List<BubblePlace>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        // A JSON null for id throws instead of falling back to the default, while a missing id
        // leaves bit 0 set and later gets the default "".
        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        _position = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        positionName = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        createTime = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      4 -> {
        level = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffef.toInt()
      }
      5 -> {
        parentId = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffdf.toInt()
      }
      6 -> {
        cxBubblePlaceList = cxBubblePlaceListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cxBubblePlaceList", "cxBubblePlaceList", reader)
        mask0 = mask0 and 0xffffffbf.toInt()
      }
      }
    }
    reader.endObject()
    // This branch is reached only when all seven keys appeared: -1 with bits 0 to 6 cleared is
    // 0xffffff80. If level was absent, bit 4 stays set, the mask is 0xffffff90, and the else
    // branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      result = BubblePlace(
          id = id as String,
          position = _position,
          positionName = positionName,
          createTime = createTime,
          level = level,
          parentId = parentId,
          cxBubblePlaceList = cxBubblePlaceList as List<BubblePlace>
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The trailing Int and marker parameters select Kotlin's defaults constructor. It takes
        // the mask as the Int and substitutes the default for each property whose bit is still
        // set, so a key present as null keeps null rather than "".
        localConstructor = BubblePlace::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      result = localConstructor!!.newInstance(
          id,
          _position,
          positionName,
          createTime,
          level,
          parentId,
          cxBubblePlaceList,
          mask0,
          null
      )
    }
    return result
  }

  /**
   * Null input throws, so callers that need nullable values wrap this adapter with nullSafe().
   * Whether null fields appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: BubblePlace?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value.position)
    writer.name("positionName")
    nullableStringAdapter.toJson(writer, value.positionName)
    writer.name("createTime")
    nullableStringAdapter.toJson(writer, value.createTime)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value.level)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value.parentId)
    writer.name("cxBubblePlaceList")
    cxBubblePlaceListAdapter.toJson(writer, value.cxBubblePlaceList)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(BubblePlace)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BubblePlace").append(')')
    }
}
