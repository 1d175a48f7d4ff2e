/*
 * Reads and writes DataBasePromotionHintsBean as JSON, matching its four keys by index and
 * skipping any others. fromJson records in a bitmask which keys were present. If all four appear
 * it calls the primary constructor. Otherwise it calls the default-arguments constructor, looked
 * up by reflection and cached, so absent properties keep their declared defaults. toJson always
 * writes all four keys, including null strings.
 */
package com.zenmenix.android.lib_core.init

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DataBasePromotionHintsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataBasePromotionHintsBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zx", "tab", "url", "isDisplayBox")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "zx")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "isDisplayBox")

  /**
   * Holds the reflected constructor after its first lookup in fromJson.
   */
  @Volatile
  private var constructorRef: Constructor<DataBasePromotionHintsBean>? = null

  override fun toString(): String {
    return StringBuilder(48)
      .append("GeneratedJsonAdapter(").append("DataBasePromotionHintsBean").append(')')
      .toString()
  }

  override fun fromJson(reader: JsonReader): DataBasePromotionHintsBean {
    // A bit still set means that property was absent and takes its default value
    var localInt = -1
    reader.beginObject()
    var zx: String? = null
    var tab: String? = null
    var url: String? = null
    var isDisplayBox: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is stored as null here, and the key still counts as present, so no default
          // replaces it.
          zx = stringAdapter.fromJson(reader)
          localInt = localInt and (1.inv())
        }
        1 -> {
          tab = stringAdapter.fromJson(reader)
          localInt = localInt and (2.inv())
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          localInt = localInt and (4.inv())
        }
        3 -> {
          isDisplayBox = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isDisplayBox", "isDisplayBox", reader)
          localInt = localInt and (8.inv())
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2, 4 and 8 from -1 leaves -16. If url is missing, bit 4 stays set and the
    // mask is -12, so the defaulting constructor runs.
    if (localInt == -16) {
      return DataBasePromotionHintsBean(zx, tab, url, isDisplayBox)
    } else {
      val localConstructor: Constructor<DataBasePromotionHintsBean> = this.constructorRef
        ?: DataBasePromotionHintsBean::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
          this.constructorRef = it
        }

      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(zx, tab, url, isDisplayBox, localInt, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DataBasePromotionHintsBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zx")
    stringAdapter.toJson(writer, value.zx)

    writer.name("tab")
    stringAdapter.toJson(writer, value.tab)


    writer.name("url")
    stringAdapter.toJson(writer, value.url)

    writer.name("isDisplayBox")
    booleanAdapter.toJson(writer, value.isDisplayBox)

    writer.endObject()
  }
}
