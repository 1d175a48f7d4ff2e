/*
 * Converts CensusInfo to and from a JSON object keyed by the nine names in options. Reading
 * records in a bit mask which keys appeared. It then uses the plain constructor when all nine did,
 * or Kotlin's default-argument constructor so that absent keys keep their defaults. Writing emits
 * all nine keys in a fixed order.
 */
package com.zenmenix.android.component_statistics.census.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CensusInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CensusInfo>() {
  /**
   * The key order here fixes the index selectName returns, which the when branches and mask bits
   * in fromJson rely on, so reordering means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_model", "device_id",
      "os_info", "app_version", "device_type", "channel", "app_type", "exp_name", "pages")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "device_model")

  private val pagesAdapter: JsonAdapter<MutableList<CensusBean>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, CensusBean::class.java),
      emptySet(), "pages")

  @Volatile
  private var constructorRef: Constructor<CensusInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CensusInfo").append(')') }

  override fun fromJson(reader: JsonReader): CensusInfo {
    var device_model: String? = null
    var device_id: String? = null
    var os_info: String? = null
    var app_version: String? = null
    var device_type: String? = null
    var channel: String? = null
    var app_type: String? = null
    var exp_name: String? = null
    var pages: MutableList<CensusBean>? = null
    // Bits 0 to 8 each stand for one key in options order; starting from -1, reading a key clears
    // its bit, so bits still set mark parameters that take their default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still clears the bit, so the field becomes null rather
          // than its empty-string default.
          device_model = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          device_id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          os_info = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          app_version = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          device_type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          channel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          app_type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          exp_name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // Unlike the string fields, a null pages value fails at once with an error naming the
          // field.
          pages = pagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low nine bits are clear only when all nine keys were read; e.g. reading only device_id
    // and pages leaves mask0 as 0xfffffefd, which takes the else branch.
    if (mask0 == 0xfffffe00.toInt()) {
      return CensusInfo(
          device_model = device_model,
          device_id = device_id,
          os_info = os_info,
          app_version = app_version,
          device_type = device_type,
          channel = channel,
          app_type = app_type,
          exp_name = exp_name,
          pages = pages!!
      )
    } else {
      // The parameter types must match CensusInfo's properties in order, followed by the mask int
      // and the marker, so changing CensusInfo's fields means changing this list too.
      val localConstructor: Constructor<CensusInfo> = this.constructorRef ?:
          CensusInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 makes each parameter whose bit is still set take its declared default
      // instead of the null local; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          device_model, 
          device_id, 
          os_info, 
          app_version, 
          device_type, 
          channel, 
          app_type, 
          exp_name, 
          pages, 
          mask0, 
          null
      )
    }
  }

  /**
   * Writes keys in the same order as options, including string fields that are null; how those
   * nulls appear depends on the writer.
   */
  override fun toJson(writer: JsonWriter, value: CensusInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_model")
    stringAdapter.toJson(writer, value.device_model)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.device_id)
    writer.name("os_info")
    stringAdapter.toJson(writer, value.os_info)
    writer.name("app_version")
    stringAdapter.toJson(writer, value.app_version)
    writer.name("device_type")
    stringAdapter.toJson(writer, value.device_type)
    writer.name("channel")
    stringAdapter.toJson(writer, value.channel)
    writer.name("app_type")
    stringAdapter.toJson(writer, value.app_type)
    writer.name("exp_name")
    stringAdapter.toJson(writer, value.exp_name)
    writer.name("pages")
    pagesAdapter.toJson(writer, value.pages)
    writer.endObject()
  }
}
