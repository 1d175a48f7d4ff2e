/*
 * Converts DetailPlayListInfo to and from JSON with Moshi. Reading matches each key against a
 * fixed name table, decodes values through delegate adapters, and keeps a bitmask of which of the
 * six properties appeared. If all six appeared, the constructor is called directly; otherwise a
 * mask-taking constructor, found once by reflection and then cached, fills in the class defaults.
 * Writing emits all six keys in declaration order.
 */
package com.zenmenix.android.component_fm.playlist.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class DetailPlayListInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailPlayListInfo>() {
  /**
   * The position of each name is the index returned by selectName, so it must match the numbered
   * cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "pages",
      "size", "total", "data")

  /**
   * One adapter serves all five integer properties, each of which may be JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageNum")

  private val nullableListAdapter: JsonAdapter<List<Detail>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Detail::class.java), emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<DetailPlayListInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DetailPlayListInfo").append(')') }

  override fun fromJson(reader: JsonReader): DetailPlayListInfo {
    // Starts with all bits set, and each property read clears its own bit, so a bit still set
    // marks an absent property that takes its default. Example: if only pageNum and data arrive,
    // -1 loses bits 0x1 and 0x20 and becomes 0xffffffde.
    var mask0 = -1
    var pageNum: Int? = null
    var pageSize: Int? = null
    var pages: Int? = null
    var size: Int? = null
    var total: Int? = null
    var data: List<Detail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageNum = nullableIntAdapter.fromJson(reader)
          // The bit clears even when the value is JSON null, so an explicit null replaces the
          // default of 0.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          pageSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          pages = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          data = nullableListAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with its low six bits cleared, meaning every key was present.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DetailPlayListInfo(
          pageNum = pageNum,
          pageSize = pageSize,
          pages = pages,
          size = size,
          total = total,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DetailPlayListInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
      // The mask tells the synthetic constructor which arguments to replace with their declared
      // defaults.
      return localConstructor.newInstance(
          pageNum,
          pageSize,
          pages,
          size,
          total,
          data,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DetailPlayListInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageNum")
    nullableIntAdapter.toJson(writer, value_.pageNum)
    writer.name("pageSize")
    nullableIntAdapter.toJson(writer, value_.pageSize)
    writer.name("pages")
    nullableIntAdapter.toJson(writer, value_.pages)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value_.size)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("data")
    nullableListAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
