/*
 * Converts CollectListInfo to and from a JSON object with one key, "list", using a list adapter
 * taken from the Moshi instance. fromJson records in a bit mask whether that key appeared. If it
 * did, the public constructor is called directly; if not, a reflectively found synthetic
 * constructor applies the property's default. That constructor is looked up once and cached in a
 * volatile field that later calls share. toJson always writes the key and rejects a null root
 * value.
 */
package com.zenmenix.android.component_collect.collect.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectListInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectListInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listAdapter: JsonAdapter<List<CollectInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CollectInfo::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<CollectListInfo>? = null

  override fun fromJson(reader: JsonReader): CollectListInfo {
    var result: CollectListInfo? = null
    // Bit 0 stays set until "list" is read, so -1 means the key was absent and -2 means it was
    // present, even when its JSON value is null.
    var mask0 = -1
    var list: List<CollectInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          list = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      result = CollectListInfo(
          list = list
      )
    }
    else {
      // Absent properties take their defaults through the synthetic constructor.
      val constructorRef = this.constructorRef ?: CollectListInfo::class.java.getDeclaredConstructor(
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      result = constructorRef.newInstance(
          list,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: CollectListInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
        .name("list")
    listAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of "GeneratedJsonAdapter(CollectListInfo)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CollectListInfo").append(')')
  }
}
