/*
 * Converts BindTipsInfo to and from a flat JSON object of twelve keys, sharing one String adapter
 * and one Int adapter from Moshi across all fields. fromJson fills nullable locals and clears one
 * bit of a mask per key seen, then picks a constructor. When all twelve keys were read it uses the
 * public one; otherwise it uses a cached synthetic constructor that reads the mask to apply
 * defaults for the rest. A JSON null for any key fails parsing instead of falling back to a
 * default. toJson writes every property, defaults included.
 */
package com.zenmenix.android.component_comment.comment.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BindTipsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindTipsInfo>() {
  /**
   * The index of each name here is both the branch number in fromJson and the mask bit that branch
   * clears, so any reordering must change both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "eventName",
      "code",
      "remark",
      "integral",
      "experience",
      "type",
      "num",
      "status",
      "trigusernum",
      "isRatio",
      "isShow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "integral")

  @Volatile
  private var constructorRef: Constructor<BindTipsInfo>? = null

  override fun fromJson(reader: JsonReader): BindTipsInfo {
    var result: BindTipsInfo? = null
    // Starts with all bits set, and key i clears bit i. A key sent twice is parsed twice, keeping
    // the later value, and clears the same bit again.
    var mask0 = -1
    var id: String? = null
    var eventName: String? = null
    var code: String? = null
    var remark: String? = null
    // These 0 placeholders differ from the declared defaults, but they only reach the synthetic
    // constructor while their bits are still set, and there the defaults replace them.
    var integral: Int? = 0
    var experience: Int? = 0
    var type: Int? = 0
    var num: Int? = 0
    var status: Int? = 0
    var trigusernum: Int? = 0
    var isRatio: Int? = 0
    var isShow: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null here throws the JsonDataException built by Util.unexpectedNull, so a single
          // null value aborts the whole object.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
              "eventName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark", "remark",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          integral = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("integral",
              "integral", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          experience = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experience",
              "experience", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          trigusernum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trigusernum",
              "trigusernum", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isRatio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRatio", "isRatio",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4096 is 0xfffff000, with all of the low twelve bits cleared. For example, if only "id" and
    // "type" are sent, mask0 is -1 & ~1 & ~64 = -66, so the other branch runs and the remaining
    // ten properties take their defaults.
    if (mask0 == -4096) {
      // Every bit cleared means every local was assigned a non-null value, so these casts cannot
      // fail.
      result = BindTipsInfo(
          id = id as String,
          eventName = eventName as String,
          code = code as String,
          remark = remark as String,
          integral = integral as Int,
          experience = experience as Int,
          type = type as Int,
          num = num as Int,
          status = status as Int,
          trigusernum = trigusernum as Int,
          isRatio = isRatio as Int,
          isShow = isShow as Int
      )
    }
    else {
      // Absent properties take their defaults through the synthetic constructor.
      val constructorRef = this.constructorRef ?: BindTipsInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared property order, then the mask, then null for the marker
      // slot, matching the parameter types in the lookup above.
      result = constructorRef.newInstance(
          id,
          eventName,
          code,
          remark,
          integral,
          experience,
          type,
          num,
          status,
          trigusernum,
          isRatio,
          isShow,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: BindTipsInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
        .name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("eventName")
    stringAdapter.toJson(writer, value.eventName)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("remark")
    stringAdapter.toJson(writer, value.remark)
    writer.name("integral")
    intAdapter.toJson(writer, value.integral)
    writer.name("experience")
    intAdapter.toJson(writer, value.experience)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("num")
    intAdapter.toJson(writer, value.num)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("trigusernum")
    intAdapter.toJson(writer, value.trigusernum)
    writer.name("isRatio")
    intAdapter.toJson(writer, value.isRatio)
    writer.name("isShow")
    intAdapter.toJson(writer, value.isShow)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(BindTipsInfo)": 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("BindTipsInfo").append(')')
  }
}
