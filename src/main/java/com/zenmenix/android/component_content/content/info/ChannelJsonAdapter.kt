/*
 * Converts Channel to and from JSON objects keyed id, name, data_url and ui_type. fromJson clears
 * one mask bit per key it reads. When all four keys are present, it uses the plain constructor.
 * When any key is missing, it uses a cached reflective handle on the synthetic defaults
 * constructor, so missing fields keep Channel's defaults. Unknown keys are skipped.
 */
package com.zenmenix.android.component_content.content.info

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Channel>() {
  /**
   * The order of these names sets the selectName indexes 0 to 3 and the mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "data_url",
      "ui_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Channel>? = null

  override fun fromJson(reader: JsonReader): Channel {
    var id: String? = null
    var name: String? = null
    var data_url: String? = null
    var ui_type: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          data_url = stringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          ui_type = stringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared, so every key arrived. For input with only
    // id, the mask is 0xfffffffe, and the reflective path defaults name, data_url and ui_type.
    if (mask == 0xfffffff0.toInt()) {
      return Channel(
          id = id,
          name = name,
          data_url = data_url,
          ui_type = ui_type
      )
    } else {
      // The parameter types must match Channel's four strings, followed by the Int mask and the
      // marker. If they don't match, getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor = this.constructorRef ?:
          Channel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(id, name, data_url, ui_type, mask, null)
    }
  }

  /**
   * Passing null throws NullPointerException. A caller that holds nullable values must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Channel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("data_url")
    stringAdapter.toJson(writer, value_.data_url)
    writer.name("ui_type")
    stringAdapter.toJson(writer, value_.ui_type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Channel)"
}
