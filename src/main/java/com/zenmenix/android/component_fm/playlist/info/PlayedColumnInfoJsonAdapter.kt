/*
 * Converts PlayedColumnInfo to and from JSON with Moshi. fromJson matches each field name against
 * a fixed option list and reads the four Int? fields through one shared nullable Int adapter and
 * the data array through a List<Column> adapter, skipping unknown names. If all five names appear,
 * it calls the primary constructor directly. Otherwise it looks up the defaults-aware constructor
 * by reflection, caches it, and uses it. toJson writes the five fields in the same order.
 */
package com.zenmenix.android.component_fm.playlist.info

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class PlayedColumnInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayedColumnInfo>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson must keep the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "pages", "size", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "pageNum")

  private val listOfColumnAdapter: JsonAdapter<List<Column>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Column::class.java), emptySet(), "data")

  /**
   * Volatile makes a constructor cached on one thread visible to other threads; if two threads
   * race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<PlayedColumnInfo>? = null

  override fun fromJson(reader: JsonReader): PlayedColumnInfo {
    var pageNum: Int? = 0
    var pageSize: Int? = 0
    var pages: Int? = 0
    var size: Int? = 0
    var data: List<Column>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pageNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          pageSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          pages = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
          data = listOfColumnAdapter.fromJson(reader)
          mask0 = mask0 and 0x000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, so it matches only when every name was
    // read; if only pageNum and data arrive, mask0 is 0xffffffee and the reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return PlayedColumnInfo(pageNum, pageSize, pages, size, data)
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<PlayedColumnInfo> = this.constructorRef ?:
          PlayedColumnInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(pageNum, pageSize, pages, size, data, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PlayedColumnInfo?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pageNum")
    nullableIntAdapter.toJson(writer, value.pageNum)
    writer.name("pageSize")
    nullableIntAdapter.toJson(writer, value.pageSize)
    writer.name("pages")
    nullableIntAdapter.toJson(writer, value.pages)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value.size)
    writer.name("data")
    listOfColumnAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(38) {
    append("GeneratedJsonAdapter(").append("PlayedColumnInfo").append(')')
    }
  }
}
