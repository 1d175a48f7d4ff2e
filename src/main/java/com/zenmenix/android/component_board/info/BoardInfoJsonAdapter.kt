/*
 * Converts BoardInfo to and from JSON with Moshi. fromJson reads the object key by key, matching
 * each name against options by index and storing the value in a local. For every parameter that
 * has a default, it also clears that parameter's bit in mask0. If all the defaulted parameters
 * were seen, it calls the primary constructor. Otherwise it reflectively calls the defaults
 * constructor, cached in constructorRef, and passes mask0 so that absent fields take their
 * declared defaults; toJson writes all seventeen properties in declaration order.
 */
package com.zenmenix.android.component_board.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class BoardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BoardInfo>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order, so inserting or moving a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "type", "title",
      "content", "imgUrl", "actionUrl", "acceptType", "priority", "position", "channelId",
      "popupCycle", "startTime", "endTime", "buttonList", "sessionId", "actionType")

  /**
   * This one adapter serves all eight Int properties, and the last argument is only the property
   * name handed to Moshi.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "startTime")

  @Volatile
  private var constructorRef: Constructor<BoardInfo>? = null

  /**
   * The capacity 31 is the exact length of "GeneratedJsonAdapter(BoardInfo)": 21 + 9 + 1
   * characters.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("BoardInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): BoardInfo {
    // id and uid start as placeholders. On the reflective path their mask bits stay set, so the
    // constructor uses the declared defaults -1 and 0 instead of these values.
    var id: Int? = 0

    var uid: Int? = 0

    // Required properties start as null so that a missing key can be detected and reported by
    // missingProperty after the loop.
    var type: Int? = null
    var title: String? = null
    var content: String? = null
    var imgUrl: String? = null
    var actionUrl: String? = null
    var acceptType: Int? = null
    var priority: Int? = null
    var position: Int? = null
    var channelId: String? = null
    var popupCycle: Int? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var buttonList: String? = null
    var sessionId: String? = null
    // actionType is a placeholder like id; the real default of -1 applies whenever bit 16 is still
    // set.
    var actionType: Int? = 0
    // Every bit starts set, meaning "use the default". Each defaulted parameter that appears
    // clears the bit at its constructor position; for example, title is parameter 3, so it clears
    // 8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options. A repeated key just overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property fails here, whereas a missing key is
          // only checked after the loop.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // type has no default, so reading it clears no mask bit.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          // String properties accept null, and a null value still counts as present and clears its
          // bit.
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          imgUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          actionUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          acceptType = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("acceptType", "acceptType", reader)
        }
        8 -> {
          priority = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("priority", "priority", reader)
        }
        9 -> {
          position = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("position", "position", reader)
        }
        10 -> {
          channelId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          popupCycle = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("popupCycle", "popupCycle", reader)
        }
        12 -> {
          startTime = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("startTime", "startTime", reader)
        }
        13 -> {
          endTime = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("endTime", "endTime", reader)
        }
        14 -> {
          buttonList = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          sessionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          actionType = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("actionType", "actionType", reader)
          // Bit 16 is the highest one used, so a single Int mask covers all seventeen parameters.
          mask0 = mask0 and 0x10000.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffe3b84 is -1 with bits 0, 1, 3, 4, 5, 6, 10, 14, 15 and 16 cleared, which means all ten
    // defaulted properties were read. For example, JSON without title leaves bit 3 set and gives
    // 0xfffe3b8c, so the reflective path below runs.
    if (mask0 == 0xfffe3b84.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BoardInfo(
          id = id!!,
          uid = uid!!,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          title = title,
          content = content,
          imgUrl = imgUrl,
          actionUrl = actionUrl,
          acceptType = acceptType ?: throw Util.missingProperty("acceptType", "acceptType", reader),
          priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
          position = position ?: throw Util.missingProperty("position", "position", reader),
          channelId = channelId,
          popupCycle = popupCycle ?: throw Util.missingProperty("popupCycle", "popupCycle", reader),
          startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
          buttonList = buttonList,
          sessionId = sessionId,
          actionType = actionType!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor, then return the instance.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BoardInfo> = this.constructorRef ?: BoardInfo::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments are the seventeen properties followed by mask0 and the marker, matching the
    // nineteen types requested above. A missing required field throws while the arguments are
    // being evaluated, before any instance is built.
    return localConstructor.newInstance(
        id,
        uid,
        type ?: throw Util.missingProperty("type", "type", reader),
        title,
        content,
        imgUrl,
        actionUrl,
        acceptType ?: throw Util.missingProperty("acceptType", "acceptType", reader),
        priority ?: throw Util.missingProperty("priority", "priority", reader),
        position ?: throw Util.missingProperty("position", "position", reader),
        channelId,
        popupCycle ?: throw Util.missingProperty("popupCycle", "popupCycle", reader),
        startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        buttonList,
        sessionId,
        actionType,
        mask0,
        /*DefaultConstructorMarker*/null
    )
  }

  /**
   * Properties are written in the same order as options, and null strings are passed to
   * stringAdapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: BoardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("uid")
    intAdapter.toJson(writer, value_.uid)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("imgUrl")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("actionUrl")
    stringAdapter.toJson(writer, value_.actionUrl)
    writer.name("acceptType")
    intAdapter.toJson(writer, value_.acceptType)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("popupCycle")
    intAdapter.toJson(writer, value_.popupCycle)
    writer.name("startTime")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("buttonList")
    stringAdapter.toJson(writer, value_.buttonList)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    // actionType is written even when it still holds its default of -1.
    writer.name("actionType")
    intAdapter.toJson(writer, value_.actionType)
    writer.endObject()
  }
}
