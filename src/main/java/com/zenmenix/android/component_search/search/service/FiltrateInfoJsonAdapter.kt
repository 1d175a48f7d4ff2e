/*
 * Reads and writes a FiltrateInfo as a JSON object with the names id, name, code, parentId, sortNo
 * and isSelect. fromJson clears one bit of mask0 for each of the five constructor parameters it
 * reads. It calls the primary constructor when all five appeared, and otherwise the cached
 * default-argument constructor, so missing strings get their empty defaults. isSelect is applied
 * to the result afterwards, and toJson writes all six properties in options order.
 */
package com.zenmenix.android.component_search.search.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FiltrateInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FiltrateInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "parentId",
      "sortNo", "isSelect")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelect")

  @Volatile
  private var constructorRef: Constructor<FiltrateInfo>? = null

  override fun fromJson(reader: JsonReader): FiltrateInfo {
    var id: String? = null
    var name: String? = null
    var code: String? = null
    var parentId: String? = null
    var sortNo: String? = null
    var isSelect: Boolean? = null
    // A cleared bit marks a constructor parameter read from JSON; set bits use their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Every field rejects an explicit JSON null with Util.unexpectedNull, so a local stays
          // null only when its name never appeared.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          parentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId", "parentId",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sortNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortNo", "sortNo",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // isSelect is not a constructor parameter, so no mask bit is cleared for it.
          isSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect", "isSelect",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only bits 0 to 4 cleared, meaning all five constructor names were read, which
    // also guarantees each !! below. For example, {"id":"7","name":"A"} leaves mask0 at
    // 0xfffffffc. That sends construction to the reflective path, where code, parentId and sortNo
    // become "".
    @Suppress("UNCHECKED_CAST") if (mask0 == 0xffffffe0.toInt()) {
      return FiltrateInfo(
          id = id!!,
          name = name!!,
          code = code!!,
          parentId = parentId!!,
          sortNo = sortNo!!
      ).apply {
        // A missing isSelect keeps the false from the property initializer.
        this.isSelect = isSelect ?: this.isSelect
      }
    }

    // constructorRef is read once. When it is null, the constructor taking five Strings, an Int
    // mask and the marker is looked up and cached for later calls.
    return constructorRef.let {
      val constructor = if (it == null) {
        val constructor = FiltrateInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      } else {
        it
      }
      // Unread strings are passed as null, and their set mask bits make the constructor use the
      // defaults instead.
      val instance = constructor.newInstance(id, name, code, parentId, sortNo, mask0, null)
      instance.apply {
        this.isSelect = isSelect ?: this.isSelect
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: FiltrateInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("parentId")
    stringAdapter.toJson(writer, value_.parentId)
    writer.name("sortNo")
    stringAdapter.toJson(writer, value_.sortNo)
    writer.name("isSelect")
    booleanAdapter.toJson(writer, value_.isSelect)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for "FiltrateInfo"
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FiltrateInfo").append(')')
  }
}
