/*
 * Converts BindTipsInfo to and from JSON objects. fromJson reads keys in any order by matching
 * them against options, and clears one bit of a mask for each field it reads. toJson writes all
 * twelve keys in declaration order. When every field is present, the primary constructor is called
 * directly. Otherwise the Kotlin defaults constructor is found by reflection, cached in
 * constructorRef and given the mask, so missing fields take their declared defaults. An explicit
 * JSON null for any field throws instead of falling back to the default.
 */
package com.zenmenix.android.component_usercenter.userinfo.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 绑定提示实体类的 JSON 适配器
 */
class BindTipsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindTipsInfo>() {
  /**
   * The position in this list is the value selectName returns, so the order must match the when
   * branches and the mask bits in fromJson: id is index 0 and bit 0, and isShow is index 11 and
   * bit 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "eventName", "code",
      "remark", "integral", "experience", "type", "num", "status", "trigusernum", "isRatio",
      "isShow")

  /**
   * One adapter serves all four string fields; the name argument only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "integral")

  /**
   * Holds the defaults constructor once it has been looked up; concurrent first calls may each
   * look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<BindTipsInfo>? = null

  override fun fromJson(reader: JsonReader): BindTipsInfo {
    var id: String? = null
    var eventName: String? = null
    var code: String? = null
    var remark: String? = null
    // These zeros are placeholders: if a key is absent, its mask bit stays set and the constructor
    // uses the declared default instead, so type and status become 1.
    var integral: Int? = 0
    var experience: Int? = 0
    var type: Int? = 0
    var num: Int? = 0
    var status: Int? = 0
    var trigusernum: Int? = 0
    var isRatio: Int? = 0
    var isShow: Int? = 0
    reader.beginObject()
    // All bits set means every parameter takes its default; each field that is read clears its own
    // bit.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is consumed together with its value so the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0; each later branch clears the next bit up.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
              "eventName", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark", "remark",
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          integral = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("integral", "integral",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          experience = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experience",
              "experience", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          trigusernum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trigusernum",
              "trigusernum", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          isRatio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRatio", "isRatio",
              reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          isShow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow",
              reader)
          mask = mask and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // The low 12 bits are cleared only when all 12 keys were present. For example, JSON {"id":"a"}
    // leaves mask 0xfffffffe, so the reflective path builds the object with the other fields
    // defaulted.
    if (mask == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BindTipsInfo(
          id = id as String,
          eventName = eventName as String,
          code = code as String,
          remark = remark as String,
          integral = integral!!,
          experience = experience!!,
          type = type!!,
          num = num!!,
          status = status!!,
          trigusernum = trigusernum!!,
          isRatio = isRatio!!,
          isShow = isShow!!
          )
    } else {
      // The parameter list is the 12 properties, then the int mask, then the marker type.
      val localConstructor: Constructor<BindTipsInfo> = this.constructorRef ?:
          BindTipsInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.java, Int::class.java,
              Int::class.java, Int::class.java,
              Int::class.java, Int::class.java, Int::class.java,
              Int::class.java,Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // The final null fills the marker parameter.
      return localConstructor.newInstance(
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
          mask,
          null
          )
    }
  }

  /**
   * Writes every property even when it equals its default. A null value throws, so nullable use
   * needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BindTipsInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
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

  override fun toString(): String {
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("BindTipsInfo")
      append(')')
    }
  }
}
