/*
 * Turns a JSON object into a ProductInfo and writes one back under the same eight keys. fromJson
 * matches each key against a fixed option list and reads its value through a shared delegate
 * adapter. It also clears one bit of a mask per key it sees. Afterwards the mask picks between
 * calling the ProductInfo constructor directly and calling, by reflection, the constructor that
 * fills in declared defaults, which is looked up once and cached in constructorRef.
 */
package com.zenmenix.android.component_data.info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductInfo>() {
  /**
   * Each name's position here is the index selectName returns, so this order and the when branches
   * 0 to 7 in fromJson must change together; any other key yields -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "icon", "url",
      "sessionId", "isShow", "isTop", "index")

  private val stringAdapter: JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "icon")

  private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
      moshi.adapter<kotlin.Boolean>(kotlin.Boolean::class.javaPrimitiveType!!, emptySet(), "isShow")

  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
      moshi.adapter<kotlin.Int?>(kotlin.Int::class.javaObjectType, emptySet(),
      "isTop")

  /**
   * Set by the first fromJson that needs defaults and reused afterwards; if two threads race on
   * first use, each performs the lookup for the same signature.
   */
  @Volatile
  private var constructorRef: Constructor<ProductInfo>? = null

  override fun toString(): kotlin.String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductInfo").append(')') }

  override fun fromJson(reader: JsonReader): ProductInfo {
    var id: kotlin.String? = null
    var name: kotlin.String? = null
    var icon: kotlin.String? = null
    var url: kotlin.String? = null
    var sessionId: kotlin.String? = null
    var isShow: kotlin.Boolean? = false
    var isTop: kotlin.Int? = null
    var index: kotlin.Int? = null

    reader.beginObject()
    // Starts with all 32 bits set, and key k clears bit k, so a set bit among the low eight marks
    // a field absent from the JSON; a key given twice clears the same bit and the later value
    // wins.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id, name and isShow throw on an explicit JSON null, while icon, url, sessionId, isTop
        // and index keep it, so a given null replaces any default because the bit is cleared
        // anyway.
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // icon
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // url
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // sessionId
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // isShow
          isShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShow", "isShow",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // isTop
          isTop = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // index
          index = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared, so every key was present. For
    // {"id":"a","name":"b"} the mask ends as 0xfffffffc, the else branch runs, and the six set
    // bits mark icon through index for their declared defaults.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProductInfo(
        id = id!!,
        name = name!!,
        icon = icon,
        url = url,
        sessionId = sessionId,
        isShow = isShow!!,
        isTop = isTop,
        index = index
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductInfo> = this.constructorRef ?:
          ProductInfo::class.java.getDeclaredConstructor(kotlin.String::class.java,
          kotlin.String::
          class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
          kotlin.Boolean::class.javaPrimitiveType!!, kotlin.Int::class.javaObjectType,
          kotlin.Int::class.javaObjectType, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits in mask0 make the constructor ignore the null or false placeholders held for
      // absent fields; the final null fills the marker parameter.
      localConstructor.newInstance(
      id,
      name,
      icon,
      url,
      sessionId,
      isShow,
      isTop,
      index,
      mask0,
      null)
    }
  }

  /**
   * Writes all eight keys in a fixed order; a null ProductInfo is rejected, so nullable values
   * need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ProductInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("isShow")
    booleanAdapter.toJson(writer, value_.isShow)
    writer.name("isTop")
    nullableIntAdapter.toJson(writer, value_.isTop)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.endObject()
  }
}
