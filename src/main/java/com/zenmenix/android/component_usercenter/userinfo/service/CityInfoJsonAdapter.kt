/*
 * Reads and writes CityInfo as a JSON object with the keys citys and name. fromJson clears mask
 * bit 0 or bit 1 as each key is read. It then calls the primary constructor if both keys arrived,
 * or the cached defaults constructor otherwise. toJson always writes both keys.
 */
package com.zenmenix.android.component_usercenter.userinfo.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CityInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CityInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("citys", "name")

  /**
   * Built from the parameterized type List<Map<String, String>>, so Moshi decodes each element as
   * a map of strings.
   */
  private val citysAdapter: JsonAdapter<List<Map<String, String>>> = moshi.adapter<List<Map<String,
      String>>>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "citys")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<CityInfo>? = null

  override fun fromJson(reader: JsonReader): CityInfo {
    var citys: List<Map<String, String>>? = null
    var name: String? = null
    reader.beginObject()
    // Starts with all bits set; an absent key keeps its bit, which marks that parameter for its
    // default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          citys = citysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("citys",
              "citys", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 0 and 1 are cleared when both keys are present. With only name given, the mask is
    // 0xfffffffd, so citys defaults to an empty list.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CityInfo(
          citys = citys as List<Map<String, String>>,
          name = name as String
      )
    } else {
      // Integer.TYPE is the primitive int mask parameter; the constructor that is found is cached
      // for later calls.
      val localConstructor: Constructor<CityInfo> = this.constructorRef ?:
          CityInfo::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          citys,
          name,
          mask,
          null
          )
    }
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() for nullable use.
   */
  override fun toJson(writer: JsonWriter, value: CityInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("citys")
    citysAdapter.toJson(writer, value.citys)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("CityInfo")
      append(')')
    }
  }
}
